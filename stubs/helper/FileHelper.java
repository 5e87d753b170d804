// Stand-in for the file helper library the code calls.
package helper;

import java.io.File;

public class FileHelper {
    public static File getFile(String path) {
        return new File(path);
    }
}

// Stand-in for the app maker's SDK file helper: new file paths under the app's own storage.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {
    /** A path for a file that does not exist yet, in folder under the app's files directory. */
    public static String generateFilePath(String folder, String extension) {
        File dir = new File(Utils.getApp().getFilesDir(), folder);
        long name = System.currentTimeMillis();
        File file = new File(dir, name + extension);
        while (file.exists()) {
            file = new File(dir, ++name + extension);
        }
        return file.getAbsolutePath();
    }
}

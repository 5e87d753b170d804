// Stand-in for the bitmap helper library the code calls.
package helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapHelper {
    /** The view as it shows, background and children included, in a bitmap of its size. */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes bitmap to file, making its folders; says whether it did. */
    public static boolean saveBitmapFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}

package ralmedor.com.lqypmm.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG file in the app's cache folder and returns its path.
 */
public final class BitmapSaver {

    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getExternalCacheDir(), "cover_" + NameUtil.generateName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file.getAbsolutePath();
    }
}

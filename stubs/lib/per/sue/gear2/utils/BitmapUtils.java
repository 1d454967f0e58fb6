// Stand-in for per.sue.gear2.utils.BitmapUtils (gear2 library).
package per.sue.gear2.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** 居中裁剪并缩放到 w x h */
    public static Bitmap cropImageInRight(Bitmap src, int w, int h) {
        if (src == null) {
            return null;
        }
        float scale = Math.max((float) w / src.getWidth(), (float) h / src.getHeight());
        int cw = Math.min(src.getWidth(), Math.round(w / scale));
        int ch = Math.min(src.getHeight(), Math.round(h / scale));
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / cw, (float) h / ch);
        return Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch, matrix, true);
    }

    /** 以 JPEG 写入文件, 失败返回 null */
    public static File bitmapTofile(File file, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

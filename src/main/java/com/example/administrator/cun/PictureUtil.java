/*
 * Shrinks a picture in two decodes. The first reads only the bounds and picks a power-of-two
 * sample size that brings the longer side to at most MAX_SIZE. The second decodes at that size,
 * and the result is written as a JPEG at QUALITY to a new file in ImageUtil's photo directory.
 */
package com.example.administrator.cun;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil {

    private static final int MAX_SIZE = 1024; // 上传图片的最大边长
    private static final int QUALITY = 60; // JPEG 压缩质量

    // 缩小并压缩图片，存到图片目录下的新文件，返回其路径
    public static String bitmapToPath(String sourcePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        options.inSampleSize = 1;
        // Example: for 1600x1200, 1600/1 is over 1024, so the size becomes 2; 1600/2 = 800 stops
        // the loop, and the picture decodes at 800x600.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);

        File file = new File(ImageUtil.getDirPath(), "small_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // The stream is closed even if compress throws; the bitmap is recycled only after it
            // is written.
            out.close();
        }
        bitmap.recycle();
        return file.getAbsolutePath();
    }
}

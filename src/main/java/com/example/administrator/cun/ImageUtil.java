/*
 * Builds the gallery pick intent and turns a returned picture into a local file path. An album
 * result carries its Uri in the result data, and a camera result carries it in the EXTRA_OUTPUT of
 * the intent that started the capture. A file: Uri is answered with its own path. Any other Uri is
 * streamed into a new file in the photo directory that getDirPath builds from external storage and
 * MainActivity's two directory names.
 */
package com.example.administrator.cun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {

    // 从相册选择图片
    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    // 取得选中或拍摄的图片路径：相册的 Uri 在 data 里，相机的在 sourceIntent 的 EXTRA_OUTPUT 里
    public static String retrievePath(Context context, Intent sourceIntent, Intent data) {
        Uri uri = null;
        // The result data's Uri wins when present; a camera result can come back with null data,
        // so the EXTRA_OUTPUT of the starting intent is the fallback.
        if (data != null && data.getData() != null) {
            uri = data.getData();
        } else if (sourceIntent != null) {
            uri = sourceIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        }
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // content: Uri 复制到图片目录下的新文件
        File copy = new File(getDirPath(), "copy_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return copy.getAbsolutePath();
    }

    /**
     * Nothing here creates the directory; retrievePath and PictureUtil write into it, so it must
     * already exist.
     */
    public static String getDirPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MainActivity.SD_APP_DIR_NAME + "/" + MainActivity.PHOTO_DIR_NAME;
    }
}

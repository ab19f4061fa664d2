/*
 * Saves bitmaps as PNG files in the app's cache storage.
 */
package com.yw.zaodao.qqxs.util;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写
 */
public class FileUtils {

    /**
     * 位图存为缓存目录下的 png, 返回路径; 失败返回 null
     */
    public static String write(Bitmap bitmap, Activity activity) {
        // Prefers the external cache directory and falls back to the internal one when the
        // external one is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // Named by the current millisecond; two writes in the same millisecond target the same
        // file.
        File file = new File(dir, "img_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closed in finally, so the stream is released on both the success and the failure
            // path.
            if (out != null) try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * Loads bitmaps from the app's assets folder.
 */
package com.yw.zaodao.qqxs.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片选择
 */
public class ImageSelectUtil {

    /**
     * 读 assets 里的图片, 不存在时返回 null
     */
    public static Bitmap getImageFromAssetsFile(Resources resources, String fileName) {
        try {
            InputStream is = resources.getAssets().open(fileName);
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                // Closed whether or not decoding succeeds; an IOException on close also ends in
                // the null return.
                is.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Measures a directory tree's size as readable text and empties the app's internal and external
 * cache directories.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除 (设置页)
 */
public class FileCacheUtils {

    public static String getCacheSize(File file) throws Exception {
        double size = getFolderSize(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 while at least 1024 remains, stopping at GB: 1536 bytes becomes 1.5 with
        // index 1.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Plain bytes print as a whole number, e.g. "500B"; larger units get two decimals, e.g.
        // "1.50KB", with Locale.US fixing the decimal point.
        return i == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // Null or missing files count as 0; directories add up their children recursively.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) size += getFolderSize(f);
        return size;
    }

    private static void deleteContents(File dir) {
        // Deletes depth first, so each directory is already empty when its own delete runs; the
        // given directory itself is kept. A null dir or a plain file ends the recursion, because
        // listFiles gives null.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }
}

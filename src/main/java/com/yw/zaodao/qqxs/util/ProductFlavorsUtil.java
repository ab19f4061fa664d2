/*
 * Reads the app's version name and channel values from the package manager, returning "" instead
 * of failing when anything is absent.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道信息: 版本名和清单里的渠道 meta-data (CHANNEL_NAME 渠道名, CHANNEL_ID 渠道号)
 */
public class ProductFlavorsUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package is not found.
            return "";
        }
    }

    public static String getApplicationMetaValue(Context context) {
        return meta(context, "CHANNEL_NAME");
    }

    public static String getApplicationMetaID(Context context) {
        return meta(context, "CHANNEL_ID");
    }

    private static String meta(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // Covers both a manifest with no meta-data and a missing key; non-string values such
            // as numbers come back as their text.
            Object v = data == null ? null : data.get(key);
            return v == null ? "" : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

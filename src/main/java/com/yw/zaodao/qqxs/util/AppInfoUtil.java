/*
 * Returns the app's version name by delegating to ProductFlavorsUtil, which gives "" if the
 * package lookup fails.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;

/**
 * 应用信息
 */
public class AppInfoUtil {

    public static String getAppVersionName(Context context) {
        return ProductFlavorsUtil.getAppVersionName(context);
    }
}

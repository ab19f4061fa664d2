/*
 * Thin screen-metric helpers: dp conversion delegates to DensityUtil, and the height is the
 * display metrics' heightPixels.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class DeviceUtils {

    public static int dipToPX(Context context, float dip) {
        return DensityUtil.dip2px(context, dip);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

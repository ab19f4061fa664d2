/*
 * Shows msg as a short Toast on context, building a new Toast on each call.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

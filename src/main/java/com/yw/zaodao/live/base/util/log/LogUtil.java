/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into "null".
 */
package com.yw.zaodao.live.base.util.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

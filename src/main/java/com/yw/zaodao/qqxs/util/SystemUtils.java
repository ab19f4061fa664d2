/*
 * Checks whether a process named exactly after a given package appears in the running process
 * list.
 */
package com.yw.zaodao.qqxs.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 系统相关
 */
public class SystemUtils {

    /**
     * 包名对应的进程是否在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Exact match on the process name: a process named as the package plus a ":"
                // suffix does not count, and a null list gives false.
                if (packageName.equals(info.processName)) return true;
            }
        }
        return false;
    }
}

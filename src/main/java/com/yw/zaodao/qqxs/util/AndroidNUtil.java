/*
 * Passes an APK file to the system installer through an ACTION_VIEW intent with the
 * package-archive MIME type.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 安装apk
 */
public class AndroidNUtil {

    public static void installPackage(File apk, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

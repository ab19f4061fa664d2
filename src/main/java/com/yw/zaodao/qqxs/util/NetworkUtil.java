/*
 * Answers connectivity questions through ConnectivityManager and formats byte counts as readable
 * sizes. getNetworkState classifies the connection by transport. isNetworkAvailable only asks
 * whether an active network exists. The two formatters both use 1024-based units but round
 * differently.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DecimalFormat;

public class NetworkUtil {

    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    /**
     * Wi-Fi is checked first, so a device with both links reports NETWORN_WIFI. CONNECTING counts
     * the same as CONNECTED, and a null NetworkInfo counts as not connected.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wifi
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = wifiInfo != null ? wifiInfo.getState() : null;
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            return NETWORN_WIFI;
        }

        // Mobile
        NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        state = mobileInfo != null ? mobileInfo.getState() : null;
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            return NETWORN_MOBILE;
        }

        return NETWORN_NONE;
    }

    /**
     * Values over 100 drop the decimal. For example, 1536 gives "1.5 KB", 150 MiB gives "150 MB"
     * and 512 gives "512 B". String.format uses the default locale, so the decimal separator may
     * be a comma.
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format("%d B", size);
        }
    }
    /**
     * DecimalFormat("#") rounds to a whole number using half-even rounding. For example, 1536
     * gives 1.5, which becomes "2KB", while 2560 gives 2.5, which becomes "2KB". Zero returns "0B"
     * early, and negative sizes fall into the bytes branch.
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#");
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            wrongSize = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            wrongSize = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            wrongSize = df.format((double) fileS / 1048576) + "MB";
        } else {
            wrongSize = df.format((double) fileS / 1073741824) + "GB";
        }
        return wrongSize;
    }
    /**
     * Returns false when there is no active network, and otherwise returns that network's
     * isAvailable result.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }
}

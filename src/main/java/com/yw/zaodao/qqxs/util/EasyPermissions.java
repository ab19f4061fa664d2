/*
 * Checks whether any location provider is enabled, and opens the system location settings.
 */
package com.yw.zaodao.qqxs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 位置开关: 是否打开, 去系统设置打开
 */
public class EasyPermissions {

    public static boolean isOpen(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // True if either the GPS or the network provider is on; false only when both are off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openGPS(Activity activity) {
        // Only launches the settings screen; callers learn the new state by calling isOpen again.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}

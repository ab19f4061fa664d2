// Stand-in for AMap location's client (a device: the served SDK needs its own service process and servers): reports Android's last known fix on the main looper.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation l = locate();
            if (!option.once) main.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(l);
        }
    };

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    public void setLocationListener(AMapLocationListener l) { listener = l; }
    public void setLocationOption(AMapLocationClientOption o) { option = o; }
    public void startLocation() { main.removeCallbacks(report); main.post(report); }
    public void stopLocation() { main.removeCallbacks(report); }
    public void onDestroy() { stopLocation(); listener = null; }

    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return new AMapLocation(12, "缺少定位权限");
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String p : lm.getProviders(true)) {
            boolean gps = LocationManager.GPS_PROVIDER.equals(p);
            if (option.mode == AMapLocationMode.Device_Sensors && !gps || option.mode == AMapLocationMode.Battery_Saving && gps) continue;
            // Unlike the AMap SDK, no new fix is ever requested: each report only reads Android's
            // last known location for each enabled provider and keeps the newest, so a device with
            // nothing cached always gets error 4.
            Location l = lm.getLastKnownLocation(p);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best == null ? new AMapLocation(4, "没有可用的定位结果") : new AMapLocation(best);
    }
}

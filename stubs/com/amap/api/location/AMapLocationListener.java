// Stand-in for AMap location's listener (a device: the served SDK needs its own service process and servers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

/*
 * Wraps an AMap location client to get a single high-accuracy fix and hand it to up to two
 * optional listeners. getInstance reuses the cached instance while its weak reference still holds
 * it, and otherwise builds a new one. Building an instance destroys the client of the previously
 * built one through the static lastClient. Callers set listeners, then call location(), and
 * results arrive later in onLocationChanged.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;

import java.lang.ref.WeakReference;

public class LocationUtils {

    private static final String TAG = "AMapLocationUtils";

    /**
     * The instance is held weakly, so it can be garbage-collected once no caller keeps it, and the
     * next getInstance call then builds a fresh one.
     */
    static WeakReference<LocationUtils> aMapLocationUtilsWeakReference;
    private static AMapLocationClient lastClient;
    AMapLocationClient aMapLocationClient;
    AMapLocationClientOption aMapLocationClientOption;

    private LocationListener locationListener;
    private LocationDetailListener locationDetailListener;

    public LocationUtils(Context context) {
        // Only the newest client stays usable: an older LocationUtils must not be used after
        // another one is constructed, because its client has been destroyed here.
        if (lastClient != null) lastClient.onDestroy();
        // The application context is used so the client does not hold on to an Activity.
        aMapLocationClient = new AMapLocationClient(context.getApplicationContext());
        lastClient = aMapLocationClient;
        aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setOnceLocation(true);
    }

    public static LocationUtils getInstance(Context context) {

        if (aMapLocationUtilsWeakReference == null) {
            aMapLocationUtilsWeakReference = new WeakReference<LocationUtils>(new LocationUtils(context));
        } else if (aMapLocationUtilsWeakReference.get() == null) {
            aMapLocationUtilsWeakReference = new WeakReference<LocationUtils>(new LocationUtils(context));
        }
        return aMapLocationUtilsWeakReference.get();
    }

    /**
     * Each call replaces the client's listener. The mode is set before setLocationOption so that
     * it takes effect. Failed fixes are only logged, so neither listener is called when locating
     * fails.
     */
    public void location() {

        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // A non-zero error code marks a failed fix.
                    if (location.getErrorCode() == 0) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        if(locationListener!=null) {
                            locationListener.locationBallback(latLng);
                        }
                        if(locationDetailListener!=null){
                            locationDetailListener.locationBallback(location);
                        }
                        // Stopping after delivery ends the request once both listeners have been
                        // notified.
                        aMapLocationClient.stopLocation();
                    } else {
                        //            定位失败
                        Log.d(TAG, "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    }
                }
            }
        });

        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        aMapLocationClient.setLocationOption(aMapLocationClientOption);

        aMapLocationClient.startLocation();

    }

    /**
     * Returns this for chaining, for example getInstance(ctx).setListener(l).location().
     */
    public LocationUtils setListener(LocationListener locationListener) {
        this.locationListener = locationListener;
        return this;
    }

    public LocationUtils setDetailListener(LocationDetailListener l){
        this.locationDetailListener=l;
        return this;
    }
    public interface LocationListener {
        void locationBallback(LatLng latLng);

    }

    public interface LocationDetailListener{
        void locationBallback(AMapLocation aMapLocation);
    }
}

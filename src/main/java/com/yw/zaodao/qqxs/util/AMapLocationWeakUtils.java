/*
 * Takes single high-accuracy location fixes with one AMapLocationClient per live instance. Callers
 * get the shared instance from getWeakInstance, set listeners, then call location; the listeners
 * in place at that moment are the ones that receive the result.
 */
package com.yw.zaodao.qqxs.util;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.lang.ref.WeakReference;

/**
 * 单次高精度定位: 成功交给 LocationListener, 失败交给 LocationErrorListener; 实例弱引用持有
 */
public class AMapLocationWeakUtils {

    /**
     * Held weakly, so the instance and its listeners can be collected once no caller keeps a
     * reference.
     */
    static WeakReference<AMapLocationWeakUtils> weakInstance;
    /**
     * Strong reference to the newest instance's client, so it can still be destroyed after its
     * owner has been collected.
     */
    private static AMapLocationClient lastClient;
    private final AMapLocationClient client;
    private LocationListener listener;
    private LocationErrorListener errorListener;

    private AMapLocationWeakUtils(Activity activity) {
        // Built on the application context, so the client does not keep the activity alive.
        client = new AMapLocationClient(activity.getApplicationContext());
    }

    public static AMapLocationWeakUtils getWeakInstance(Activity activity) {
        AMapLocationWeakUtils utils = weakInstance == null ? null : weakInstance.get();
        if (utils == null) {
            // A new instance is made only after the old one was collected, and its leftover client
            // is destroyed before the replacement is created.
            if (lastClient != null) lastClient.onDestroy();
            utils = new AMapLocationWeakUtils(activity);
            lastClient = utils.client;
            weakInstance = new WeakReference<>(utils);
        }
        return utils;
    }

    /**
     * 实例是共用的: 换监听时清掉上一个调用方的失败监听
     */
    public AMapLocationWeakUtils setListener(LocationListener listener) {
        this.listener = listener;
        this.errorListener = null;
        return this;
    }

    public AMapLocationWeakUtils setErrorListener(LocationErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public void location() {
        // Listeners are copied into locals, so setListener calls made while a fix is pending do
        // not redirect this result.
        final LocationListener l = listener;
        final LocationErrorListener e = errorListener;
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Stopped on the first callback, whatever the outcome. A fix is a success only
                // when it is non-null with error code 0; anything else goes to the error listener,
                // and is dropped silently if none is set.
                client.stopLocation();
                if (location != null && location.getErrorCode() == 0) {
                    if (l != null) l.locationBallback(location);
                } else if (e != null) {
                    e.loadtionErrorBack();
                }
            }
        });
        // Once mode delivers a single fix; the client's listener is replaced on every call, so
        // only the latest request's callback stays attached.
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true)
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy));
        client.startLocation();
    }

    public interface LocationListener {
        void locationBallback(AMapLocation aMapLocation);
    }

    public interface LocationErrorListener {
        void loadtionErrorBack();
    }
}

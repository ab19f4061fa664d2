// Stand-in for AMap 3D map's MapView (a renderer: the served 3D map needs native GL that can't load here): an empty FrameLayout holding an AMap.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY = "com.amap.api.maps.MapView.camera";
    private final AMap map = new AMap(this);

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public AMap getMap() { return map; }

    public void onCreate(Bundle saved) {
        double[] c = saved == null ? null : saved.getDoubleArray(KEY);
        if (c != null) map.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
    }

    public void onResume() { map.setPaused(false); }
    public void onPause() { map.setPaused(true); }
    public void onDestroy() { map.setPaused(true); }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition p = map.camera;
        out.putDoubleArray(KEY, new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Unlike the real map view, touches never pan or zoom the camera: only a finger lift is
        // passed on, as a marker tap, and the event is always consumed.
        if (e.getAction() == MotionEvent.ACTION_UP) map.tap(e.getX(), e.getY());
        return true;
    }
}

// Stand-in for AMap 3D map's AMap (a renderer: the served 3D map needs native GL that can't load here): keeps camera, markers, lines and listeners in fields.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle style = new MyLocationStyle();
    private boolean myLocation, paused, located;
    private AMapLocationClient client;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerListener = l; }
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) { myLocationListener = l; }
    public void setMyLocationStyle(MyLocationStyle s) { style = s; }
    public void setMyLocationEnabled(boolean enabled) { myLocation = enabled; locate(); }

    public void moveCamera(CameraUpdate u) {
        camera = u.position != null ? u.position : fit(u.bounds, u.padding);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Unlike AMap, which animates, this jumps at once, and listeners hear onCameraChange and
     * onCameraChangeFinish back to back on the calling thread.
     */
    public void animateCamera(CameraUpdate u) { moveCamera(u); }

    public Marker addMarker(MarkerOptions o) {
        Marker m = new Marker(o, markers);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions o) {
        Polyline p = new Polyline(o);
        polylines.add(p);
        return p;
    }

    void setPaused(boolean p) { paused = p; locate(); }

    // The my-location layer reads the device through the location stand-in, every style interval while shown.
    private void locate() {
        boolean on = myLocation && !paused;
        if (on && client == null) {
            client = new AMapLocationClient(view.getContext());
            client.setLocationOption(new AMapLocationClientOption().setInterval(style.getInterval()));
            client.setLocationListener(l -> onFix(l));
            client.startLocation();
        } else if (!on && client != null) {
            client.stopLocation();
            client = null;
        }
    }

    private void onFix(AMapLocation l) {
        if (l.getErrorCode() != 0) return;
        // Only the first good fix moves the camera here, for any nonzero location type, whereas
        // AMap's follow types keep recentring on each new fix.
        if (!located && style.getMyLocationType() != 0)
            moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(l.getLatitude(), l.getLongitude()), camera.zoom, camera.tilt, camera.bearing)));
        located = true;
        if (myLocationListener != null) myLocationListener.onMyLocationChange(l);
    }

    // Web Mercator, in 256-pixel tiles at zoom 0.
    private static double x(double lon) { return (lon + 180) / 360 * 256; }

    private static double y(double lat) {
        double r = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * 256;
    }

    private CameraPosition fit(LatLngBounds b, int padding) {
        int w = view.getWidth() - 2 * padding, h = view.getHeight() - 2 * padding;
        double dx = Math.abs(x(b.northeast.longitude) - x(b.southwest.longitude)), dy = Math.abs(y(b.southwest.latitude) - y(b.northeast.latitude));
        double z = Math.log(Math.min((w > 0 ? w : 256) / Math.max(dx, 1e-9), (h > 0 ? h : 256) / Math.max(dy, 1e-9))) / Math.log(2);
        LatLng c = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
        return new CameraPosition(c, (float) Math.max(3, Math.min(19, z)), 0, 0);
    }

    // A tap hits the marker nearest to it within 48 dp of its position, topmost first.
    void tap(float px, float py) {
        if (markerListener == null) return;
        double s = Math.pow(2, camera.zoom), best = 48 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (int i = markers.size() - 1; i >= 0; i--) {
            LatLng p = markers.get(i).getPosition();
            if (p == null) continue;
            double d = Math.hypot(view.getWidth() / 2.0 + (x(p.longitude) - x(camera.target.longitude)) * s - px,
                    view.getHeight() / 2.0 + (y(p.latitude) - y(camera.target.latitude)) * s - py);
            if (d < best) { best = d; hit = markers.get(i); }
        }
        if (hit != null) markerListener.onMarkerClick(hit);
    }
}

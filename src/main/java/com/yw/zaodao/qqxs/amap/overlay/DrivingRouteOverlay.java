/*
 * Abstract AMap overlay that builds an ordered point list (start, then any through points, then
 * end) at construction time. addToMap draws those points as one polyline with markers, and
 * zoomToSpan fits the camera to them. Subclasses supply the start and end icons, the line color
 * and the line width.
 */
package com.yw.zaodao.qqxs.amap.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、途经点、终点连成一条线，并加起终点标记。
 * DrivePath 只有距离和时长，没有分段，所以线按给定的点画。
 */
public abstract class DrivingRouteOverlay {
    protected AMap mAMap;
    private List<LatLng> points = new ArrayList<>();
    private boolean throughPointIconVisible = true;

    /**
     * A null throughPoints list is treated as empty, so the list always holds at least the start
     * and the end.
     */
    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = amap;
        points.add(toLatLng(start));
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                points.add(toLatLng(p));
            }
        }
        points.add(toLatLng(end));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /**
     * 路段节点图标：DrivePath 没有分段节点，没有可显示的节点图标
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    public void setThroughPointIconVisibility(boolean visible) {
        throughPointIconVisible = visible;
    }

    /**
     * Markers are placed once, so setThroughPointIconVisibility must be called before this method
     * to take effect. With two through points, there are four points in total, and indices 1 and 2
     * get default markers.
     */
    public void addToMap() {
        mAMap.addPolyline(new PolylineOptions().addAll(points).color(getDriveColor()).width(getRouteWidth()));
        addMarker(points.get(0), getStartBitmapDescriptor());
        addMarker(points.get(points.size() - 1), getEndBitmapDescriptor());
        // Through points are indices 1 through size−2; with no through points the loop body never
        // runs.
        if (throughPointIconVisible) {
            for (int i = 1; i < points.size() - 1; i++) {
                addMarker(points.get(i), null);
            }
        }
    }

    /**
     * A null icon falls back to AMap's default marker, which is how through points are drawn.
     */
    private void addMarker(LatLng position, BitmapDescriptor icon) {
        MarkerOptions options = new MarkerOptions().position(position);
        // 没有图标时用默认标记
        mAMap.addMarker(icon == null ? options : options.icon(icon));
    }

    /**
     * 移动镜头显示整条路线
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng p : points) {
            builder.include(p);
        }
        // The padding of 50 is the margin kept between the route bounds and the map edges.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * Icon drawn at points.get(0), the start.
     */
    protected abstract BitmapDescriptor getStartBitmapDescriptor();

    protected abstract BitmapDescriptor getEndBitmapDescriptor();

    protected abstract int getDriveColor();

    protected abstract float getRouteWidth();
}

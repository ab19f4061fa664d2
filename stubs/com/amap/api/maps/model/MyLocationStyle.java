// Stand-in for AMap 3D map's MyLocationStyle (a renderer: the served 3D map needs native GL that can't load here): keeps the style.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    BitmapDescriptor icon;
    int strokeColor, fillColor, type = 1;
    float strokeWidth;
    long interval = 1000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor d) { icon = d; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle strokeWidth(float w) { strokeWidth = w; return this; }
    public MyLocationStyle radiusFillColor(int c) { fillColor = c; return this; }
    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public int getMyLocationType() { return type; }
    public long getInterval() { return interval; }
}

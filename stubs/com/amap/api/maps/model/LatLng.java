// Stand-in for AMap 3D map's LatLng (a renderer: the served 3D map needs native GL that can't load here): a plain value.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) { this.latitude = latitude; this.longitude = longitude; }
}

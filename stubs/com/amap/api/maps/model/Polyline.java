// Stand-in for AMap 3D map's Polyline (a renderer: the served 3D map needs native GL that can't load here): keeps its options.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }

    public List<LatLng> getPoints() { return options.points; }
}

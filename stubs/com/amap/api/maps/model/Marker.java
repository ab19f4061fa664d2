// Stand-in for AMap 3D map's Marker (a renderer: the served 3D map needs native GL that can't load here): keeps its options in the map's marker list.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> layer;
    private Object object;
    private float zIndex;

    public Marker(MarkerOptions options, List<Marker> layer) { this.options = options; this.layer = layer; }

    public LatLng getPosition() { return options.getPosition(); }
    public Object getObject() { return object; }
    public void setObject(Object o) { object = o; }
    public void setZIndex(float z) { zIndex = z; }
    public void setToTop() { layer.remove(this); layer.add(this); }
}

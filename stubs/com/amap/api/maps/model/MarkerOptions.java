// Stand-in for AMap 3D map's MarkerOptions (a renderer: the served 3D map needs native GL that can't load here): keeps what it is given.
package com.amap.api.maps.model;

import java.util.ArrayList;

public final class MarkerOptions {
    private LatLng position;
    String title;
    float anchorU = 0.5f, anchorV = 1;
    boolean draggable;
    int period = 20;
    ArrayList<BitmapDescriptor> icons = new ArrayList<>();

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions draggable(boolean d) { draggable = d; return this; }
    public MarkerOptions period(int p) { period = p; return this; }
    public MarkerOptions icon(BitmapDescriptor d) { icons = new ArrayList<>(); icons.add(d); return this; }
    public MarkerOptions icons(ArrayList<BitmapDescriptor> d) { icons = d; return this; }
    public LatLng getPosition() { return position; }
}

// Stand-in for AMap search's PoiItem (AMap's servers can't be reached): one row of the stand-in place list.
package com.amap.api.services.core;

public class PoiItem {
    private final String[] p;
    private final LatLonPoint point;

    public PoiItem(String[] place) { p = place; point = Places.point(place); }

    public String getPoiId() { return p[11]; }
    public String getTitle() { return p[0]; }
    public String getSnippet() { return p[1]; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getProvinceName() { return p[4]; }
    public String getCityName() { return p[5]; }
    public String getAdName() { return p[6]; }
    public String getBusinessArea() { return p[10]; }
}

// Stand-in for AMap geocode address (AMap's servers can't be reached): a listed place that the address text names.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeAddress {
    private final String[] p;

    GeocodeAddress(String[] place) { p = place; }

    public LatLonPoint getLatLonPoint() { return Places.point(p); }
    public String getDistrict() { return p[6]; }
}

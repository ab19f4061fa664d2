// Stand-in for AMap reverse-geocode query (AMap's servers can't be reached): keeps the point and coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) { this.point = point; this.latLonType = latLonType; }

    public String getLatLonType() { return latLonType; }
}

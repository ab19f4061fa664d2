// Stand-in for AMap geocode result (AMap's servers can't be reached).
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> list;

    GeocodeResult(List<GeocodeAddress> list) { this.list = list; }

    public List<GeocodeAddress> getGeocodeAddressList() { return list; }
}

// Stand-in for AMap geocode query (AMap's servers can't be reached): keeps the address text and city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) { this.locationName = locationName; this.city = city; }
}

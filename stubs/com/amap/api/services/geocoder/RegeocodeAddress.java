// Stand-in for AMap reverse-geocode address (AMap's servers can't be reached): the areas of the nearest listed place, empty when none is near.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city, district;

    RegeocodeAddress(String[] p) { province = p == null ? "" : p[4]; city = p == null ? "" : p[5]; district = p == null ? "" : p[6]; }

    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}

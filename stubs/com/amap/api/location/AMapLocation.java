// Stand-in for AMap location's result (a device: the served SDK needs its own service process and servers): a device fix with address fields from the nearest listed place.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.Places;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success", province = "", city = "", district = "", address = "", poiName = "", cityCode = "", adCode = "";

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(Location fix) {
        super(fix);
        String[] p = Places.nearest(fix.getLatitude(), fix.getLongitude());
        if (p != null) {
            poiName = p[0]; province = p[4]; city = p[5]; district = p[6]; adCode = p[7]; cityCode = p[8];
            address = city + district + p[1];
        }
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public String getPoiName() { return poiName; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
}

// Stand-in for AMap input tips' Tip (AMap's servers can't be reached): a listed place as a tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip {
    private final String[] p;

    Tip(String[] place) { p = place; }

    public String getName() { return p[0]; }
    public String getAddress() { return p[1]; }
    public String getDistrict() { return p[5] + p[6]; }
    public LatLonPoint getPoint() { return Places.point(p); }
}

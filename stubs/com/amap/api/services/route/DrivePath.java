// Stand-in for AMap route search's DrivePath (AMap's servers can't be reached): the straight line between the points, at 30 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class DrivePath {
    private final float distance;

    DrivePath(LatLonPoint from, LatLonPoint to) {
        distance = (float) Places.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
    }

    public float getDistance() { return distance; }
    public long getDuration() { return (long) (distance / (30 / 3.6)); }
}

// Stand-in for AMap route search's DriveRouteResult (AMap's servers can't be reached).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private final LatLonPoint start, target;
    private final List<DrivePath> paths;

    /**
     * Exactly one path, where AMap can return several.
     */
    DriveRouteResult(LatLonPoint start, LatLonPoint target) { this.start = start; this.target = target; paths = Collections.singletonList(new DrivePath(start, target)); }

    public LatLonPoint getStartPos() { return start; }
    public LatLonPoint getTargetPos() { return target; }
    public List<DrivePath> getPaths() { return paths; }
}

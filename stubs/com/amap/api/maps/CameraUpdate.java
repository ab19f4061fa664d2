// Stand-in for AMap 3D map's CameraUpdate (a renderer: the served 3D map needs native GL that can't load here): a position, or bounds to fit.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position; this.bounds = bounds; this.padding = padding;
    }
}

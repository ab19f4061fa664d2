// Stand-in for AMap 3D map's BitmapDescriptor (a renderer: the served 3D map needs native GL that can't load here): keeps the icon source.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resId;
    final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) { this.resId = resId; this.bitmap = bitmap; }
}

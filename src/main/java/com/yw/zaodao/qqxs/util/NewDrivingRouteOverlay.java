/*
 * Customises the driving route overlay with its own end marker, a null start descriptor, a fixed
 * red line color and a width of 10. The context is kept because the end marker is decoded from
 * resources each time it is requested.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.amap.overlay.DrivingRouteOverlay;

public class NewDrivingRouteOverlay extends DrivingRouteOverlay {

    Context mContext;

    public NewDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint, LatLonPoint latLonPoint2) {
        super(context, amap, drivePath, latLonPoint, latLonPoint2, null);
        this.mContext = context;
    }

    /**
     * The drawable is decoded again on every call, so each call returns a new descriptor.
     */
    @Override
    protected BitmapDescriptor getEndBitmapDescriptor() {

        return BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        mContext.getResources(), R.drawable.gps_point));
    }

    @Override
    protected BitmapDescriptor getStartBitmapDescriptor() {
        return null;
    }

    @Override
    protected int getDriveColor() {
        // A six-digit hex string parses to a fully opaque color.
        return Color.parseColor("#F83122");
    }

    @Override
    public float getRouteWidth() {
        return 10;
    }

}

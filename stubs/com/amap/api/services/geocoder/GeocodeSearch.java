// Stand-in for AMap geocoding (AMap's servers can't be reached: the served SDK answers 1804): resolves against the stand-in place list, on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    public void getFromLocationAsyn(RegeocodeQuery q) {
        final RegeocodeResult r = new RegeocodeResult(q, new RegeocodeAddress(Places.nearest(q.point.getLatitude(), q.point.getLongitude())));
        main.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(r, 1000);
        });
    }

    // Places whose name or street address the text names (or that contain the text); failing that, one place of a district the text names.
    public void getFromLocationNameAsyn(GeocodeQuery q) {
        String n = q.locationName == null ? "" : q.locationName.trim();
        List<GeocodeAddress> list = new ArrayList<>();
        for (int pass = 0; pass < 2 && list.isEmpty() && !n.isEmpty(); pass++)
            for (String[] p : Places.ALL)
                if (Places.inCity(p, q.city) && (pass == 0 ? n.contains(p[0]) || n.contains(p[1]) || p[0].contains(n) || p[1].contains(n) : list.isEmpty() && n.contains(p[6])))
                    list.add(new GeocodeAddress(p));
        final GeocodeResult r = new GeocodeResult(list);
        main.post(() -> {
            if (listener != null) listener.onGeocodeSearched(r, 1000);
        });
    }
}

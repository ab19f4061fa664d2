// Stand-in for AMap POI search (AMap's servers can't be reached: the served SDK answers 1804): matches the stand-in place list, nearest first, on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String key, type, city;
        int pageSize = 20, pageNum;
        boolean cityLimit;

        public Query(String key, String type, String city) { this.key = key; this.type = type; this.city = city; }

        public void setPageSize(int n) { pageSize = n; }
        public void setPageNum(int n) { pageNum = n; }
        public void setCityLimit(boolean b) { cityLimit = b; }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) { this.center = center; this.radius = radius; }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener l) { listener = l; }
    public void setBound(SearchBound b) { bound = b; }

    // Key matches name, address or type; type is "a|b|c"; a bound keeps places within its radius, else (or with city limit) the city must match.
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        List<String[]> hits = new ArrayList<>();
        for (String[] p : Places.ALL) {
            if (q.key != null && !q.key.isEmpty() && !p[0].contains(q.key) && !p[1].contains(q.key) && !p[9].contains(q.key)) continue;
            if (q.type != null && !q.type.isEmpty() && !anyIn(q.type.split("\\|"), p[9])) continue;
            if (b != null && Places.distance(p, b.center) > b.radius) continue;
            if ((b == null || q.cityLimit) && !Places.inCity(p, q.city)) continue;
            hits.add(p);
        }
        if (b != null) Collections.sort(hits, (x, y) -> Double.compare(Places.distance(x, b.center), Places.distance(y, b.center)));
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = Math.max(0, q.pageNum) * q.pageSize; i < hits.size() && page.size() < q.pageSize; i++) page.add(new PoiItem(hits.get(i)));
        final PoiResult result = new PoiResult(q, page);
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener always gets code 1000, unlike AMap, which reports failures through this
            // code.
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    private static boolean anyIn(String[] parts, String s) {
        for (String t : parts) if (!t.isEmpty() && s.contains(t)) return true;
        return false;
    }
}

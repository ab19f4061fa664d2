// Stands in for Tencent MTA statistics (no Maven artifact; its servers can't be reached): counts page begins/ends per page name.
package com.tencent.stat;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StatService {
    /** page name -> {begins, ends}; tests read it by reflection. */
    private static final Map<String, int[]> pages = new HashMap<>();

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static synchronized void trackBeginPage(Context context, String page) {
        count(page)[0]++;
    }

    public static synchronized void trackEndPage(Context context, String page) {
        count(page)[1]++;
    }

    private static int[] count(String page) {
        int[] c = pages.get(page);
        if (c == null) pages.put(page, c = new int[2]);
        return c;
    }
}

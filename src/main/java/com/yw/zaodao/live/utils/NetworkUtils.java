/*
 * Converts the qqxs network state into 0, 1 or 2 codes.
 */
package com.yw.zaodao.live.utils;

import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.qqxs.util.NetworkUtil;

public class NetworkUtils {

    /**
     * @return 0 无网络，1 移动网络，2 WIFI
     */
    public static int getNetworkType() {
        int state = NetworkUtil.getNetworkState(DemoCache.getContext());
        // Any state other than mobile or WIFI, including no connection, maps to 0.
        return state == NetworkUtil.NETWORN_MOBILE ? 1 : state == NetworkUtil.NETWORN_WIFI ? 2 : 0;
    }
}

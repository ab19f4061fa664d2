/*
 * Reports whether live streaming may be opened, from the "liveFlag" preference, which defaults to
 * false.
 */
package com.yw.zaodao.qqxs.util;

import com.yw.zaodao.qqxs.App;

public class LiveUtil {
    public static boolean canOpenLive(){
        return SpUtils.getBoolean(App.getInstance(),"liveFlag",false);
    }

}

/*
 * Posts the room-list query for the user's current area, filling the request from stored
 * preferences and session values. postVillageShow adds location, session and page-size fields to
 * the caller's map and stops before sending when any value is null. It then logs a copy of the
 * parameters without the token and reports the raw body for any response that parses. A lazily
 * created shared instance serves all callers, and cancel drops tagged requests.
 */
package com.yw.zaodao.qqxs.http.httpManage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.im.config.AuthPreferences;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VillageShowHttpUtil {
    private final static String TAG = "HttpUtil";
    private static VillageShowHttpUtil instance;

    public static VillageShowHttpUtil getInstance() {
        if (instance == null) {
            instance = new VillageShowHttpUtil();
        }
        return instance;
    }
    public void postVillageShow(Map param, CallBack callback) {
        // The stored values are read again on each call, so a changed location applies to the next
        // request.
        String province = AuthPreferences.getString("province");
        String city = AuthPreferences.getString("city");
        String district = AuthPreferences.getString("district");
        String current_place = AuthPreferences.getString("current_place");
        String location_lat = AuthPreferences.getString("LOCATION_LAT");
        String location_lon = AuthPreferences.getString("LOCATION_LON");
        // These puts write into the caller's map and overwrite any keys of the same name it
        // passed.
        param.put("community",current_place);
        param.put("district",district);
        param.put("city",city);
        param.put("province",province);
        param.put("lat",location_lat);
        param.put("lon",location_lon);
        param.put("token",DemoCache.getToken());
        param.put("userId",DemoCache.getAccount());
        // The page size is fixed at 20 and stored as a string like the other values.
        param.put("limit","20");
        String url = "https://api.sample.example/app/api/getDBRoomInfo.action";
        // Checked after filling, so a null from the caller or from any stored or session value
        // stops the request before sending, reported as 406.
        if (param.containsValue(null)) {
            Log.e(TAG, "参数有null");
            callback.fail(406,"参数有null");
            return;
        }
        // the token is kept out of the log
        Map logParam = new HashMap(param);
        logParam.remove("token");
        LogUtil.d("HttpUtil", "postAny: 參數拦截" + url + "?" + logParam);

        OkHttpUtils.post()
                .url(url).params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.d("HttpUtil", "响应失败: " + e.getMessage());
                // Network errors and unparseable bodies both report 405, so the caller cannot tell
                // them apart by code.
                callback.fail(405, "响应失败");
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtil.d("HttpUtil", "响应拦截: " + response);
                Gson gson = new Gson();
                ResultBean resultBean;
                try {
                    resultBean = gson.fromJson(response, ResultBean.class);
                } catch (JsonParseException e) {
                    resultBean = null;
                }
                // Any response that parses counts as success, whatever its errCode. If parsing
                // fails or yields null, the call is reported as 405.
                if (resultBean != null) {
                    callback.success(response);
                } else {
                    callback.fail(405, "响应失败");
                }
            }
        });
    }
    /**
     * 取消请求
     *
     * @param tag
     */
    public void cancel(Object tag) {
        // Drops every pending request that carries the given tag in the shared OkHttpUtils client.
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}

/*
 * Builds form parameter maps for two list queries, posts each through the shared HttpUtil
 * instance, and turns the reply into a typed ResultBean with Gson. Each request passes an
 * anonymous CommonHttpCallback whose parse method decodes the JSON and whose success and fail
 * methods route the outcome to the caller's OnGetDataFromServerListener. A reply whose isSucceed
 * is false is reported through failed just like a transport error, so the listener sees one
 * failure path carrying an error code and message.
 */
package com.yw.zaodao.qqxs.models.biz;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.SkillListInfo;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfos;
import com.yw.zaodao.qqxs.models.biz.impl.IBusinessHttpMode;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.util.ZrbCompatibilityUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BusinessHttpMode implements IBusinessHttpMode {

    @Override
    public void getStoreDataFromServer(final OnGetDataFromServerListener onGetDataFromServerListener, Object tag, String token, String userid, String shopactivityid, String ranktype, String shoptagsid, Integer limit, String last, String latitude, String longitude,String type) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // a null entry; lastindicator, lat, lon and type below are put raw and stay null.
        map.put("token", "" + token);
        map.put("userid", "" + userid);
        map.put("shopactivityid", "" + shopactivityid);
        map.put("ranktype", "" + ranktype);
        // The shoptagsid argument is sent under the key tagsId.
        map.put("tagsId", "" + shoptagsid);
        map.put("limit", "" + limit);
        map.put("lastindicator", last);
        map.put("lat", latitude);
        map.put("lon", longitude);
        map.put("type", type);
        // Called after every entry is in place, so it sees the final token and userid values in
        // the map.
        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        String url = "https://api.market.example/store/api/findNearbyShops.action";
        HttpUtil.getInstance().postCommon(tag, map, url, new CommonHttpCallback<ResultBean<ShopsInfos>>() {
            @Override
            public ResultBean<ShopsInfos> parse(String json) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument at runtime; without
                // it Gson would not know to build ShopsInfos for the data inside ResultBean.
                Type objectType = new TypeToken<ResultBean<ShopsInfos>>() {}.getType();
                ResultBean<ShopsInfos> resultBean = gson.fromJson(json, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<ShopsInfos> response) {
                if (response.isSucceed()) {
                    onGetDataFromServerListener.success(response);
                } else {
                    // Server-reported error: the code and message come from the parsed body.
                    onGetDataFromServerListener.failed(response.getErrCode(), response.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // Request-level failure: the code and message are passed through unchanged.
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }

    @Override
    public void getSkillDataFromServer(final OnGetDataFromServerListener onGetDataFromServerListener, Object tag, String city, String province, String district, String limit, String sorttype, String servicetype, String sexfilter, String agefilter, String rangefilter, String authenfilter, String lat, String lon, String lastindicate, String token, String skillCatalogId) {
        // Unlike the store query, no operateUserIdAndToken step runs and token is put as given;
        // only limit goes through string concatenation, so a null limit becomes "null".
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        map.put("province", province);
        // district is sent under the key area.
        map.put("area", district);
        map.put("limit", "" + limit);
        map.put("sorttype", sorttype);
        map.put("servicetype", servicetype);
        map.put("sexfilter", sexfilter);
        map.put("agefilter", agefilter);
        map.put("rangefilter", rangefilter);
        map.put("authenfilter", authenfilter);
        map.put("lat", lat);
        map.put("lon", lon);
        // Sent as lastindicate, not the lastindicator key the store query uses.
        map.put("lastindicate", lastindicate);
        map.put("token", token);
        map.put("skillCatalogId", skillCatalogId);
        String url = "https://api.market.example/store/api/Homepage.action";
        HttpUtil.getInstance().postCommon(tag, map, url, new CommonHttpCallback<ResultBean<SkillListInfo>>() {
            @Override
            public ResultBean<SkillListInfo> parse(String json) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<SkillListInfo>>() {
                }.getType();
                ResultBean<SkillListInfo> resultBean = gson.fromJson(json, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<SkillListInfo> response) {
                if (response.isSucceed()) {
                    onGetDataFromServerListener.success(response);
                } else {
                    onGetDataFromServerListener.failed(response.getErrCode(), response.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }
}

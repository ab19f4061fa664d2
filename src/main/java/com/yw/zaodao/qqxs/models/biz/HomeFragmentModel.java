/*
 * Sends the home screen's three POST requests (saving the user's chosen community, fetching the
 * hot recommendations and fetching the other-hot list) through the shared HttpUtil singleton,
 * using the fragment's view as the request tag. Each call builds a string map of form fields and
 * hands HttpUtil an anonymous CommonHttpCallback. That callback's parse hook turns the raw body
 * into a typed ResultBean with Gson, and its success hook checks the server's isSucceed flag.
 * Every outcome ends at the caller's OnGetDataFromServerListener: success receives the whole
 * ResultBean rather than its unwrapped data, and both server-reported and transport failures
 * arrive as failed(code, message).
 */
package com.yw.zaodao.qqxs.models.biz;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.impl.IHomeFragmentModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.view.IHomeFragView;

import java.lang.reflect.Type;
import java.util.Map;

public class HomeFragmentModel implements IHomeFragmentModel {
    @Override
    public void updataLocationModel(final OnGetDataFromServerListener onGetDataFromServerListener, IHomeFragView mHomeFragmentView, String token, String userId, String communityName, String lat, String lon, String province, String city, String district, String type, String poiid) {
        // Fields are keyed by the server's names; the POI id goes under "POIId" rather than the
        // parameter's lowercase name, and the community under "communityName".
        Map<String, String> params = new ArrayMap<>();
        params.put("token", token);
        params.put("userId", userId);
        params.put("communityName", communityName);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("type", type);
        params.put("POIId", poiid);

        HttpUtil.getInstance().postCommon(mHomeFragmentView, params, "https://api.shop.example/app/api/updateUserCommunity.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                // An anonymous TypeToken subclass is needed because ResultBean<Boolean> loses its
                // type argument at run time; Gson given only ResultBean.class would leave the
                // payload untyped.
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                // A reply that parsed but has isSucceed false goes to failed with the server's own
                // code and message, so the listener sees one failure path for server and network
                // errors alike.
                if (data.isSucceed()) {
                    // The listener gets the full ResultBean wrapper; callers unwrap getData
                    // themselves.
                    onGetDataFromServerListener.success(data);
                } else
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // Failures reported by HttpUtil are forwarded with their code and message
                // unchanged.
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }

    @Override
    public void loadHomeInfo(final OnGetDataFromServerListener onGetDataFromServerListener, IHomeFragView mHomeFragmentView, String token, String userId, String lat, String lon, String community, String district, String city, String province) {
        // Here the community is sent under "community", not "communityName"; the signature orders
        // community, district, city, province, and callers must follow that order even though the
        // map order does not matter.
        Map<String, String> params = new ArrayMap<>();
        params.put("token", token);
        params.put("userId", userId);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("community", community);
        HttpUtil.getInstance().postCommon(mHomeFragmentView, params, "https://api.shop.example/app/api/getHotRecommend.action", new CommonHttpCallback<ResultBean<HotPageInfo>>() {
            @Override
            public ResultBean<HotPageInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<HotPageInfo>>() {
                }.getType();
                ResultBean<HotPageInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<HotPageInfo> data) {
                // As in updataLocationModel, the wrapper ResultBean<HotPageInfo> is passed on, not
                // its data.
                if (data.isSucceed())
                    onGetDataFromServerListener.success(data);
                else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }

        });
    }

    @Override
    public void loadHomeExchange(final OnGetDataFromServerListener onGetDataFromServerListener, IHomeFragView mHomeFragmentView, String token, String userId, String lat, String lon, String community, String district, String city, String province) {
        // Builds the same form fields as loadHomeInfo; only the endpoint differs, and both replies
        // are read as HotPageInfo.
        Map<String, String> params = new ArrayMap<>();
        params.put("token", token);
        params.put("userId", userId);
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("community", community);

        HttpUtil.getInstance().postCommon(mHomeFragmentView, params, "https://api.shop.example/app/api/otherHot.action", new CommonHttpCallback<ResultBean<HotPageInfo>>() {
            @Override
            public ResultBean<HotPageInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<HotPageInfo>>() {
                }.getType();
                ResultBean<HotPageInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<HotPageInfo> data) {
                if (data.isSucceed())
                    onGetDataFromServerListener.success(data);
                else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }

        });
    }


}

/*
 * Loads the current user's home-page profile and the banner list for the mine screen, both through
 * HttpUtil under a caller-supplied tag, and cancels by tag when the screen goes away. The profile
 * listener is fixed at construction, while the banner call takes its listener per request. Both
 * calls treat a reply whose isSucceed is true but whose data is null as a failure, so the
 * listeners' success methods always receive a non-null payload.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.HomePageInfo;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.impl.IMineFragModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.presenter.MineFragPresenter;
import com.yw.zaodao.qqxs.presenter.impl.IMineFragPresenter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MineFragModel implements IMineFragModel {

    OnGetDataFromServerListener onGetUserInfoListener;
    private static final String TAG = "MineFragModel";
    IMineFragPresenter mineFragPresenter;

    /**
     * The listener stored here receives every getUserInfo result and must be non-null by the time
     * the first reply arrives.
     */
    public MineFragModel(MineFragPresenter mineFragPresenter, OnGetDataFromServerListener onGetUserInfoListener) {
        this.mineFragPresenter = mineFragPresenter;
        this.onGetUserInfoListener = onGetUserInfoListener;
    }

    @Override
    public void getUserInfo(Object tag, String token, String userid) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", token);
        params.put("userId", userid);
        HttpUtil.getInstance().postCommon(tag, params, "https://api.shop.example/app/api/getMyHomepage.action", new CommonHttpCallback<ResultBean<HomePageInfo>>() {
            @Override
            public ResultBean<HomePageInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<HomePageInfo>>() {
                }.getType();
                ResultBean<HomePageInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<HomePageInfo> data) {
                // A successful reply with no profile goes to failed, carrying whatever errCode and
                // errMsg the bean holds.
                if (data.isSucceed() && data.getData() != null) {
                    onGetUserInfoListener.success(data.getData());
                } else {
                    onGetUserInfoListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetUserInfoListener.failed(errCode, errMsg);
            }
        });
    }

    @Override
    public void getMineBanner(Object tag, String userId, String type, final OnGetDataFromServerListener onGetDataFromServerListener) {
        Map<String, String> params = new ArrayMap<>();
        // Banners are requested without a token; only userId and type are sent.
        params.put("userId", userId);
        params.put("type", type);
        // The payload is a list of HotPageInfo.BannerimageInfo, the same banner element type used
        // on the hot page.
        HttpUtil.getInstance().postCommon(tag, params, "https://api.shop.example/app/api/getBanner.action", new CommonHttpCallback<ResultBean<List<HotPageInfo.BannerimageInfo>>>() {
            @Override
            public ResultBean<List<HotPageInfo.BannerimageInfo>> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<HotPageInfo.BannerimageInfo>>>() {
                }.getType();
                ResultBean<List<HotPageInfo.BannerimageInfo>> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<List<HotPageInfo.BannerimageInfo>> data) {
                if (data.isSucceed() && data.getData() != null) {
                    onGetDataFromServerListener.success(data.getData());
                } else {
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
    public void onDestroy(Object tag) {
        HttpUtil.getInstance().cancel(tag);
    }


}

/*
 * Presenter for the home fragment: it turns calls from the view into requests on a
 * HomeFragmentModel and routes each result back to the IHomeFragView. Token and user id are read
 * from SpUtils on every call rather than cached, so a login or logout between calls is picked up.
 * Home data and recommendation exchange handle results the same way: a server-side failure flag
 * and a transport failure both end in requestFail. Location updates report their outcome only
 * through the log and never call the view.
 */
package com.yw.zaodao.qqxs.presenter;

import android.support.v4.app.Fragment;

import cn.finalteam.toolsfinal.StringUtils;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.HomeFragmentModel;
import com.yw.zaodao.qqxs.models.biz.impl.IHomeFragmentModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.presenter.impl.IHomeFragPresenter;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.view.IHomeFragView;

public class HomeFragPresenter implements IHomeFragPresenter {
    IHomeFragView homeFragView;
    IHomeFragmentModel homeFragmentModel;

    private static final String TAG = "HomeFragPresenter";

    /**
     * The fragment must implement IHomeFragView, or the cast throws ClassCastException. The model
     * is created here and held by this presenter for its whole life.
     */
    public HomeFragPresenter(Fragment homeFragment) {
        this.homeFragView = (IHomeFragView) homeFragment;
        homeFragmentModel = new HomeFragmentModel();

    }

    @Override
    public void getDataFromServer(String lat, String lon, String community, String district, String city, String province) {
        // A ResultBean can arrive through success yet carry isSucceed false, so both that case and
        // failed go to requestFail; only a true flag delivers data to requestHomeData.
        homeFragmentModel.loadHomeInfo(new OnGetDataFromServerListener<ResultBean<HotPageInfo>>() {

            @Override
            public void success(ResultBean<HotPageInfo> booleanResultBean) {
                if (booleanResultBean.isSucceed()) {
                    homeFragView.requestHomeData(booleanResultBean.getData());

                } else {
                    homeFragView.requestFail(booleanResultBean.getErrCode(), booleanResultBean.getErrMsg());

                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                homeFragView.requestFail(errCode, errMsg);
            }
        }, homeFragView, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), lat, lon, community, district, city, province);
    }

    @Override
    public void getDelegateAdapter(String token, String userId, String lat, String lon, String community, String district, String city, String province) {

    }

    @Override
    public void updateLocation(String communityName, String lat, String lon, String province, String city, String district, String type, String poiId) {
        // Without a stored token nothing is sent, so a visitor's location is never uploaded.
        if (!StringUtils.isEmpty(SpUtils.getString(App.getInstance(), "tokens"))) {
            homeFragmentModel.updataLocationModel(new OnGetDataFromServerListener<ResultBean<Boolean>>() {
                @Override
                public void success(ResultBean<Boolean> result) {
                    if (result.isSucceed()) {
                        // getData true logs success; false logs failure, and a server failure logs
                        // failure with its message appended.
                        if (result.getData()) {
                            LogUtil.e(TAG, "更新位置成功");
                        } else {
                            LogUtil.e(TAG, "更新位置失败");

                        }
                    } else {
                        LogUtil.e(TAG, "更新位置失败" + result.getErrMsg());
                    }
                }

                @Override
                public void failed(int errCode, String errMsg) {

                }
            }, homeFragView, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), communityName, lat, lon, province, city, district, type, poiId);

        }
    }

    @Override
    public void homeRecommendExchange(String lat, String lon, String community, String district, String city, String province) {
        // Unlike getDataFromServer, an empty stored token is replaced with a fixed visitor token,
        // so the exchange request is still made for users who are not logged in; results go to
        // requestExchange instead of requestHomeData.
        homeFragmentModel.loadHomeExchange(new OnGetDataFromServerListener<ResultBean<HotPageInfo>>() {
            @Override
            public void success(ResultBean<HotPageInfo> booleanResultBean) {
                if (booleanResultBean.isSucceed()) {
                    homeFragView.requestExchange(booleanResultBean.getData());

                } else {
                    homeFragView.requestFail(booleanResultBean.getErrCode(), booleanResultBean.getErrMsg());

                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                homeFragView.requestFail(errCode, errMsg);
            }
        }, homeFragView, StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "tokens")) ? "YOUR_VISITOR_TOKEN" : SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), lat, lon, community, district, city, province);

    }
}

/*
 * Presenter for the mine fragment: it builds a MineFragModel with a listener fixed at
 * construction, so user info results arrive through that listener, while banner requests pass
 * their own listener on each call. Login status is worked out locally from whether a token is
 * stored.
 */
package com.yw.zaodao.qqxs.presenter;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.models.bean.HomePageInfo;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.biz.MineFragModel;
import com.yw.zaodao.qqxs.models.biz.impl.IMineFragModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.presenter.impl.IMineFragPresenter;
import com.yw.zaodao.qqxs.ui.fragment.mine.MineFragment;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.view.IMineFragView;

import java.util.List;

public class MineFragPresenter implements IMineFragPresenter {
    IMineFragView mineFragView;
    IMineFragModel mineFragModel;
    public MineFragPresenter(MineFragment mineFragment){
        this.mineFragView = mineFragment;
        mineFragModel = new MineFragModel(this, new OnGetDataFromServerListener<HomePageInfo>() {
            @Override
            public void success(HomePageInfo homePageInfo) {
                mineFragView.requestPageInfo(homePageInfo);
            }

            @Override
            public void failed(int errCode, String errMsg) {
                mineFragment.requestFail(errCode,errMsg);
            }
        });
    }
    @Override
    public void getUserInfo(String token, String userId) {
        // The view doubles as the request tag, and Destory passes that same object to onDestroy.
        mineFragModel.getUserInfo(mineFragView,token,userId);
    }

    @Override
    public void getMineBanner(String placeType) {
        // Tagged with the presenter itself rather than the view; the model receives placeType as
        // its place argument and the constant "1" as its placeType.
        mineFragModel.getMineBanner(this, placeType, "1", new OnGetDataFromServerListener<List<HotPageInfo.BannerimageInfo>>() {
            @Override
            public void success(List<HotPageInfo.BannerimageInfo> homePageInfo) {
                mineFragView.requestBanner(homePageInfo);
            }

            @Override
            public void failed(int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void getLoginStatus() {
        // An empty token value means logged out; any stored token counts as logged in, with no
        // check against the server.
        if(StringUtil.isEmpty(SpUtils.getString(App.getInstance(),"tokens"))){
            mineFragView.loginStatus(false);
        }else{
            mineFragView.loginStatus(true);
        }
    }

    @Override
    public void Destory() {
        mineFragModel.onDestroy(mineFragView);

    }
}

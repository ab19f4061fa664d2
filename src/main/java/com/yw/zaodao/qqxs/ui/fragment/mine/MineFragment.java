/*
 * Drives the "Mine" tab: layout views are bound into fields, passed once to MineViewManager in
 * setupView, and refreshed through MineFragPresenter, which answers through the IMineFragView
 * callbacks. Each resume starts a chain: getLoginStatus leads to loginStatus, which asks for the
 * user's page info only when logged in and for the banner in every case. Those results arrive in
 * requestPageInfo and requestBanner. A requestFail with code 403 resets the page to logged out.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.manage.MineViewManager;
import com.yw.zaodao.qqxs.models.bean.HomePageInfo;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.presenter.MineFragPresenter;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.view.IMineFragView;
import com.yw.zaodao.qqxs.widget.CusMineGenerView;
import com.yw.zaodao.qqxs.widget.CusMineTopView;
import com.yw.zaodao.qqxs.widget.banner.ConvenientBanner;

import java.util.List;

/**
 * 我的页面：个人卡片、各入口的角标、广告轮播。界面由 MineViewManager 管理，数据来自 MineFragPresenter。
 */
public class MineFragment extends BaseFragment implements IMineFragView {

    @BindView(R.id.mine_frag_top)
    CusMineTopView mineFragTop;
    @BindView(R.id.mine_frag_visitor)
    CusMineGenerView mineFragVisitor;
    @BindView(R.id.mine_frag_friend)
    CusMineGenerView mineFragFriend;
    @BindView(R.id.mine_frag_message)
    CusMineGenerView mineFragMessage;
    @BindView(R.id.mine_frag_discuss)
    CusMineGenerView mineFragDiscuss;
    @BindView(R.id.mine_frag_account)
    CusMineGenerView mineFragAccount;
    @BindView(R.id.mine_frag_lineing)
    CusMineGenerView mineFragLineing;
    @BindView(R.id.mine_frag_setting)
    CusMineGenerView mineFragSetting;
    @BindView(R.id.mine_advertisement)
    ConvenientBanner mineAdvertisement;
    @BindView(R.id.toolbar_goBack)
    ImageView toolBarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.toolbar_actionIb)
    ImageButton toolbarActionIb;
    @BindView(R.id.mine_frag_order)
    CusMineGenerView mineFragOrder;
    @BindView(R.id.mine_frag_help)
    CusMineGenerView mineFragHelp;

    /**
     * Both helpers are created with the fragment itself at construction time; the manager receives
     * the bound views later, in setupView.
     */
    MineViewManager mineViewManager = new MineViewManager(this);
    MineFragPresenter mineFragPresenter = new MineFragPresenter(this);

    @Override
    public int rootView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setupView() {
        // 底部主页面，不需要返回键
        toolBarGoBack.setVisibility(View.GONE);
        toolBarTitle.setText("我的");
        mineViewManager.initView(mineFragTop, mineAdvertisement, mineFragVisitor, mineFragFriend, mineFragMessage,
                mineFragDiscuss, mineFragAccount, mineFragLineing, mineFragSetting, mineFragOrder, mineFragHelp);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // 每次切到本页或从登录等页面返回时刷新登录状态和数据
        mineFragPresenter.getLoginStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tears the ad banner down on every pause; it is filled again when a later getMineBanner
        // result reaches requestBanner.
        mineViewManager.destoryAdvertisementBanner();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class finishes destroying the fragment.
        mineFragPresenter.Destory();
        super.onDestroy();
    }

    @Override
    public void loginStatus(boolean isLogin) {
        // Login state goes to the manager first. User id and token are read from SpUtils under
        // "userid" and "tokens", and the banner is fetched with the user id whether or not the
        // user is logged in.
        mineViewManager.setLogin(isLogin);
        String userId = SpUtils.getString(App.getInstance(), "userid");
        if (isLogin) {
            mineViewManager.initLoginStatus();
            mineFragPresenter.getUserInfo(SpUtils.getString(App.getInstance(), "tokens"), userId);
        }
        mineFragPresenter.getMineBanner(userId);
    }

    @Override
    public void requestPageInfo(HomePageInfo data) {
        // The level is passed as text: a null level becomes "" and, say, 3 becomes "3". The last
        // three counts given to setMineFragMsgNum are always 0; only new friends, new info and new
        // comments carry values.
        mineViewManager.setUserTop(data.getHeadimg(), data.getNickname(), data.getSex(),
                data.getLevel() == null ? "" : data.getLevel() + "", data.getAge());
        mineViewManager.setMineVisitor(data.getVisitorInfos());
        mineViewManager.setMineFragMsgNum(count(data.getNewFriend()), count(data.getNewInfoAmount()),
                count(data.getNewCommentAmount()), 0, 0, 0);
        mineViewManager.setMineFragClickListener(data);
    }

    /**
     * Unboxes a count that may be null, treating null as 0, so a missing field never throws while
     * unboxing.
     */
    private static int count(Integer n) {
        return n == null ? 0 : n;
    }

    @Override
    public void requestBanner(List<HotPageInfo.BannerimageInfo> list) {
        mineViewManager.setMineAdvertisementBanner(list);
        if (list != null && !list.isEmpty()) {
            // Turning, every 3000 ms, starts only when there is at least one image; a null or
            // empty list still goes to the manager first.
            mineAdvertisement.startTurning(3000);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void requestFail(int code, String msg) {
        // On 403 the session ends in three places: the NIM SDK logout, the saved login in SpUtils,
        // and the manager's login flag. Any other code shows msg as a short toast, skipped when
        // the fragment has no activity.
        if (code == 403) {
            // 登录失效
            NIMClient.getService(AuthService.class).logout();
            SpUtils.clearLogin();
            mineViewManager.setLogin(false);
        } else if (getActivity() != null) {
            ToastUtil.showShort(getActivity(), msg);
        }
    }
}

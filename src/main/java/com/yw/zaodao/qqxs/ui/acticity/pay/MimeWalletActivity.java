/*
 * Shows the user's wallet: a collapsing header with the available balance, a frozen amount, and
 * two tabbed pages for the income and expense details and the withdrawal records. It implements
 * BaseActivity's hooks rootView, initView, setUpView and initData. initView builds the toolbar and
 * the tab pager, and initData posts the stored token and user id to the balance endpoint. A
 * successful reply fills balance and freezebalance. Both the header title listener and the
 * withdraw click read these fields, so they stay 0.0 until that reply arrives.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.TabAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.BalanceInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet.CashFragment;
import com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet.PaymentsFragment;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *  我的钱包
 */

public class MimeWalletActivity extends BaseActivity {

    @BindView(R.id.tv_wallet_tixian)
    TextView llWalletTixian;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWallet_balance;
    @BindView(R.id.tv_frozon_balance)
    TextView tv_frozon_balance;
    @BindView(R.id.tab_wallet_title)
    TabLayout tabWalletTitle;
    @BindView(R.id.vp_wallet_pager)
    ViewPager vpWalletPager;

    /**
     * Pager adapter built from mList and mTitle, which are matched by index.
     */
    private TabAdapter tabAdapter;
    private List<Fragment> mList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Available balance from the last successful balance reply, 0.0 before that; the header title
     * and the withdraw intent both read it.
     */
    private double balance;
    /**
     * Frozen amount from the same reply; only shown in tv_frozon_balance.
     */
    private double freezebalance;
    /**
     * Read from SpUtils under the key "tokens" in initData and sent as a request parameter.
     */
    private String token;
    private String userid;

    @Override
    protected int rootView() {
        return R.layout.activity_mime_wallet;
    }

    @Override
    protected void initView() {
        initToolBar();


        PaymentsFragment paymentsFragment = new PaymentsFragment();
        CashFragment cashFragment = new CashFragment();
        // Index 0 pairs PaymentsFragment with "收支明细" and index 1 pairs CashFragment with "提现记录";
        // the two lists must keep the same order.
        mList.add(paymentsFragment);
        mList.add(cashFragment);
        mTitle.add("收支明细");
        mTitle.add("提现记录");
        tabWalletTitle.setTabMode(TabLayout.MODE_FIXED);
        tabWalletTitle.addTab(tabWalletTitle.newTab().setText(mTitle.get(0)));
        tabWalletTitle.addTab(tabWalletTitle.newTab().setText(mTitle.get(1)));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), mList, mTitle);
        vpWalletPager.setAdapter(tabAdapter);
        // The adapter is set first, so setupWithViewPager builds the tabs from tabAdapter's pages
        // and keeps tab selection and page swipes in step.
        tabWalletTitle.setupWithViewPager(vpWalletPager);
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow is shown, and its click below goes to onBackPressed, so it acts like the
        // system back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.tb_wallet_balance);
        AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.abl_AppBarLayout);
        // The title is white over the expanded header and grey #666666 once collapsed.
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor("#666666"));
        // The title follows the header state: while expanded or part-way it shows the balance, so
        // 12.5 gives "12.5元" and 100 gives "100.0元"; fully collapsed it shows the fixed label
        // "钱包明细与记录".
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    mCollapsingToolbarLayout.setTitle(balance+"元");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mCollapsingToolbarLayout.setTitle("钱包明细与记录");
                } else {
                    //中间状态
                    mCollapsingToolbarLayout.setTitle(balance+"元");
                }
            }
        });
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

         // The token is stored under "tokens" and the id under "userid"; WalletCash reads the same
         // keys.
         token = SpUtils.getString(getApplication(), "tokens");
         userid = SpUtils.getString(getApplication(), "userid");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);

        OkHttpUtils
                .post()
                .url("https://api.wallet.example/app/api/userbalanceAndFreezebalance.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast, and balance keeps its previous
                        // value.
                        ToastUtil.showShort(mContext,"获取余额失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("需求付款返回的response: +"+response);
                        Gson gson = new Gson();
                        // The reply is parsed twice: first as a raw ResultBean to read the success
                        // flag and error code, then with a TypeToken so getData() comes back as a
                        // BalanceInfo.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<BalanceInfo>>() {}.getType();
                                ResultBean<BalanceInfo> fromJson = gson.fromJson(response, type);
                                 // The amounts arrive as strings, so "12.50" becomes 12.5 and is
                                 // then shown as "账户余额: 12.5元".
                                 balance = Double.parseDouble(fromJson.getData().getBalance());
                                 freezebalance = Double.parseDouble(fromJson.getData().getFreezebalance());
                                 if (tvWallet_balance == null) return; // the screen was destroyed and unbind has cleared the views
                                 tvWallet_balance.setText("账户余额: "+balance+"元");
                                 tv_frozon_balance.setText("冻结金额: "+freezebalance+"元");
                                 // The title is set here as well, so the header shows the new
                                 // balance at once instead of waiting for the next state change.
                                 mCollapsingToolbarLayout.setTitle(balance+"元");
                            }else if (resultBean.getErrCode()==403){
                                ToastUtil.showShort(mContext,"登录超时,请重新登录");
                                SpUtils.clearLogin();
                            }
                        }
                    }
                });
    }



    @OnClick(R.id.tv_wallet_tixian)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_tixian://跳转至提现
                Intent intent = new Intent(this, WalletCash.class);
                // The balance goes to WalletCash as the double extra "yue"; it is 0.0 if no
                // balance reply has succeeded yet.
                intent.putExtra("yue",balance);
                startActivity(intent);
                break;
        }
    }
}

/*
 * Lists the user's posted requests in four tabs titled "全部", "进行中", "已完成" and "已过期", each a
 * RequireManageFragment that differs only by the TYPE argument 201, 202, 203 or 204 given in tab
 * order. initView fills the fragment and title lists and reads the result flag; setUpView joins
 * TabLayout, ViewPager and TabAdapter to them. The first tab loads after a 100 ms post, other tabs
 * load each time they are selected, and onRestart refreshes the tab on screen. The title bar back
 * button and the hardware back key both leave through exit, which reports RESULT_OK when the
 * caller asked for it.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.TabAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.fragment.villageShow.RequireManageFragment;
import com.yw.zaodao.qqxs.widget.RequireManagerHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求管理(发布记录)
 */
public class MimeNeedManagementActivity extends BaseActivity {
    private static final String TAG = "MimeNeedManagementActiv";
    @BindView(R.id.iv_xqgl_finish) ImageView ivXqglFinish;
    @BindView(R.id.rl_xqgl_top) RelativeLayout rlXqglTop;
    @BindView(R.id.tv_xqgl_jyliucheng) TextView tvXqglJyliucheng;
    @BindView(R.id.ll_fabuxuqiu) LinearLayout llFabuxuqiu;
    @BindView(R.id.need_manage_tablayout) TabLayout tabLayout;
    @BindView(R.id.need_manage_pager) ViewPager viewPager;
    @BindView(R.id.mylv_xqgl) RecyclerView mylvXqgl;
    /**
     * Parallel lists where the same index is the same tab; setUpView reads titles 0 to 3, so both
     * lists must be filled before it runs.
     */
    private List<Fragment> mListFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private TabAdapter tabAdapter;
    /**
     * Read from the extra under the key exactly as "FOR_RESULLT", so the caller must use that same
     * spelling to get a result back.
     */
    private boolean for_result;//记录是否从MainActivity过来的

    @Override
    protected int rootView() {
        return R.layout.activity_mime_need_management;
    }

    @Override
    protected void initView() {
        addFragmentTitle();
        for_result = getIntent().getBooleanExtra("FOR_RESULLT", false);
    }

    private final static String TAG_NAME = "需求管理";

    /**
     * 添加标题和fragment
     */
    private void addFragmentTitle() {
        mListFragment.add(getFragment(201));
        mListFragment.add(getFragment(202));
        mListFragment.add(getFragment(203));
        mListFragment.add(getFragment(204));

        mTitle.add("全部");
        mTitle.add("进行中");
        mTitle.add("已完成");
        mTitle.add("已过期");
    }

    /**
     * new一个fragment,传值后返回
     */
    private RequireManageFragment getFragment(int type) {
        RequireManageFragment mFragment = new RequireManageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected void setUpView() {
        // Fixed mode divides the bar's width evenly among the four tabs instead of scrolling them.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(3)));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), mListFragment, mTitle);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps the current page and three neighbours, so all four fragments stay
        // alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((RequireManageFragment) mListFragment.get(position)).loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // onPageSelected does not fire for the page shown at start, so the first tab is loaded
        // here, 100 ms after posting to the pager.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((RequireManageFragment) mListFragment.get(0)).loadData();
            }
        }, 100);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After coming back from another screen, such as publishing a request, only the tab on
        // screen is refreshed; other tabs reload through loadData when next selected.
        viewPager.postDelayed(new Runnable() {//延迟
            @Override
            public void run() {//刷新数据
                ((RequireManageFragment) mListFragment.get(viewPager.getCurrentItem())).refreshData();
            }
        }, 100);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_xqgl_finish, R.id.tv_xqgl_jyliucheng, R.id.ll_fabuxuqiu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xqgl_finish: //返回
                exit();
                break;
            case R.id.tv_xqgl_jyliucheng: //交易流程
                startActivity(new Intent(this, RequireManagerHelp.class));
                break;
            case R.id.ll_fabuxuqiu: //发布需求
                startActivity(new Intent(this, ReleaseNeedsDetailActivity.class));
                break;
        }
    }

    /**
     * 复写KeyDown 进行返回的拦截 判断 执行
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through exit so the result is set the same way as with the title bar
        // button; returning true consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出返回标识判断
     */
    private void exit() {
        if (for_result) {//如果是从MainActivity过来的
            // The result is set only when the caller passed the flag; otherwise finish() returns
            // with no result set here.
            Intent mainIntent = new Intent(mContext, MainActivity.class);
            setResult(RESULT_OK, mainIntent);
        }
        finish();
    }
}

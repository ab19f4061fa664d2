/*
 * Shows a two-tab pager of MineLiveFragment pages, for either the signed-in user or another user
 * whose id arrives in the intent, plus an image button that opens LivePreActivity. initView picks
 * the toolbar title, builds both fragments and ties the TabLayout to the ViewPager. initData then
 * draws dividers between the tabs and queues setIndicator. setIndicator reads the TabLayout's
 * mTabStrip field by reflection and resizes every tab with side margins.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.live.LivePreActivity;
import com.yw.zaodao.qqxs.ui.fragment.mine.MineLiveFragment;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MineLiveActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tl_mine_live)
    TabLayout tlMineLive;
    @BindView(R.id.vp_mine_live)
    ViewPager vpMineLive;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    @Override
    protected int rootView() {
        return R.layout.activity_mine_live;
    }

    @Override
    protected void initView() {
        // A null or empty extra, or one equal to the id stored under userid in SpUtils, yields the
        // second title; only a non-empty, different id yields the first.
        String userid = getIntent().getStringExtra("userid");
        if (!TextUtils.isEmpty(userid) && !userid.equals(SpUtils.getString(this, "userid"))) {
            toolbarTitle.setText("TA的直播");
        } else {
            toolbarTitle.setText("我的直播");
        }
        // Only the first fragment receives the user id. Both fragments get their type from the
        // adapter's getItem, so list order fixes type 0 for the first page and type 1 for the
        // second.
        List<MineLiveFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MineLiveFragment());
        fragmentList.add(new MineLiveFragment());
        fragmentList.get(0).setUserId(userid);
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(),fragmentList);
        vpMineLive.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, so the texts are set afterwards.
        // getTabAt(1) relies on getCount returning 2.
        tlMineLive.setupWithViewPager(vpMineLive);
        tlMineLive.getTabAt(0).setText("直播");
        tlMineLive.getTabAt(1).setText("视频");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Posting defers setIndicator to a later turn of the UI message queue, after the tabs
        // built in initView are in place.
        tlMineLive.post(
                new Runnable() {
                    @Override
                    public void run() {
                        setIndicator(tlMineLive, 50, 50);
                    }
                });
        // The TabLayout's first child is cast to LinearLayout. SHOW_DIVIDER_MIDDLE draws the
        // drawable only between tabs, never before the first or after the last.
        LinearLayout linearLayout = (LinearLayout) tlMineLive.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_8));
    }
    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        mContext.startActivity(new Intent(mContext, LivePreActivity.class));
    }

    /**
     * Serves pages from the fragment list it is given and stamps each with its position as its
     * type before returning it. getCount is fixed at 2, so the list must hold at least two
     * fragments.
     */
    class VPAdapter extends FragmentPagerAdapter{
        List<MineLiveFragment> fragments;
        public VPAdapter(FragmentManager fm, List<MineLiveFragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            MineLiveFragment fragment = fragments.get(position);
            fragment.setType(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
    /**
     * Converts leftDip and rightDip to pixels with the system display metrics, then clears each
     * tab view's padding. Every tab view in mTabStrip gets an equal share of the width (width 0,
     * weight 1) with those margins on each side. Example: 50 dip at density 2.0 gives 100 px per
     * side, and the int cast drops any fraction.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // setAccessible lets the following get read the field even though it is not public.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // New layout params already request a layout pass; invalidate also asks for a redraw.
            child.invalidate();
        }
    }
}

/*
 * Screen with a title bar, a tab strip and a pager whose pages come from VillageShowAdapter.
 * initView looks up the views and links the tabs to the pager. setUpView then sets the title text,
 * shows the toolbar action icon and attaches click handling, so it depends on initView having
 * filled the fields first. Clicks route through onClick: the toolbar icon opens
 * GuestRankingListActivity and the show icon opens LivePreActivity.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.zaodao.live.entertainment.activity.GuestRankingListActivity;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.VillageShowAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.live.LivePreActivity;

/**
 * Description 小区秀场界面
 */
public class VillageShowActivity extends BaseActivity implements View.OnClickListener {


    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private ImageView toolbarActionIv;
    private TextView toolTitle;
    private ImageView ivShow;

    @Override
    protected int rootView() {
        return R.layout.activity_villageshow;
    }

    @Override
    protected void initView() {
        toolTitle = (TextView) findViewById(R.id.toolbar_title);
        ivShow = (ImageView) findViewById(R.id.iv_show);
        toolbarActionIv = (ImageView) findViewById(R.id.toolbar_actionIv);

        mViewPager = (ViewPager) findViewById(R.id.vp_villageShow);
        mTabLayout = (TabLayout) findViewById(R.id.tab_villageShow);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        VillageShowAdapter mAdapter = new VillageShowAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, instead of recreating
        // their fragments on swipe.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void setUpView() {

        toolTitle.setText("小区秀场");
        toolbarActionIv.setVisibility(View.VISIBLE);

        ivShow.setOnClickListener(this);
        toolbarActionIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Compares by reference against the stored views; a click from any other view does
        // nothing.
        if (view == toolbarActionIv) {
            mContext.startActivity(new Intent(mContext, GuestRankingListActivity.class));
        } else if (view == ivShow) {
            mContext.startActivity(new Intent(mContext, LivePreActivity.class));
        }
    }
}

/*
 * Shows a tabbed ranking screen: a toolbar with a title and a back arrow above a ViewPager of
 * fragments supplied by GuestRankTagAdapter. The ViewPager is linked to a TabLayout. onCreate
 * inflates the layout, then initView looks up the views and connects the pager and tabs. setUpView
 * then fills in the title and the back listener, and initData does nothing.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.base.ui.TActivity;
import com.yw.zaodao.live.entertainment.adapter.GuestRankTagAdapter;

/**
 * description :排行榜
 */

public class GuestRankingListActivity extends TActivity implements View.OnClickListener {
    private TextView toolTitle;
    private ImageView toolbarGoBack;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_ranking);
        // initView must run before setUpView, because setUpView uses toolTitle and toolbarGoBack,
        // which initView assigns; otherwise they would be null.
        initView();
        setUpView();
        initData();
    }

    protected void initView() {
        toolTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarGoBack = (ImageView) findViewById(R.id.toolbar_goBack);
        mViewPager = (ViewPager) findViewById(R.id.vp_villageShow);
        mTabLayout = (TabLayout) findViewById(R.id.tab_villageShow);
        //设置TabLayout模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        GuestRankTagAdapter mAdapter = new GuestRankTagAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Linking the tabs to the pager makes a tap on a tab switch pages and a swipe select the
        // matching tab. The tab titles come from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
        //设置缓存数目
        mViewPager.setOffscreenPageLimit(3);
    }

    protected void setUpView() {
        toolTitle.setText("排行榜单");
        toolbarGoBack.setOnClickListener(this);
    }

    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so only a click on it closes the
        // screen.
        if (view == toolbarGoBack){
            finish();
        }
    }
}

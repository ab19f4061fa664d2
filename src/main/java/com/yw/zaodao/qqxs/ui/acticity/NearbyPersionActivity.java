/*
 * Shows the nearby-people screen as three tabs, each backed by its own NearbyPeopleFragment, with
 * a toolbar action that opens NearbyPeoListActivity. initView fills the toolbar and creates the
 * two lists. setUpView builds the fragments and titles, wires them through TabAdapter into the
 * ViewPager and TabLayout, and then asks the first fragment to load its data. The title and
 * fragment lists share positions, so index 0, 1 and 2 must line up in both.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.TabAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.find.NearbyPeoListActivity;
import com.yw.zaodao.qqxs.ui.fragment.find.NearbyPeopleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人
 * */
public class NearbyPersionActivity extends BaseActivity {

    @BindView(R.id.nearby_person_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.nearby_person_viewpager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;


    /**
     * Adapter over mList and mTitle; its getItem(0) is used to start the first tab's load.
     */
    TabAdapter tabAdapter;
    /**
     * Fragments in tab order; index i pairs with mTitle index i.
     */
    List<Fragment> mList;
    List<String> mTitle;

    @Override
    protected int rootView() {
        return R.layout.activity_nearby_persion;
    }

    @Override
    protected void initView() {

        // Both lists are created here and filled later in setUpView, so they must exist before
        // setUpView runs or the add calls fail on null.
        mTitle = new ArrayList<>();
        mList = new ArrayList<>();
        toolbarTitle.setText("附近的人");
        toolbarActionTv.setVisibility(View.VISIBLE);
        toolbarActionTv.setText("列表");
        toolbarActionTv.setBackgroundResource(R.drawable.right_top_bg);
        toolbarActionTv.setTextColor(getResources().getColor(R.color.black));
        toolbarActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NearbyPersionActivity.this, NearbyPeoListActivity.class));
            }
        });
    }

    @Override
    protected void setUpView() {

        // Fragments are added before the titles so that both lists hold three entries when the
        // adapter is built.
        initFragmentList();

        mTitle.add("小区");
        mTitle.add("关注");
        mTitle.add("同城");

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // These manual tabs are replaced once setupWithViewPager runs, because TabLayout rebuilds
        // its tabs from the pager's adapter.
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(mTitle.get(2)));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), mList, mTitle);
        viewPager.setAdapter(tabAdapter);
        // With three titles the limit is 3, so all pages stay alive and none is recreated when
        // switching tabs.
        viewPager.setOffscreenPageLimit(mTitle.size());
        // After linking, item 0 is cast to NearbyPeopleFragment and told to fetch from the server,
        // so only the first tab loads here.
        tabLayout.setupWithViewPager(viewPager);

        ((NearbyPeopleFragment) tabAdapter.getItem(0)).getDataFromServer();
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the three fragments in tab order, each with a "type" argument of 0, 1 or 2 that
     * matches its position.
     */
    private void initFragmentList() {
        NearbyPeopleFragment near = new NearbyPeopleFragment();
        Bundle bdNear = new Bundle();
        bdNear.putInt("type", 0);
        near.setArguments(bdNear);
        mList.add(near);

        NearbyPeopleFragment attention = new NearbyPeopleFragment();
        Bundle bdAtt = new Bundle();
        bdAtt.putInt("type", 1);
        attention.setArguments(bdAtt);
        mList.add(attention);

        NearbyPeopleFragment city = new NearbyPeopleFragment();
        Bundle bdCity = new Bundle();
        bdCity.putInt("type", 2);
        city.setArguments(bdCity);
        mList.add(city);
    }
}

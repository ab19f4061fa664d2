/*
 * Supplies a view pager with four pages that are built once in the constructor and then served by
 * position. The titles come from the name each fragment was given, and the last page's title is
 * the stored city, or a fixed default city when none is stored.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.yw.zaodao.live.im.config.AuthPreferences;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.ui.fragment.villageShow.VillageShowDistrictFragment;
import com.yw.zaodao.qqxs.ui.fragment.villageShow.VillageShowHotFragment;
import com.yw.zaodao.qqxs.ui.fragment.villageShow.VillageShowNearbyFragment;
import com.yw.zaodao.qqxs.ui.fragment.villageShow.VillageShowNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class VillageShowAdapter extends FragmentPagerAdapter {

    private Context context;

    /**
     * Holds the pages in tab order: its size is the page count, and its indexes are the positions
     * the pager asks for.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public VillageShowAdapter(FragmentManager fm) {
        super(fm);
        String city = AuthPreferences.getString("city");
        // Both null and empty stored values take the default, since TextUtils.isEmpty is true for
        // either.
        if (TextUtils.isEmpty(city)){
            city = "上海市";
        }
        fragments.add(new VillageShowHotFragment().setName("热门"));
        fragments.add(new VillageShowNewsFragment().setName("最新"));
        fragments.add(new VillageShowNearbyFragment().setName("附近"));
        // The fourth tab is labelled with the city itself rather than with a fixed label.
        fragments.add(new VillageShowDistrictFragment().setName(city));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page that is not a BaseFragment would throw ClassCastException here, so every page
        // added above must extend it.
        BaseFragment fragment = (BaseFragment) fragments.get(position);
        return fragment.getName();
    }
}

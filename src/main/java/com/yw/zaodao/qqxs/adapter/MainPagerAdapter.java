/*
 * Pager adapter over four fixed pages (home, business, a blank page, mine), created once and
 * handed out by index.
 */
package com.yw.zaodao.qqxs.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.ui.fragment.BlankFragment;
import com.yw.zaodao.qqxs.ui.fragment.business.BusinessFragment;
import com.yw.zaodao.qqxs.ui.fragment.home.HomeFragment;
import com.yw.zaodao.qqxs.ui.fragment.mine.MineFragment;

/**
 * 首页四个页面：0 首页，1 商家，2 发现，3 我的
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * All four fragments are created up front, along with the adapter, and the same instances are
     * returned for the adapter's whole lifetime.
     */
    private final BaseFragment[] fragments = {HomeFragment.newInstance(), new BusinessFragment(), new BlankFragment(), new MineFragment()};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 返回适配器持有的页面实例
     */
    public BaseFragment getFragment(int position) {
        // Lets callers outside the pager reach a page's instance; it returns the same object as
        // getItem.
        return fragments[position];
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}

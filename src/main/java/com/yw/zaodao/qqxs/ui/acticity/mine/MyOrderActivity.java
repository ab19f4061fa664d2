/*
 * Shows orders in two tabs, each page an OrderFragment whose type is its position (0 or 1).
 * initView wires the pager to the TabLayout and then overwrites both tab texts; setUpView and
 * initData do nothing.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.fragment.mine.OrderFragment;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.my_order_tablayout)
    TabLayout myOrderTablayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.my_order_viewpager)
    ViewPager myOrderViewpager;
    @Override
    protected int rootView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("我的订单");
        VPAdapter vpAdapter = new VPAdapter(getSupportFragmentManager());
        myOrderViewpager.setAdapter(vpAdapter);
        myOrderTablayout.setupWithViewPager(myOrderViewpager);
        // The tab texts are set after setupWithViewPager, which rebuilds the tabs from the
        // adapter's two pages.
        myOrderTablayout.getTabAt(0).setText("未完成");
        myOrderTablayout.getTabAt(1).setText("已完成");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }
    class VPAdapter extends FragmentPagerAdapter {

        public VPAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
         * Each position therefore gets a new OrderFragment with type 0 or 1 the first time it is
         * needed.
         */
        @Override
        public Fragment getItem(int position) {
            OrderFragment fragment = new OrderFragment();
            fragment.setType(position);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}

/*
 * Builds the buyer's order screen: a fixed-width tab strip over a ViewPager that pages through
 * five child order-list fragments. setupView fills a page list and a title list in the same order,
 * so index i of mList goes with index i of mTitle. It then hands both lists to TabAdapter on the
 * child fragment manager and links the tabs to the pager.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.TabAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyerFragment extends BaseFragment {

    @BindView(R.id.tab_buyer_title)
    TabLayout tabBuyerTitle;
    @BindView(R.id.vp_buyer_pager)
    ViewPager vpBuyerPager;
    private TabAdapter tabAdapter;

    @Override
    public int rootView() {
        return R.layout.fragment_order_buyer;
    }

    /**
     * Parallel lists. setupView appends to them, so the page order and the title order must stay
     * in step.
     */
    private List<Fragment> mList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    public void setupView() {
        mList.add(new BuyerFragment_1_all());
        mList.add(new BuyerFragment_2_needToPay());
        mList.add(new BuyerFragment_3_needToReceive());
        mList.add(new BuyerFragment_4_needToServe());
        mList.add(new BuyerFragment_5_needToEvaluate());

        mTitle.add("全部");
        mTitle.add("待支付");
        mTitle.add("待接单");
        mTitle.add("待服务");
        mTitle.add("待评价");

        // The tabs added by hand below are rebuilt by setupWithViewPager, which fills the strip
        // from the adapter's page titles.
        tabBuyerTitle.setTabMode(TabLayout.MODE_FIXED);
        tabBuyerTitle.addTab(tabBuyerTitle.newTab().setText(mTitle.get(0)));
        tabBuyerTitle.addTab(tabBuyerTitle.newTab().setText(mTitle.get(1)));
        tabBuyerTitle.addTab(tabBuyerTitle.newTab().setText(mTitle.get(2)));
        tabBuyerTitle.addTab(tabBuyerTitle.newTab().setText(mTitle.get(3)));
        tabBuyerTitle.addTab(tabBuyerTitle.newTab().setText(mTitle.get(4)));
        tabAdapter = new TabAdapter(getChildFragmentManager(), mList, mTitle);
        vpBuyerPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current page alive. For example, on the third tab,
        // the second and fourth fragments keep their views.
        vpBuyerPager.setOffscreenPageLimit(1);
        tabBuyerTitle.setupWithViewPager(vpBuyerPager);

    }
}

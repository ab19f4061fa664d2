/*
 * One page of the order list: a vertical RecyclerView with a MineMyOrderAdapter inside a
 * SwipeRefreshLayout, with this fragment as the refresh listener.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.MineMyOrderAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;

import java.util.ArrayList;

/**
 * 我的订单（MyOrderActivity）的一页，type 0 未完成 / 1 已完成。该页面代码中没有订单数据来源，列表为空。
 */
public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.order_swiperefresh)
    SwipeRefreshLayout orderSwiperefresh;

    @Override
    public int rootView() {
        return R.layout.fragment_order;
    }

    @Override
    public void setupView() {
        orderRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecyclerview.setAdapter(new MineMyOrderAdapter(new ArrayList<String>(), getActivity()));
        orderSwiperefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; no reload runs here, so the pull gesture only shows and hides
        // the indicator.
        orderSwiperefresh.setRefreshing(false);
    }
}

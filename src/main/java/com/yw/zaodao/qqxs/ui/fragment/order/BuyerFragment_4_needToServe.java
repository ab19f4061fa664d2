/*
 * Shows a pull-to-refresh list of the buyer's orders, fetched through ListHttpHelper2 with the
 * arguments 0 and 3, and opens a detail screen for a tapped order. setupView reads the stored
 * token and user id, starts the request, and then builds the list view and an adapter over a list
 * the fragment owns. One callback receives every result, refills that list in place, and shows the
 * tip layout when it is empty or the request fails. Pull-to-refresh, and onResume while
 * OrderPool.isfreshen is set, send the same request again.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.ListOrderItmAdaper;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.ListHttpCallBack;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.biz.ListHttpHelper2;
import com.yw.zaodao.qqxs.ui.acticity.BizOrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailWillShopActivity;
import com.yw.zaodao.qqxs.util.OrderPool;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerFragment_4_needToServe extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcv_order_buyer)
    RecyclerView rcvOrderBuyer;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    /**
     * Set by initData from the preference keys "tokens" and "userid". onRefresh reuses them
     * without reading again.
     */
    private String token;
    private String userid;
    /**
     * Set to true by onRefresh and back to false by either callback. While it is true, the list's
     * touch listener consumes touches.
     */
    private boolean mIsRefreshing = false;
    private Context context;
    private int pn = 1;
    private Activity activity;
    /**
     * Stores the host activity as context; setupView later replaces that value.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context=activity;
        this.activity=activity;
    }

    @Override
    public int rootView() {
        return R.layout.fragment_order_buyer_4_needtoserve;
    }

    @Override
    public void setupView() {
        // Replaces the activity stored in onAttach with getContext(). Both the request in initData
        // and the adapter receive this value.
        context=getContext();
        //网络请求数据
        initData();
        //布局管理器，
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Makes the layout manager recycle its child views when the RecyclerView is detached from
        // the window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        //设置布局管理器
        rcvOrderBuyer.setLayoutManager(linearLayoutManager);

        //为SwipeRefreshLayout设置颜色和监听器,使用此SwipeRefreshLayout必须要实现的一个接口
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Shows the spinner for the first load started by initData; a callback turns it off.
        swipeContainer.setRefreshing(true);
        //列表触摸事件
        rcvOrderBuyer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断是否在刷新，如果是在刷新状态则禁止触摸
                return mIsRefreshing;
            }
        });
        //设置Adapter
        listOrderItmAdaper = new ListOrderItmAdaper(userid, token,context, list,0,3);
        // The adapter above got the token and user id that initData had just stored, so initData
        // has to come first. It also holds the list the callbacks refill.
        mIsRefreshing = false;
        listOrderItmAdaper.setOnItemClickListener(new ListOrderItmAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int ordertype=list.get(position).getOrdertype();
                String ordernum=list.get(position).getOrdernum();
                // Order types 2 and 3 open the same screen. For example, type 4 opens
                // BizOrderDetailActivity with the order number under "ORDERNUM", and unknown types
                // do nothing.
                switch (ordertype)
                {
                    case 1:
                        System.out.println("订单列表的第一页ordernum + + + "+ordernum);
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("ORDERNUM", ordernum);
                        startActivity(intent);
                        break;
                    case 2:
                    case 3:
                        System.out.println("订单列表的第一页ordernum + + + "+ordernum);
                        Intent intent2 = new Intent(getActivity(), OrderDetailWillShopActivity.class);
                        intent2.putExtra("ORDERNUM", ordernum);
                        startActivity(intent2);
                        break;
                    case 4:
                        Intent intent3 = new Intent(getActivity(), BizOrderDetailActivity.class);
                        intent3.putExtra("ORDERNUM", ordernum);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
            }
        });
        rcvOrderBuyer.setAdapter(listOrderItmAdaper);
    }
    //初始化数据，网络请求
    private void initData() {
        // Stores credentials synchronously before the request, so the adapter built afterwards
        // receives them.
        token = SpUtils.getString(getActivity(), "tokens");
        userid = SpUtils.getString(getActivity(), "userid");
        System.out.println("我是买家第四页的token和userid:  "+token+"+++++++"+userid);
        ListHttpHelper2.listHttp(context,token,userid,0,3,callBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on each resume while the shared flag is set, and leaves the flag
        // unchanged.
        if (OrderPool.isfreshen) {
            initData();
        }
    }

    /**
     * Kept as one object that is cleared and refilled, never reassigned, so it stays the instance
     * handed to the adapter.
     */
    private List<OrderInfoDetail> list = new ArrayList<>();
    ListOrderItmAdaper listOrderItmAdaper=null;
    //回调接口
    ListHttpCallBack callBack=new ListHttpCallBack() {
        @Override
        public void success(List<OrderInfoDetail> orderinfolist) {
            mIsRefreshing = false;
            swipeContainer.setRefreshing(false);
            list.clear();
            // A response of two orders makes list.size() 2 and hides the tip; an empty one shows
            // it.
            list.addAll(orderinfolist);
            //通知orderrecycleadaper更新数据
            if (listOrderItmAdaper!=null)
            {
                listOrderItmAdaper.notifyDataSetChanged();
            }
            System.out.println("ListHttpHelper返回的list + + + " + String.valueOf(list));

            if(list.size()>0)
            {
                swipeContainer.setRefreshing(false);
                llTip.setVisibility(View.GONE);
                listOrderItmAdaper.notifyDataSetChanged();
                dissmisMaterialLoading();
            }
            else
            {
                if (listOrderItmAdaper!=null)
                {
                    listOrderItmAdaper.notifyDataSetChanged();
                }
                // In the empty branch, each view is checked for null separately, since unbind may
                // already have cleared it.
                if (swipeContainer!=null)
                {
                    swipeContainer.setRefreshing(false);
                }
                 if (llTip!=null)
                 {
                     llTip.setVisibility(View.VISIBLE);
                 }
                dissmisMaterialLoading();
            }
            }

        @Override
        public void error() {
            // The list is left unchanged, so after a pull-to-refresh it stays empty from
            // onRefresh's clear.
            mIsRefreshing = false;
            if(BuyerFragment_4_needToServe.this!=null)
            {
                if (swipeContainer!=null)
                {
                    swipeContainer.setRefreshing(false);
                }
                if (llTip!=null)
                {
                    llTip.setVisibility(View.VISIBLE);
                }
                dissmisMaterialLoading();
            }
        }
    };


    /**
     * Blocks touches, shows a loading dialog instead of the swipe spinner, clears the displayed
     * rows, then requests again with the cached credentials.
     */
    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        showMaterialLoading("加载中");
        swipeContainer.setRefreshing(false);
        if (list != null)
        {
            list.clear();
            if (listOrderItmAdaper != null)
            {
                listOrderItmAdaper.notifyDataSetChanged();
            }
        }
        // Uses getActivity() rather than the stored context.
        ListHttpHelper2.listHttp(getActivity(),token,userid,0,3,callBack);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes this fragment to HttpUtil's cancel after the base teardown.
        HttpUtil.getInstance().cancel(this);;//反注册
    }

}

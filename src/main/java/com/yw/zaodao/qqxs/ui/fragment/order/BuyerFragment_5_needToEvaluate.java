/*
 * Lists the buyer's orders fetched through ListHttpHelper2 (called with 0 and 4) in a RecyclerView
 * with pull-to-refresh, and opens a detail screen when a row is tapped. setupView reads the stored
 * token and userid and starts the request through initData, then wires up the layout manager,
 * refresh colors and adapter. Every load reports to the one callBack field, whether it comes from
 * setupView, onRefresh or onResume while OrderPool.isfreshen is set. That callback refills the
 * shared list and toggles the empty-state tip.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

/**
 * 待评价--订单列表
 */
public class BuyerFragment_5_needToEvaluate extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rcv_order_buyer)
    RecyclerView rcvOrderBuyer;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    /**
     * Set from the activity in onAttach, then overwritten with getContext() in setupView; it is
     * passed to the adapter and to initData's request.
     */
    private Context context;
    private Activity activity;
    private boolean mIsRefreshing = false;
    private Dialog dialog1;
    private int pn = 1;
    /**
     * Filled in place by callBack and cleared by onRefresh, but never reassigned; the adapter
     * receives this reference and the click handler indexes into it by row position.
     */
    private List<OrderInfoDetail> list = new ArrayList<>();
    ListOrderItmAdaper listOrderItmAdaper = null;
    /**
     * Read from SpUtils by initData; onRefresh reuses the stored values instead of reading them
     * again.
     */
    private String token, userid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public int rootView() {
        return R.layout.fragment_order_buyer_5_needtoevaluate;
    }

    @Override
    public void setupView() {

        context = getContext();

        // Runs before the adapter is built, so a response may arrive while listOrderItmAdaper is
        // still null, which callBack checks for. It also fills token and userid, which the adapter
        // constructor below needs.
        initData();

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        //添加recyclerview属性
        rcvOrderBuyer.setLayoutManager(linearLayoutManager);
        //设置下拉刷新
        swipeContainer.setOnRefreshListener(this);
        //设置下拉刷新颜色
        swipeContainer.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Shows the spinner while the load started above is pending; callBack turns it off.
        swipeContainer.setRefreshing(true);

        // Takes the token and userid just read by initData, plus the same 0 and 4 literals passed
        // to ListHttpHelper2.
        listOrderItmAdaper = new ListOrderItmAdaper(userid, token, context, list, 0, 4);
        // 添加item的点击事件
        listOrderItmAdaper.setOnItemClickListener(new ListOrderItmAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                int ordertype = list.get(position).getOrdertype();
                String ordernum = list.get(position).getOrdernum();
                // Value 1, values 2 or 3, and value 4 open three different detail activities, each
                // given the order number under "ORDERNUM"; for example, ordertype 3 opens
                // OrderDetailWillShopActivity. Any other value opens nothing.
                switch (ordertype) {
                    case 1:
                        System.out.println("订单列表的第一页ordernum + + + " + ordernum);
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("ORDERNUM", ordernum);
                        startActivity(intent);
                        break;
                    case 2:
                    case 3:
                        System.out.println("订单列表的第一页ordernum + + + " + ordernum);
                        Intent intent1 = new Intent(getActivity(), OrderDetailWillShopActivity.class);
                        intent1.putExtra("ORDERNUM", ordernum);
                        startActivity(intent1);
                        break;
                    case 4:
                        Intent intent2 = new Intent(getActivity(), BizOrderDetailActivity.class);
                        intent2.putExtra("ORDERNUM", ordernum);
                        startActivity(intent2);
                        break;
                }
            }
        });

        rcvOrderBuyer.setAdapter(listOrderItmAdaper);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the shared OrderPool.isfreshen flag is set; this fragment reads the
        // flag but never resets it.
        if(OrderPool.isfreshen){
            initData();
        }
    }

    /**
     * success replaces the list contents wholesale, so repeated loads never duplicate rows. error
     * stops the spinner and shows the tip without touching the list.
     */
    ListHttpCallBack callBack = new ListHttpCallBack() {
        @Override
        public void success(List<OrderInfoDetail> orderinfolist) {
            swipeContainer.setRefreshing(false);
            list.clear();
            list.addAll(orderinfolist);
            if(null != listOrderItmAdaper){
                listOrderItmAdaper.notifyDataSetChanged();
            }
            System.out.println("ListHttpHelper返回的list + + + " + list);
            //若果信息不为空不显示提示字段
            if (list.size() > 0) {
                if (llTip != null) {
                    llTip.setVisibility(View.GONE);
                }
                if(null != listOrderItmAdaper){
                    listOrderItmAdaper.notifyDataSetChanged();
                }
                DialogUtil(dialog1);
            } else {
                if(null != listOrderItmAdaper){
                    listOrderItmAdaper.notifyDataSetChanged();
                }
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (llTip != null) {
                    llTip.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void error() {
            if (BuyerFragment_5_needToEvaluate.this != null) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (llTip != null) {
                    llTip.setVisibility(View.VISIBLE);
                }
                if(dialog1 != null){
                    DialogUtil(dialog1);
                }
            }
        }
    };


    /**
     * Reads the credentials fresh on each call, so a changed login is picked up by the next
     * onResume reload.
     */
    private void initData() {
        //获取Token+userid的值
        token = SpUtils.getString(getActivity(), "tokens");
        userid = SpUtils.getString(getActivity(), "userid");
        System.out.println("我是买家第五页的token和userid:  " + "***" + "+++++++" + userid);
        //获取列表数据
        ListHttpHelper2.listHttp(context, token, userid, 0, 4, callBack);
    }

    /*
    取消加载条
     */
    private void DialogUtil(Dialog dia) {
        if (dia != null) {
            dia.dismiss();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The spinner is dismissed at once and the list emptied, so stale rows vanish while the
        // new request runs; callBack refills the list.
        mIsRefreshing = true;
        swipeContainer.setRefreshing(false);
        if (list != null) {
            list.clear();
            if(null != listOrderItmAdaper){
                listOrderItmAdaper.notifyDataSetChanged();
            }
        }
        ListHttpHelper2.listHttp(getActivity(), token, userid, 0, 4, callBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and passes this fragment to the shared HttpUtil
        // instance's cancel.
        HttpUtil.getInstance().cancel(this);
    }

}

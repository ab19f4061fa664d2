/*
 * Shows the buyer's unpaid orders in a pull-to-refresh list, using list type 0/1 both for the
 * request and for the adapter. It works like the all-orders tab, with three differences. While a
 * pull-down request is pending, mIsRefreshing makes the list swallow touches. onResume reloads
 * only when OrderPool.isfreshen is set. onRefresh reuses the stored token and userid instead of
 * rereading preferences. Row taps pick a detail screen by order type, and onDestroy hands the
 * fragment to HttpUtil's cancel.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

/*******
 * 买家订单列表第二页：待支付
 *********/
public class BuyerFragment_2_needToPay extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "BuyerFragment_2_needToP";
    @BindView(R.id.rcv_order_buyer)
    RecyclerView rcvOrderBuyer;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    private String userid, token;
    /**
     * Becomes true on pull-down and false again on success or error. The touch listener reads it
     * to block the list in between.
     */
    private boolean mIsRefreshing = false;
    private int pn = 1;
    private List<OrderInfoDetail> list = new ArrayList<>();
    ListOrderItmAdaper listOrderItmAdaper = null;
    private Context context;
    /**
     * Set in onAttach. initData passes context to ListHttpHelper2, so a request needs the fragment
     * to be attached.
     */
    private Activity activity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public int rootView() {
        return R.layout.fragment_order_buyer_2_needtopay;
    }

    ListHttpCallBack callBack = new ListHttpCallBack() {
        @Override
        public void success(List<OrderInfoDetail> orderinfolist) {
            // Cleared first so the list takes touches again, whatever the result turns out to be.
            mIsRefreshing = false;
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            // Each response replaces all rows. If it is empty, the tip is shown instead.
            list.clear();
            list.addAll(orderinfolist);
            if (listOrderItmAdaper != null) {
                listOrderItmAdaper.notifyDataSetChanged();
            }
            System.out.println("ListHttpHelper返回的第二页list + + + " + String.valueOf(list));
            if (list.size() > 0) {
                if (llTip != null)
                    llTip.setVisibility(View.GONE);
                if(listOrderItmAdaper!=null)
                listOrderItmAdaper.notifyDataSetChanged();
            } else {
                if (listOrderItmAdaper != null) {
                    listOrderItmAdaper.notifyDataSetChanged();
                }
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (llTip != null)
                    llTip.setVisibility(View.VISIBLE);
            }
        }

        // A failure also clears mIsRefreshing so the list does not stay blocked. The rows loaded
        // earlier stay unless a refresh cleared them, and the null checks cover views already
        // cleared by unbind.
        @Override
        public void error() {
            mIsRefreshing = false;
            if (BuyerFragment_2_needToPay.this != null) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                if (llTip != null) {
                    llTip.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Dismisses the given dialog. A null dialog is ignored.
     */
    private void DialogUtil(Dialog dia){
        if (dia!=null){
            dia.dismiss();
        }
    }

    @Override
    public void setupView() {

        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rcvOrderBuyer.setLayoutManager(linearLayoutManager);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(
                android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeContainer.setRefreshing(true);
        //刷新时屏蔽列表触摸
        rcvOrderBuyer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });
        // The 0, 1 selector matches the one in initData and in onRefresh.
        listOrderItmAdaper = new ListOrderItmAdaper(userid, token, context, list, 0, 1);
        mIsRefreshing = false;
        listOrderItmAdaper.setOnItemClickListener(new ListOrderItmAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly, so list must stay in step with what the adapter
                // displays.
                int orderType = list.get(position).getOrdertype();
                String orderNo = list.get(position).getOrdernum();
                // Type 1 opens OrderDetailActivity, types 2 and 3 open
                // OrderDetailWillShopActivity, and type 4 opens BizOrderDetailActivity. Any other
                // type does nothing.
                switch (orderType) {
                    case 1:
                        System.out.println("订单列表的第一页ordernum + + + " + orderNo);
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("ORDERNUM", orderNo);
                        startActivity(intent);
                        break;
                    case 2:
                    case 3:
                        System.out.println("订单列表的第一页ordernum + + + " + orderNo);
                        Intent intent1 = new Intent(getActivity(), OrderDetailWillShopActivity.class);
                        intent1.putExtra("ORDERNUM", orderNo);
                        startActivity(intent1);
                        break;
                    case 4:
                        Intent intent2 = new Intent(getActivity(), BizOrderDetailActivity.class);
                        intent2.putExtra("ORDERNUM", orderNo);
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
        Log.d(TAG, "onResume: 可见");
         // Reloads only while the shared OrderPool.isfreshen flag is true. Otherwise the current
         // rows stay. Nothing in this class sets or clears the flag.
         if (OrderPool.isfreshen) {
             initData();
         }
    }

    private void initData() {
        token = SpUtils.getString(getActivity(), "tokens");
        userid = SpUtils.getString(getActivity(), "userid");
        System.out.println("我是买家第二页的userid:  " + userid);
    /*请求网络*/
        ListHttpHelper2.listHttp(context, token, userid, 0, 1, callBack);


    }
    /********
     * 下拉
     ****************/
    @Override
    public void onRefresh() {
        // Raised before the rows are cleared, so no touch reaches the list while it is empty.
        mIsRefreshing = true;
        // The swipe spinner stops at once. The rows are then emptied and the adapter is told
        // before the reload.
        swipeContainer.setRefreshing(false);

        if (list != null) {
            list.clear();
            if (listOrderItmAdaper != null) {
                listOrderItmAdaper.notifyDataSetChanged();
            }
        }
        // Uses the token and userid from the last initData without rereading preferences. A
        // pull-down therefore keeps the credentials read at setup or at the last resume reload.
        ListHttpHelper2.listHttp(getActivity(), token, userid, 0, 1, callBack);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs visibility changes; it does not start loading.
        if (isVisibleToUser) {
            Log.d(TAG, "可见: onResume");
        } else {
            Log.d(TAG, "隐藏: onPause");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands this fragment to HttpUtil's cancel when the fragment is destroyed.
        HttpUtil.getInstance().cancel(this);
    }
}

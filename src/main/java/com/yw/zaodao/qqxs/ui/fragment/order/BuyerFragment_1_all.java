/*
 * Shows every order of the logged-in buyer in a pull-to-refresh list. initData reads the user id
 * and token from shared preferences and asks ListHttpHelper2 for list type 0/0. The shared
 * callBack field replaces the rows, then shows or hides the empty tip. setupView must run initData
 * before it builds the adapter, because the adapter takes the userid and token that initData just
 * read. Tapping a row opens a detail screen chosen by order type and passes the order number as
 * "ORDERNUM". The list reloads on every resume and after each pull-down.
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
import com.yw.zaodao.qqxs.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyerFragment_1_all extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "BuyerFragment_1_all";
    ListOrderItmAdaper listOrderItmAdaper = null;
    private int pn = 1;
    private List<OrderInfoDetail> list = new ArrayList<>();
    private String userid;
    private String token;
    private Activity act;
    private Context context;
    private  boolean  mIsRefreshing = false;

    @BindView(R.id.rcv_order_buyer)
    RecyclerView rcvOrderBuyer;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    @Override
    public int rootView() {
        return R.layout.fragment_order_buyer_1_all;
    }

    /**
     * Keeps the host activity in act and in context. The adapter is built with this context.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.act = activity;
        this.context = activity;

    }

    @Override
    public void setupView() {
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // When the RecyclerView is detached, its child views go back to the recycled pool.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rcvOrderBuyer.setLayoutManager(linearLayoutManager);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(
                android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner runs from now until success or error turns it off.
        swipeContainer.setRefreshing(true);
        // The trailing 0, 0 match the selector used for the request in initData.
        listOrderItmAdaper = new ListOrderItmAdaper(userid, token, context, list, 0, 0);
        mIsRefreshing = false;
          /*ListOrderItmAdaper点击事件 */
        listOrderItmAdaper.setOnItemClickListener(new ListOrderItmAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes list directly, so list must hold exactly the rows the adapter
                // shows. This is why every change to list is followed by notifyDataSetChanged.
                int orderType = list.get(position).getOrdertype();
                String orderNo = list.get(position).getOrdernum();
                // Type 1 opens OrderDetailActivity, types 2 and 3 share
                // OrderDetailWillShopActivity, and type 4 opens BizOrderDetailActivity. Any other
                // type does nothing on tap.
                switch (orderType) {
                    case 1:
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("ORDERNUM", orderNo);
                        startActivity(intent);
                        break;
                    case 2:
                    case 3:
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
        // Reloads each time the fragment comes back to the foreground, for example after returning
        // from a detail screen, so status changes show up.
        initData();
    }

    public void initData() {
        token = SpUtils.getString(getActivity(), "tokens");
        userid = SpUtils.getString(getActivity(), "userid");
    /*请求网络*/
        ListHttpHelper2.listHttp(getActivity(), token, userid, 0, 0, callBack);
        }
        /**
         * A field initializer, so a single callback instance serves every request this fragment
         * makes.
         */
        ListHttpCallBack callBack = new ListHttpCallBack() {
            @Override
            public void success(List<OrderInfoDetail> orderinfolist) {
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
                 // Replaces the rows instead of appending. Each response is taken as the full
                 // list.
                 list.clear();
                 list.addAll(orderinfolist);
                if (listOrderItmAdaper != null){
                    listOrderItmAdaper.notifyDataSetChanged();
                }
                System.out.println("ListHttpHelper返回的list + + + " + String.valueOf(list));
                // A non-empty result hides the tip; an empty one, such as zero orders, shows it.
                if (list.size()>0) {
                    if (llTip != null) {
                        llTip.setVisibility(View.GONE);
                    }
                    listOrderItmAdaper.notifyDataSetChanged();
                    dissmisMaterialLoading();
                } else {
                    if (listOrderItmAdaper != null) {
                        listOrderItmAdaper.notifyDataSetChanged();
                    }
                    if(llTip != null)
                    llTip.setVisibility(View.VISIBLE);
                }
            }
             // On failure the spinner stops and the tip shows, while the rows already loaded stay
             // unless a refresh cleared them.
             // The null checks cover a callback that arrives after unbind has cleared the views.
             @Override
            public void error() {
                     if (BuyerFragment_1_all.this!=null) {
                         if (swipeContainer != null) {
                             swipeContainer.setRefreshing(false);
                         }
                         if (llTip != null) {
                             llTip.setVisibility(View.VISIBLE);
                         }
                         dissmisMaterialLoading();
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

    /*****
     * 下拉刷新
     *****/
    @Override
    public void onRefresh() {
        // Turns the spinner off at once, then clears the rows so old orders disappear before the
        // reload. initData rereads the preferences, so a changed login takes effect.
        mIsRefreshing = true;
        swipeContainer.setRefreshing(false);
        if (list != null) {
            list.clear();
        }
        if (listOrderItmAdaper != null) {
            listOrderItmAdaper.notifyDataSetChanged();
        }
        initData();


    }

    /**
     * Only logs visibility changes; it does not trigger loading.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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

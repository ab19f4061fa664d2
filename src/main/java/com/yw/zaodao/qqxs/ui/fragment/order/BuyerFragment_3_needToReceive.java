/*
 * Shows a pull-to-refresh list of the buyer's orders, fetched through ListHttpHelper2 with the
 * arguments 0 and 2, and opens a detail screen for a tapped order. setupView first reads the
 * stored token and user id and starts the request. It then sets up the layout manager, the refresh
 * colours, the touch blocker and the adapter. The shared callback later refills the one list the
 * adapter was built with and shows or hides the empty tip. Pull-to-refresh, and onResume while
 * OrderPool.isfreshen is set, repeat the same request. onRefresh, both callbacks and the touch
 * listener all use the mIsRefreshing flag.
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

public class BuyerFragment_3_needToReceive extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rcv_order_buyer)
    RecyclerView rcvOrderBuyer;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    /**
     * Set by initData from the preference keys "tokens" and "userid". onRefresh reuses these
     * cached values and does not read preferences again.
     */
    private String token;
    private String userid;
    /**
     * True only from onRefresh until the next success or error callback. While it is true, the
     * list's touch listener consumes every touch.
     */
    private boolean mIsRefreshing = false;
    private Context context;
    private int pn = 1;
    private Activity activity;
    private static final String TAG = "BuyerFragment_3_needToR";
    /**
     * Dismisses the given dialog and ignores null.
     */
    private void DialogUtil(Dialog dia) {
        if(dia!=null)
        {
            dia.dismiss();
        }
    }
    /**
     * Stores the host activity as both activity and context. initData passes this context to the
     * request, so the request depends on attach having run first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        context = activity;
    }

    @Override
    public int rootView() {
        return R.layout.fragment_order_buyer_3_needtoreceive;
    }

    @Override
    public void setupView() {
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
        // Shows the spinner for the first load already started by initData; the success or error
        // callback turns it off.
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
        listOrderItmAdaper = new ListOrderItmAdaper(userid, token,context, list,0,2);
        // The adapter above was given the token and user id that initData had just stored, which
        // is why initData runs first in setupView. It also holds the list that every later
        // callback refills.
        mIsRefreshing = false;
        listOrderItmAdaper.setOnItemClickListener(new ListOrderItmAdaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the row from the list the adapter displays, so position indexes its
                // current contents.
                int ordertype=list.get(position).getOrdertype();
                String ordernum=list.get(position).getOrdernum();
                // Types 2 and 3 share one screen: a row with ordertype 3 opens
                // OrderDetailWillShopActivity with its order number under "ORDERNUM". Any type
                // outside 1 to 4 makes the tap do nothing.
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

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume while the shared flag is set. The flag is not cleared
        // here.
        if (OrderPool.isfreshen) {
            initData();
        }
    }
    //初始化数据，网络请求
    private void initData() {
        // Reads credentials synchronously before sending the request, so the adapter built later
        // in setupView receives them.
        token = SpUtils.getString(getActivity(), "tokens");
        userid = SpUtils.getString(getActivity(), "userid");
        System.out.println("我是买家第三页的token和userid:  "+token+"+++++++"+userid);
        ListHttpHelper2.listHttp(context,token,userid,0,2,callBack);
    }
    /**
     * A single list object for the fragment's whole life. It is cleared and refilled, never
     * reassigned, so it stays the object handed to the adapter.
     */
    private List<OrderInfoDetail> list = new ArrayList<>();
    ListOrderItmAdaper listOrderItmAdaper=null;
    //回调接口
    ListHttpCallBack callBack=new ListHttpCallBack() {
        @Override
        public void success(List<OrderInfoDetail> orderinfolist) {
            mIsRefreshing = false;
            // The view fields become null after the view binding's unbind, so late callbacks check
            // them first.
            if (swipeContainer!=null)
            {
                swipeContainer.setRefreshing(false);
            }
            // Replaces the contents in place. A response of three orders leaves list.size() at 3
            // and hides the tip, while an empty response shows the tip.
            list.clear();
            list.addAll(orderinfolist);
            //通知orderrecycleadaper更新数据
            if(listOrderItmAdaper!=null)
            {
                listOrderItmAdaper.notifyDataSetChanged();
            }
            System.out.println("我是买家第三页ListHttpHelper返回的list + + + " + String.valueOf(list));
            if(list.size()>0)
            {
                if (swipeContainer!=null)
                {
                    swipeContainer.setRefreshing(false);
                    llTip.setVisibility(View.GONE);
                }
                listOrderItmAdaper.notifyDataSetChanged();
                dissmisMaterialLoading();
            }
            else
            {
                if(listOrderItmAdaper!=null)
                {
                    listOrderItmAdaper.notifyDataSetChanged();
                }
                if (swipeContainer!=null) {
                    swipeContainer.setRefreshing(false);
                    llTip.setVisibility(View.VISIBLE);
                }
                dissmisMaterialLoading();
            }

        }

        @Override
        public void error() {
            // The list is not touched here, so it keeps its previous rows. After a pull-to-refresh
            // it is empty, because onRefresh already cleared it.
            mIsRefreshing = false;
            if(BuyerFragment_3_needToReceive.this!=null)
            {
                if (swipeContainer!=null) {
                    swipeContainer.setRefreshing(false);
                    llTip.setVisibility(View.VISIBLE);
                    dissmisMaterialLoading();
                }
            }

        }
    };


    /**
     * Blocks touches, shows a loading dialog, empties the visible list, then requests again with
     * the cached credentials.
     */
    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        showMaterialLoading("加载中");
        // Hides the swipe spinner at once so the dialog is the only progress shown; the callbacks
        // close the dialog with dissmisMaterialLoading.
        swipeContainer.setRefreshing(false);
        if (list != null)
        {
            list.clear();
            if (listOrderItmAdaper != null)
            {
                listOrderItmAdaper.notifyDataSetChanged();
            }
        }
        // Uses getActivity() rather than the context stored in onAttach.
        ListHttpHelper2.listHttp(getActivity(),token,userid,0,2,callBack);
    }
    /**
     * 切换Fragment的时候会执行此方法。false:隐藏,  true:显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs visibility changes; becoming visible does not load anything.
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
        // Passes this fragment to HttpUtil's cancel after the base teardown.
        HttpUtil.getInstance().cancel(this);//反注册
    }
}

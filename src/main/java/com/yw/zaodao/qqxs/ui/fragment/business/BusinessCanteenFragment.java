/*
 * Shows a shop list with a different set of five category entries and a sort bar, and sends "1" as
 * the final request argument. Native, sort, shop and status adapters sit at indexes 0 to 3 of one
 * DelegateAdapter, and the getters find them again by position. The first load runs through
 * getDataFromServer(), which calls getData() without resetting the cursor or the mode.
 * Pull-to-refresh and sort changes go through refresh(), and loadMore() asks for the next page
 * using the saved cursor.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.StatusAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.BusinNearySortAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.BusinShopAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.NativeAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfo;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfos;
import com.yw.zaodao.qqxs.models.biz.BusinessHttpMode;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.ui.acticity.business.BusinessListActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BusinessCanteenFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadRecyclerView.LoadListener {
    private static final String TAG = "BusinessAroundFragment";
    @BindView(R.id.recycler_view)
    LoadRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Fixed order: native, sort, shop, status. The getters below dereference this list, so
     * getAdapters() must run first.
     */
    List<DelegateAdapter.Adapter> adapters;
    BusinessHttpMode businessHttpMode;
    /**
     * Rows handed to the shop adapter when it is created; cleared in REFRESH mode and appended to
     * on every other success.
     */
    private List<ShopsInfo> shopsInfoList = new ArrayList<>();
    /**
     * 刷新
     */
    static final int REFRESH = 1;
    /**
     * 加载更多
     */
    static final int LOAD_MORE = 2;
    /**
     * 每页大小
     */
    static final int PAGE_SIZE = 10;
    /**
     * Paging cursor: empty asks for the first page, and each successful response replaces it,
     * using empty when the response value is null.
     */
    String lastindicator = "";
    /**
     * Defaults to 0, which is neither REFRESH nor LOAD_MORE, until refresh() or loadMore() sets
     * it.
     */
    int MODE;

    @Override
    public int rootView() {
        return R.layout.fragment_business_recycler;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception thrown here is only logged.
            getShopAdapter().notifyWaresInfoNum();
        } catch (Exception e) {
            LogUtil.e(TAG, e + "");
        }
    }

    @Override
    public void setupView() {
        try {
            initRecyclerView();
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            swipeRefreshLayout.setOnRefreshListener(this);
            // getData() needs this object, and it exists only if the view setup above completes
            // without throwing.
            businessHttpMode = new BusinessHttpMode();

        } catch (Exception e) {
            LogUtil.e(TAG, e + "");
        }
    }

    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setAdapter(getAdapters(virtualLayoutManager));
    }

    /**
     * Each getter compares adapters.size() with its index, so this call order is what makes each
     * one create its adapter exactly once.
     */
    private DelegateAdapter getAdapters(VirtualLayoutManager virtualLayoutManager) {
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        adapters = new LinkedList<>();
        adapters.add(getNativeAdapter());
        adapters.add(getSortAdapter(virtualLayoutManager));
        adapters.add(getShopAdapter());
        adapters.add(getStatusAdapter());
        delegateAdapter.setAdapters(adapters);
        return delegateAdapter;
    }

    private StatusAdapter getStatusAdapter() {
        // Example: while getAdapters() fills the list, the size is 3 at this call, 3 < 4, so a new
        // adapter is made; afterwards a size of 4 returns the stored one.
        return adapters.size() < 4 ? new StatusAdapter(getActivity()) : (StatusAdapter) adapters.get(3);
    }

    private BusinShopAdapter getShopAdapter() {
        return adapters.size() < 3 ? new BusinShopAdapter(getActivity(), shopsInfoList) : (BusinShopAdapter) adapters.get(2);
    }

    private BusinNearySortAdapter getSortAdapter(VirtualLayoutManager virtualLayoutManager) {
        // The manager argument matters only when a new adapter is created, so getData() passes
        // null. A sort choice calls refresh().
        return adapters.size() < 2 ? new BusinNearySortAdapter(getActivity(), virtualLayoutManager, recyclerView).setBusinNearySortListener(new BusinNearySortAdapter.BusinNearySelectListener() {
            @Override
            public void businNearySortCallback(int firstType, int secondType, String title) {
                LogUtil.e(TAG, firstType + "  " + secondType + " " + title);
                refresh();
            }
        }) : (BusinNearySortAdapter) adapters.get(1);
    }

    private NativeAdapter getNativeAdapter() {
        return adapters.size() < 1 ? new NativeAdapter(getActivity(), getNativeSource()).setNativeAdapterListener(new NativeAdapter.NativeAdapterListener() {
            // Opens the list without a login check and sends type 1. Worked tagId values: 0 and 1
            // stay the same, while 2, 3 and 4 become 3, 4 and 5.
            @Override
            public void nativeAdapterCallback(int typeId, String title) {
                // Entries after the second one map to the next tag id
                startActivity(new Intent(getContext(), BusinessListActivity.class).putExtra("tagId", (typeId > 1 ? (typeId + 1) : typeId) + "").putExtra("type", 1).putExtra("tagName", getNativeAdapter().getShopName()));
            }
        }) : (NativeAdapter) adapters.get(0);
    }

    @Override
    protected boolean useBaseLoad() {
        return true;
    }

    @Override
    protected void getDataFromServer() {
        // Requests with the current cursor and MODE. On the first call the cursor is empty and
        // MODE is 0, so success() appends rows without clearing shopsInfoList.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        getData();
    }

    private List<CommonBean> getNativeSource() {
        List<CommonBean> source = new ArrayList<>();
        // The last argument runs from 0 to 4 in display order.
        source.add(new CommonBean(R.string.business_shop_special, R.drawable.business_special, R.color.colorBusinessOne, 0));
        source.add(new CommonBean(R.string.business_shop_backing, R.drawable.business_backing, R.color.colorBusinessTwo, 1));
        source.add(new CommonBean(R.string.business_shop_train, R.drawable.business_train, R.color.colorBusinessThree, 2));
        source.add(new CommonBean(R.string.business_shop_hobby, R.drawable.business_hoby, R.color.colorBusinessFour, 3));
        source.add(new CommonBean(R.string.business_shop_beauty, R.drawable.business_beauty, R.color.colorBusinessFive, 4));
        return source;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // The cursor and mode are reset before getData() because the request reads lastindicator
        // at once and success() reads MODE.
        lastindicator = "";
        recyclerView.setLoadAll(false);
        MODE = REFRESH;
        getData();
    }

    private void getData() {
        try {
            // Sends the current sort and category filters, the stored token, user id and location,
            // page size 10 and the saved cursor; the final argument is "1".
            businessHttpMode.getStoreDataFromServer(new OnGetDataFromServerListener<ResultBean<ShopsInfos>>() {
                @Override
                public void success(ResultBean<ShopsInfos> resultBean) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (resultBean.getData() != null && resultBean.isSucceed()) {
                        if (MODE == REFRESH) {
                            shopsInfoList.clear();
                        }
                        int loadSize = (resultBean.getData().getShopsInfo() == null ? 0 : resultBean.getData().getShopsInfo().size());
                        // Example: 7 rows < 10 marks everything loaded, while 10 rows only
                        // completes this load so that another one can follow.
                        if (loadSize < PAGE_SIZE) {
                            recyclerView.setLoadAll(true);
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                        if (resultBean.getData().getShopsInfo() != null) {
                            shopsInfoList.addAll(resultBean.getData().getShopsInfo());
                        }
                        // The status row is shown only when no rows remain after merging.
                        if (shopsInfoList.size() < 1) {
                            getStatusAdapter().setStatus(true, "暂无数据");
                        } else {
                            getStatusAdapter().setStatus(false, "暂无数据");
                        }
                        lastindicator = resultBean.getData().getLastindicator() == null ? "" : resultBean.getData().getLastindicator();
                    } else {
                        // An unsuccessful result stops paging until refresh() clears the flag, and
                        // it shows the server's message.
                        recyclerView.setLoadAll(true);
                        Toast.makeText(mActivity, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after both successful and unsuccessful results, so the shop adapter is
                    // redrawn either way.
                    getShopAdapter().notifyDataSetChanged();
                }

                @Override
                public void failed(int errCode, String errMsg) {
                    // Only the spinner is stopped; the load state and the rows stay as they were.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, this, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), getSortAdapter(null).getShopActivityId(), getSortAdapter(null).getRanktype(), getNativeAdapter().getShoptagsid(), PAGE_SIZE, lastindicator, SpUtils.getString(App.getInstance(), "LOCATION_LAT"), SpUtils.getString(App.getInstance(), "LOCATION_LON"), "1");
        } catch (Exception e) {
            LogUtil.e(TAG, e + "");
        }
    }

    @Override
    public void loadMore() {
        // Shows a short toast, then keeps lastindicator so that the next page follows the last one
        // received.
        Toast.makeText(mActivity, "上啦加载", Toast.LENGTH_SHORT).show();
        MODE = LOAD_MORE;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests by the same fragment object that getData() passes with each call.
        HttpUtil.getInstance().cancel(this);
    }
}

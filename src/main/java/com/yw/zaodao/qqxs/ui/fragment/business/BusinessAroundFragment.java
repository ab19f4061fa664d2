/*
 * Shows nearby shops under a row of five category entries and a sort bar, and loads them from the
 * server ten at a time. Four sub-adapters sit in a fixed order inside one DelegateAdapter, and
 * their getters find them again by position. Pull-to-refresh, a sort change and
 * getDataFromServer() all go through refresh(), which resets the paging cursor, while loadMore()
 * asks for the page after it. getData() reads the current filters from the sort and category
 * adapters and merges each response into shopsInfoList, which the shop adapter was given when it
 * was built.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.content.Intent;
import android.os.Bundle;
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

public class BusinessAroundFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadRecyclerView.LoadListener {
    private static final String TAG = "BusinessAroundFragment";
    @BindView(R.id.recycler_view)
    LoadRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the native, sort, shop and status adapters at indexes 0 to 3, and every getter below
     * depends on that order.
     */
    public LinkedList<DelegateAdapter.Adapter> adapters;
    BusinessHttpMode businessHttpMode;
    /**
     * Rows handed to the shop adapter when it is created; refresh mode clears them and each page
     * is appended.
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
     * Paging cursor sent with each request: an empty string asks for the first page, and each
     * successful response replaces it with its own value, or with empty when that value is null.
     */
    String lastindicator = "";
    /**
     * Set to REFRESH or LOAD_MORE before each request so that success() knows whether to clear the
     * rows; it starts at 0.
     */
    int MODE;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception thrown here is caught and logged rather than passed to the caller.
            getShopAdapter().notifyWaresInfoNum();
        } catch (Exception e) {
            LogUtil.e(TAG, e + "");
        }
    }

    @Override
    public int rootView() {
        return R.layout.fragment_business_recycler;
    }

    @Override
    public void setupView() {
        try {
            initRecyclerView();
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            swipeRefreshLayout.setOnRefreshListener(this);
            // getData() needs this object, and it is created only if the view setup above
            // completes without throwing.
            businessHttpMode = new BusinessHttpMode();
        } catch (Exception e) {
            LogUtil.e(TAG, e + "");
        }
    }

    public static BusinessAroundFragment newInstance() {
        Bundle args = new Bundle();
        BusinessAroundFragment fragment = new BusinessAroundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 20 detached views of type 0 for reuse in this fragment's own pool.
        viewPool.setMaxRecycledViews(0, 20);
        // Registers this fragment as the LoadListener whose loadMore() the list calls.
        recyclerView.setLoadScrollListener(this);
        recyclerView.setAdapter(getAdapters(virtualLayoutManager));

    }

    /**
     * Each getter compares adapters.size() with its own index, so while this fills the list each
     * call sees exactly its index and makes a new adapter. Reordering these lines would make a
     * getter cast the wrong adapter or return a fresh adapter that is not attached.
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
        if (adapters == null) {
            adapters = new LinkedList<>();
        }
        // Example: with 3 adapters stored, 3 < 4 creates a new one (the fill step), and with 4
        // stored it returns the one at index 3.
        return adapters.size() < 4 ? new StatusAdapter(getActivity()) : (StatusAdapter) adapters.get(3);
    }

    private BusinShopAdapter getShopAdapter() {
        if (adapters == null) {
            adapters = new LinkedList<>();
        }
        // Until the list holds 3 adapters this returns a new adapter over shopsInfoList that is
        // not attached; after that it returns the stored one at index 2.
        return adapters.size() < 3 ? new BusinShopAdapter(getActivity(), shopsInfoList) : (BusinShopAdapter) adapters.get(2);
    }

    private BusinNearySortAdapter getSortAdapter(VirtualLayoutManager virtualLayoutManager) {
        if (adapters == null) {
            adapters = new LinkedList<>();
        }
        // The manager argument is used only when a new adapter is made, which is why getData() can
        // pass null once the list is full. Choosing a sort restarts paging through refresh().
        return adapters.size() < 2 ? new BusinNearySortAdapter(getActivity(), virtualLayoutManager, recyclerView).setBusinNearySortListener(new BusinNearySortAdapter.BusinNearySelectListener() {
            @Override
            public void businNearySortCallback(int firstType, int secondType, String title) {
                LogUtil.e(TAG, firstType + "  " + secondType + " " + title);
                refresh();
            }
        }) : (BusinNearySortAdapter) adapters.get(1);
    }

    private NativeAdapter getNativeAdapter() {
        // This getter dereferences adapters without creating it, so getAdapters() must already
        // have made the list.
        return adapters.size() < 1 ? new NativeAdapter(getActivity(), getNativeSource()).setNativeAdapterListener(new NativeAdapter.NativeAdapterListener() {
            @Override
            public void nativeAdapterCallback(int typeId, String title) {
                // Opens the shop list only when examineLoginStatus() returns true; tagId is sent
                // as a string and type is sent as 0.
                if (examineLoginStatus()) {
                    startActivity(new Intent(getContext(), BusinessListActivity.class).putExtra("tagId", typeId + "").putExtra("type", 0).putExtra("tagName", getNativeAdapter().getShopName()));
                }
            }
        }) : (NativeAdapter) adapters.get(0);
    }

    @Override
    protected boolean useBaseLoad() {
        return false;
    }

    @Override
    public void getDataFromServer() {
        // Server loads here always go through refresh(), so they start from the first page.
        refresh();
    }

    private List<CommonBean> getNativeSource() {
        List<CommonBean> source = new ArrayList<>();
        // The last argument runs from 0 to 4 in display order.
        source.add(new CommonBean(R.string.business_store_food, R.drawable.business_food, R.color.colorBusinessOne, 0));
        source.add(new CommonBean(R.string.business_store_market, R.drawable.business_market, R.color.colorBusinessTwo, 1));
        source.add(new CommonBean(R.string.business_store_fresh, R.drawable.business_fresh, R.color.colorBusinessThree, 2));
        source.add(new CommonBean(R.string.business_store_woman, R.drawable.business_woman, R.color.colorBusinessFour, 3));
        source.add(new CommonBean(R.string.business_store_entertainment, R.drawable.business_entertainment, R.color.colorBusinessFive, 4));
        return source;
    }

    private void getData() {
        try {
            // Sends the sort adapter's activity id and rank type, the category adapter's tag id,
            // the stored token, user id and location, the page size and the saved cursor; the
            // final argument is "0".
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
                        // A short page ends paging. For example, 7 rows < 10 marks everything
                        // loaded, while exactly 10 rows only finishes this load so that another
                        // one can follow.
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
                        // The rows are redrawn only on this success path; the error branch leaves
                        // them as they were.
                        getShopAdapter().notifyDataSetChanged();
                    } else {
                        // An unsuccessful result stops further paging until refresh() clears the
                        // flag, and it shows the server's message.
                        recyclerView.setLoadAll(true);
                        Toast.makeText(mActivity, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failed(int errCode, String errMsg) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Unlike an error result, a request failure ends the current load without
                    // marking everything loaded.
                    recyclerView.loadMoreComplete();
                    Toast.makeText(mActivity, errMsg, Toast.LENGTH_SHORT).show();
                }
            }, this, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), getSortAdapter(null).getShopActivityId(), getSortAdapter(null).getRanktype(), getNativeAdapter().getShoptagsid(), PAGE_SIZE, lastindicator, SpUtils.getString(App.getInstance(), "LOCATION_LAT"), SpUtils.getString(App.getInstance(), "LOCATION_LON"), "0");
        } catch (Exception e) {
            LogUtil.e(TAG, e + "");
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // The cursor must be cleared and REFRESH set before getData(), because the request reads
        // lastindicator at once and success() reads MODE.
        lastindicator = "";
        MODE = REFRESH;
        // Undoes any earlier setLoadAll(true) so that paging works again under the new filters.
        recyclerView.setLoadAll(false);
        getData();
    }

    @Override
    public void loadMore() {
        // lastindicator is kept, so the request continues after the last page received.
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

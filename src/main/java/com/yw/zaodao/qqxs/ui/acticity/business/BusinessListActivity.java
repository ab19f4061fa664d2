/*
 * Shows a paged, pull-to-refresh list of shops for one tag, fetched through BusinessHttpMode. The
 * RecyclerView uses a DelegateAdapter that stacks three sections in a fixed order: a sort bar, the
 * shop list and an empty-state status row. A sort choice or a swipe calls refresh, which resets
 * the cursor and reloads, while reaching the end calls loadMore, which fetches the page after
 * lastindicator. Each result is merged into shopsInfoList, which the shop adapter renders, and
 * requests still running are cancelled when the activity is destroyed.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.StatusAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.BusinNearySortAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.BusinShopAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfo;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfos;
import com.yw.zaodao.qqxs.models.biz.BusinessHttpMode;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 每一种分类商家超市
 */
public class BusinessListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadRecyclerView.LoadListener {


    private static final String TAG = "BusinessListActivity";
    @BindView(R.id.recycler_view)
    LoadRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    static final int REFRESH = 1;
    static final int LOAD_MORE = 2;
    /**
     * A page shorter than this tells the list that everything has been loaded.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Holds REFRESH or LOAD_MORE once either has run; it starts at 0, so the first load does not
     * clear the list.
     */
    int MODE = 0;
    BusinessHttpMode businessHttpMode;
    List<DelegateAdapter.Adapter> adapters;
    private List<ShopsInfo> shopsInfoList = new ArrayList<>();
    /**
     * Paging cursor sent with each request: empty asks for the first page, and each good response
     * replaces it with the server's value, or "" when that is null.
     */
    String lastindicator = "";
    String tagId;

    @Override
    protected int rootView() {
        return R.layout.activity_business_list;
    }

    @Override
    protected void initView() {
        tagId = getIntent().getStringExtra("tagId");
        setType(getIntent().getIntExtra("type", 0));
        toolbarTitle.setText(getIntent().getStringExtra("tagName"));
    }

    @Override
    protected void setUpView() {

        initRecyclerView();
        swipeRefreshWidget.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        swipeRefreshWidget.setOnRefreshListener(this);
        businessHttpMode = new BusinessHttpMode();
    }

    @Override
    protected void initData() {

        // Needs setUpView to have run first, because it uses businessHttpMode and reads sort
        // options from the sort adapter already at index 0. First load, refresh and load-more all
        // use this method and differ only in MODE and lastindicator.
        businessHttpMode.getStoreDataFromServer(new OnGetDataFromServerListener<ResultBean<ShopsInfos>>() {
            @Override
            public void success(ResultBean<ShopsInfos> resultBean) {

                swipeRefreshWidget.setRefreshing(false);
                if (resultBean.getData() != null&&resultBean.isSucceed()) {
                    // Only a refresh drops old rows; a load-more page is appended.
                    if (MODE == REFRESH) {
                        shopsInfoList.clear();
                    }
                    // A null shop list counts as 0. For example, 7 shops gives setLoadAll(true),
                    // while exactly 10 only ends this load so another loadMore can follow.
                    if ((resultBean.getData().getShopsInfo() == null ? 0 : resultBean.getData().getShopsInfo().size()) < PAGE_SIZE) {
                        recyclerView.setLoadAll(true);
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    if (resultBean.getData().getShopsInfo() != null)
                        shopsInfoList.addAll(resultBean.getData().getShopsInfo());
                    // The status row shows its empty message only when the merged list is empty.
                    if (shopsInfoList.size() < 1) {
                        getStatusAdapter().setStatus(true, "暂无数据");
                    } else {
                        getStatusAdapter().setStatus(false, "暂无数据");
                    }

                    lastindicator = resultBean.getData().getLastindicator() == null ? "" : resultBean.getData().getLastindicator();

                    getShopAdapter().notifyDataSetChanged();
                } else {
                    // A failed response stops load-more until a refresh turns paging back on.
                    recyclerView.setLoadAll(true);
                    Toast.makeText(BusinessListActivity.this, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {

                if (swipeRefreshWidget != null) {
                    swipeRefreshWidget.setRefreshing(false);
                    recyclerView.loadMoreComplete();
                    Toast.makeText(BusinessListActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }, this, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"),
                getSortAdapter(null).getShopActivityId(), getSortAdapter(null).getRanktype(), tagId, PAGE_SIZE, lastindicator, SpUtils.getString(App.getInstance(), "LOCATION_LAT"), SpUtils.getString(App.getInstance(), "LOCATION_LON"),getType()+"");
    }

    private void initRecyclerView() {

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);


        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setLoadScrollListener(this);
        recyclerView.setAdapter(getAdapters(virtualLayoutManager));

    }


    private DelegateAdapter getAdapters(VirtualLayoutManager virtualLayoutManager) {

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        adapters = new LinkedList<>();

        // The insertion order fixes the indexes the getters rely on: sort bar at 0, shops at 1,
        // status at 2. Each getter creates its adapter only while the list is too short to hold
        // it.
        adapters.add(getSortAdapter(virtualLayoutManager));

        adapters.add(getShopAdapter());

        adapters.add(getStatusAdapter());

        delegateAdapter.setAdapters(adapters);


        return delegateAdapter;
    }

    /**
     * Returns the adapter at index 2 once it is there; a new instance made later would not be
     * attached to the RecyclerView.
     */
    private StatusAdapter getStatusAdapter() {
        StatusAdapter statusAdapter = null;

        if (adapters.size() < 3) {
            statusAdapter = new StatusAdapter(this);
        } else {
            statusAdapter = (StatusAdapter) adapters.get(2);
        }

        return statusAdapter;
    }

    private BusinShopAdapter getShopAdapter() {

        BusinShopAdapter businShopAdapter = null;
        if (adapters.size() < 2) {
            businShopAdapter = new BusinShopAdapter(this, shopsInfoList);

        } else {
            businShopAdapter = (BusinShopAdapter) adapters.get(1);

        }
        return businShopAdapter;
    }

    /**
     * initData passes null because the layout manager is used only when the adapter is created.
     * The selection callback always triggers a full refresh.
     */
    private BusinNearySortAdapter getSortAdapter(final VirtualLayoutManager virtualLayoutManager) {
        BusinNearySortAdapter businNearySortAdapter = null;
        if (adapters.size() < 1) {
            businNearySortAdapter = new BusinNearySortAdapter(this, virtualLayoutManager, recyclerView).setBusinNearySortListener(new BusinNearySortAdapter.BusinNearySelectListener() {
                @Override
                public void businNearySortCallback(int firstType, int secondType, String title) {
                    LogUtil.e(TAG, firstType + "  " + secondType + " " + title);
                    //刷新数据。。。

                    refresh();
                }
            });

        } else {
            businNearySortAdapter = (BusinNearySortAdapter) adapters.get(0);
        }

        return businNearySortAdapter;

    }

    @Override
    public void onRefresh() {
        refresh();

    }

    /**
     * Shows the spinner, goes back to the first page and turns load-more back on before reloading.
     */
    private void refresh() {
        swipeRefreshWidget.setRefreshing(true);

        lastindicator = "";
        MODE = REFRESH;
        recyclerView.setLoadAll(false);

        initData();
    }

    @Override
    public void loadMore() {
        // Keeps the current lastindicator, so the request continues after the last page received.
        MODE = LOAD_MORE;

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData passes this activity to the request call, and here the same activity is passed
        // to cancel.
        HttpUtil.getInstance().cancel(this);
    }
}

/*
 * Shows a paged skill list in a RecyclerView whose VirtualLayoutManager stacks four delegate
 * adapters: category grid, sort and filter bar, service cards and a status row. Each request
 * combines the sort adapter's filters, the category tag held by the native adapter, location and
 * token values from SpUtils, and the paging cursor lastindicator. refresh sets MODE to REFRESH and
 * clears the cursor, while loadMore sets LOAD_MORE and keeps it. success then either clears the
 * shared card list or appends to it before notifying the service adapter. The parent fragment can
 * set a category through selectTagsSkill.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.StatusAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ContentServiceAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.NativeAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.SkillSortAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.SkillListInfo;
import com.yw.zaodao.qqxs.models.biz.BusinessHttpMode;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 技能
 */
public class BusinessSkillFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadRecyclerView.LoadListener {

    private static final String TAG = "BusinessAroundFragment";

    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    LoadRecyclerView recyclerView;

    /**
     * Created at the end of setupView; getData calls it, so requests need setup to have completed.
     */
    BusinessHttpMode businessHttpMode;

    /**
     * Paging cursor returned by the last response; an empty value asks for the first page.
     */
    String lastindicator = "";

    /**
     * This same list instance is given to ContentServiceAdapter, so changing it here and calling
     * notifyDataSetChanged updates the cards; replacing the list would break that link.
     */
    List<SkillListInfo.HomePageCardInfo> homePageCardInfoList = new ArrayList<>();

    public BusinessSkillFragment() {
        // Required empty public constructor
    }

    @Override
    public int rootView() {
        return R.layout.fragment_business_recycler;
    }

    @Override
    public void setupView() {
        // Any exception during setup is logged and swallowed, so fields set after the failing step
        // stay unset.
        try {
            initRecyclerView();

            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            swipeRefreshLayout.setOnRefreshListener(this);

            businessHttpMode = new BusinessHttpMode();
        } catch (Exception e) {
            LogUtil.e(TAG, "" + e);
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 20 recycled views of view type 0 are kept in this fragment's own pool.
        viewPool.setMaxRecycledViews(0, 20);
        recyclerView.setAdapter(getAdapters(virtualLayoutManager));
        recyclerView.setLoadScrollListener(this);
    }


    /**
     * Fixed positions: 0 native, 1 sort, 2 service, 3 status. The getters below depend on them.
     */
    List<DelegateAdapter.Adapter> adapters;

    /**
     * Each getter checks the list size, so while the list fills it creates a new adapter; for
     * example, getSortAdapter sees size 1 < 2 and builds one. Once all four exist, every getter
     * returns the stored instance.
     */
    private DelegateAdapter getAdapters(VirtualLayoutManager virtualLayoutManager) {
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        adapters = new LinkedList<>();

        adapters.add(getNativeAdapter());
        adapters.add(getSortAdapter(virtualLayoutManager));
        adapters.add(getServiceAdapter());
        adapters.add(getStatusAdapter());
        delegateAdapter.setAdapters(adapters);
        return delegateAdapter;
    }

    private StatusAdapter getStatusAdapter() {
        // The first call, at size 3, creates the adapter; later calls return the stored one.
        return  adapters.size() < 4 ? new StatusAdapter(getActivity()) : (StatusAdapter) adapters.get(3);
    }

    private ContentServiceAdapter getServiceAdapter() {
        return  adapters.size() < 3 ? new ContentServiceAdapter(getActivity(),homePageCardInfoList) : (ContentServiceAdapter) adapters.get(2);
    }

    /**
     * After the adapters are built, the manager argument is ignored, which is why getData can pass
     * null.
     */
    private SkillSortAdapter getSortAdapter(VirtualLayoutManager virtualLayoutManager) {
        return adapters.size() < 2 ? new SkillSortAdapter(this,virtualLayoutManager,recyclerView).setSkillSortListener(new SkillSortAdapter.SkillSortListener() {
            @Override
            public void skillSortCallback(int type, String title) {
                // Any sort or filter change restarts the list from the first page.
                refresh();
            }
        }) : (SkillSortAdapter) adapters.get(1);

    }

    private NativeAdapter getNativeAdapter() {
        // A category tap stores the tag id on this adapter, then reloads from the first page.
        return adapters.size() < 1 ? new NativeAdapter(getActivity(),getNativeSource()).setNativeAdapterListener(new NativeAdapter.NativeAdapterListener() {
            @Override
            public void nativeAdapterCallback(int typeId, String title) {
                ((NativeAdapter)adapters.get(0)).setShoptagsid(""+typeId);
                refresh();
            }
        }) : (NativeAdapter) adapters.get(0);
    }

    /**
     * Needs setupView to have built the adapters; otherwise the getter would read from a null
     * list.
     */
    public void selectTagsSkill(int tags){
        getNativeAdapter().setShoptagsid(""+tags);
        refresh();
    }

    @Override
    protected boolean useBaseLoad() {
        return true;
    }

    @Override
    protected void getDataFromServer() {
        // Null-checked because loading may be triggered before views are bound.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
        getData();
    }

    private List<CommonBean> getNativeSource() {
        List<CommonBean> source = new ArrayList<>();
        source.add(new CommonBean(R.string.business_service_living, R.drawable.business_living, R.color.colorBusinessOne,1));
        source.add(new CommonBean(R.string.business_service_eat, R.drawable.business_eat, R.color.colorBusinessTwo,6));
        source.add(new CommonBean(R.string.business_service_game, R.drawable.business_game, R.color.colorBusinessThree,7));
        source.add(new CommonBean(R.string.business_service_fix, R.drawable.business_fix, R.color.colorBusinessFour,5));
        source.add(new CommonBean(R.string.business_service_clean, R.drawable.business_clean, R.color.colorBusinessFive,8));
        return source;
    }

    private void getData() {
        try {
            // Filter values are read from the sort adapter at call time, so the request carries
            // whatever the bar shows at that moment.
            businessHttpMode.getSkillDataFromServer(new OnGetDataFromServerListener<ResultBean<SkillListInfo>>() {
                @Override
                public void success(ResultBean<SkillListInfo> resultBean) {
                    // The spinner is stopped for every response, whether it succeeds or not.
                    swipeRefreshLayout.setRefreshing(false);
                    if (resultBean.getData() != null && resultBean.isSucceed()) {
                        // A refresh replaces the old cards, and a load-more appends. MODE is still
                        // 0 on the first getDataFromServer load, so that load appends to the empty
                        // list.
                        if (MODE == REFRESH)
                            homePageCardInfoList.clear();
                        // A short page ends paging: 7 of 10 items sets load-all and stops further
                        // loadMore calls. A full page of 10 allows another load; if that one
                        // returns 0 items, paging ends then.
                        if (resultBean.getData().getInfos().size() < PAGE_SIZE) {
                            recyclerView.setLoadAll(true);
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                        homePageCardInfoList.addAll(resultBean.getData().getInfos());
                        // The status row shows a no-data message only when the combined list is
                        // empty.
                        if (homePageCardInfoList.size() < 1) {
                            getStatusAdapter().setStatus(true, "暂无数据");
                        } else {
                            getStatusAdapter().setStatus(false, "");
                        }
                        // Saved so the next loadMore continues from where this page ended.
                        lastindicator = resultBean.getData().getLastindicate();
                        getServiceAdapter().notifyDataSetChanged();
                    } else {
                        // An unsuccessful result or missing data stops load-more and shows the
                        // server's error message.
                        recyclerView.setLoadAll(true);
                        Toast.makeText(mActivity, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void failed(int errCode, String errMsg) {
                    // A failed request changes only the spinner; the list, cursor and load-all
                    // state stay as they were.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, this, SpUtils.getString(App.getInstance(), "city"), SpUtils.getString(App.getInstance(), "province")
                    , SpUtils.getString(App.getInstance(), "district"), PAGE_SIZE + "", getSortAdapter(null).sortType + ""
                    , getSortAdapter(null).serviceType + "", getSortAdapter(null).sexFilter + ""
                    , getSortAdapter(null).ageFilter + "", getSortAdapter(null).rangeFilter + ""
                    , getSortAdapter(null).authenFilter + ""
                    , SpUtils.getString(App.getInstance(), "LOCATION_LAT"), SpUtils.getString(App.getInstance(), "LOCATION_LON")
                    , lastindicator, SpUtils.getString(App.getInstance(), "tokens")
                    , getNativeAdapter().getShoptagsid());
        } catch (Exception e) {
            LogUtil.e(TAG, "" + e);
        }
    }


    /**
     * MODE tells success whether to clear the list before appending.
     */
    static final int REFRESH = 1;
    static final int LOAD_MORE = 2;
    int MODE;

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void loadMore() {
        // The cursor is left as it is, so the server returns the page after the last one.
        MODE = LOAD_MORE;
        getData();
    }

    /**
     * Re-enables load-more and clears the cursor before fetching, so the request asks for the
     * first page.
     */
    private void refresh() {
        MODE = REFRESH;
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadAll(false);
        lastindicator = "";
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getData passes this fragment to every request call, and the same fragment is passed to
        // cancel here when it is destroyed.
        HttpUtil.getInstance().cancel(this);
    }

    /**
     * Sent as the page size and also used as the threshold that decides whether more pages remain.
     */
    static final int PAGE_SIZE = 10;

}

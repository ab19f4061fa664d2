/*
 * Shows a two-column, paged list of live videos from the village-show service, with
 * pull-to-refresh, an empty-state widget and a label filter. setupView wires the grid, adapter and
 * scroll listener, then starts the first load; getData posts the request, and its callback parses
 * the result and passes it to handlerData, which fills the adapter. The swipe layout, the
 * adapter's label callback and the end-of-list listener all funnel into getData. The shared state
 * is mData, mLiveVideoListInfo, label and mRequestSeq, which rejects stale first-page responses.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.live.utils.EndLessOnScrollListener;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.VillageShowHotAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.VillageShowHttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;
import com.yw.zaodao.qqxs.models.bean.LiveVideoListInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VillageShowNewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "VillageShowNearbyFragment";
    @BindView(R.id.rv_villageshowhot)
    RecyclerView rvVillageshowhot;
    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @BindView(R.id.iv_empty)
    StatusWidget ivEmpty;
    private VillageShowHotAdapter mAdapter;
    private List<LiveVideoInfo> mData = new ArrayList<>();
    /**
     * These two values serve only as switch keys for handlerData, one per load type.
     */
    private static final int REFRESH_COMPLETE = 10000;
    private static final int LOADMORE_COMPLETE = 20000;
    private static final int GET_NEW = 0;
    private static final int GET_MORE = 1;
    /**
     * Holds the last parsed page and stays null until the first successful response, so scrolling
     * to the end before then loads nothing.
     */
    private LiveVideoListInfo mLiveVideoListInfo;
    /**
     * Grows by one for each fresh (GET_NEW) request; responses carrying an older number are
     * dropped.
     */
    private int mRequestSeq;

    @Override
    public int rootView() {
        return R.layout.fragmentvillageshowhot;
    }

    @Override
    public void setupView() {
        ivEmpty.setContent("暂无数据");
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setColorSchemeColors(Color.RED, Color.YELLOW);
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item 0 fills both columns and later items take one each. With five items, row
                // one holds item 0 alone and rows two and three hold items 1–2 and 3–4.
                return position == 0 ? 2 : 1;
            }
        });
        rvVillageshowhot.setLayoutManager(layoutManager);
        mAdapter = new VillageShowHotAdapter(mActivity);
        mAdapter.setLabelCallBack(labelCallBack);
        rvVillageshowhot.setAdapter(mAdapter);
        rvVillageshowhot.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // A last indicator of "0" marks the final page, so load-more stops there;
                // otherwise the indicator is passed on as the paging cursor.
                if (mLiveVideoListInfo != null && !"0".equals(mLiveVideoListInfo.getLastIndicator())) {
                    getData(mLiveVideoListInfo.getLastIndicator(), GET_MORE);
                }
            }
        });
        getData("", GET_NEW);
    }

    /**
     * The adapter reports a chosen label here; the label is stored for later requests and the list
     * reloads from the first page.
     */
    CallBack labelCallBack = new CallBack() {
        @Override
        public void success(String data) {
            label = data;
            getData("", GET_NEW);
        }

        @Override
        public void fail(int errCode, String errMsg) {

        }
    };
    /**
     * Sent with every request; empty until the adapter's callback supplies a label.
     */
    String label = "";

    public void getData(String lastIndicator, final int loadType) {
        if (idSwipeLy != null) {
            idSwipeLy.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("label", label);
        map.put("lastIndicator", lastIndicator);
        // A fresh load takes a new number, while load-more reuses the current one. Example:
        // refresh gets 1, load-more keeps 1, a second refresh gets 2, and any reply still tagged 1
        // is then ignored.
        final int seq = loadType == GET_NEW ? ++mRequestSeq : mRequestSeq;
        VillageShowHttpUtil.getInstance().postVillageShow(map, new CallBack() {
            @Override
            public void success(String data) {
                // A stale reply returns before the spinner is stopped or any data is touched; the
                // newer request's reply handles both.
                if (seq != mRequestSeq) {
                    return;
                }
                if (idSwipeLy != null) {
                    idSwipeLy.setRefreshing(false);
                }
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                // The first parse reads only the success flag; the typed parse below is done only
                // when that flag holds, to get the page payload.
                if (resultBean.isSucceed()) {
                    Type type = new TypeToken<ResultBean<LiveVideoListInfo>>() {
                    }.getType();
                    ResultBean<LiveVideoListInfo> resultData = gson.fromJson(data, type);
                    // Both checks guard against a reply that arrives after the views or adapter
                    // are gone.
                    if (mAdapter != null && ivEmpty != null) {
                        mLiveVideoListInfo = resultData.getData();
                        List<LiveVideoInfo> liveVideoInfos = mLiveVideoListInfo.getLiveVideoInfos();
                        if (liveVideoInfos != null) {
                            // mData is replaced each time, so it holds only the page just
                            // received.
                            mData.clear();
                            mData.addAll(liveVideoInfos);
                            // 0 is GET_NEW, so a fresh load resets the adapter and a load-more
                            // only hands it the new page.
                            if (loadType == 0) {
                                handlerData(REFRESH_COMPLETE);
                            } else {
                                handlerData(LOADMORE_COMPLETE);
                            }
                        }
                    }
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                if (idSwipeLy != null) {
                    idSwipeLy.setRefreshing(false);
                }
            }
        });
    }

    public void handlerData(int type) {
        switch (type) {
            case REFRESH_COMPLETE:
                mAdapter.clearData();
                mAdapter.setData(mData);
                // The list counts as empty when the adapter reports exactly one item, not zero.
                if (mAdapter.getItemCount() == 1) {
                    ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    ivEmpty.setVisibility(View.GONE);
                }
                break;
            case LOADMORE_COMPLETE:
                mAdapter.setData(mData);
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData("", GET_NEW);
    }
}

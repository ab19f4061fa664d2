/*
 * Shows a two-column grid of live video entries from VillageShowHttpUtil, requested with type "3",
 * with pull-to-refresh, paging on scroll and a reload when the adapter reports a label. setupView
 * wires the swipe layout, grid, adapter and scroll listener, then starts the first load. Every
 * load goes through getData, whose callback parses the reply and passes the rows to handlerData. A
 * fresh load increments mRequestSeq, and any reply tagged with an older number is dropped, while
 * paged loads reuse the current number. mLiveVideoListInfo keeps the last reply so the scroll
 * listener can send its lastIndicator as the next-page cursor.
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

public class VillageShowDistrictFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * 日志输出标志
     **/
    private static final String TAG = VillageShowHotFragment.class.getSimpleName();
    /**
     * Bound views are set back to null on unbind, which is why the network callbacks test
     * idSwipeLy and ivEmpty before touching them.
     */
    @BindView(R.id.rv_villageshowhot)
    RecyclerView rvVillageshowhot;
    /**
     * 请求代码
     */
    private static final int GET_NEW = 0;
    private static final int GET_MORE = 1;
    /**
     * 加载完成
     **/
    private static final int REFRESH_COMPLETE = 10000;
    private static final int LOADMORE_COMPLETE = 20000;
    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;
    @BindView(R.id.iv_empty)
    StatusWidget ivEmpty;
    /**
     * Label sent with every request; it starts empty and is replaced when the adapter reports one
     * through labelCallBack.
     */
    String label = "";

    @Override
    public int rootView() {
        return R.layout.fragmentvillageshowhot;
    }

    private List<LiveVideoInfo> mData = new ArrayList<>();
    private VillageShowHotAdapter mAdapter;
    /**
     * Last parsed reply; its lastIndicator is the next-page cursor, and it stays null until the
     * first successful reply, which keeps onLoadMore idle.
     */
    private LiveVideoListInfo mLiveVideoListInfo;
    /**
     * Count of fresh loads; a reply is applied only if it still carries the current value.
     */
    private int mRequestSeq;

    @Override
    public void setupView() {
        ivEmpty.setContent("暂无数据");
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setColorSchemeColors(Color.RED, Color.YELLOW);
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        // Position 0 spans both columns of the two-column grid, so later entries fill two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;//只有第一(position=0)个item才占2位，其余占一位
            }
        });
        rvVillageshowhot.setLayoutManager(layoutManager);
        mAdapter = new VillageShowHotAdapter(mActivity);
        mAdapter.setLabelCallBack(labelCallBack);
        rvVillageshowhot.setAdapter(mAdapter);
        rvVillageshowhot.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mLiveVideoListInfo != null) {
                    // A lastIndicator of "0" ends paging; any other value, null included, sends a
                    // GET_MORE request with it as the cursor.
                    if (!"0".equals(mLiveVideoListInfo.getLastIndicator())) {
                        getData(mLiveVideoListInfo.getLastIndicator(), GET_MORE);
                    }

                }
            }
        });
        //优先加载第一次拿出的数据
        getData("", GET_NEW);
    }

    /**
     * A label reported by the adapter replaces the current one and reloads from the first page; a
     * failure changes nothing.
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
     * An empty lastIndicator asks for the first page. Example: a refresh takes seq 1 and a label
     * pick takes seq 2. When reply 1 arrives, 1 differs from 2, so it is dropped and the spinner
     * stays on until reply 2 lands.
     */
    public void getData(final String lastIndicator, final int loadType) {
        if (idSwipeLy != null) {
            idSwipeLy.setRefreshing(true);
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("label", label);
        map.put("lastIndicator", lastIndicator);
        // GET_NEW takes a new number, so replies to older requests become stale; GET_MORE shares
        // the latest number, so a page requested after the newest refresh still applies.
        final int seq = loadType == GET_NEW ? ++mRequestSeq : mRequestSeq;
        VillageShowHttpUtil.getInstance().postVillageShow(map, new CallBack() {
            @Override
            public void success(String data) {
                if (seq != mRequestSeq) {
                    return;
                }
                if (idSwipeLy != null) {
                    idSwipeLy.setRefreshing(false);
                }
                Gson gson = new Gson();
                // The first parse reads only the success flag. The typed parse through TypeToken
                // is needed so getData yields a LiveVideoListInfo rather than Gson's generic map.
                ResultBean result = gson.fromJson(data, ResultBean.class);
                if (result.isSucceed()) {
                    Type type = new TypeToken<ResultBean<LiveVideoListInfo>>() {
                    }.getType();
                    ResultBean<LiveVideoListInfo> resultData = gson.fromJson(data, type);

                    if (mAdapter != null) {
                        // Stored before the list is checked, so the cursor moves on even when the
                        // reply carries no rows.
                        mLiveVideoListInfo = resultData.getData();
                        List<LiveVideoInfo> list = mLiveVideoListInfo.getLiveVideoInfos();

                        if (list != null) {
                            // mData is emptied first, so it holds only this reply's rows when it
                            // reaches handlerData.
                            mData.clear();
                            mData.addAll(list);
                            if (loadType == GET_NEW) {
                                handlerData(REFRESH_COMPLETE);
                            } else {
                                handlerData(LOADMORE_COMPLETE);
                            }
                        }
                    }
                }
            }

            // Failure only stops the spinner; the shown rows and the cursor stay as they were.
            @Override
            public void fail(int errCode, String errMsg) {
                if (idSwipeLy != null) {
                    idSwipeLy.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 功能：处理请求结果数据
     */
    public void handlerData(int type) {
        // Refresh clears the adapter before adding the rows and updates the empty view; load-more
        // passes the rows without clearing.
        switch (type) {
            case REFRESH_COMPLETE:
                mAdapter.clearData();
                mAdapter.setData(mData);
                if (ivEmpty != null) {
                    // Exactly one item after a refresh shows the empty view; any other count hides
                    // it.
                    if (mAdapter.getItemCount() == 1) {
                        ivEmpty.setVisibility(View.VISIBLE);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                    }
                }
                break;
            case LOADMORE_COMPLETE:
                mAdapter.setData(mData);
                break;
        }
    }


    /**
     * 功能：刷新事件
     */
    @Override
    public void onRefresh() {
        // Swipe gesture restarts from the first page with the current label.
        getData("", GET_NEW);
    }
}

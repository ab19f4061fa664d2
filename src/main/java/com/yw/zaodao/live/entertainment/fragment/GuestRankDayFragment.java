/*
 * Shows a gift ranking from getGiftRankingInfo("0") in a pull-to-refresh RecyclerView, with a hint
 * view for the empty state. onCreateView inflates the layout and binds the three views, then
 * initData wires the refresh listener, layout manager, adapter and scroll listener and makes the
 * first request. The first display, a pull-to-refresh and reaching the end of the list all go
 * through getData. Its callback stops the spinner, passes the result to the adapter and shows
 * llHint when the result is empty or the request fails.
 */
package com.yw.zaodao.live.entertainment.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.adapter.LiveRankAdapter;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.RankingInfo;
import com.yw.zaodao.live.utils.EndLessOnScrollListener;

import java.util.List;

/**
 * 主播的今日贡献榜
 */

public class GuestRankDayFragment extends LiveBaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Package-private view fields that stay null until onCreateView binds them.
     */
    SwipeRefreshLayout idSwipeLy;
    RecyclerView rvVillageshowhot;
    private Context mContext;
    private LiveRankAdapter mAdapter;
    /**
     * Passed to getData as getNew, which getData does not read.
     */
    private static final int GET_NEW = 0;
    private static final int GET_MORE = 1;
    private LinearLayout llHint;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // A null root means container is ignored. The views must be bound before initData runs,
        // because initData dereferences them straight away.
        View view = View.inflate(mContext, R.layout.fragment_liverank1, null);
        llHint=(LinearLayout)view.findViewById(R.id.ll_hint);
        idSwipeLy = (SwipeRefreshLayout)view.findViewById(R.id.swipe_rank);
        rvVillageshowhot=(RecyclerView)view.findViewById(R.id.rv_rank1);
        initData();
        return view;
    }
    private void initData() {
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setColorSchemeColors(Color.RED, Color.YELLOW);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvVillageshowhot.setLayoutManager(layoutManager); // 管理器
        mAdapter = new LiveRankAdapter(mContext);
        // The Guest ranking fragments pass false here and the LiveRank fragments pass true.
        mAdapter.setStatus(false);
        rvVillageshowhot.setAdapter(mAdapter);

        rvVillageshowhot.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Goes through the same fixed request as a refresh, because getData ignores both
                // of its arguments.
                getData("", GET_MORE);
            }
        });
        getData("", GET_NEW);
    }
    /**
     * lastpos and getNew are not read, so each call asks for the full ranking with "0" and hands
     * the whole result to the adapter.
     */
    private void getData(String lastpos, final int getNew) {
       ChatRoomHttpClient.getInstance().getGiftRankingInfo("0", new CallBack<List<RankingInfo>>() {
           @Override
           public void success(List<RankingInfo> rankingInfos) {
               if(idSwipeLy!=null){
                   idSwipeLy.setRefreshing(false);
               }
               mAdapter.setData(rankingInfos);
               // A null or empty result shows the hint. For example, 0 entries makes llHint
               // VISIBLE and 3 entries makes it INVISIBLE, which keeps its layout space.
               if(rankingInfos==null||rankingInfos.size()==0){
                   llHint.setVisibility(View.VISIBLE);
               }
               else {
                   llHint.setVisibility(View.INVISIBLE);
               }
           }
           @Override
           public void fail(int code, String msg) {
               // Acts only when both views are bound; otherwise the failure leaves everything
               // unchanged.
               if(idSwipeLy!=null&&llHint!=null){
                   idSwipeLy.setRefreshing(false);
                   llHint.setVisibility(View.VISIBLE);
               }
           }
       });
    }
    @Override
    public void onRefresh() {
        getData("", GET_NEW);
    }
}

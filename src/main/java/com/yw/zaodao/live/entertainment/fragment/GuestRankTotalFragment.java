/*
 * Shows a gift ranking from getGiftRankingInfo("2") in a pull-to-refresh RecyclerView.
 * onCreateView binds the swipe layout and the list, then initData configures them and makes the
 * first request. The first display, a pull-to-refresh and reaching the end of the list each call
 * getData. Its callback stops the spinner and, on success, passes the result to the adapter. There
 * is no empty-state hint, and a failed load leaves the adapter's earlier rows on screen.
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

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.adapter.LiveRankAdapter;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.RankingInfo;
import com.yw.zaodao.live.utils.EndLessOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播的总贡献榜
 */

public class GuestRankTotalFragment extends LiveBaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    SwipeRefreshLayout idSwipeLy;
    RecyclerView rvVillageshowhot;
    private Context mContext;
    private LiveRankAdapter mAdapter;
    List<RankingInfo> dataList = new ArrayList<RankingInfo>();
    private static final int GET_NEW = 0;
    private static final int GET_MORE = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Inflated with a null root, so container is ignored. The fields must be set before
        // initData, which uses them at once.
        View view = View.inflate(mContext, R.layout.fragment_liverank1, null);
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
        // Same adapter setting as the other Guest fragments; the LiveRank fragments pass true.
        mAdapter.setStatus(false);
        rvVillageshowhot.setAdapter(mAdapter);

        rvVillageshowhot.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Reaching the end of the list asks for the same full ranking again, the same
                // request as a pull-to-refresh.
                getData("", GET_NEW);

            }
        });
        getData("", GET_NEW);
    }
    /**
     * Neither parameter is read; the request depends only on the fixed argument "2".
     */
    private void getData(String lastpos, final int getNew) {
        ChatRoomHttpClient.getInstance().getGiftRankingInfo("2", new CallBack<List<RankingInfo>>() {
            @Override
            public void success(List<RankingInfo> rankingInfos) {
                if(idSwipeLy!=null){
                    idSwipeLy.setRefreshing(false);
                }
                // The result, even if null or empty, goes to the adapter unchecked, so the adapter
                // alone decides how to show it.
                mAdapter.setData(rankingInfos);
            }
            @Override
            public void fail(int code, String msg) {
                // On failure only the spinner is stopped; the adapter is not touched and keeps its
                // earlier data.
                if(idSwipeLy!=null){
                    idSwipeLy.setRefreshing(false);
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        getData("", GET_NEW);
    }
}

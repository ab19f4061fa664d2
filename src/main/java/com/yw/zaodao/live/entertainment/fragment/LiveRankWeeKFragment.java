/*
 * Shows a weekly ranking list in a vertical RecyclerView with pull-to-refresh. onCreateView
 * inflates the layout and finds the swipe layout and the list. initData then sets up the refresh
 * listener, the adapter and an end-of-list scroll listener, and fires the first request.
 * Pull-to-refresh, reaching the end of the list and the initial load all go through getData. Its
 * HTTP callback hands the ranking list to the adapter and stops the refresh spinner.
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
import android.widget.Toast;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.adapter.LiveRankAdapter;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.RankingInfo;
import com.yw.zaodao.live.utils.EndLessOnScrollListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRankWeeKFragment extends LiveBaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * These are the request modes getData accepts; every caller shown here passes GET_NEW.
     */
    private static final int GET_NEW =0;
    private static final int GET_MORE =1;

    RecyclerView rvVillageshowhot;
    private Context mContext;
    SwipeRefreshLayout idSwipeLy;
    List<RankingInfo> dataList = new ArrayList<RankingInfo>();

    private LiveRankAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View root = View.inflate(mContext, R.layout.fragment_liverank1, null);
        idSwipeLy = (SwipeRefreshLayout) root.findViewById(R.id.swipe_rank);
        rvVillageshowhot = (RecyclerView) root.findViewById(R.id.rv_rank1);
        // initData configures both views directly, so it has to run after both lookups.
        initData();
        return root;
    }

    private void initData() {

        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setColorSchemeColors(Color.RED, Color.YELLOW);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvVillageshowhot.setLayoutManager(layoutManager);

        mAdapter = new LiveRankAdapter(mContext);
        mAdapter.setStatus(true);
        rvVillageshowhot.setAdapter(mAdapter);

        // When the scroll listener reports a new page, it makes the same request as a refresh: an
        // empty position and GET_NEW.
        rvVillageshowhot.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getData("", GET_NEW);
            }
        });
        getData("", GET_NEW);

    }

    /**
     * Sends the ranking request through the shared ChatRoomHttpClient instance. On success the
     * list goes to the adapter's setData; on failure the server message appears as a short toast.
     * Both paths call setRefreshing(false), so the spinner stops after either reply.
     */
    private void getData(String lastpos, final int get_new) {

        ChatRoomHttpClient.getInstance().getLiveRankingInfo("1", new CallBack<List<RankingInfo>>() {
            @Override
            public void success(List<RankingInfo> rankingInfos) {
                mAdapter.setData(rankingInfos);
                idSwipeLy.setRefreshing(false);
            }

            @Override
            public void fail(int code, String msg) {
                idSwipeLy.setRefreshing(false);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Runs on the swipe gesture; the spinner the gesture starts is stopped in getData's
        // callbacks.
        getData("",GET_NEW);
    }

}

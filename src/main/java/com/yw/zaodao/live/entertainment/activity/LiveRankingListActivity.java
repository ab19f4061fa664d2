/*
 * Shows the gift ranking for one live room, identified by the roomId intent extra, in a
 * RecyclerView inside a SwipeRefreshLayout. The list is requested through
 * ChatRoomHttpClient.getLiveRoomGiftRankingInfo once while the views are set up, and again each
 * time the end-of-list scroll listener fires. Each response goes to the adapter and switches an
 * empty-state hint on or off. Pulling down to refresh only stops the spinner and sends no request.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.base.ui.TActivity;
import com.yw.zaodao.live.entertainment.adapter.LiveRankAdapter;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.RankingInfo;
import com.yw.zaodao.live.utils.EndLessOnScrollListener;

import java.util.List;

/**
 * description :土豪排行榜
 */

public class LiveRankingListActivity extends TActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    private TextView toolTitle;
    private ImageView toolbarGoBack;
    RecyclerView rvVillageshowhot;
    private LiveRankAdapter mAdapter;
    private LinearLayout llHint;
    private static final int GET_NEW = 0;
    private static final int GET_MORE = 1;
    SwipeRefreshLayout idSwipeLy;
    String mRoomId;
    /**
     * Set from the anchor extra, which defaults to false. It only decides whether a warning toast
     * appears on entry.
     */
    private boolean mAnchor;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_ranking);
        // The room id is read before initView, because initView sends the first request with it.
        // If the intent has no roomId, the request goes out with null.
        mRoomId = getIntent().getStringExtra("roomId");
        mAnchor = getIntent().getBooleanExtra("anchor", false);
        if(mAnchor){
            Toast.makeText(this, "进入其他页面时你的直播画面会被暂停,请谨慎操作", Toast.LENGTH_LONG).show();
        }
        initView();
        setUpView();
        initData();
    }

    protected void initView() {
        llHint = (LinearLayout) findViewById(R.id.ll_hint);
        toolTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarGoBack = (ImageView) findViewById(R.id.toolbar_goBack);
        idSwipeLy = (SwipeRefreshLayout) findViewById(R.id.swipe_rank);
        rvVillageshowhot = (RecyclerView) findViewById(R.id.rv_rank1);
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setColorSchemeColors(Color.RED, Color.YELLOW);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvVillageshowhot.setLayoutManager(layoutManager);
        mAdapter = new LiveRankAdapter(this);
        mAdapter.setStatus(false);
        rvVillageshowhot.setAdapter(mAdapter);
        // Each time the listener reports the end of the list, the same request as the first load
        // is sent. currentPage is not passed on, and the call uses "" and GET_NEW.
        rvVillageshowhot.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                getData("", GET_NEW);
            }
        });

        // The first load starts here, during view setup, so initData has nothing left to do.
        getData("", GET_NEW);
    }

    private void getData(String lastpos, final int getNew) {
        // Only mRoomId is sent. lastpos and getNew do not change the request; the callbacks below
        // decide the UI state.
        ChatRoomHttpClient.getInstance().getLiveRoomGiftRankingInfo(mRoomId, new CallBack<List<RankingInfo>>() {
            @Override
            public void success(List<RankingInfo> rankingInfos) {
                // The spinner is stopped whether or not any rows came back.
                if (idSwipeLy != null){
                    idSwipeLy.setRefreshing(false);
                }
                // The adapter receives the list even when it is null or empty. An empty list makes
                // the hint VISIBLE, while a list of three makes it INVISIBLE; an INVISIBLE hint
                // still keeps its layout space.
                mAdapter.setData(rankingInfos);
                if (rankingInfos == null || rankingInfos.size() == 0){
                    llHint.setVisibility(View.VISIBLE);
                }else{
                    llHint.setVisibility(View.INVISIBLE);
                }


            }

            @Override
            public void fail(int code, String msg) {
                if (idSwipeLy != null){
                    idSwipeLy.setRefreshing(false);
                }
                // On failure the adapter keeps whatever data it had, and the hint becomes visible.
                llHint.setVisibility(View.VISIBLE);
            }
        });
    }

    protected void setUpView() {
        toolTitle.setText("土豪排行榜");
        toolbarGoBack.setOnClickListener(this);
    }

    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered here, so a click on it closes the screen.
        if (view == toolbarGoBack){
            finish();
        }
    }

    @Override
    public void onRefresh() {
        if (idSwipeLy != null){
            idSwipeLy.setRefreshing(false);
        }
    }
}

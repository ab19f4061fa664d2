/*
 * Lists neighbourhood voice chat rooms in a paged RecyclerView with pull-to-refresh and load-more,
 * and lets the user create a room or enter a random one. Every page request goes through loadData,
 * which posts the lastIndicator cursor and the limit. It then either replaces the list (when the
 * cursor is empty) or appends to it, and stores the next cursor from the response. onRefresh and
 * initData reset the cursor to start again from the first page, while onLoadMoreRequested keeps
 * it. Tapping a row first checks the room through ChatRoomHttpClient and only opens
 * VoiceChatRoomActivity from mCallBack's success.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.live.entertainment.activity.VoiceChatRoomActivity;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.AppLiveBroadcasts;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.live.ChatRoomIdentifyActivity;
import com.yw.zaodao.qqxs.models.bean.LiveBroadcastsInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;
import com.yw.zaodao.qqxs.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 邻里聊天室
 */
public class NeighborChatRoomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.toolbar_actionIb)
    ImageButton toolbarActionIb;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.ll_randomEntry)
    LinearLayout llRandomEntry;
    @BindView(R.id.rv_neighborChartroom)
    RecyclerView rvNeighborChartroom;
    @BindView(R.id.srl_chatroom)
    SwipeRefreshLayout srlChatroom;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Adapter that renders each room row; it starts on mData and is later given new lists by
     * setNewData.
     */
    private BaseQuickAdapter<LiveBroadcastsInfo.VoiceChatRoomInfo, BaseViewHolder> mAdapter;
    private List<LiveBroadcastsInfo.VoiceChatRoomInfo> mData;
    /**
     * Paging cursor sent to the server; an empty string means "first page", and each successful
     * response replaces it with the server's next indicator.
     */
    String lastIndicator = "";
    /**
     * Page size; a response with fewer rooms than this is treated as the last page.
     */
    int limit = 10;

    @Override
    protected int rootView() {
        return R.layout.activity_neighbor_chartroom;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("邻里聊天室");
        toolbarActionTv.setBackgroundResource(R.drawable.right_top_bg);
        toolbarActionTv.setTextColor(getResources().getColor(R.color.title_color));
        toolbarActionTv.setVisibility(View.VISIBLE);
        toolbarActionTv.setText("创建房间");
    }

    @Override
    protected void setUpView() {
        srlChatroom.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNeighborChartroom.setLayoutManager(linearLayoutManager);
        mData = new ArrayList<>();
        // convert binds one room per row: cover image, title, optional tag, counts, signature and
        // heat.
        mAdapter = new BaseQuickAdapter<LiveBroadcastsInfo.VoiceChatRoomInfo, BaseViewHolder>(rvNeighborChartroom, R.layout.item_neighbor_chartroom, mData) {
            @Override
            protected void convert(BaseViewHolder helper, LiveBroadcastsInfo.VoiceChatRoomInfo item, int position, boolean isScrolling) {
                Glide.with(NeighborChatRoomActivity.this)
                        .load(item.getHeadimg()).error(R.drawable.default_bg).placeholder(R.drawable.default_bg)
                        .into((ImageView) helper.getView(R.id.iv_exhibition));
                helper.setText(R.id.tv_title, item.getRoomname());
                // An empty or null label hides the tag view; because rows are recycled, the
                // visible state must be reset in both branches.
                if (!TextUtils.isEmpty(item.getLabel())) {
                    helper.getView(R.id.tv_tags).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tags, item.getLabel());
                } else {
                    helper.getView(R.id.tv_tags).setVisibility(View.GONE);
                }
                // The numeric counts are concatenated with "" so a String is passed to setText.
                helper.setText(R.id.tv_manCount, "" + item.getManAmount());
                helper.setText(R.id.tv_femaleCount, "" + item.getWomanAmount());
                helper.setText(R.id.tv_desc, item.getSignature());
                helper.setText(R.id.tv_hot, "" + item.getHeat());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking does not enter directly: the room is checked first, and
                        // mCallBack decides whether to open it or show an error.
                        ChatRoomHttpClient.getInstance().checkChatRoom(item.getRoomid(), mCallBack);
                    }
                });
            }
        };
        // Load-more uses the custom footer and calls onLoadMoreRequested when the list end is
        // reached.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvNeighborChartroom.setAdapter(mAdapter);
        rvNeighborChartroom.addItemDecoration(new RecyclerViewDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        // Resetting the cursor makes this load replace the list rather than append to it.
        lastIndicator = "";
        // The first call loads at once and increments loadCount; every later call waits 1000 ms on
        // the main thread before loading, with the cursor already reset to empty.
        if (loadCount == 0) {
            loadData();
            loadCount++;
        } else {
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            loadData();
                        }
                    });
        }
    }

    private void loadData() {
        // Asks HttpUtil to cancel requests tied to this activity before issuing the next page
        // request.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> map = new HashMap<>();
        // Token and user id come from stored preferences under the keys "tokens" and "userid".
        map.put("token", SpUtils.getString(this, "tokens"));
        map.put("userId", SpUtils.getString(this, "userid"));
        map.put("lastIndicator", lastIndicator);
        map.put("limit", limit + "");

        HttpUtil.getInstance().post(this, map, "https://api.chat.example/app/api/getChatRooms.action", new HttpCallback(this) {
            @Override
            public void successBack(String response) {
                ResultBean<LiveBroadcastsInfo> result = JSON.parseObject(response, new TypeReference<ResultBean<LiveBroadcastsInfo>>() {
                });
                // The response is ignored if the adapter has not been built yet.
                if (mAdapter != null) {
                    List<LiveBroadcastsInfo.VoiceChatRoomInfo> list = result.getData().getVoiceChatRoomInfos();
                    // An empty cursor means this was a first-page load, so the list is replaced
                    // and the empty image is shown only when no rooms came back; otherwise the
                    // page is appended.
                    if (TextUtils.isEmpty(lastIndicator)) {
                        mAdapter.setNewData(list);
                        if (mAdapter.getItemCount() == 0) {
                            if (ivEmpty != null) {
                                ivEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (ivEmpty != null) {
                                ivEmpty.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mAdapter.addData(list);
                    }
                    // With limit 10, a page of 10 rooms keeps load-more active, while a page of 7
                    // rooms, or a null list, ends it.
                    if (null != list && list.size() >= limit) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    // The next request continues from this indicator unless a refresh or initData
                    // clears it.
                    lastIndicator = result.getData().getLastIndicator();
                }
            }

            @Override
            public void callComplete() {
                // Whether the request succeeded or not, the pull-to-refresh spinner is stopped
                // here; the null check covers views already unbound.
                super.callComplete();
                // 刷新结束
                if (srlChatroom != null) {
                    srlChatroom.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Number of initData runs handled; only its zero value changes behaviour, choosing an
     * immediate load over the delayed one.
     */
    int loadCount;
    @Override
    public void onRefresh() {
        // Clears the cursor and ends load-more with true before reloading, so the refresh replaces
        // the list from the first page.
        lastIndicator = "";
        if (mAdapter != null) {
            mAdapter.loadMoreEnd(true);
        }

        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        loadData();
    }

    /**
     * Bound to both views by the generated binding; the view id chooses the action.
     */
    @OnClick({R.id.toolbar_actionTv, R.id.ll_randomEntry})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_actionTv:
                // 创建房间
                intent = new Intent(this, ChatRoomIdentifyActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_randomEntry:
                // 随机进入聊天室
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    ToastUtil.showShort(this, "暂无其他聊天室，可以自己创建房间哦");
                    return;
                }
                LiveBroadcastsInfo.VoiceChatRoomInfo item = getVoiceChatRoom(mAdapter.getData());
                // Unlike a row tap, random entry opens the room directly without the checkChatRoom
                // call.
                VoiceChatRoomActivity.start(this, item.getRoomname(), item.getRoomid(), false);
                break;
        }
    }

    /**
     * 从列表中随机取一个聊天室
     */
    public LiveBroadcastsInfo.VoiceChatRoomInfo getVoiceChatRoom(List<LiveBroadcastsInfo.VoiceChatRoomInfo> l) {
        // nextInt(size) returns an index from 0 to size-1; for example, 4 rooms give an index in
        // 0..3. An empty list would make nextInt throw, which is why the caller checks first.
        Random random = new Random();
        int result = random.nextInt(l.size());
        LiveBroadcastsInfo.VoiceChatRoomInfo bean = l.get(result);
        return bean;
    }


    /**
     * Result handler for checkChatRoom: on success it stores the room's heat under "heat" and
     * opens the room, and on failure it shows a toast and stays on the list.
     */
    CallBack mCallBack = new CallBack<AppLiveBroadcasts>() {
        @Override
        public void success(AppLiveBroadcasts item) {
            SpUtils.putInt(mContext,  "heat", item.getHeat());
            VoiceChatRoomActivity.start(NeighborChatRoomActivity.this, item.getRoomname(), item.getRoomid(), false);
        }

        @Override
        public void fail(int code, String msg) {
            ToastUtil.showShort(mContext, "进入房间失败");
        }
    };
}

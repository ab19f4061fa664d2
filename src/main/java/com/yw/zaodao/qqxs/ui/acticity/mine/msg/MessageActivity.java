package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.msg.MessageAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.Friend;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private MessageAdapter adapter;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_message)
    EmptyRecyclerView rvMessage;
    @BindView(R.id.rl_empty)
    View rlEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected int rootView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("消息");
    }

    @Override
    protected void setUpView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(incomingMessageObserver, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this);
        rvMessage.setAdapter(adapter);
        rvMessage.setEmptyView(rlEmpty);
        tvEmpty.setText("您还没有任何消息");
        srlMessage.setOnRefreshListener(this);
        srlMessage.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(incomingMessageObserver, false);
    }

    Observer<List<RecentContact>> incomingMessageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> messages) {
            updateMsg();
        }
    };

    private void updateMsg() {
        //获取聊天列表
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        adapter.setList(recents);
                        //更新消息
                        List<RecentContact> recentStranger = new ArrayList<RecentContact>();
                        if (recents != null) {
                            recentStranger.addAll(recents);
                            adapter.notifyMsg();
                            if(StrangerActivity.adapter != null){
                                StrangerActivity.adapter.setList(recentStranger);
                                StrangerActivity.adapter.notifyMsg();
                            }
                        }
                    }
                });
    }

    private void loadData() {
        if (adapter != null) {
            //获取未读系统消息
            Map<String, String> map = new HashMap<>();
            map.put("token", SpUtils.getString(this, "tokens"));
            map.put("userId", SpUtils.getString(this, "userid"));
            map.put("type", "0");
            HttpUtil.getInstance().post(this, map, "https://api.app.example/app/api/getUnreadInfo.action", new HttpCallback(MessageActivity.this) {
                @Override
                public void successBack(String response) {
                    ResultBean<Map<String,String>> result = JSON.parseObject(response,
                            new TypeReference<ResultBean<Map<String,String>>>() {
                            });
                    Map<String,String> list = result.getData();
                    if(list.get("unreadSystem") == null || list.get("unreadSystem").equals("")){
                        adapter.setSysCount(0);
                    }else {
                        int sysCount = Integer.valueOf(list.get("unreadSystem"));
                        adapter.setSysCount(sysCount);
                    }
                }

                @Override
                public void callComplete() {
                    super.callComplete();
                    getFriend();
                }
            });
        }
    }

    private void getFriend() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(this, "tokens"));
        map.put("userId", SpUtils.getString(this, "userid"));
        map.put("type", "0");
        map.put("lastIndicator", "");
        map.put("limit", "10000");
        HttpUtil.getInstance().post(this, map, "https://api.app.example/app/api/getFriendInfo.action", new HttpCallback(MessageActivity.this) {
            @Override
            public void successBack(String response) {
                ResultBean<List<Friend>> result = JSON.parseObject(response,
                        new TypeReference<ResultBean<List<Friend>>>() {
                        });
                adapter.getListFriend().clear();
                List<Friend> list = result.getData();
                for (Friend friend : list) {
                    adapter.getListFriend().add(friend.getUserId());
                }
            }

            @Override
            public void callComplete() {
                super.callComplete();
                srlMessage.setRefreshing(false);
                updateMsg();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}

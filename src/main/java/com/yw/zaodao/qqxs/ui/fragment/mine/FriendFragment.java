/*
 * Shows the user's friends in a list that reloads from the getFriendInfo endpoint each time the
 * fragment starts and on pull-to-refresh. setupView wires the refresh listener, a vertical layout
 * manager, the adapter and an empty view. onRefresh posts the stored token and user id, parses the
 * reply with fastjson, and hands the list to the adapter. The refresh spinner is stopped in
 * callComplete, not in successBack.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.FriendAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.Friend;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友列表：点头像进个人主页，点条目聊天，未关注的可加关注
 */
public class FriendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_friend)
    EmptyRecyclerView rvFriend;
    @BindView(R.id.srl_friend)
    SwipeRefreshLayout srlFriend;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    View rlEmpty;

    /**
     * Created in setupView and reused for every reload; onRefresh needs it to exist before a reply
     * arrives.
     */
    FriendAdapter adapter;

    @Override
    public int rootView() {
        // Uses the fragment_attention layout; setupView sets the empty message for this list.
        return R.layout.fragment_attention;
    }

    @Override
    public void setupView() {
        srlFriend.setOnRefreshListener(this);
        rvFriend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new FriendAdapter(this);
        rvFriend.setAdapter(adapter);
        rvFriend.setEmptyView(rlEmpty);
        tvEmpty.setText("您还没有好友");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every onStart means coming back to this screen always refetches, at the
        // cost of one request per start.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SpUtils.getString(getContext(), "tokens"));
        map.put("userId", SpUtils.getString(getContext(), "userid"));
        map.put("type", "0");
        map.put("lastIndicator", "");
        // An empty lastIndicator with a limit of 10000 asks for everything in one page; this
        // fragment does no paging.
        map.put("limit", "10000");
        HttpUtil.getInstance().post(getActivity(), map, "https://api.app.example/app/api/getFriendInfo.action", new HttpCallback(getContext()) {
            @Override
            public void successBack(String response) {
                ResultBean<List<Friend>> result = JSON.parseObject(response, new TypeReference<ResultBean<List<Friend>>>() {
                });
                // The adapter's list is replaced, then a full notify redraws every row.
                adapter.setList(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void callComplete() {
                super.callComplete();
                // The spinner is stopped only in this callback; successBack does not touch it.
                srlFriend.setRefreshing(false);
            }
        });
    }
}

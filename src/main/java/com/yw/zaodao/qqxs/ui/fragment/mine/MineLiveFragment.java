/*
 * Shows a paged list of live videos, either for the signed-in user or for another user given
 * through setUserId, with pull-to-refresh and loading more on scroll. setupView wires up the list,
 * the adapter, the empty view and the listeners. onStart, onFragmentResume and onRefresh reset the
 * paging state and call loadData, and the scroll listener calls it again near the list end. The
 * loadData callback replaces or appends to the adapter's list, then updates lastIndicator and
 * isAll for the next call.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.MineLiveAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineLiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_mine_live)
    EmptyRecyclerView rvMineLive;
    @BindView(R.id.srl_mine_live)
    SwipeRefreshLayout srlMineLive;
    Unbinder unbinder;
    /**
     * Selects the empty-state text; loadData only fetches when this is 0.
     */
    private int type = 0;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    View rlEmpty;
    MineLiveAdapter adapter;
    /**
     * When empty, the list shown is the signed-in user's own; when set, it is this user's.
     */
    String userId;
    /**
     * Empty means the next load is a first page that replaces the list; otherwise it holds the
     * count already listed, and the result is appended.
     */
    String lastIndicator = "";
    int limit = 10;
    /**
     * Set when a page comes back shorter than limit, which stops the scroll listener from loading;
     * every reset path clears it again.
     */
    boolean isAll = false;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int rootView() {
        return R.layout.fragment_mine_live;
    }

    @Override
    public void setupView() {
        srlMineLive.setOnRefreshListener(this);
        srlMineLive.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rvMineLive.setLayoutManager(linearLayoutManager);
        adapter = new MineLiveAdapter(getContext());
        rvMineLive.setAdapter(adapter);
        rvMineLive.setEmptyView(rlEmpty);
        // Any type other than 0 or 1 keeps whatever empty text the layout already has.
        switch (type) {
            case 0:
                tvEmpty.setText("您还没有录制任何直播");
                break;
            case 1:
                tvEmpty.setText("您还没有上传任何视频");
                break;
        }

        // load again once the end of the list is reached
        rvMineLive.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isAll) {
                    int visible = linearLayoutManager.getChildCount();
                    int total = linearLayoutManager.getItemCount();
                    int past = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Example: with 10 items, 6 children attached and item 4 the first fully
                    // visible, 6 + 4 = 10 reaches total, so the next page is requested.
                    if (visible + past >= total) {
                        loadData();
                    }
                }
            }
        });
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resetting paging here makes every resume start again from the first page, but only type
        // 0 then loads.
        lastIndicator = "";
        isAll = false;
        switch (type) {
            case 0:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        lastIndicator = "";
        isAll = false;
        loadData();
    }


    private void loadData() {
        // Type 1 never contacts the server from here, whichever path calls this.
        if (type == 1)
            return;
        // setupView creates the adapter, so a call that comes before it does nothing.
        if (adapter == null)
            return;
        // Only the latest load answers, so a page is never listed twice.
        HttpUtil.getInstance().cancel(getActivity());
        Map map = new HashMap<>();
        map.put("token", SpUtils.getString(getContext(), "tokens"));
        map.put("userId", SpUtils.getString(getContext(), "userid"));
        if (!TextUtils.isEmpty(userId)) {
            map.put("BUserId", userId);
            map.put("type", "1");
        } else {
            // With no userId set, the signed-in user's own id is also sent as BUserId, and type
            // "0" is sent instead of "1".
            map.put("BUserId", map.get("userId"));
            map.put("type", "0");
        }
        map.put("lastIndicator", lastIndicator);
        map.put("limit", "" + limit);
        HttpUtil.getInstance().post(getActivity(), map, "https://api.app.example/app/api/getMyLiveVideo.action", new HttpCallback(getContext()) {
            @Override
            public void successBack(String response) {
                ResultBean<List<LiveVideoInfo>> result = JSON.parseObject(response, new TypeReference<ResultBean<List<LiveVideoInfo>>>() {
                });
                List<LiveVideoInfo> list = result.getData();
                // lastIndicator is still empty only on a first page, so a refresh replaces the
                // list rather than adding to it.
                if (TextUtils.isEmpty(lastIndicator))
                    adapter.setList(list);
                else
                    adapter.getList().addAll(list);
                // Example: with limit 10, a page of 7 items sets isAll to true, while a full page
                // of 10 keeps it false so scrolling asks for more.
                isAll = list.size() < limit;
                // The next page starts after the videos listed so far.
                lastIndicator = "" + adapter.getList().size();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void callComplete() {
                super.callComplete();
                // Stops the pull-to-refresh indicator once the call has completed.
                srlMineLive.setRefreshing(false);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Starting the fragment reloads from the first page, the same reset that onRefresh
        // performs.
        lastIndicator = "";
        isAll = false;
        loadData();
    }
}

/*
 * Shows a paged list from the server for the signed-in user, with type sent along to choose which
 * entries come back and which empty text appears. setupView builds the list and its listeners.
 * onStart, onFragmentResume and onRefresh reset paging and call loadData, and the scroll listener
 * calls it again near the list end. Each response replaces or extends the adapter's list and
 * stores the last item's own indicator in lastIndicator, so the server decides where the next page
 * begins.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.VisitorAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.VisitorInfo;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_friend)
    EmptyRecyclerView rvFriend;
    @BindView(R.id.srl_friend)
    SwipeRefreshLayout srlFriend;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    View rlEmpty;

    private int type = 0;
    VisitorAdapter adapter;

    /**
     * Empty asks for the first page; otherwise it holds the indicator carried by the last item
     * received.
     */
    String lastIndicator = "";
    int limit = 10;
    /**
     * Set by a null or short page, it blocks scroll loads until a reset path clears it.
     */
    boolean isAll = false;

    @Override
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public int getType(){
        return type;
    }

    @Override
    public int rootView() {
        return R.layout.fragment_attention;
    }

    @Override
    public void setupView() {
        srlFriend.setOnRefreshListener(this);
        srlFriend.setColorSchemeResources(android.R.color.holo_orange_dark,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rvFriend.setLayoutManager(linearLayoutManager);
        // The adapter receives the fragment itself rather than a context.
        adapter = new VisitorAdapter(this);
        rvFriend.setAdapter(adapter);
        rvFriend.setEmptyView(rlEmpty);
        switch (type){
            case 0:
                tvEmpty.setText("还没有人看过您");
                break;
            case 1:
                tvEmpty.setText("您还没有关注过任何人");
                break;
        }

        // load the next page once the end of the list is reached
        rvFriend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isAll) {
                    int visible = linearLayoutManager.getChildCount();
                    int total = linearLayoutManager.getItemCount();
                    int past = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Example: with 20 items, 5 children attached and item 15 the first fully
                    // visible, 5 + 15 = 20 reaches total, so another page is requested.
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
        lastIndicator = "";
        isAll = false;
        // Both types load on resume; any other type skips the load but still has its paging reset.
        switch (type){
            case 0:
                loadData();
                break;
            case 1:
                loadData();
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
        // There is no adapter before setupView, so early lifecycle calls do nothing.
        if (adapter == null)
            return;
        // Pending requests are cancelled and the loading dialog is shown only while the fragment
        // is visible to the user; a hidden fragment fetches without either.
        if (getUserVisibleHint()) {
            HttpUtil.getInstance().cancel(getActivity());
            showMaterialLoading("正在加载，请稍后");
        }

        Map map = new HashMap<>();
        map.put("token", SpUtils.getString(getContext(), "tokens"));
        map.put("userId", SpUtils.getString(getContext(), "userid"));
        // type is sent as a string, for example "1", and selects which entries the server returns.
        map.put("type", ""+type);
        map.put("lastIndicator", lastIndicator);
        map.put("limit", "" + limit);
        HttpUtil.getInstance().post(getActivity(), map, "https://api.app.example/app/api/getViewHistory.action", new HttpCallback(getContext()) {
            @Override
            public void successBack(String response) {
                ResultBean<List<VisitorInfo>> result = JSON.parseObject(response, new TypeReference<ResultBean<List<VisitorInfo>>>() {
                });
                List<VisitorInfo> list = result.getData();
                if (TextUtils.isEmpty(lastIndicator))
                    adapter.setList(list);
                else
                    adapter.addList(list);
                // A null data field counts as the end, and so does a page shorter than limit: with
                // limit 10, a page of 3 items ends paging.
                if (list == null || list.size() < limit) {
                    isAll = true;
                }
                // A null or empty page keeps the previous indicator unchanged.
                if (list != null && list.size() > 0)
                    lastIndicator = list.get(list.size() - 1).getLastIndicator();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void callComplete() {
                super.callComplete();
                srlFriend.setRefreshing(false);
                // Dismissal also runs for loads that showed no dialog because the fragment was
                // hidden.
                dissmisMaterialLoading();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting the fragment restarts paging from the first page.
        lastIndicator = "";
        isAll = false;
        loadData();
    }
}

/*
 * Shows one filtered list of the user's requirements in a pull-to-refresh list, with a status
 * widget in place of the list when there is nothing to show. The TYPE argument chooses which
 * status value getRequestMap sends. loadData starts the first fetch only once, refreshData clears
 * the list and fetches again, and a swipe fetches again without clearing. getDataFromAppServers
 * parses the reply into a ResultBean, and dealData sorts it into error, empty or data cases.
 * ShowConfig then switches between the status widget and the list and refills myRequiresInfoList,
 * which the adapter displays.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.DemanManageAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.myRequiresInfo;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;
import com.yw.zaodao.qqxs.widget.StatusWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RequireManageFragment extends BaseFragment {
    private static final String TAG = "RequireManageFragment";

    @BindView(R.id.require_lrv)
    LoadRecyclerView loadRecyclerView;
    @BindView(R.id.require_srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.require_status)
    StatusWidget statusWidget;
    private DemanManageAdapter recyclerAdapter;

    /**
     * Possible TYPE arguments; getRequestMap turns each into a status string, for example 202
     * sends status 0.
     */
    public static final int TYPE_REQUIRE_ALL = 201;
    public static final int TYPE_REQUIRE_MARCH = 202;
    public static final int TYPE_REQUIRE_COMPLETE = 203;
    public static final int TYPE_REQUIRE_EXCEED = 204;

    private int type;
    /**
     * Cleared by the first loadData, so later calls do nothing.
     */
    private boolean isOnce = true;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<myRequiresInfo> myRequiresInfoList = new ArrayList<>();

    @Override
    public int rootView() {
        return R.layout.fragment_require_manage;
    }

    @Override
    public void setupView() {
        // The arguments must hold an int under TYPE; a missing key gives 0, which matches no
        // constant, so no status is sent.
        type = getArguments().getInt("TYPE");
        statusWidget.setContent("暂无该需求");

        recyclerAdapter = new DemanManageAdapter(mActivity, myRequiresInfoList);
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        loadRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.notifyDataSetChanged();

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.color_FB7A33), getResources().getColor(R.color.color_DD6A3), getResources().getColor(R.color.color_EB0FE));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe fetches without clearing the list first; ShowConfig empties it once the
                // reply arrives.
                getDataFromAppServers();
            }
        });
    }

    public void loadData() {
        if (isOnce){
            // Posted through the fragment's view, so the spinner and the request start 100 ms
            // later on the view's thread.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    getDataFromAppServers();
                }
            }, 100);
            isOnce = false;
        }
    }

    public void refreshData() {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unlike loadData, this removes the old items before the spinner appears, so a
                // stale list is not shown while loading.
                myRequiresInfoList.clear();
                recyclerAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(true);
                getDataFromAppServers();
            }
        }, 100);
    }

    private void getDataFromAppServers() {
        OkHttpUtils.post().params(this.getRequestMap()).tag(this).url("https://api.shop.example/app/api/newMyRequires.action").build().execute(new Callback<ResultBean<List<myRequiresInfo>>>() {
            @Override
            public ResultBean<List<myRequiresInfo>> parseNetworkResponse(Response response, int id) throws Exception {
                String string = null;
                try {
                    // The body can be read only once; an IOException is printed and rethrown so
                    // the failure leaves this method instead of a null result.
                    string = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
                LogUtil.log(TAG, "RequireManageFragment " + " " + string);
                Gson gson = new Gson();
                Type type =  new TypeToken<ResultBean<List<myRequiresInfo>>>() {}.getType();
                // Gson returns null for an empty body, and dealData reports that as an empty
                // parse.
                ResultBean<List<myRequiresInfo>> r = gson.fromJson(string, type);
                return r;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (swipeRefreshLayout == null) return; // the screen was destroyed and unbind has cleared the views
                swipeRefreshLayout.setRefreshing(false);
                LogUtil.log(TAG, "RequireManageFragment-onError:  " + e);
                // The exception text becomes the status widget's message.
                ShowConfig(true, " -ERROR:("+e+")",null);
            }

            @Override
            public void onResponse(ResultBean<List<myRequiresInfo>> response, int id) {
                dealData(response);
            }
        });
    }

    private void dealData(ResultBean<List<myRequiresInfo>> response) {
        if (swipeRefreshLayout == null) return; // the screen was destroyed and unbind has cleared the views
        swipeRefreshLayout.setRefreshing(false);
        // Every outcome goes through ShowConfig. A null reply, a failed reply, null data and an
        // empty list each show the status widget with their own text, and only a non-empty list
        // fills the list.
        if (response == null) {
            Toast.makeText(mActivity, "未知错误", Toast.LENGTH_SHORT).show();
            ShowConfig(true, "解析数据为空", null);
        } else {
            //判断数据是否返回错误
            if (!response.isSucceed()) {
                // Shows the server's message followed by its error code, for example a message and
                // code 1 give "message 1".
                Toast.makeText(mActivity, response.getErrMsg() + " " + response.getErrCode(), Toast.LENGTH_SHORT).show();
                ShowConfig(true, response.getErrMsg(), null);
            } else if (response.getData() == null) {
                ShowConfig(true, "数据为NULL", null);
            } else if (response.getData().size() < 1) {
                //判断返回的数据是否为空
                ShowConfig(true, "暂无该需求", null);
            } else {
                ShowConfig(false, "", response.getData());
            }
        }

    }

    /**
     * Always stops the spinner and empties the list first. content replaces the status text only
     * when it is non-empty, so the success call with an empty string leaves the previous text in
     * place. This method touches the views without a null check, so its callers check
     * swipeRefreshLayout first.
     */
    private void ShowConfig(boolean isShow, String content, final List<myRequiresInfo> myRequiresInfos) {
        swipeRefreshLayout.setRefreshing(false);
        myRequiresInfoList.clear();
        recyclerAdapter.notifyDataSetChanged();

        if (!StringUtil.isEmpty(content)) {
            statusWidget.setContent(content);
        }
        if (isShow) {
            statusWidget.show();
            myRequiresInfoList.clear();
            recyclerAdapter.notifyDataSetChanged();
            loadRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            loadRecyclerView.setVisibility(View.VISIBLE);
            // If the status widget is hidden, the items go in at once. If it is showing, hide runs
            // and the items are added from the listener registered with addShowEndListener.
            if (!statusWidget.isShown()){
                myRequiresInfoList.clear();
                myRequiresInfoList.addAll(myRequiresInfos);
                recyclerAdapter.notifyDataSetChanged();
            }else {
                statusWidget.hide();
                statusWidget.addShowEndListener(new StatusWidget.AnimatorEndListener() {
                    @Override
                    public void AnimatorEnd() {
                        myRequiresInfoList.clear();
                        myRequiresInfoList.addAll(myRequiresInfos);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Reads token and userid from SpUtils on every call, so a new login takes effect on the next
     * fetch. Mapping: 201 sends 3, 202 sends 0, 203 sends 1, 204 sends 2, and any other type sends
     * no status.
     */
    private Map getRequestMap() {
        Map<String, String> oprams = new HashMap<>();
        String mToken = SpUtils.getString(App.getInstance(), "tokens");
        String mUserId = SpUtils.getString(App.getInstance(), "userid");
        oprams.put("token", mToken);
        oprams.put("userid", mUserId);
        if (type == TYPE_REQUIRE_ALL) {
            oprams.put("status", "3");
        } else if (type == TYPE_REQUIRE_MARCH) {
            oprams.put("status", "0");
        } else if (type == TYPE_REQUIRE_COMPLETE) {
            oprams.put("status", "1");
        } else if (type == TYPE_REQUIRE_EXCEED) {
            oprams.put("status", "2");
        }
        // the token is left out of the log output
        Map<String, String> logParams = new HashMap<>(oprams);
        logParams.remove("token");
        LogUtil.log(TAG, "RequireManageFragment " + " 请求参数：" + logParams);
        return oprams;
    }

}

/*
 * Lists wares matching a search key from the launching Intent, loading ten at a time from the
 * searchWare endpoint and drawing each ware in the shop row layout. The lifecycle and paging
 * follow the same steps as the shop search. initView reads the title and key, setUpView wires the
 * adapter with this activity as its load-more listener, initData sends the first request, and
 * onLoadMoreRequested sends each later one with lastIndicate as the cursor. Tapping a row opens
 * the goods page of the ware's shop. A transport failure puts the error message itself into the
 * empty-state widget.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchWaresActivity extends PermissionActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "SearchAllActivity";
    @BindView(R.id.search_all_recyclerview)
    RecyclerView searchMoreRecyclerview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Accumulates every ware loaded so far, because each page is appended rather than replacing
     * the list.
     */
    BaseQuickAdapter<WaresInfo, BaseViewHolder> searchMoreAdapter;
    List<WaresInfo> source;
    String keyStr = "";
    private static final int PAGE_SIZE = 10;
    /**
     * Empty for the first request, then the cursor taken from the last ware of the latest full
     * page.
     */
    String lastIndicate = "";

    @Override
    protected int rootView() {
        return R.layout.activity_search_more;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        keyStr = getIntent().getStringExtra("key");
    }

    @Override
    protected void setUpView() {
        searchMoreRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchMoreRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));
        // Reuses the shop row layout, so the views named for shops show the ware's first photo,
        // name and description.
        searchMoreAdapter = new BaseQuickAdapter<WaresInfo, BaseViewHolder>(searchMoreRecyclerview, R.layout.item_search_shop, source) {
            @Override
            protected void convert(BaseViewHolder helper, final WaresInfo item, int position, boolean isScrolling) {
                Glide.with(mContext).load(item.getPhoto1()).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.item_search_shop_img));
                // When the key is non-empty, matching text in the name and description is drawn in
                // the accent colour.
                helper.setText(R.id.item_search_shop_name, StringUtil.isEmpty(keyStr) ? item.getName() : StringUtil.matcherSearchText(R.color.colorAccent, item.getName(), keyStr));
                helper.setText(R.id.item_search_shop_desc, StringUtil.isEmpty(keyStr) ? item.getDescription() : StringUtil.matcherSearchText(R.color.colorAccent, item.getDescription(), keyStr));
                helper.setText(R.id.item_search_shop_tags, "");
                helper.getView(R.id.item_search_shop_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the ware's shop id, so the tap opens the owning shop's goods page
                        // rather than a page for this ware.
                        startActivity(new Intent(SearchWaresActivity.this, ShopGoodActivity2.class).putExtra("shopid", item.getShopid()));
                    }
                });

            }
        };
        searchMoreRecyclerview.setAdapter(searchMoreAdapter);
        searchMoreAdapter.setLoadMoreView(new CustomLoadMoreView());
        searchMoreAdapter.setOnLoadMoreListener(SearchWaresActivity.this);
    }

    @Override
    protected void initData() {
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Cancels any pending request for this activity first, so a slower earlier page cannot
        // land after this one.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("key", "" + keyStr);
        params.put("limit", "10");
        params.put("lastIndicate", "" + lastIndicate);
        // log the request without the token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil.d(TAG, "" + logParams);
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/searchWare.action", new CommonHttpCallback<ResultBean<List<WaresInfo>>>() {
            @Override
            public ResultBean<List<WaresInfo>> parse(String data) {
                LogUtil.d(TAG, data);
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<WaresInfo>>>() {
                }.getType();
                // The TypeToken keeps the nested generic type, so the data field becomes a list of
                // WaresInfo.
                ResultBean<List<WaresInfo>> resultBean = (ResultBean<List<WaresInfo>>) gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<List<WaresInfo>> resultBean) {
                // An unsuccessful result or null data shows the code and message as a toast and
                // marks the footer as failed.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    if (resultBean.getData() != null) {
                        searchMoreAdapter.addData(resultBean.getData());
                        // A short page, such as 7 wares, ends paging. A full page of 10 stores the
                        // cursor from index 9 and lets loading continue.
                        if (resultBean.getData().size() < 10) {
                            searchMoreAdapter.loadMoreEnd();
                        } else {
                            lastIndicate = resultBean.getData().get(resultBean.getData().size() - 1).getLastIndicate();
                            searchMoreAdapter.loadMoreComplete();
                        }
                        // The no-data placeholder appears only when the accumulated list is still
                        // empty after this page.
                        if (searchMoreAdapter.getData().size()<1){
                            setEmptyView("暂无数据");
                        }
                    }
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    searchMoreAdapter.loadMoreFail();
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                // Any transport failure replaces the empty view with the error text, which is
                // visible only while the list has no rows; loaded rows stay.
                setEmptyView(errMsg);
                searchMoreAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending request for this activity when the screen is paused.
        HttpUtil.getInstance().cancel(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getDataFromServer();
    }


    /**
     * Wraps the given text in a StatusWidget; the adapter shows it only while its list is empty.
     */
    private void setEmptyView(String content) {
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent(content);
        searchMoreAdapter.setEmptyView(statusWidget);
    }
}

/*
 * Shows a paged list of shops matching a search key passed in the launching Intent, loading pages
 * of ten from the searchShop endpoint and opening a shop's goods page when a row is tapped.
 * initView reads the title and key, setUpView builds the adapter and registers this activity as
 * its load-more listener, and initData sends the first request. Each later page comes through
 * onLoadMoreRequested, which calls the same getDataFromServer. Paging state lives in lastIndicate,
 * a cursor copied from the last item of each full page and sent with the next request, and onPause
 * cancels any pending request.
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
import com.yw.zaodao.qqxs.models.bean.SearchInfo;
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

public class SearchMoreShopsActivity extends PermissionActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "SearchAllActivity";
    @BindView(R.id.search_all_recyclerview)
    RecyclerView searchMoreRecyclerview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Holds every shop loaded so far: each page is appended with addData, so getData() is the
     * running total used to decide whether to show the empty view.
     */
    BaseQuickAdapter<SearchInfo.AppShops, BaseViewHolder> searchMoreAdapter;
    List<SearchInfo.AppShops> source;
    /**
     * When StringUtil.isEmpty reports this empty, rows show plain text; otherwise matches of it
     * are highlighted in the name and notice.
     */
    String keyStr = "";
    private static final int PAGE_SIZE = 10;
    /**
     * Paging cursor: empty on the first request, then the lastIndicate of the last shop in the
     * most recent full page, so the server continues after that shop.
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
        searchMoreAdapter = new BaseQuickAdapter<SearchInfo.AppShops, BaseViewHolder>(searchMoreRecyclerview, R.layout.item_search_shop, source) {
            @Override
            protected void convert(BaseViewHolder helper, final SearchInfo.AppShops item, int position, boolean isScrolling) {
                Glide.with(mContext).load(item.getLogophoto()).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.item_search_shop_img));
                // matcherSearchText marks occurrences of the key in the accent colour; the
                // description line below gets the same treatment.
                helper.setText(R.id.item_search_shop_name, StringUtil.isEmpty(keyStr) ? item.getShopname() : StringUtil.matcherSearchText(R.color.colorAccent, item.getShopname(), keyStr));
                helper.setText(R.id.item_search_shop_desc, StringUtil.isEmpty(keyStr) ? item.getNotice() : StringUtil.matcherSearchText(R.color.colorAccent, item.getNotice(), keyStr));
                // Rows never show tags, so the view is set to empty text on every bind.
                helper.setText(R.id.item_search_shop_tags, "");
                helper.getView(R.id.item_search_shop_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the shop's goods screen, unboxing the shop id to an int extra
                        // named shopid.
                        startActivity(new Intent(SearchMoreShopsActivity.this, ShopGoodActivity2.class).putExtra("shopid", item.getShopid().intValue()));
                    }
                });

            }
        };
        searchMoreRecyclerview.setAdapter(searchMoreAdapter);
        searchMoreAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With this listener set, reaching the footer calls onLoadMoreRequested, which fetches the
        // next page using the current cursor.
        searchMoreAdapter.setOnLoadMoreListener(SearchMoreShopsActivity.this);
    }

    @Override
    protected void initData() {
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Drops any request still tied to this activity so that an earlier page cannot be appended
        // after this one.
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
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/searchShop.action", new CommonHttpCallback<ResultBean<List<SearchInfo.AppShops>>>() {
            @Override
            public ResultBean<List<SearchInfo.AppShops>> parse(String data) {
                LogUtil.d(TAG, data);
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<SearchInfo.AppShops>>>() {
                }.getType();
                // The TypeToken supplies the full generic type, so Gson builds a list of AppShops
                // rather than a list of plain maps.
                ResultBean<List<SearchInfo.AppShops>> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<List<SearchInfo.AppShops>> resultBean) {
                // A failed result, or one with null data, goes to the else branch, which shows the
                // error code and message and puts the footer into its failed state.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    if (resultBean.getData() != null) {
                        searchMoreAdapter.addData(resultBean.getData());
                        // Fewer than ten rows marks the last page. For example, 4 rows end loading
                        // and leave the cursor unchanged, while exactly 10 rows copy the cursor
                        // from index 9 and re-arm load-more.
                        if (resultBean.getData().size() < 10) {
                            searchMoreAdapter.loadMoreEnd();
                        } else {
                            lastIndicate = resultBean.getData().get(resultBean.getData().size() - 1).getLastIndicate();
                            searchMoreAdapter.loadMoreComplete();
                        }
                        // The placeholder is set only when nothing at all has been loaded, for
                        // example when the first page returns zero rows.
                        if (searchMoreAdapter.getData().size() < 1) {
                            setEmptyView();
                        }
                    }
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    searchMoreAdapter.loadMoreFail();
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                searchMoreAdapter.loadMoreFail();
                // After a transport failure the no-data placeholder appears only if no earlier
                // page loaded; rows already shown stay.
                if (searchMoreAdapter.getData().size() < 1) {
                    setEmptyView();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any request tied to this activity when it leaves the foreground.
        HttpUtil.getInstance().cancel(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getDataFromServer();
    }


    /**
     * Wraps the fixed no-data text in a StatusWidget and gives it to the adapter, which displays
     * it while its list is empty.
     */
    private void setEmptyView() {
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent("暂无数据");
        searchMoreAdapter.setEmptyView(statusWidget);
    }
}

/*
 * Shows a paged list of service results for a keyword received from the intent. initData fetches
 * the first page, and the adapter's load-more callback fetches each later one through the same
 * method. Every request sends a limit of PAGE_SIZE plus the lastIndicate cursor returned by the
 * previous page. Each page's items are appended to the adapter. A short or missing page ends
 * loading, and an empty view appears when no items have arrived at all. Pending requests are
 * cancelled before each request and when the screen pauses.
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
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SearchMoreActivity extends PermissionActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "SearchAllActivity";
    /**
     * Sent as the request limit. A page with fewer items than this marks the end of the results.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.search_all_recyclerview)
    RecyclerView searchMoreRecyclerview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    BaseQuickAdapter<SearchInfo.appService, BaseViewHolder> searchMoreAdapter;
    List<SearchInfo.appService> source;

    String keyStr = "";
    /**
     * Paging cursor. It is empty for the first request and is replaced by the value from each
     * successful page.
     */
    String lastIndicate = "";

    @Override
    protected int rootView() {
        return R.layout.activity_search_more;
    }

    @Override
    protected void initView() {
        // The caller passes the same text as both title and key.
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        keyStr = getIntent().getStringExtra("key");
    }

    @Override
    protected void setUpView() {
        searchMoreRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchMoreRecyclerview.setBackgroundColor(getResources().getColor(R.color.white));

        searchMoreAdapter = new BaseQuickAdapter<SearchInfo.appService, BaseViewHolder>(searchMoreRecyclerview, R.layout.item_search_shop, source) {
            @Override
            protected void convert(final BaseViewHolder helper, final SearchInfo.appService item, int position, boolean isScrolling) {
                Glide.with(mContext).load(item.getPhoto1()).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.item_search_shop_img));
                // When a keyword is present, matches in the title and the description are marked
                // with the accent colour via StringUtil.matcherSearchText. Otherwise the plain
                // text is shown.
                helper.setText(R.id.item_search_shop_name, StringUtil.isEmpty(keyStr) ? item.getServicetitle() : StringUtil.matcherSearchText(R.color.colorAccent, item.getServicetitle(), keyStr));
                helper.setText(R.id.item_search_shop_desc, StringUtil.isEmpty(keyStr) ? item.getServicecontent() : StringUtil.matcherSearchText(R.color.colorAccent, item.getServicecontent(), keyStr));
                helper.setText(R.id.item_search_shop_tags, item.getTags());
                helper.getView(R.id.item_search_shop_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens that service's details, passing the owner's user id
                        // and the service id.
                        startActivity(new Intent(SearchMoreActivity.this, SkillDetailsActivity.class).putExtra("userid",item.getUserid()).putExtra("serviceid", item.getId()));
                    }
                });
            }
        };
        searchMoreRecyclerview.setAdapter(searchMoreAdapter);
        searchMoreAdapter.setLoadMoreView(new CustomLoadMoreView());
        searchMoreAdapter.setOnLoadMoreListener(SearchMoreActivity.this);
    }

    @Override
    protected void initData() {
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Cancels any still-pending request from this activity before a new page is asked for.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("keyword", "" + keyStr);
        params.put("limit",PAGE_SIZE+"");
        params.put("lastIndicate",""+lastIndicate);
        LogUtil.d(TAG, "" + params);
        HttpUtil.getInstance().postCommon(this, params, "https://api.market.example/MARKET/api/getSearchSkillInfo.action", new CommonHttpCallback<ResultBean<SearchInfo>>() {
            @Override
            public ResultBean<SearchInfo> parse(String data) {
                LogUtil.d(TAG, data);
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<SearchInfo>>() {
                }.getType();
                ResultBean<SearchInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<SearchInfo> resultBean) {
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    if (resultBean.getData().getAppServices() != null){
                        searchMoreAdapter.addData(resultBean.getData().getAppServices());
                        // The cursor is updated before any next load-more request can fire, so
                        // that request asks for the following page.
                        lastIndicate = resultBean.getData().getLastIndicate();
                        // a short page means there is nothing more to load
                        if (resultBean.getData().getAppServices().size() < PAGE_SIZE) {
                            searchMoreAdapter.loadMoreEnd();
                        } else {
                            searchMoreAdapter.loadMoreComplete();
                        }
                        // Checks the adapter's whole accumulated data, so the empty view appears
                        // only when the very first page brought nothing.
                        if (searchMoreAdapter.getData().size()< 1){
                            setEmptyView();
                        }
                    } else {
                        // A missing service list is treated the same as a final page.
                        searchMoreAdapter.loadMoreEnd();
                        if (searchMoreAdapter.getData().size() < 1) {
                            setEmptyView();
                        }
                    }
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    // Marking the load as failed lets the user retry. lastIndicate is unchanged,
                    // so the retry asks for the same page.
                    searchMoreAdapter.loadMoreFail();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                searchMoreAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the request on pause, so no callback appends to the list or changes its load
        // state while the screen is paused.
        HttpUtil.getInstance().cancel(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more request reuses the same fetch; lastIndicate decides which page comes
        // back.
        getDataFromServer();
    }

    private void setEmptyView() {
        // The status widget carries a "no data" message and becomes the adapter's empty view.
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent("暂无数据");
        searchMoreAdapter.setEmptyView(statusWidget);
    }
}

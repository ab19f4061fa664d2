/*
 * Shows a paged list of nearby users from a server, with pull-to-refresh and load-more. setUpView
 * builds an adapter over nearbyUserInfoList, and each fetch callback appends to that same list;
 * initData then requests the first page. Each request sends the stored token, user id and
 * location, plus the page size and a cursor. The parsed rows are appended, and the cursor moves to
 * the last row's indicator. A refresh clears both rows and cursor first, while load-more keeps
 * them, and tapping a row opens that user's profile.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusSexView;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NearbyPeoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent as limit; a response shorter than this marks the end of the list.
     */
    static final int PAGE_NUMS = 10;

    /**
     * Mode value for getDataFromServer that resets the cursor and clears rows; any other value
     * appends the next page instead.
     */
    static final int REFRESH = 1;

    /**
     * Paging cursor sent as lastIndicator. It is empty for the first page and afterwards holds the
     * last received row's indicator.
     */
    String lastindicator = "";

    @BindView(R.id.nearby_peo_list_recycler)
    RecyclerView nearbyPeoListRecycler;
    @BindView(R.id.nearby_peo_list_swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    BaseQuickAdapter<HotPageInfo.nearbyUserInfo,BaseViewHolder> baseQuickAdapter;
    /**
     * Backing list shared by the adapter and the fetch callback; rows are appended to it in place,
     * and the adapter is then notified.
     */
    List<HotPageInfo.nearbyUserInfo> nearbyUserInfoList;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected int rootView() {
        return R.layout.activity_nearby_peo_list;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("列表");
    }

    @Override
    protected void setUpView() {

        nearbyUserInfoList = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<HotPageInfo.nearbyUserInfo, BaseViewHolder>(nearbyPeoListRecycler
                                                                                            ,R.layout.item_nearby_peo_list
                                                                                            ,nearbyUserInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, final HotPageInfo.nearbyUserInfo item, int position, boolean isScrolling) {

                helper.setText(R.id.item_nearby_nick,item.getName());
                
                // Distances below 1000 are shown as they are with two decimals, e.g. 85 shows
                // 85.00. Larger ones are divided by 1000 and shown with the second unit, e.g. 1500
                // shows 1.50.
                if(item.getDistance()<1000.0){
                    helper.setText(R.id.item_nearby_diance,"距离"+df.format(item.getDistance())+"米");
                }else{
                    helper.setText(R.id.item_nearby_diance,"距离"+df.format(item.getDistance()/1000)+"公里");
                }

                Glide.with(NearbyPeoListActivity.this).load(item.getHeadimg()).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.item_nearby_avatir));
                ((CusSexView)helper.getView(R.id.item_nearby_sexview)).setSex(Short.parseShort(item.getSexual()==null?"0":item.getSexual()));

                helper.getView(R.id.item_nearby_parent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped row's user id to the profile page as the userid extra.
                        startActivity(new Intent(NearbyPeoListActivity.this, PersonHomePageAct.class).putExtra("userid",item.getUserid()));
                    }
                });
            }
        };
        // Load-more requests come back to onLoadMoreRequested and pull-to-refresh to onRefresh;
        // both reuse getDataFromServer.
        baseQuickAdapter.setOnLoadMoreListener(this);
        nearbyPeoListRecycler.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        nearbyPeoListRecycler.setAdapter(baseQuickAdapter);

    }

    @Override
    protected void initData() {
        // Shows the spinner for the first load; both success and fail clear it again.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        getDataFromServer(REFRESH);
    }

    /**
     * Fetches one page and appends it. With REFRESH it first empties the list and restarts the
     * cursor; otherwise it continues from lastindicator. It needs the adapter that setUpView
     * creates.
     */
    private void getDataFromServer(int model) {

        // Runs first, so that any request still pending for this activity is cancelled before the
        // list may be cleared and a new request sent.
        HttpUtil.getInstance().cancel(this);
        if (model == REFRESH) {
            lastindicator = "";
            baseQuickAdapter.clearData();
            baseQuickAdapter.loadMoreEnd(false);

        }

        Map<String, String> params = new ArrayMap<>();
        params.put("token", ""+SpUtils.getString(App.getInstance(),"tokens"));
        params.put("userId",SpUtils.getString(App.getInstance(),"userid"));
        // Falls back to "10000" when no latitude is stored, and the longitude line below does the
        // same, so the request always carries both values.
        params.put("lat", StringUtil.isEmpty(SpUtils.getString(App.getInstance(),"LOCATION_LAT"))?"10000":SpUtils.getString(App.getInstance(),"LOCATION_LAT"));
        params.put("lon", StringUtil.isEmpty(SpUtils.getString(App.getInstance(),"LOCATION_LON"))?"10000":SpUtils.getString(App.getInstance(),"LOCATION_LON"));
        params.put("limit", PAGE_NUMS+"");
        params.put("lastIndicator", lastindicator);

        HttpUtil.getInstance().postCommon(this, params,"https://api.social-app.example/app/api/getNearPeople.action", new CommonHttpCallback<ResultBean<List<HotPageInfo.nearbyUserInfo>>>() {

            @Override
            public ResultBean<List<HotPageInfo.nearbyUserInfo>> parse(String data) {

                Gson gson = new Gson();
                // A TypeToken captures the nested generic type, which a plain class literal cannot
                // express to Gson.
                Type objectType = new TypeToken<ResultBean<List<HotPageInfo.nearbyUserInfo>>>() {}.getType();
                ResultBean<List<HotPageInfo.nearbyUserInfo>> resultBean = gson.fromJson(data, objectType);

                return resultBean;
            }

            @Override
            public void success(final ResultBean<List<HotPageInfo.nearbyUserInfo>> resultBean) {

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dissmisMaterialLoading();

                // Rows are added only when the call succeeded and returned data. Otherwise the
                // server's error code and message are joined and shown in a toast.
                if(resultBean.isSucceed()&&resultBean.getData() != null){

                    if (resultBean.getData() != null) {

                        if(resultBean.getData().size()>0){
                            // The cursor advances only on a non-empty page, so an empty page sends
                            // the same lastIndicator again next time.
                            lastindicator = resultBean.getData().get(resultBean.getData().size()-1).getLastIndicator();
                        }

                        nearbyUserInfoList.addAll(resultBean.getData());
                        baseQuickAdapter.notifyDataSetChanged();

                        // A short page ends paging, e.g. 7 rows against the limit of 10. A full
                        // page of 10 lets another load-more fire.
                        if(resultBean.getData().size()<PAGE_NUMS){

                            if (nearbyUserInfoList.size() > 0) {
                                baseQuickAdapter.loadMoreFail();
                            }

                            baseQuickAdapter.loadMoreEnd(true);
                        }else{
                            baseQuickAdapter.loadMoreComplete();
                        }

                        // After a refresh that returned nothing, the list is still empty, so the
                        // empty-state widget is attached.
                        if (nearbyUserInfoList.size() < 1) {
                            setEmptyView("暂无数据");
                        }

                    }

                }else{
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {

                // On failure only the spinners stop; the rows already shown and the cursor are
                // left unchanged.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                dissmisMaterialLoading();
            }
        });
    }

    /**
     * Builds a StatusWidget with the given text and installs it as the adapter's empty view.
     */
    private void setEmptyView(String contnet) {

        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent(contnet);

        baseQuickAdapter.setEmptyView(statusWidget);
    }

    @Override
    public void onLoadMoreRequested() {
        // 2 is a non-REFRESH mode, so the next page is appended after the current cursor.
        getDataFromServer(2);
    }

    @Override
    public void onRefresh() {
        // Swipe refresh restarts from the first page.
        getDataFromServer(REFRESH);
    }
}

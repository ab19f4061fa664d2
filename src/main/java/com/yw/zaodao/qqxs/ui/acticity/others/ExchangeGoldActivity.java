/*
 * Shows the user's received-gift records in a paged list under a header holding their heat total
 * and its cash value, and leads on to withdrawal. initData fires two independent posts: one fills
 * the header from account info, the other fetches the first page of gifts. Paging is cursor-based:
 * lastIndicate from each non-empty page goes out with the next request, onLoadMoreRequested asks
 * for the next page, and a refresh clears both the list and the cursor. The header's button reads
 * the cash value written by the account request and opens WithdrawalHotActivity only at 50 or
 * more.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.GiftRecordsInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserAccountInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusSexView;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExchangeGoldActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "ExchangeGoldActivity";
    /**
     * Backing list handed to quickAdapter when it is built.
     */
    List<GiftRecordsInfo.AppGiftRecord> commonBeanList;
    @BindView(R.id.exchange_gold_recyclerview)
    RecyclerView exchangeGoldRecyclerview;
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Records per page; a response with fewer than this many is taken as the last page.
     */
    private static int PAGE_SIZE = 10;

    BaseQuickAdapter<GiftRecordsInfo.AppGiftRecord, BaseViewHolder> quickAdapter;
    TextView headerGoldHot;
    TextView headerGoldNum;
    Button headerGoldSubmit;
    /**
     * Paging cursor sent as lastIndicate; the empty string asks for the first page.
     */
    String lastIndicate = "";

    @Override
    protected int rootView() {
        return R.layout.activity_exchange_gold;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        toolbarTitle.setText("收到的礼物");
        commonBeanList = new ArrayList<GiftRecordsInfo.AppGiftRecord>();
        quickAdapter = new BaseQuickAdapter<GiftRecordsInfo.AppGiftRecord, BaseViewHolder>(exchangeGoldRecyclerview, R.layout.item_receive_gift, commonBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, GiftRecordsInfo.AppGiftRecord item, int position, boolean isScrolling) {
                helper.setText(R.id.receive_title, item.getNickname());
                // usertype is narrowed to short for the role lookup.
                helper.setText(R.id.receive_idendity, BizTagMeanUtil.getUserRole(item.getUsertype().shortValue()));
                // Each record is shown as a single gift.
                helper.setText(R.id.receive_gift_desc, item.getGiftName() + "× 1");
                CusSexView cusSexView = ((CusSexView) helper.getView(R.id.receive_sex_age));
                cusSexView.setSexAndAge(item.getSex(), item.getAge());
                // Gift ids 1 to 14 map to GiftConstant.images indices 0 to 13, so id 3 shows
                // images[2]; any higher id gets the generic icon_define image through Glide.
                if (item.getGiftid().intValue() > 14) {
                    Glide.with(ExchangeGoldActivity.this)
                            .load(R.mipmap.icon_define)
                            .error(R.mipmap.icon_define)
                            .placeholder(R.mipmap.icon_define)
                            .into((ImageView) helper.getView(R.id.receive_gift_icon));
                } else {
                    ((ImageView) helper.getView(R.id.receive_gift_icon))
                            .setImageResource(GiftConstant.images[item.getGiftid().intValue() - 1]);
                }
                // The avatar loads through Glide and shows default_head while loading and on
                // error.
                Glide.with(ExchangeGoldActivity.this)
                        .load(item.getHeadimg())
                        .error(R.drawable.default_head)
                        .placeholder(R.drawable.default_head)
                        .into((ImageView) helper.getView(R.id.receive_image));
            }
        };
        // Load-more requests come back to onLoadMoreRequested; getDataFromServer switches
        // setEnableLoadMore again after each page.
        quickAdapter.setLoadMoreView(new CustomLoadMoreView());
        quickAdapter.setOnLoadMoreListener(this);
        quickAdapter.setEnableLoadMore(true);
        quickAdapter.openLoadAnimation(1);
        // The header is added, and the adapter attached to the RecyclerView, inside
        // initHeaderView, so this call must come after quickAdapter is built.
        initHeaderView();
    }

    private void initHeaderView() {
        // Inflated with a null parent because the adapter, not the activity, places this view as
        // the list header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_header_gold, null);
        headerGoldHot = (TextView) headerView.findViewById(R.id.header_gold_hot);
        headerGoldNum = (TextView) headerView.findViewById(R.id.header_gold_num);

        headerGoldSubmit = (Button) headerView.findViewById(R.id.header_gold_submit);
        quickAdapter.addHeaderView(headerView);

        exchangeGoldRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        exchangeGoldRecyclerview.setAdapter(quickAdapter);
        headerGoldSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text, or a value below 50, shows a notice instead of withdrawing. The
                // value is the heat divided by 100 from getAccountDataFromServer: heat 4999 gives
                // 49.99 and is refused, while heat 5230 gives 52.3 and proceeds.
                if (StringUtil.isEmpty(headerGoldNum.getText().toString())
                        || Double.parseDouble(headerGoldNum.getText().toString()) < 50) {
                    showBasicNoTitle("提示", "金额超过50元可提现", null, "知道了",
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {

                                }
                            });
                } else {
                    // The amount is passed on as the displayed string, keyed by
                    // WithdrawalHotActivity's class name.
                    startActivity(new Intent(ExchangeGoldActivity.this, WithdrawalHotActivity.class)
                            .putExtra(WithdrawalHotActivity.class.getName(), headerGoldNum.getText().toString()));
                }

            }
        });
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // The two requests are independent, so either response may arrive first.
        getDataFromServer(true);
        getAccountDataFromServer();
    }

    private void getAccountDataFromServer() {
        Map<String, String> params = new ArrayMap<>();
        // Prefixing "" turns the stored value into a string; a null value would be sent as the
        // text "null".
        params.put("token", ""+ SpUtils.getString(App.getInstance(),"tokens"));
        params.put("userId", ""+ SpUtils.getString(App.getInstance(),"userid"));

        HttpUtil.getInstance().postCommon(this, params, "https://api.app-host.example/app/api/getMyAccountInfo.action", new CommonHttpCallback<ResultBean<UserAccountInfo>>() {
            @Override
            public ResultBean<UserAccountInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<UserAccountInfo>>() {
                }.getType();
                ResultBean<UserAccountInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<UserAccountInfo> resultBean) {
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    // The cash figure is heat divided by 100 as a float, so heat 5230 shows 52.3,
                    // while the second line shows the raw heat.
                    headerGoldNum.setText("" + resultBean.getData().getHeat() / 100f);
                    headerGoldHot.setText("" + resultBean.getData().getHeat());
                } else {
                    // Error code and message are joined with no separator.
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Request failures leave the header as it was.
            @Override
            public void fail(int errCode, String errMsg) {
            }
        });
    }

    private void getDataFromServer(boolean isRefresh) {
        // A refresh empties the list and resets the cursor so that the server returns the first
        // page again.
        if (isRefresh) {
            quickAdapter.clearData();
            lastIndicate="";
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", ""+ SpUtils.getString(App.getInstance(),"tokens"));
        params.put("userId", ""+ SpUtils.getString(App.getInstance(),"userid"));
        params.put("limit", "" + PAGE_SIZE);
        params.put("lastIndicate", lastIndicate);
        // the token stays out of the log
        LogUtil.log(TAG, "limit=" + PAGE_SIZE + " lastIndicate=" + lastIndicate);
        HttpUtil.getInstance().postCommon(this, params, "https://api.app-host.example/app/api/getMyReceiveGiftDetail.action", new CommonHttpCallback<ResultBean<GiftRecordsInfo>>() {
            @Override
            public ResultBean<GiftRecordsInfo> parse(String data) {
                LogUtil.log(TAG, data);
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<GiftRecordsInfo>>() {
                }.getType();
                ResultBean<GiftRecordsInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<GiftRecordsInfo> resultBean) {
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    // A short page, say 7 records against PAGE_SIZE 10, ends loading and turns
                    // load-more off; a full page of 10 keeps it on.
                    if (resultBean.getData().getAppGiftRecords().size() < PAGE_SIZE) {
                        quickAdapter.loadMoreEnd();
                        quickAdapter.setEnableLoadMore(false);
                    } else {
                        quickAdapter.loadMoreComplete();
                        quickAdapter.setEnableLoadMore(true);
                    }
                    // The cursor advances only on a non-empty page, so an empty reply keeps the
                    // previous cursor.
                    if (resultBean.getData().getAppGiftRecords().size() > 0){
                        lastIndicate = resultBean.getData().getLastIndicate();
                    }
                    // New records are appended after the existing ones, so pages accumulate in the
                    // list.
                    quickAdapter.addData(resultBean.getData().getAppGiftRecords());
                } else {
                    // Load-more is marked failed and the cursor is left unchanged, so the next
                    // request asks for the same page.
                    quickAdapter.loadMoreFail();
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                quickAdapter.loadMoreFail();
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the stored lastIndicate without clearing the list.
        getDataFromServer(false);
    }
}

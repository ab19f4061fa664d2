/*
 * Shows the user's withdrawal history in a RecyclerView filled from one server request. setUpView
 * builds an adapter over an empty list. initData then clears the adapter, posts the token and user
 * id, and appends the parsed records. Each row shows the formatted creation time, a status label,
 * the amount with a minus sign, and a status-dependent color. When no rows are present after a
 * response or a failure, a StatusWidget with a no-records message becomes the adapter's empty
 * view.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.withdrawInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WithdrawalRecerdActivity extends BaseActivity {

    private static final String TAG = "WithdrawalRecerdActivit";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.withdrawal_recerd_recycler)
    RecyclerView withdrawalRecerdRecycler;

    /**
     * Created in setUpView and used by getWithdrawalDataFromServer, so setUpView must run before
     * initData.
     */
    BaseQuickAdapter<withdrawInfo, BaseViewHolder> adapter;

    /**
     * This is the backing list handed to the adapter; fetched rows arrive through adapter.addData
     * rather than by editing this list directly.
     */
    List<withdrawInfo> withdrawInfoList;

    /**
     * A single formatter is shared by every row's creation time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");

    @Override
    protected int rootView() {
        return R.layout.activity_withdrawal_recerd;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("提现记录");
    }

    @Override
    protected void setUpView() {
        withdrawInfoList = new ArrayList<>();
        adapter = new BaseQuickAdapter<withdrawInfo, BaseViewHolder>(withdrawalRecerdRecycler, R.layout.item_withdrawal_record, withdrawInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, withdrawInfo item, int position, boolean isScrolling) {
                helper.setText(R.id.item_withdrawal_time, TimeDateUtils.longToSimpleFormat(item.getCreateTime(), sdf));
                helper.setText(R.id.item_withdrawal_status, BizTagMeanUtil.getWithdrawalRecord(item.getStatue()));

                ((TextView) helper.getView(R.id.item_withdrawal_money)).setText("-" + item.getMoney());

                setStatusColor((TextView)helper.getView(R.id.item_withdrawal_money),item.getStatue());
            }

        };
        adapter.openLoadAnimation();
        withdrawalRecerdRecycler.setLayoutManager(new LinearLayoutManager(this));
        withdrawalRecerdRecycler.setAdapter(adapter);
    }

    /**
     * 设置状态颜色
     * @param view
     * @param status
     */
    private void setStatusColor(TextView view,int status){
        // Statuses 0 and 1 share one color and 2 has its own; any other value, including a
        // negative one, gets the third.
        if(status == 0)
            view.setTextColor(Color.parseColor("#FEAA4F"));
        else if(status == 1)
            view.setTextColor(Color.parseColor("#FEAA4F"));
        else if(status == 2)
            view.setTextColor(Color.parseColor("#6DCC53"));
        else
            view.setTextColor(Color.parseColor("#FE664F"));
    }

    @Override
    protected void initData() {

        getWithdrawalDataFromServer();
    }

    /**
     * 获取提现记录
     */
    private void getWithdrawalDataFromServer() {
        // Clearing first means that a repeated call replaces the list rather than duplicating it.
        adapter.clearData();
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));

        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/withdraws.action", new CommonHttpCallback<ResultBean<List<withdrawInfo>>>() {
            @Override
            public ResultBean<List<withdrawInfo>> parse(String data) {

              // The raw response is logged before parsing.
              LogUtil.log(TAG,data);

                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<withdrawInfo>>>() {
                }.getType();

                ResultBean<List<withdrawInfo>> resultBean = gson.fromJson(data, objectType);

                return resultBean;
            }

            @Override
            public void success(ResultBean<List<withdrawInfo>> resultBean) {
                // A successful response with null data is treated like a failure and toasts
                // errCode joined with errMsg.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    adapter.addData(resultBean.getData());
                } else
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();

                // The empty view is set only after a response arrives. fail() also shows it, along
                // with a message.
                if (adapter.getData().size() < 1)
                    setEmptyView();
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                if (adapter.getData().size() < 1)
                    setEmptyView();
            }
        });
    }

    private void setEmptyView(){
        // A new StatusWidget is created on each call.
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent("暂无提现记录");
        adapter.setEmptyView(statusWidget);
    }
}

/*
 * Shows the system messages for the user whose token and id are stored in SpUtils, in a
 * pull-to-refresh list, and lets the user clear them all. setUpView connects the RecyclerView, its
 * empty placeholder and the adapter. initData and each swipe refresh run loadData, which posts to
 * the info endpoint and hands the parsed list to adapter. The toolbar action opens a confirmation
 * dialog. Its positive button posts to the clean endpoint and empties adapter only when the server
 * answers true.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.msg.SysMsgAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.PushmsgInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.rv_message)
    EmptyRecyclerView rvMessage;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    /**
     * Created in setUpView. loadData sends no request while this is still null, and the success
     * callbacks of both requests write into it.
     */
    private SysMsgAdapter adapter;
    /**
     * Holds the AlertDialog that show() returns on the first toolbar tap, so later taps reuse that
     * dialog instead of building a new one.
     */
    private AlertDialog cleanDialog;

    @Override
    protected int rootView() {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("系统消息");
        toolbarActionTv.setVisibility(View.VISIBLE);
        toolbarActionTv.setText("清空消息");
    }

    @Override
    protected void setUpView() {
        srlMessage.setOnRefreshListener(this);
        //RecyclerView设置管理器和适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMessage.setLayoutManager(layoutManager);
        //设置空视图
        rvMessage.setEmptyView(rlEmpty);
        tvEmpty.setText("暂时没有系统消息");

        adapter = new SysMsgAdapter(this);
        rvMessage.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Posts the token and userId read from the SpUtils keys tokens and userid, with type 0. On
     * success the adapter's list is replaced rather than appended to, so a refresh that returns
     * three messages shows exactly those three.
     */
    private void loadData() {
        if (adapter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SpUtils.getString(this, "tokens"));
            map.put("userId", SpUtils.getString(this, "userid"));
            map.put("type", "0");
            HttpUtil.getInstance().post(this, map, "https://api.service.example/app/api/getiInfo.action", new HttpCallback(this) {
                @Override
                public void successBack(String response) {
                    // The anonymous TypeReference keeps the generic List<PushmsgInfo> type, so
                    // fastjson builds PushmsgInfo elements rather than plain JSON objects.
                    ResultBean<List<PushmsgInfo>> result = JSON.parseObject(response, new TypeReference<ResultBean<List<PushmsgInfo>>>() {
                    });
                    List<PushmsgInfo> list = result.getData();
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void callComplete() {
                    // Runs the base completion handling, then stops the swipe spinner, whether the
                    // load came from initData or from a pull.
                    super.callComplete();
                    srlMessage.setRefreshing(false);
                }
            });
        }
    }

    @OnClick(R.id.toolbar_actionTv)
    public void onViewClicked() {
        if (cleanDialog == null) {
            cleanDialog = new AlertDialog.Builder(this).
                    setTitle("提示").setMessage("确定要清空系统消息吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the same token, userId and type 0 values that loadData uses
                            // for the list.
                            Map<String, String> map = new HashMap<>();
                            map.put("token", SpUtils.getString(SysMsgActivity.this, "tokens"));
                            map.put("userId", SpUtils.getString(SysMsgActivity.this, "userid"));
                            map.put("type", "0");
                            HttpUtil.getInstance().post(SysMsgActivity.this, map, "https://api.service.example/app/api/cleanInfo.action", new HttpCallback(SysMsgActivity.this) {
                                @Override
                                public void successBack(String response) {
                                    ResultBean<Boolean> result = JSON.parseObject(response, new TypeReference<ResultBean<Boolean>>() {
                                    });
                                    // Boolean.TRUE.equals treats a missing or null data field as
                                    // false. The list is cleared locally and the toast shown only
                                    // on an explicit true; otherwise nothing changes on screen.
                                    boolean isClean = Boolean.TRUE.equals(result.getData());
                                    if (isClean) {
                                        adapter.clearList();
                                        adapter.notifyDataSetChanged();
                                        ToastUtil.showShort(SysMsgActivity.this, "清空系统消息成功");
                                    }

                                }
                            });
                        }
                    }).show();
        } else {
            // Reuses the dialog kept from the first tap, with the same buttons and listeners.
            cleanDialog.show();
        }
    }
}

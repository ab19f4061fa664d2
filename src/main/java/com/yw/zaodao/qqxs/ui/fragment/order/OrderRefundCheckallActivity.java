/*
 * Shows why a refund for an order was rejected: a reason text and up to three images. initData
 * reads the token and userid from preferences and the ordernum from the launching Intent, then
 * posts all three to the orderdetail endpoint. A successful response is parsed a second time as
 * OrderInfoDetail. The reason text and images are then set on the UI thread. A 403 error clears
 * the login and opens LoginActivity. A 500 error and any other error code each show a toast.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderRefundCheckallActivity extends BaseActivity {

    @BindView(R.id.iv_checkall_finish)
    ImageView ivCheckallFinish;
    @BindView(R.id.tv_order_refuse_checkall)
    TextView tvOrderRefuseCheckall;
    @BindView(R.id.iv_order_refund_checkall_1)
    ImageView ivOrderRefundCheckall1;
    @BindView(R.id.iv_order_refund_checkall_2)
    ImageView ivOrderRefundCheckall2;
    @BindView(R.id.iv_order_refund_checkall_3)
    ImageView ivOrderRefundCheckall3;
    private String token;
    private String userid;
    /**
     * Taken from the launching Intent's "ordernum" extra. It is null if the caller did not set
     * that extra.
     */
    private String ordernum;

    @Override
    protected int rootView() {
        return R.layout.activity_order_refund_checkall;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }


    @Override
    protected void initData() {
        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");
        Intent intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        System.out.println("退款原因的userid和ordernum:  " + userid + " + + +" + ordernum);

        //根据ordernum拿到退款原因
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userid", userid);
        params.put("ordernum", ordernum);

        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/orderdetail.action")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast, and the reason text and images are
                        // left empty.
                        Toast.makeText(OrderRefundCheckallActivity.this, "网络连接失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("退款原因返回的Response + + + " + response);
                        Gson gson = new Gson();
                        // This first parse uses the raw ResultBean only for the success flag and
                        // the error fields. The typed payload is read by the second parse below.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type1 = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                final ResultBean<OrderInfoDetail> orderInfoDetailResultBean = gson.fromJson(response, type1);
                                // rejectImgs may be null, which is checked below. refundinfo is
                                // read only when the reject reason is blank.
                                final List<String> rejectImgs = orderInfoDetailResultBean.getData().getRejectImgs();
                                final List<OrderInfoDetail.RefundinfoBean> refundinfo = orderInfoDetailResultBean.getData().getRefundinfo();

                                // Picks the text in three cases. If rejectReason is null, a fixed
                                // "no reason received" message is shown. If it is blank after
                                // trimming, for example "  ", the reason of refundinfo's second
                                // entry is shown. Otherwise rejectReason is shown unchanged.
                                if (orderInfoDetailResultBean.getData().getRejectReason() != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!orderInfoDetailResultBean.getData().getRejectReason().trim().isEmpty()) {
                                                tvOrderRefuseCheckall.setText(orderInfoDetailResultBean.getData().getRejectReason());
                                            } else {
                                                // Index 1 is the second element of refundinfo, not
                                                // the first.
                                                tvOrderRefuseCheckall.setText(refundinfo.get(1).getReason());
                                            }

                                        }
                                    });

                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvOrderRefuseCheckall.setText("系统未收到理由");
                                        }
                                    });

                                }
                                // The list size decides how many image views are filled. A size of
                                // 1, 2 or 3 fills that many views in order. Any other size, such
                                // as 0 or 4, fills none.
                                if (rejectImgs != null) {
                                    if (rejectImgs.size() == 1) {
                                        showImage(rejectImgs, 0, ivOrderRefundCheckall1);
                                    } else if (rejectImgs.size() == 2) {
                                        showImage(rejectImgs, 0, ivOrderRefundCheckall1);
                                        showImage(rejectImgs, 1, ivOrderRefundCheckall2);
                                    } else if (rejectImgs.size() == 3) {
                                        showImage(rejectImgs, 0, ivOrderRefundCheckall1);
                                        showImage(rejectImgs, 1, ivOrderRefundCheckall2);
                                        showImage(rejectImgs, 2, ivOrderRefundCheckall3);
                                    }
                                }

                            } else if (resultBean.getErrCode() == 403) {
                                Toast.makeText(OrderRefundCheckallActivity.this, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                                SpUtils.clearLogin();
                                startActivity(new Intent(OrderRefundCheckallActivity.this, LoginActivity.class));
                            } else if (resultBean.getErrCode() == 500) {
                                Toast.makeText(OrderRefundCheckallActivity.this, "服务端错误", Toast.LENGTH_SHORT).show();
                            } else {
                                // For any other error code, the server's own errMsg is shown.
                                Toast.makeText(OrderRefundCheckallActivity.this, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }

    /**
     * Posts the load to the UI thread because Glide's into() has to run there. Callers pass only
     * indexes below the list size, so get(index) stays within the list.
     */
    private void showImage(final List<String> rejectImgs, final int index, final ImageView imageView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // paths starting with "/" are relative to the API base
                if (rejectImgs.get(index).startsWith("/")) {
                    // Any path that does not start with "/", such as a full URL, goes to Glide
                    // unchanged in the else branch.
                    Glide.with(OrderRefundCheckallActivity.this)
                            .load("http://api.shop.example/app/api/" + rejectImgs.get(index))
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.friend_empty_icon)
                            .error(R.drawable.friend_empty_icon)
                            .into(imageView);
                } else {
                    Glide.with(OrderRefundCheckallActivity.this)
                            .load(rejectImgs.get(index))
                            .skipMemoryCache(true)
                            .placeholder(R.drawable.friend_empty_icon)
                            .error(R.drawable.friend_empty_icon)
                            .into(imageView);
                }
            }
        });

    }

    @OnClick(R.id.iv_checkall_finish)
    public void onClick() {
        finish();
    }
}

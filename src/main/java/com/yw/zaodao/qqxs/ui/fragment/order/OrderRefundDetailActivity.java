/*
 * Shows the refund progress of one order. initData reads the saved token and user id and the order
 * number from the launching Intent, then posts them to the order-detail endpoint. Its refund
 * records fill a three-step timeline, and the order's status sets the headline text. When the
 * service type is 4, orderExpressinfo sends the same three values again and loads the courier
 * company, the tracking number and the delivery entries into a list. The order number stays in a
 * field, so the check-all click can pass it on to OrderRefundCheckallActivity.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.deliverinfoItemAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.DeliverInfo;
import com.yw.zaodao.qqxs.models.bean.ExpressInfo;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
订单拒绝退款详情
 */
public class OrderRefundDetailActivity extends BaseActivity {
    /**
     * These view fields are filled by OrderRefundDetailActivity_ViewBinding and set back to null
     * by its unbind, so they can only be used between those two points.
     */
    @BindView(R.id.iv_order_refund_finish)
    ImageView ivOrderRefundFinish;
    @BindView(R.id.tv_order_refund_issuccess)
    TextView tvOrderRefundIssuccess;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_order_refund_money)
    TextView tvOrderRefundMoney;
    @BindView(R.id.tv_order_refund_reason)
    TextView tvOrderRefundReason;
    @BindView(R.id.tv_order_refund_checkall)
    TextView tvOrderRefundCheckall;
    @BindView(R.id.tv_order_refund_time_start)
    TextView tvOrderRefundTimeStart;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_order_refund_two)
    TextView tvOrderRefundTwo;
    @BindView(R.id.tv_order_refund_time_answer)
    TextView tvOrderRefundTimeAnswer;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.tv_order_refund_result)
    TextView tvOrderRefundResult;
    @BindView(R.id.tv_order_refund_time_result)
    TextView tvOrderRefundTimeResult;
    @BindView(R.id.tv_order_refund_expresscompany)
    TextView tvOrderRefundExpresscompany;
    @BindView(R.id.tv_order_refund_trackno)
    TextView tvOrderRefundTrackno;
    @BindView(R.id.lv_order_refund_deliver)
    MyListView lvOrderRefundDeliver;
    @BindView(R.id.activity_order_refund_detail)
    LinearLayout activityOrderRefundDetail;
    /**
     * Steps two and three each come as a pair: a filled row and a "_null" placeholder row. A
     * refund record with the matching status hides the placeholder and shows the filled row.
     */
    @BindView(R.id.ll_order_refun_two)
    LinearLayout llOrderRefunTwo;
    @BindView(R.id.ll_order_refun_three)
    LinearLayout llOrderRefunThree;
    @BindView(R.id.ll_order_refund_two_null)
    LinearLayout llOrderRefundTwoNull;
    @BindView(R.id.ll_order_refund_three_null)
    LinearLayout llOrderRefundThreeNull;
    @BindView(R.id.ll_order_refund_deliver)
    LinearLayout llOrderRefundDeliver;


    /**
     * The session token and user id come from SpUtils in initData and are reused unchanged by
     * orderExpressinfo.
     */
    private String token;
    private String userid;
    /**
     * The order number from the "ordernum" extra. It is sent to both endpoints and passed on by
     * the check-all click.
     */
    private String ordernum;
    /**
     * The field has the same name as its type, so in expressions such as the status switch below
     * the name means this field, not the class.
     */
    private OrderInfoDetail OrderInfoDetail;
    /**
     * Delivery entries are appended by orderExpressinfo and shown through the list adapter.
     * Nothing in this class ever clears this list.
     */
    List<DeliverInfo> infoList = new ArrayList<>();

    @Override
    protected int rootView() {
        return R.layout.activity_order_refund_detail;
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
        // getStringExtra returns null when the extra is absent; that null is still put into the
        // request map.
        ordernum = getIntent().getStringExtra("ordernum");
        System.out.println("拒绝详情的ordernum:  " + ordernum);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        OkHttpUtils.post()
                .url("https://api.shop.example/api/orderdetail.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged, so every view keeps the text and
                        // visibility set in the layout.
                        System.out.println(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("订单详情返回的Response + + + " + response);
                        Gson gson = new Gson();
                        // The first parse into a raw ResultBean only reads the success flag and
                        // the error code. A raw parse cannot give data as an OrderInfoDetail, so
                        // the TypeToken parse below is needed for that.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        // Gson returns null for an empty response body, and in that case nothing
                        // on the screen changes.
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type orderRefundInfoType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, orderRefundInfoType);
                                OrderInfoDetail = data.getData();
                                List<OrderInfoDetail.RefundinfoBean> refundinfo = data.getData().getRefundinfo();
                                // Records are handled in list order. If two records have the same
                                // status, the later one overwrites the views the earlier one set.
                                for (int i = 0; i < refundinfo.size(); i++) {
                                    // Status 1 fills the amount, the reason and the start time.
                                    // Statuses 2 and 3 both show step two and set its time, and
                                    // status 3 also writes the refusal reason. Status 4 shows step
                                    // three. Any other value is ignored.
                                    switch (refundinfo.get(i).getRefundStatue()) {
                                        case 1:
                                            // The amount is followed by the "元" suffix, so a money
                                            // value of 50 is shown as "50元".
                                            tvOrderRefundMoney.setText(refundinfo.get(i).getMoney() + "元");
                                            tvOrderRefundReason.setText(refundinfo.get(i).getReason());
                                            // The time value is turned into text and parsed back
                                            // as a long before TimeDateUtils.formatChatTime
                                            // formats it. A value of 1500 becomes "1500" and then
                                            // 1500L.
                                            String time1 = refundinfo.get(i).getTime() + "";
                                            tvOrderRefundTimeStart.setText(TimeDateUtils.formatChatTime(Long.parseLong(time1)) + "");
                                            break;
                                        case 2:
                                            llOrderRefundTwoNull.setVisibility(View.GONE);
                                            llOrderRefunTwo.setVisibility(View.VISIBLE);
                                            String time2 = refundinfo.get(i).getTime() + "";
                                            tvOrderRefundTimeAnswer.setText(TimeDateUtils.formatChatTime(Long.parseLong(time2)) + "");
                                            break;
                                        case 3:
                                            llOrderRefundTwoNull.setVisibility(View.GONE);
                                            llOrderRefunTwo.setVisibility(View.VISIBLE);
                                            tvOrderRefundTwo.setText("对方拒绝退款,理由: " + refundinfo.get(i).getReason());
                                            String time3 = refundinfo.get(i).getTime() + "";
                                            tvOrderRefundTimeAnswer.setText(TimeDateUtils.formatChatTime(Long.parseLong(time3)) + "");
                                            break;
                                        case 4:
                                            llOrderRefundThreeNull.setVisibility(View.GONE);
                                            llOrderRefunThree.setVisibility(View.VISIBLE);
                                            String time4 = refundinfo.get(i).getTime() + "";
                                            tvOrderRefundTimeResult.setText(TimeDateUtils.formatChatTime(Long.parseLong(time4)) + "");
                                            break;
                                    }
                                }

                                // Statuses 102, 202 and 203 show the success text and 205 shows
                                // the failure text. Any other status leaves the headline as the
                                // layout set it.
                                switch (OrderInfoDetail.getStatue()){
                                    case 102:
                                        tvOrderRefundIssuccess.setText("退款申请成功");
                                        break;
                                    case 202:
                                        tvOrderRefundIssuccess.setText("退款申请成功");
                                        break;
                                    case 203:
                                        tvOrderRefundIssuccess.setText("退款申请成功");
                                        break;
                                    case 205:
                                        tvOrderRefundIssuccess.setText("退款申请失败");
                                        break;
                                }

                                // The express request starts only after a successful detail
                                // response with service type 4. For every other type the whole
                                // delivery section is hidden.
                                if (OrderInfoDetail.getServicetype() == 4) {
                                    orderExpressinfo();
                                } else {
                                    llOrderRefundDeliver.setVisibility(View.GONE);
                                }

                            } else if (resultBean.getErrCode() == 403) {
                                Toast.makeText(OrderRefundDetailActivity.this, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                                SpUtils.clearLogin();
                                startActivity(new Intent(OrderRefundDetailActivity.this, LoginActivity.class));
                            } else if (resultBean.getErrCode() == 500) {
                                Toast.makeText(OrderRefundDetailActivity.this, "服务端错误", Toast.LENGTH_SHORT).show();
                            } else {
                                // For any other error code the server's own error message is
                                // shown.
                                Toast.makeText(OrderRefundDetailActivity.this, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /*
    获取物流信息
     */
    private void orderExpressinfo() {
        // The same three values as the detail request are sent. Because ordernum is joined to "",
        // a null order number is sent as the text "null".
        Map map = new HashMap();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", "" + ordernum);
        OkHttpUtils.post()
                .url("https://api.shop.example/api/orderexpressinfo.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the list is hidden. The company and tracking-number
                        // views keep their layout text.
                        lvOrderRefundDeliver.setVisibility(View.GONE);
                        showToast("获取物流信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("获取物流信息返回的Response + + + " + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type expressInfoType = new TypeToken<ResultBean<ExpressInfo>>() {
                                }.getType();
                                ResultBean<ExpressInfo> data = gson.fromJson(response, expressInfoType);
                                ExpressInfo expressInfo = data.getData();
                                tvOrderRefundExpresscompany.setText(expressInfo.getExpresscompany());
                                tvOrderRefundTrackno.setText(expressInfo.getTrackno());
                                List<DeliverInfo> deliverinfos = data.getData().getDeliverinfos();
                                // An empty delivery list hides the list view. Otherwise the
                                // entries are copied into infoList and the adapter is set on the
                                // UI thread.
                                if (deliverinfos.size() > 0) {
                                    for (int i = 0; i < deliverinfos.size(); i++) {
                                        infoList.add(deliverinfos.get(i));
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A new adapter is built over the shared infoList each
                                            // time, so it shows everything added so far.
                                            deliverinfoItemAdapter adapter = new deliverinfoItemAdapter(OrderRefundDetailActivity.this, infoList);
                                            lvOrderRefundDeliver.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    lvOrderRefundDeliver.setVisibility(View.GONE);
                                }

                            } else {
                                // A failed result hides the list on the UI thread and then shows
                                // the server's error message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        lvOrderRefundDeliver.setVisibility(View.GONE);
                                    }
                                });
                                showToast(resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }


    /**
     * The binding's listeners send clicks on both views here, and the view id picks the action.
     */
    @OnClick({R.id.iv_order_refund_finish, R.id.tv_order_refund_checkall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_refund_finish:
                //返回
                finish();
                break;
            case R.id.tv_order_refund_checkall:
                Intent intent = new Intent(mContext, OrderRefundCheckallActivity.class);
                // The same "ordernum" extra this screen received is passed to
                // OrderRefundCheckallActivity.
                intent.putExtra("ordernum", ordernum);
                mContext.startActivity(intent);
                break;
        }
    }
}

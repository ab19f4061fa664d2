/*
 * Shows delivery tracking for one order: the order number comes from the "ordernum" intent extra,
 * and the stored token and userid are read from SpUtils. All three are posted to the server in
 * initData. The response is parsed twice with Gson: first raw to check the success flag, then
 * typed to read the ExpressInfo payload. The express company and tracking number fill the two text
 * views, and the delivery entries go into infoList behind a list adapter. An empty entry list or a
 * failed result hides the ListView, a failed result also shows the server's message, and a network
 * error shows a toast.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.deliverinfoItemAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.DeliverInfo;
import com.yw.zaodao.qqxs.models.bean.ExpressInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderDeliverActivity extends BaseActivity {
    @BindView(R.id.iv_order_deliver_finish)
    ImageView ivOrderDeliverFinish;
    @BindView(R.id.tv_order_deliver_expresscompany)
    TextView tvOrderDeliverExpresscompany;
    @BindView(R.id.tv_order_deliver_trackno)
    TextView tvOrderDeliverTrackno;
    @BindView(R.id.lv_order_deliver)
    ListView lvOrderDeliver;



    /**
     * Appended to on each successful response and never cleared here; the adapter is built over
     * this list.
     */
    List<DeliverInfo> infoList=new ArrayList<>();

    @Override
    protected int rootView() {
        return R.layout.activity_order_deliver;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // A missing extra leaves null, which the string concatenation below sends as the text
        // "null".
        String ordernum = getIntent().getStringExtra("ordernum");
        //获取Token+userid的值
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        System.out.println("获取物流信息初始化的信息 + + + " +ordernum+ " + " + "***" + " + " + userid);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ""+ordernum);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/SHOP/api/orderexpressinfo.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failure only shows a toast; the text views and list keep their
                        // layout defaults.
                        OrderDeliverActivity.this.showToast("获取物流信息失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        System.out.println("获取物流信息返回的Response + + + " + response);
                        //初始化Gson
                        final Gson gson = new Gson();
                        //解析
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (null != resultBean) {
                            if (resultBean.isSucceed() == true) {
                                // TypeToken keeps the generic argument, so the second parse turns
                                // the data field into an ExpressInfo rather than a generic map.
                                Type objectTpye = new TypeToken<ResultBean<ExpressInfo>>() {
                                }.getType();
                                ResultBean<ExpressInfo> data = gson.fromJson(response, objectTpye);
                                ExpressInfo expressInfo = data.getData();
                                tvOrderDeliverExpresscompany.setText(expressInfo.getExpresscompany());
                                tvOrderDeliverTrackno.setText(expressInfo.getTrackno());
                                List<DeliverInfo> deliverinfos = data.getData().getDeliverinfos();
                                // If there are entries, copy them and attach a new adapter on the
                                // UI thread; if there are none, just hide the list.
                                if (deliverinfos.size()>0){
                                    for (int i = 0; i < deliverinfos.size(); i++) {
                                        infoList.add(deliverinfos.get(i));
                                    }
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // A fresh adapter over the accumulated infoList is
                                            // created for each response.
                                            deliverinfoItemAdapter adapter=new deliverinfoItemAdapter(OrderDeliverActivity.this,infoList);
                                            lvOrderDeliver.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }else {
                                    lvOrderDeliver.setVisibility(View.GONE);
                                }


                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        lvOrderDeliver.setVisibility(View.GONE);
                                    }
                                });

                                // The server's error text is shown after hiding of the list has
                                // been posted.
                                OrderDeliverActivity.this.showToast(resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.iv_order_deliver_finish)
    public void onClick() {
        finish();
    }
}

/*
 * Lets the seller decline an order with one of three preset reasons or a typed one, then posts the
 * refusal. initData reads the stored token and userid and the order number and status from the
 * Intent, and registers a listener that maps the checked radio button to style 0–3. A commit tap
 * calls refuseCommit, which turns style into msg, stops on a missing choice or an empty custom
 * reason, and sends the form. On a successful reply it shows a toast and finishes; on failure it
 * shows the server's error.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
* 卖家拒单
* */

public class OrderRefuseOrder extends BaseActivity {


    @BindView(R.id.iv_order_refuse_finish)
    ImageView ivOrderRefuseFinish;
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.et_order_refuse)
    EditText etOrderRefuse;
    @BindView(R.id.ll_order_refuse_commit)
    LinearLayout llOrderRefuseCommit;

    private String msg;
    private String token;
    private String userid;
    private String curorderstatue;
    /**
     * style starts at 4, the value meaning no reason chosen yet; the radio listener only ever sets
     * 0–3, and refuseCommit also sends it as rejecttype.
     */
    private int style = 4;
    private String ordernum;

    @Override
    protected int rootView() {
        return R.layout.activity_order_refuse_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");

        Intent intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        curorderstatue = intent.getStringExtra("curorderstatue");
        System.out.println("卖家拒单初始化获得的信息 + + + " + userid + " +  " + ordernum + " +  " + curorderstatue);


        // Separate ifs compare checkedId with each button's id; only one can match, so style takes
        // that button's index.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb0.getId()) {
                    style = 0;
                }
                if (checkedId == rb1.getId()) {
                    style = 1;
                }
                if (checkedId == rb2.getId()) {
                    style = 2;
                }
                if (checkedId == rb3.getId()) {
                    style = 3;
                }
            }
        });

    }

    @OnClick({R.id.iv_order_refuse_finish, R.id.ll_order_refuse_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_refuse_finish:
                finish();
                break;
            case R.id.ll_order_refuse_commit:
                refuseCommit();
                break;
        }
    }

    private void refuseCommit() {
        msg = null + "";
        // Example: rb1 checked gives style 1, which sends its preset text as msg and 1 as
        // rejecttype.
        switch (style) {
            case 0:
                msg = "临时有事,不能赴约";
                break;
            case 1:
                msg = "卖家要求太过个性,没法满足";
                break;
            case 2:
                msg = "本月钱够了,要休息";
                break;
            case 3:
                // Only the custom option reads the EditText, and text that is empty after trimming
                // blocks the request.
                if (TextUtils.isEmpty(etOrderRefuse.getText().toString().trim())){
                    showToast("拒单理由不能为空");
                    return;
                }
                msg = etOrderRefuse.getText() + "";
                break;
            case 4:
                // With no button checked, style is still 4, so the request is never sent.
                showToast("请选择拒绝原因");
                return;
            default:
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        // baccept 0 marks this takeorder request as a refusal.
        map.put("baccept", 0 + "");
        map.put("rejecttype", style + "");
        map.put("msg", msg + "");

        OkHttpUtils
                .post()
                .url("https://api.orders.example/app/api/takeorder.action")
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "拒单失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("拒单返回的Response + + + ", response);
                        Gson gson = new Gson();
                        // As in the comment screen, an untyped parse reads isSucceed and
                        // getErrMsg, and a null result from an empty body shows nothing.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);

                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                //返回成功
                                Type type = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> result = gson.fromJson(response, type);
                                ToastUtil.showShort(mContext, "拒单成功");
                                finish();

                            } else {
                                //返回失败 显示失败信息
                                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                            }
                        }

                    }
                });


    }
}

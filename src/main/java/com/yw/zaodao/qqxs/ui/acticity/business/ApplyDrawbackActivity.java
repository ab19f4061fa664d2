/*
 * Lets the user pick a refund reason for one order and posts a refund request for it. onCreate
 * reads the order number and status from the intent extras, then initView finds the views and
 * attaches the click listeners. onClick records which of the three reason rows is ticked in
 * choose. The commit button turns that choice into reason text and calls refundRequest. The
 * network callback reports back through mHandler, which shows a toast and closes the screen on
 * success.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 申请退款
 */

public class ApplyDrawbackActivity extends AppCompatActivity implements View.OnClickListener {

    private EaseTitleBar easeTitleBar;
    private RelativeLayout rl_reason_one;
    private TextView tv_reason_one;
    private ImageView iv_reason_one;
    private RelativeLayout rl_reason_two;
    private TextView tv_reason_two;
    private ImageView iv_reason_two;
    private RelativeLayout rl_reason_three;
    private TextView tv_reason_three;
    private ImageView iv_reason_three;
    private Button btn_commit;
    private EditText et_biz_reason;//输入其他理由。
    private String ordernum;
    private int curstatus;
    private String reason;

    /**
     * Message codes that the network callback sends to mHandler; these are the only two cases it
     * handles.
     */
    private static final int LOGIN_OUT = 1;
    private static final int SUCCESS = 2;
    /**
     * 0 means no row ticked yet; 1 to 3 match the three reason rows, and the commit button reads
     * it.
     */
    private int choose = 0;//选择的哪个。

    /**
     * Built with the activity, so the Handler is bound to the looper of the thread that creates
     * the activity. The toasts and finish() therefore run on that thread, even when they are
     * triggered from a network callback.
     */
    Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case LOGIN_OUT:
                    ToastUtil.showShort(ApplyDrawbackActivity.this,"登录已过期，请重新登录");
                    break;
                case SUCCESS:
                    ToastUtil.showShort(ApplyDrawbackActivity.this,"申请退款成功");
                    finish();
                    break;
            }
            // Returning false also passes the message to the Handler's own handleMessage, which
            // does nothing for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_drawback);
        Bundle extras = getIntent().getExtras();
        // Without extras, ordernum stays null and curstatus stays 0, and refundRequest sends those
        // values as they are.
        if(extras!=null){
            ordernum = extras.getString("ORDERNUM");//获取订单号
            curstatus = extras.getInt("status");//获取当前订单状态
        }
        // The intent values must be read before initView, because the click handlers later read
        // ordernum and curstatus.
        initView();
    }



    private void initView() {
        easeTitleBar = (EaseTitleBar) findViewById(R.id.easeTitle);
        rl_reason_one = (RelativeLayout) findViewById(R.id.rl_reason_one);
        tv_reason_one = (TextView) findViewById(R.id.tv_reason_one);
        iv_reason_one = (ImageView) findViewById(R.id.iv_reason_one);
        rl_reason_two = (RelativeLayout) findViewById(R.id.rl_reason_two);
        tv_reason_two = (TextView) findViewById(R.id.tv_reason_two);
        iv_reason_two = (ImageView) findViewById(R.id.iv_reason_two);
        rl_reason_three = (RelativeLayout) findViewById(R.id.rl_reason_three);
        tv_reason_three = (TextView) findViewById(R.id.tv_reason_three);
        iv_reason_three = (ImageView) findViewById(R.id.iv_reason_three);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        et_biz_reason = (EditText) findViewById(R.id.et_biz_reason);

        easeTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_reason_one.setOnClickListener(this);
        rl_reason_two.setOnClickListener(this);
        rl_reason_three.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ticking a row shows only that row's check image and records its index in choose, so at
        // most one reason is marked at a time.
        switch (view.getId()){
            case R.id.rl_reason_one:
                iv_reason_one.setVisibility(View.VISIBLE);
                iv_reason_two.setVisibility(View.GONE);
                iv_reason_three.setVisibility(View.GONE);
                choose = 1;
                break;
            case R.id.rl_reason_two:
                iv_reason_one.setVisibility(View.GONE);
                iv_reason_two.setVisibility(View.VISIBLE);
                iv_reason_three.setVisibility(View.GONE);
                choose = 2;
                break;
            case R.id.rl_reason_three:
                iv_reason_one.setVisibility(View.GONE);
                iv_reason_two.setVisibility(View.GONE);
                iv_reason_three.setVisibility(View.VISIBLE);
                choose = 3;
                break;
            case R.id.btn_commit:
                // Submitting is refused until a row is ticked.
                if(choose==0){
                    ToastUtil.showShort(ApplyDrawbackActivity.this,"请勾选申请退款的原因");
                  return;
                }else if(choose==1){
                    reason = tv_reason_one.getText().toString();
                }else if(choose==2){
                    reason = tv_reason_two.getText().toString();
                }else{
                    if(TextUtils.isEmpty(et_biz_reason.getText().toString())){
                        ToastUtil.showShort(this,"请输入其他退款理由");
                        return;
                    }
                    reason = et_biz_reason.getText().toString();
                }
                //提交退款申请
                refundRequest(reason);
                break;
        }
    }

    private void refundRequest(String reason) {
        String token = SpUtils.getString(getApplication(), "tokens");
        String userid = SpUtils.getString(getApplication(), "userid");

        // All request values are sent as strings, so the int status becomes text, for example 3
        // becomes "3". The refund type is fixed at "1", and the three image fields are sent empty.
        Map params = new HashMap();
        params.put("token", token);// 尾客token
        params.put("userid",userid);
        params.put("ordernum", ordernum);//订单编号
        params.put("curorderstatue", curstatus + "");//申请退款时订单当前所处的状态
        params.put("refundstype", "1");//退款类型
        params.put("msg", reason);//退款理由
        params.put("img1","");
        params.put("img2","");
        params.put("img3","");
        // The request runs asynchronously, and the result only reaches the user through the
        // callbacks below.
        OkHttpUtils.post().url("https://api.shop.example/app/api/Refundorder.action")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ApplyDrawbackActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("devuser","退款返回的response "+response);
                        Gson gson = new Gson();
                        // The body is parsed twice. The first untyped pass reads the success flag
                        // and error fields, and the second pass with a TypeToken reads data as an
                        // OrderInfoDetail.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type t = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> response1 = gson.fromJson(response, t);
                                OrderInfoDetail order = response1.getData();
                                    // Success is reported, and the screen closed, only when the
                                    // data object is present. A successful reply with null data
                                    // leaves the screen open and shows nothing.
                                    if (order != null) {
                                        mHandler.sendEmptyMessage(SUCCESS);
                                    }
                                } else if(resultBean.getErrCode()==403){
                                mHandler.sendEmptyMessage(LOGIN_OUT);
                            }else{
                                Toast.makeText(ApplyDrawbackActivity.this,resultBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                            }
                            }

                    }
                });
    }
}

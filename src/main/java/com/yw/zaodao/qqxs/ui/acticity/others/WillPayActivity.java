/*
 * Takes payment for an order passed in through intent extras, with an optional tip of up to 20
 * yuan and a choice of balance, WeChat or Alipay. initData reads the extras, keeps the tip seek
 * bar and tip text field in step with each other, and fetches the user's balance. Tapping the pay
 * row posts any nonzero tip first and calls selectPay only once that request succeeds. selectPay
 * then dispatches on the pay field, which the radio group sets. Success arrives through the
 * balance response, the WeChat broadcast handled by MessageReceiver, the Alipay complete()
 * callback or an Otto "pay_ok" event, and each one finishes the activity. A payType of "2" is
 * tip-only mode: the total row is hidden and a zero tip does nothing.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.zhifub.PayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 需求付款
 */
public class WillPayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, PayUtils.PayCompleteLinstener {

    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_innerphoto)
    ImageView ivBack;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.tv_fee)
    EditText tvFee;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.ll_allPrice)
    LinearLayout ll_allPrice;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_aboutTip)
    ImageView iv_aboutTip;

    /**
     * Order number from the "ORDERNUM" extra, sent with the tip, refresh and payment requests.
     */
    private String ordernum;
    /**
     * "2" selects tip-only mode. Any other value, including null, means full payment.
     */
    private String payType;
    /**
     * Status forwarded to the payment endpoints. refreshOrder overwrites it with the server's
     * latest status.
     */
    private String curorderstatue;
    /**
     * Base price as a decimal string, parsed with Double.parseDouble in initData and
     * onProgressChanged, so a null or non-numeric value throws there.
     */
    private String price;
    /**
     * Tip set earlier, or null when none. When present, its integer part becomes the starting seek
     * bar position.
     */
    private String tipprice;
    /**
     * Chosen on each pay click: the add-tips endpoint in tip-only mode, the set-tips endpoint
     * otherwise.
     */
    private String tipUrl;

    /**
     * Loaded from SpUtils in initData together with userid, and null before that.
     */
    private String token;
    private String userid;
    private String totalPrice;//总价格
    /**
     * Balance returned by the server. It stays null until a successful balance response arrives.
     */
    private Double yue;
    /**
     * Read from the "LAT" and "LON" extras, which default to 0.0 when absent.
     */
    private double collectLat;
    private double collectLon;

    @Override
    protected int rootView() {
        return R.layout.willshop_pay;
    }

    @Override
    protected void initView() {
        // The listener gets every progress change, including calls to setProgress made from code,
        // and each change rewrites tvFee and tvPrice.
        seekbar.setOnSeekBarChangeListener(this);

    }

    @Override
    protected void setUpView() {
        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        registerMessageReceiver();//微信支付回调

    }

    @Override
    protected void initData() {
        // getExtras returns null when the activity is started without extras, and the getString
        // calls below would then throw.
        Bundle bundle = getIntent().getExtras();
        ordernum = bundle.getString("ORDERNUM");
        payType = bundle.getString("TYPE");
        curorderstatue = bundle.getString("STATUE");
        price = bundle.getString("PRICE");
        tipprice = bundle.getString("TIPRRICE");
        collectLat = bundle.getDouble("LAT");
        collectLon = bundle.getDouble("LON");
        Log.d(TAG, "initData: " + ordernum + "+" + payType + "+" + curorderstatue + "+" + price + "+" + tipprice);
        // Tip-only mode hides the total price row and its divider and retitles the screen.
        if ("2".equals(payType)) {
            ll_allPrice.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            tv_title.setText("加小费");
        }

        if (tipprice != null) {

            double dTip = Double.parseDouble(tipprice);
            double dPrice = Double.parseDouble(price);

            // The cast truncates, so a tipprice of "3.7" gives a tip of 3.
            int tip = (int) dTip;
            BigDecimal allprice = BigDecimal.valueOf(dPrice);
            // The passed tip is applied only while the field still reads "0", so a value the user
            // already entered is kept.
            if ("0".equals(tvFee.getText().toString())) {
                //上一界面传来的tip;设置
                seekbar.setProgress(tip);
                tvFee.setText(tip + "");
            }
            // BigDecimal keeps the shown total tidy. A price of "12" and a tip of 3 give 12.0 + 3
            // = 15.0, and stripTrailingZeros turns that into "¥15".
            tvPrice.setText("¥" + allprice.add(BigDecimal.valueOf(tip)).stripTrailingZeros().toPlainString());

        } else {
            // With no previous tip, the price string is shown exactly as received.
            tvPrice.setText("¥" + price);
        }
        // Puts the cursor after the last character so that typing appends.
        tvFee.setSelection(tvFee.getText().length());
        System.out.println("上一个界面对应的价格  " + price + " + 订单号  " + ordernum + "  +  状态  + " + curorderstatue);
        //支付方式选择
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbBalance.getId()) {
                    pay = 1;
                }
                if (checkedId == rbWechat.getId()) {
                    pay = 2;
                }
                if (checkedId == rbAlipay.getId()) {
                    pay = 3;
                }
            }
        });
        // Keeps the seek bar in step with typed text and caps the tip at 20.
        tvFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String textTip = tvFee.getText().toString();
                // Clearing the field resets the tip to zero.
                if (TextUtils.isEmpty(textTip)) {
                    seekbar.setProgress(0);

                } else {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // integer, such as "2.5".
                    int tip = Integer.parseInt(textTip);
                    // Typing "25" shows the toast and sets the field to "20". That re-enters
                    // afterTextChanged with 20, which passes the check.
                    if (tip > 20) {
                        Toast.makeText(WillPayActivity.this, "小费最高不能超过20元", Toast.LENGTH_SHORT).show();
                        tvFee.setText("20");
                        tip = 20;
                    }
                    // This triggers onProgressChanged, which sets the same text again. The loop
                    // ends because setting an unchanged progress does not notify the listener.
                    seekbar.setProgress(tip);
                    // setText moves the cursor, so it is put back at the end.
                    tvFee.setSelection(tvFee.getText().length());
                }
            }
        });

        //获取余额操作
        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");
        System.out.println("需求付款界面的userid:  " + userid);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);

        // Balance lookup. Its result only fills tvYue and does not gate any payment route.
        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/userbalance.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取余额失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("需求付款返回的response: +" + response);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type, so getData returns a Double and
                        // not an untyped number.
                        Type objectType = new TypeToken<ResultBean<Double>>() {
                        }.getType();
                        final ResultBean<Double> data = gson.fromJson(response, objectType);

                        if (data.isSucceed()) {
                            yue = data.getData();
                            // The label update is posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvYue.setText(String.valueOf(yue) + "元");
                                }
                            });
                        } else if (data.getErrCode() == 403) {
                            showToast("登录超时,请重新登录");
                            SpUtils.clearLogin();
                            startActivity(new Intent(WillPayActivity.this, LoginActivity.class));

                        }
                    }
                });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called for user drags and for setProgress alike, so the field and the total always follow
     * the seek bar.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tvFee.setText(progress + "");

        // Double-to-string concatenation keeps one decimal place: a price of "12" and progress 3
        // give "15.0", unlike the "¥15" formatting in initData.
        totalPrice = Double.parseDouble(price) + progress + "";
        tvPrice.setText("¥" + totalPrice);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private final static String TAG = "WillPayActivity";

    @OnClick({R.id.iv_innerphoto, R.id.ll_pay, R.id.iv_aboutTip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_innerphoto:
                finish();
                break;
            case R.id.ll_pay:
                isPay = true;

                // The tip is read from the seek bar, which the text watcher keeps equal to the
                // field.
                final int tip = seekbar.getProgress();

                if ("2".equals(payType)) {
                    tipUrl = "https://api.shop.example/app/api/addhelpbuyordertips.action";

                } else {
                    tipUrl = "https://api.shop.example/app/api/sethelpbuyordertips.action";
                }

                //发送小费
                if (tip != 0) {
                    Map map = new HashMap<>();
                    map.put("token", token);
                    map.put("userid", userid);
                    map.put("ordernum", ordernum);
                    map.put("tips", "" + tip);

                    Log.d(TAG, "onClick: ordernum=" + ordernum + ", tips=" + tip);
                    OkHttpUtils.post()
                            .url(tipUrl)
                            .params(map)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    showToast("小费设置失败");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d(TAG, "小费返回的response: + " + response);
                                    // Only the success flag is needed here, so the response is
                                    // parsed into the raw ResultBean.
                                    ResultBean result = new Gson().fromJson(response, ResultBean.class);
                                    if (result == null || !result.isSucceed()) {
                                        showToast("小费设置失败");
                                        return;
                                    }
                                    selectPay();


                                }
                            });

                } else {
                    // With a zero tip, full-payment mode goes straight to payment, while tip-only
                    // mode has nothing to send and does nothing.
                    if (!"2".equals(payType)) {
                        selectPay();
                    }
                }

                break;
            case R.id.iv_aboutTip:
                //关于小费的详情
                startActivity(new Intent(this, AboutTipHelp.class));

                break;
        }
    }

    /**
     * 刷新订单
     */
    private void refreshOrder(String ordernum) {

        Map map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);

        Log.d(TAG, "onClick: ordernum=" + ordernum);
        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/orderdetail.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("订单刷新失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "刷新返回: + " + response);
                        //获取状态
                        Gson gson = new Gson();
                        Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                        }.getType();
                        final ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);

                        // A null data object, for example from an empty response body, would throw
                        // here.
                        if (data.isSucceed()) {
                            OrderInfoDetail newOrderInfoDetail = data.getData();
                            Integer statue = newOrderInfoDetail.getStatue();
                            curorderstatue = statue + "";
                        } else if (data.getErrCode() == 403) {
                            showToast("登录超时,请重新登录");
                            SpUtils.clearLogin();
                            startActivity(new Intent(WillPayActivity.this, LoginActivity.class));

                        }
                    }
                });
    }

    /**
     * Payment method code set by the radio group: 0 none, 1 balance, 2 WeChat, 3 Alipay.
     */
    int pay = 0; //0空 1余额 2微信 3支付宝

    /**
     * Runs the payment route for the current pay code. Codes outside 0 to 3 fall into default and
     * do nothing.
     */
    private void selectPay() {
        switch (pay) {
            case 0:
                showToast("请选择付款方式");
                break;
            case 1:
                //余额付款
                balancePay();
                break;

            case 2:
                //微信付款
                if (isWXAppInstalledAndSupported()) {
                    wechatPaySubmit();
                } else {
                    showToast("本地没有安装微信~");
                }


                break;
            case 3:
                //支付宝
                PayUtils p = new PayUtils(WillPayActivity.this);
                p.setPayCompleteListener(WillPayActivity.this);
                Map map = new HashMap<>();
                map.put("token", "" + token);
                map.put("userid", "" + userid);
                map.put("ordernum", "" + ordernum);
                map.put("curorderstatue", "" + curorderstatue);
                map.put("paytype", "0");

                System.out.println("支付宝支付的订单 + " + ordernum + " 状态 " + curorderstatue);
                p.toZhiFuService(map);
                break;
            default:
                break;
        }
    }

    /**
     * 余额付款
     */
    private void balancePay() {
        // The loading indicator is dismissed in both callbacks below, whether the request fails or
        // gets a response.
        showMaterialLoading("正在支付...");

        Map map = new HashMap<>();
        map.put("token", "" + token);
        map.put("userid", "" + userid);
        map.put("ordernum", "" + ordernum);
        map.put("curorderstatue", "" + curorderstatue);

        System.out.println("余额支付的订单 + " + ordernum + " 状态 " + curorderstatue);


        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/payorder.action")
                .params(map)
                .build()
                .connTimeOut(15 * 1000)
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmisMaterialLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dissmisMaterialLoading();
                        System.out.println("余额支付返回的response: +" + response);
                        Gson gson = new Gson();
                        // The untyped parse reads the success flag and error code. A null result,
                        // such as from an empty body, shows nothing.
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                final ResultBean<OrderInfoDetail> bean = gson.fromJson(response, objectType);

                                showToast("支付成功");
                                // Full-payment mode shows an extra toast naming the follow-up
                                // screen before the activity finishes.
                                if (!"2".equals(payType)) {
                                    showToast("跳转至RanPurchaseSendOrderActivity");
                                }
                                finish();

                            } else if (result.getErrCode() == 403) {
                                showToast("登录超时,请重新登录");
                                SpUtils.clearLogin();
                                startActivity(new Intent(WillPayActivity.this, LoginActivity.class));
                            } else if (result.getErrCode() == 500) {
                                showToast("服务端错误");
                            }
                        }


                    }
                });
    }

    /**
     * 获取微信预付信息的数据
     */
    private void wechatPaySubmit() {

        // This API instance is captured by the callback and sends the pay request once the prepay
        // data returns.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        Map map = new HashMap<>();
        map.put("token", "" + token);
        map.put("userid", "" + userid);
        map.put("ordernum", "" + ordernum);
        map.put("curorderstatue", "" + curorderstatue);
        // paytype "1" requests WeChat prepay data, as opposed to the "0" sent for Alipay.
        map.put("paytype", "1");

        System.out.println("微信支付的订单 + " + ordernum + " 状态 " + curorderstatue);

        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/rechargeorderbythird.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取微信支付信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("微信支付返回的response: +" + response);
                        Gson gson = new Gson();
                        Type objectType = new TypeToken<ResultBean<Map<String, String>>>() {
                        }.getType();
                        ResultBean<Map<String, String>> data = gson.fromJson(response, objectType);

                        if (data.isSucceed()) {
                            // The "cs" entry holds a JSON string of WeChat pay parameters. A
                            // missing key or field raises JSONException, which is caught below.
                            String s = data.getData().get("cs");
                            try {
                                JSONObject data1 = new JSONObject(data.getData().get("cs"));

                                PayReq req = new PayReq();
                                req.appId = data1.getString("appid");
                                req.partnerId = data1.getString("partnerid");
                                req.prepayId = data1.getString("prepayid");
                                req.nonceStr = data1.getString("noncestr");
                                req.timeStamp = data1.getString("timestamp");
                                // "Sign=WXPay" is the fixed package value that WeChat app payment
                                // requests use.
                                req.packageValue = "Sign=WXPay";
                                req.sign = data1.getString("sign");
                                req.extData = "app data"; // optional

                                showToast("正常调起支付");
                                // sendReq only hands the request to WeChat. The outcome comes back
                                // to wxResult through the "wx.msg.receiver" broadcast.
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                api.sendReq(req);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast("微信支付参数错误，无法调起支付");
                            }
                        } else if (data.getErrCode() == 403) {
                            showToast("登录超时,请重新登录");
                            SpUtils.clearLogin();
                            startActivity(new Intent(WillPayActivity.this, LoginActivity.class));
                        } else if (data.getErrCode() == 500) {
                            showToast("服务端错误");
                        }
                    }
                });
    }


    /**
     * Otto handler for string events: "pay_ok" finishes the activity after a toast, "pay_error"
     * only shows a toast, and any other string is ignored.
     */
    @Subscribe
    public void SubscribeRefresh(String str) {

        if (str.equals("pay_ok")) {
            Toast.makeText(WillPayActivity.this, "购买成功！", Toast.LENGTH_SHORT).show();
            if (!"2".equals(payType)) {
                showToast("跳转至RanPurchaseSendOrderActivity");
            }
            finish();
        } else if (str.equals("pay_error")) {
            Toast.makeText(WillPayActivity.this, "购买失败！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true only when WeChat is installed and its version supports the open API. A separate
     * IWXAPI created with a null app id is used for the check.
     */
    private boolean isWXAppInstalledAndSupported() {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();

        if (msgApi != null && sIsWXAppInstalledAndSupported) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Alipay success callback registered in selectPay. It reports success and closes the screen.
     */
    @Override
    public void complete() {
        showToast("支付宝成功");
        if (!"2".equals(payType)) {
            showToast("跳转至RanPurchaseSendOrderActivity");
        }
        finish();
    }

    /**
     * The back key always opens the confirmation dialog and returns false, so the activity never
     * closes directly on back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming opens MainActivity with a
     * transition and finishes this screen, and cancelling just closes the dialog.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("订单尚未完成，确定要退出吗?");
        builder.setTitle("提示!");
        builder.setCancelable(false);
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Toast.makeText(WillPayActivity.this, "支付未成功！请点击我的订单查看详情！", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(WillPayActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                        finish();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver from setUpView, before the base class is destroyed.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    private MessageReceiver mMessageReceiver;
    boolean isPay;

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("wx.msg.receiver");
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Relays WeChat payment results from the "wx.msg.receiver" broadcast to wxResult.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("wx.msg.receiver")) {
                // -10000 is the value used when the "message" extra is missing. It matches no case
                // in wxResult, so it is ignored.
                int wxStatueCode = intent.getIntExtra("message", -10000);
                Log.d(TAG, "onReceive: " + wxStatueCode);
                wxResult(wxStatueCode);
            }
        }
    }

    // 0: 支付成功, -2: 用户取消
    private void wxResult(int wxStatueCode) {
        // Only 0 closes the screen. -2 just logs and keeps the page open so the user can pay
        // again, and any other code is ignored.
        switch (wxStatueCode) {
            case 0:
                if (!"2".equals(payType)) {
                    showToast("跳转至RanPurchaseSendOrderActivity");
                }
                finish();
                break;
            case -2:
                Log.d(TAG, "wxResult: 微信支付取消了,请到我的订单中查看订单");
                break;
        }
    }
}

/*
 * Shows the payment screen for one order, whose number, status, price and shop details arrive as
 * intent extras, and lets the user pay by balance, WeChat or the PayUtils route. Choosing a radio
 * button sets pay, and the commit button dispatches on that code. The balance route first asks the
 * server whether a payment password exists, then either collects the password or walks through a
 * two-step setup, and finally posts payorder. The WeChat route fetches signed parameters and hands
 * a PayReq to the WeChat SDK, while the PayUtils route reports back through complete().
 * getUserBalance fills token and userid, which every later payment request reuses, so it has to
 * run from onCreate before any payment is submitted.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityBizPayBinding;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.BalanceInfo;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.BizOrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.ZrbCompatibilityUtils;
import com.yw.zaodao.qqxs.widget.PasswordInputDialog;
import com.yw.zaodao.qqxs.zhifub.PayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BizPayActivity extends ZrbBaseActivity implements View.OnClickListener, PayUtils.PayCompleteLinstener {

    private ActivityBizPayBinding bizPayBinding;
    /**
     * Payment code: 0 means nothing chosen yet, 1 is balance, 2 is WeChat and 3 is the PayUtils
     * route. Only the radio listener sets it, and onClick reads it.
     */
    private int pay = 0;                    //默认支付方式
    private Context mContext;
    /**
     * Stays null until a balance response parses successfully. onClick treats null as a failed
     * lookup and fetches the balance again.
     */
    private Double yue;                //我的余额
    /**
     * ordernum, curorderstatue and price come from the intent extras in initData. Each payment
     * request sends ordernum and curorderstatue, and the balance check compares against price.
     */
    private String ordernum;
    private int curorderstatue;
    private String price;
    /**
     * token and userid are read from SpUtils in getUserBalance and kept here, so that balancePay,
     * wechatPaySubmit and the PayUtils route can send them.
     */
    private String token;
    private String userid;
    //创建ImageLoader单例对象
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    //声明加载图片的属性对象,R.mipmap.icon_define是默认图片:
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    /**
     * The shop photo loads with the default-avatar options and the round display listener below.
     */
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.ease_default_avatar);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, because both reach views through
        // it.
        bizPayBinding = DataBindingUtil.setContentView(this, R.layout.activity_biz_pay);
        mContext = this;
        // initView runs before initData, so the listeners are attached before the balance request
        // started by initData can return.
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The title's back button finishes at once, without the confirmation dialog that the
        // hardware back key shows.
        bizPayBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bizPayBinding.btnCommit.setOnClickListener(this);
        // Maps the checked radio id to the pay code. An id that matches none of the three buttons
        // leaves pay unchanged.
        bizPayBinding.rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == bizPayBinding.rbBalance.getId()) {
                    pay = 1;
                }
                if (checkedId == bizPayBinding.rbWechat.getId()) {
                    pay = 2;
                }
                if (checkedId==bizPayBinding.rbAlipay.getId()){
                    pay=3;
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no extras at all, price, ordernum and curorderstatue keep their defaults and the
        // texts are not set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            price = bundle.getString("sellprice");
            bizPayBinding.tvShopSellPrice.setText("￥" + price);
            // Html.fromHtml renders the amount in red. For example, price "12.50" shows the amount
            // 12.50 in red inside the pending-payment text.
            bizPayBinding.tvOrderPrice.setText(Html.fromHtml("待支付 <font color='#ff0000'>￥" + price + "</font>元"));
            String shopPhotoUrl = bundle.getString("shopPhotoUrl");
            // The image is loaded only when a URL was passed. Otherwise the view keeps whatever
            // the layout gives it.
            if (shopPhotoUrl != null) {
                imageLoader.displayImage(shopPhotoUrl, bizPayBinding.ivShopPhoto, circleOptions, animateFirstListener);
            }
            String shopName = bundle.getString("shopName");
            bizPayBinding.tvShopName.setText(shopName);

            // getInt returns 0 when the key is absent, so a missing status is sent as "0".
            curorderstatue = bundle.getInt("curorderstatue");
            ordernum = bundle.getString("ordernum");
        }
        //查询用户账户余额
        getUserBalance();
    }

    /**
     * 查询用户余额
     */
    private void getUserBalance() {
        // The stored login is captured into the fields here, and not re-read when a balance,
        // WeChat or PayUtils payment is submitted.
        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");
        System.out.println("需求付款界面的userid:  " + userid);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        // The payorder, WeChat and PayUtils requests run their maps through this same
        // ZrbCompatibilityUtils step before sending.
        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        OkHttpUtils.post()
                .url("https://api.payment.example/app/api/userbalanceAndFreezebalance.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(BizPayActivity.this, "获取余额失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("需求付款返回的response: +" + response);
                        Gson gson = new Gson();
                        // The response is parsed untyped first, only to read isSucceed and
                        // errCode. Only on success is it parsed again with a TypeToken, so that
                        // getData yields a BalanceInfo.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<BalanceInfo>>() {
                                }.getType();
                                ResultBean<BalanceInfo> data = gson.fromJson(response, type);
                                // The balance arrives as a string. For example, "35.5" becomes
                                // 35.5 and is shown as 35.5 followed by the yuan sign.
                                yue = Double.parseDouble(data.getData().getBalance());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bizPayBinding.tvYue.setText(String.valueOf(yue) + "元");
                                    }
                                });
                            } else {
                                // Error 403 means the login has expired: the stored login is
                                // cleared and LoginActivity is opened, while this activity stays
                                // on the stack. Other error codes are ignored silently.
                                if (resultBean.getErrCode() == 403) {
                                    ToastUtil.showShort(BizPayActivity.this, "登录超时,请重新登录");
                                    SpUtils.clearLogin();
                                    startActivity(new Intent(BizPayActivity.this, LoginActivity.class));
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning false without calling super, so the activity does not
        // close. Leaving happens only through the dialog's callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialog() {
        // The callback dismisses the dialog, warns that the order is still unpaid, returns to
        // MainActivity and finishes this screen.
        showBasicNoTitle("提示",
                "订单尚未完成，确定要退出吗?",
                "取消", "确认",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Toast.makeText(BizPayActivity.this, "订单还未支付！请点击我的订单查看详情！", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(BizPayActivity.this, MainActivity.class));
                        // The transition is applied right after startActivity, so the custom slide
                        // animation replaces the default one.
                        overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                        finish();
                    }
                });
    }

    private void submitVerificationPasswrd() {
        // The loading dialog is dismissed in both success and fail, so every outcome of the
        // request clears it.
        showMaterialLoading("请稍等...");
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));

        // Asks the server whether a payment password is set. A true result opens the entry dialog
        // and false opens the setup flow.
        HttpUtil.getInstance().postCommon(this, params, "https://api.payment.example/app/api/checkWithdraw.action",
                new CommonHttpCallback<ResultBean<Boolean>>() {

                    @Override
                    public ResultBean<Boolean> parse(String data) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean<Boolean> resultBean = gson.fromJson(data, type);
                        return resultBean;
                    }

                    @Override
                    public void success(ResultBean<Boolean> data) {
                        dissmisMaterialLoading();
                        if (!data.isSucceed()) {
                            // The error code and message are joined with nothing between them. For
                            // example, 500 and "x" show as "500x".
                            showToast(data.getErrCode() + data.getErrMsg());
                        } else {
                            /*是否设置了密码 true:已设置  false:未设置*/
                            if (data.getData()) {
                                /**弹出输入密码的界面*/
                                showPasswordDialog();
                            } else {
                                /**展示设置密码的界面*/
                                showSetPasswordDialog();
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dissmisMaterialLoading();
                        Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * First of two setup dialogs. The entered value is passed on to the confirmation dialog.
     */
    private void showSetPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, "请设置您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(final String contents) {
                showSetPasswordTwoDialog(contents);
            }
        });
        passwordInputDialog.show();

    }

    /**
     * onePwd is held by the listener. A mismatch only shows a toast, so the user has to press
     * commit again to restart the setup.
     */
    private void showSetPasswordTwoDialog(final String onePwd) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, "请再次输入您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                if (contents.equals(onePwd)) {
                    setPayPassword(contents);
                } else {
                    showToast("两次密码输入不一致");
                }
            }
        });
        passwordInputDialog.show();
    }

    private void setPayPassword(String password) {
        showMaterialLoading("正在设置密码...");
        // HttpUtil.cancel is called with this activity, the same object that postCommon receives
        // as its first argument, before the new request is posted.
        HttpUtil.getInstance().cancel(this);

        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        // The request sends an empty oldPassword together with type "0".
        params.put("oldPassword", "");
        params.put("password", password);
        params.put("type", "0");

        HttpUtil.getInstance().postCommon(this, params, "https://api.payment.example/app/api/setWithdrawPassword.action",
                new CommonHttpCallback<ResultBean<Boolean>>() {

                    @Override
                    public ResultBean<Boolean> parse(String data) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean<Boolean> resultBean = gson.fromJson(data, type);
                        return resultBean;
                    }

                    @Override
                    public void success(ResultBean<Boolean> data) {
                        dissmisMaterialLoading();
                        if (!data.isSucceed()) {
                            showToast(data.getErrCode() + data.getErrMsg());
                        } else {
                            // Success only shows a toast and does not go on to pay. The next
                            // commit finds the password set and opens the entry dialog.
                            if (data.getData()) {
                                showToast("密码设置成功");
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        dissmisMaterialLoading();
                        Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Each completed entry calls balancePay with the typed password, so the server does the
     * checking.
     */
    private void showPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, "请输入支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                /**执行余额支付方法*/
                balancePay(contents);
            }
        });
        passwordInputDialog.show();
    }

    /**
     * 余额支付
     */
    private void balancePay(String pwd) {
        showMaterialLoading("正在支付...");
        Map<String, String> map = new HashMap<>();
        // The request uses the fields captured in getUserBalance rather than reading SpUtils
        // again. Prefixing with "" turns a null value into the text "null".
        map.put("token", "" + token);
        map.put("userid", "" + userid);
        map.put("ordernum", "" + ordernum);
        // The status is sent as text; for example, a status of 2 is sent as "2".
        map.put("curorderstatue", "" + curorderstatue);
        map.put("password", pwd);
        System.out.println("余额支付的ordernum + " + ordernum);

        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        OkHttpUtils.post()
                .url("https://api.payment.example/app/api/payorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // A network error hides the loading dialog and tells the user.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmisMaterialLoading();
                        showToast("网络异常，支付结果未知，请在我的订单中查看");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading dialog is dismissed before the response is parsed, so it
                        // closes even when parsing yields null.
                        dissmisMaterialLoading();
                        System.out.println("余额支付返回的response: +" + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            // On success the order detail screen opens with ORDERNUM, and this
                            // activity finishes.
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, type);
                                ToastUtil.showShort(mContext, "支付成功!");
                                startActivity(new Intent(BizPayActivity.this, BizOrderDetailActivity.class).putExtra("ORDERNUM", ordernum));
                                finish();
                            } else {
                                // Error 403 forces a new login and 500 shows a toast. Any other
                                // code shows the server's message in a dialog whose button returns
                                // to MainActivity with the frompay extra and finishes this screen.
                                if (resultBean.getErrCode() == 403) {
                                    showToast("登录超时,请重新登录");
                                    SpUtils.clearLogin();
                                    startActivity(new Intent(BizPayActivity.this, LoginActivity.class));
                                } else if (resultBean.getErrCode() == 500) {
                                    showToast("服务端错误");
                                } else {
                                    showBasicNoTitle("提示", resultBean.getErrMsg(), null, "知道了", new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            Intent intent = new Intent(BizPayActivity.this, MainActivity.class);
                                            intent.putExtra("frompay", 888);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is routed here. Within it, the pay code selects the route.
        switch (v.getId()) {
            case R.id.btn_commit:
                switch (pay) {
                    case 0:
                        showToast("请选择付款方式");
                        break;
                    // The balance route covers three cases. An unknown balance refetches it. A
                    // price above the balance is refused. Otherwise the password check starts. For
                    // example, price "20.00" against a balance of 15.0 is refused, while a balance
                    // of exactly 20.0 passes because the test is strictly greater.
                    case 1:
                        if (yue == null) {
                            showToast("获取余额失败");
                            getUserBalance();
                        } else if (Double.parseDouble(price) > yue) {
                            showToast("账户余额不足，请选择微信或支付宝支付");
                        } else {
                            submitVerificationPasswrd();
                        }
                        break;
                    case 2:
                        // WeChat must be installed and support the API before the parameter
                        // request is sent.
                        if (isWXAppInstalledAndSupported()) {
                            wechatPaySubmit();
                        } else {
                            showToast("本地没有安装微信~");
                        }

                        break;
                    case 3:
                        // A new PayUtils is made on each click, with this activity as its listener
                        // so that complete() runs when it finishes. This route sends paytype "0",
                        // while WeChat sends "1".
                        PayUtils payUtils=new PayUtils(this);
                        payUtils.setPayCompleteListener(this);
                        Map<String, String> map = new HashMap<>();
                        map.put("token", "" + token);
                        map.put("userid", "" + userid);
                        map.put("ordernum", "" + ordernum);
                        map.put("curorderstatue", "" + curorderstatue);
                        map.put("paytype","0");
                        ZrbCompatibilityUtils.operateUserIdAndToken(map);
                        payUtils.toZhiFuService(map);
                        break;
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wechatPaySubmit() {
            // The api is created before the request, so that the response callback can register
            // the app and send the PayReq.
            final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            Map<String, String> map = new HashMap<>();
            map.put("token", "" + token);
            map.put("userid", "" + userid);
            map.put("ordernum", "" + ordernum);
            map.put("curorderstatue", "" + curorderstatue);
            map.put("paytype", "1");
            ZrbCompatibilityUtils.operateUserIdAndToken(map);
            System.out.println("微信支付的ordernum + " + ordernum);
            OkHttpUtils.post()
                    .url("https://api.payment.example/app/api/rechargeorderbythird.action")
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
                            // The response is parsed untyped to check success, then parsed again
                            // as a string map, whose "cs" entry holds a JSON text with the WeChat
                            // order fields.
                            ResultBean result = gson.fromJson(response, ResultBean.class);
                            if (result != null) {
                                if (result.isSucceed()) {
                                    Type type = new TypeToken<ResultBean<Map<String, String>>>() {
                                    }.getType();
                                    ResultBean<Map<String, String>> data = gson.fromJson(response, type);
                                    String cs = data.getData().get("cs");    //需要参数
                                    // A missing "cs" key shows a dialog and leaves the activity
                                    // open, so the user can pick another route.
                                    if (cs == null) {
                                        showBasicNoTitle("提示", "微信支付必要参数 暂未审核通过", null, "知道了", null);
                                    } else {
                                        try {
                                            // An empty "cs" also fails to parse as JSON. It lands
                                            // in the catch, which tells the user payment did not start.
                                            if (StringUtil.isEmpty(cs)) {
                                                cs = "";
                                            }
                                            // Each getString throws JSONException when its key is
                                            // absent. The catch below turns any such failure into
                                            // a toast.
                                            JSONObject data1 = new JSONObject(cs);
                                            PayReq req = new PayReq();
                                            req.appId = data1.getString("appid");
                                            req.partnerId = data1.getString("partnerid");
                                            req.prepayId = data1.getString("prepayid");
                                            req.nonceStr = data1.getString("noncestr");
                                            req.timeStamp = data1.getString("timestamp");
                                            // The package value is the fixed "Sign=WXPay" that the
                                            // WeChat app-pay request uses, while the other fields
                                            // come from the server.
                                            req.packageValue = "Sign=WXPay";
                                            req.sign = data1.getString("sign");
                                            req.extData = "app data"; // optional
                                            showToast("正常调起支付");
                                            // The app is registered before sendReq, and the
                                            // activity finishes straight after the request is
                                            // handed to WeChat, so the payment result is not
                                            // handled here.
                                            api.registerApp("YOUR_WECHAT_APP_ID");
                                            api.sendReq(req);
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            showToast("微信支付参数错误，无法调起支付");
                                        }
                                    }
                                } else {
                                    // Error 403 forces a new login and 500 shows a toast. Other
                                    // failure codes are ignored silently.
                                    if (result.getErrCode() == 403) {
                                        showToast("登录超时,请重新登录");
                                        SpUtils.clearLogin();
                                        startActivity(new Intent(BizPayActivity.this, LoginActivity.class));
                                    } else if (result.getErrCode() == 500) {
                                        showToast("服务端错误");
                                    }
                                }
                            }
                        }
                    });
    }

    private boolean isWXAppInstalledAndSupported() {
        // The api is created with no app id and then registered. The method returns true only when
        // WeChat is installed and supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return msgApi != null && sIsWXAppInstalledAndSupported;

    }

    @Override
    public void complete() {
        finish();
        startActivity(new Intent(this,BizOrderDetailActivity.class).putExtra("ORDERNUM", ordernum));
    }

    private void showToast(String message) {
        // Every message goes through mContext, which onCreate sets to this activity.
        ToastUtil.showShort(mContext, message);
    }
}

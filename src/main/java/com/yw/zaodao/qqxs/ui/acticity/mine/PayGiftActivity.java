/*
 * Runs the screen for buying one gift coupon: initView reads the coupon id, price and count from
 * the launching Intent, and initData fetches the account balance into yue. The radio group records
 * the chosen method in pay, and payGift dispatches on it when the submit button is clicked.
 * Balance payment first asks the server whether a payment password exists, then walks the user
 * through entering it, or setting it twice, before posting the purchase with the password. The
 * WeChat and Alipay paths post to the same purchase endpoint and hand the returned order data to
 * the matching SDK. Alipay success comes back through complete(), which opens MainActivity.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserAccountInfo;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.PasswordInputDialog;
import com.yw.zaodao.qqxs.zhifub.PayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼券界面的支付界面
 */
public class PayGiftActivity extends BaseActivity implements PayUtils.PayCompleteLinstener {

    /**
     * Each view field below is assigned by PayGiftActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;              //标题
    @BindView(R.id.pay_gift_buy_bond)
    TextView payGiftBuyBond;            //购买的礼券
    @BindView(R.id.pay_gift_blance)
    TextView payGiftBlance;             //礼券的价格
    @BindView(R.id.tv_balance)
    TextView tvYue;                     //账户余额
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;               //支付宝
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;               //微信
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;              //余额
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.pay_gift_submit)
    Button payGiftSubmit;             //确认支付按钮
    /**
     * Sent as "giftCouponId" in every purchase request; it is 0 when the Intent has no "giftId"
     * extra.
     */
    private int giftCouponId;             //礼券的id
    /**
     * Compared with yue before balance payment is allowed; it is 0 when the Intent has no
     * "giftPrice" extra.
     */
    private double paymentAmount;         //需要支付的金额
    private static final String TAG = "PayGiftActivity";
    /**
     * Stays 0 until the balance request succeeds, so until then balance payment is refused for any
     * price above 0.
     */
    private double yue;                 //余额
    /**
     * -1 means no method chosen yet, 0 is balance, 1 is WeChat and 2 is Alipay; the same number is
     * sent as "type" in purchase requests.
     */
    private int pay = -1;               //支付方式

    @Override
    protected int rootView() {
        return R.layout.activity_pay_gift;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("购买礼券");
        Intent intent = getIntent();        //得到上个界面的传过来的值,给相关控件赋值
        giftCouponId = intent.getIntExtra("giftId", 0);
        paymentAmount = intent.getDoubleExtra("giftPrice", 0);
        // The coupon count is only shown here and is not kept in a field or sent to the server.
        payGiftBuyBond.setText(intent.getIntExtra("giftNum", 0) + "礼券");
    }

    @Override
    protected void setUpView() {
        // Concatenation prints the double as Java formats it, so a price of 10 shows as "10.0".
        payGiftBlance.setText("" + paymentAmount);

        // Maps the checked button to a pay code. When the group is cleared, checkedId is -1, no
        // branch matches and pay keeps its last value.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选择余额支付方式
                if (checkedId == rbBalance.getId()) {
                    pay = 0;
                }
                //选择微信支付方式
                if (checkedId == rbWechat.getId()) {
                    pay = 1;
                }
                //选择支付宝支付方式
                if (checkedId == rbAlipay.getId()) {
                    pay = 2;
                }
            }
        });
    }

    @Override
    protected void initData() {
        //联网,读取账户余额
        Map map = new HashMap();
        map.put("token", SpUtils.getString(getApplication(), "tokens"));
        map.put("userId", SpUtils.getString(getApplication(), "userid"));
        LogUtil.log(TAG, "" + map);
        PostFormBuilder builder = OkHttpUtils.post().
                url("https://api.app.example/app/api/getMyAccountInfo.action");
        builder.params(map).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.log(TAG, "获取余额失败 " + e);
            }

            @Override
            public void onResponse(String s, int i) {
                Gson gson = new Gson();
                // The first, untyped parse only reads the success flag and error code. The body is
                // then parsed again with a TypeToken, so that getData() returns a UserAccountInfo
                // rather than an untyped map.
                ResultBean resultBean = gson.fromJson(s, ResultBean.class);
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        Type type = new TypeToken<ResultBean<UserAccountInfo>>() {
                        }.getType();
                        ResultBean<UserAccountInfo> result = gson.fromJson(s, type);
                        yue = result.getData().getBalance().doubleValue();
                        // The balance label is updated through runOnUiThread, so the view change
                        // always happens on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvYue.setText(yue + "元");
                            }
                        });
                    } else if (resultBean.getErrCode() == 403) {
                        showToast("登录超时,请重新登录");
                        SpUtils.clearLogin();
                        startActivity(new Intent(PayGiftActivity.this, LoginActivity.class));
                    }
                }
            }
        });
    }

    @OnClick(R.id.pay_gift_submit)
    public void payGift() {
        // The switch follows the pay code set by the radio listener; a click with nothing chosen
        // only shows a prompt.
        switch (pay) {
            case -1:
                showToast("请选择付款方式");
                break;
            //余额支付
            case 0:
                // For example, a price of 20.0 with yue at 15.5 shows the insufficient-balance
                // toast. Equal amounts go on to the password check.
                if (paymentAmount > yue) {
                    showToast("账户余额不足，请选择微信或支付宝支付");
                } else {
                    submitVerificationPasswrd();
                }
                break;
            case 1:                 //微信支付
                if (isWXAppInstalledAndSupported()) {
                    wechatPaySubmit();
                } else {
                    showToast("本地没有安装微信~");
                }
                break;
            case 2:                 //支付宝
                // The Alipay request carries the same fields as the other purchase requests, and
                // its "type" is "2".
                Map map = new HashMap();
                map.put("token", SpUtils.getString(getApplication(), "tokens"));
                map.put("userId", SpUtils.getString(getApplication(), "userid"));
                map.put("giftCouponId", "" + giftCouponId);
                map.put("type", "" + pay);
                toZhiFuService(map);
                break;
        }
    }

    /**
     * 判断当前手机是否安装微信并且可以正常使用
     */
    private boolean isWXAppInstalledAndSupported() {
        // The API object is created without an app id and registered afterwards. The result is
        // true only when WeChat is installed and reports support for the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean sIsWXAppInstalledAndSupported;
        if (null != msgApi && msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI()) {
            sIsWXAppInstalledAndSupported = true;
        } else {
            sIsWXAppInstalledAndSupported = false;
        }
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 支付宝支付
     */
    public void toZhiFuService(Map map) {
        // PayUtils is given this activity as its completion listener, so complete() is what reacts
        // once Alipay reports success. A network error only hides the loading dialog and shows no
        // message.
        showMaterialLoading("正在支付...");
        final PayUtils payUtils = new PayUtils(this);
        payUtils.setPayCompleteListener(this);
        LogUtil.log(TAG, "支付参数" + map);
        PostFormBuilder builder = OkHttpUtils.post().
                url("https://api.app.example/app/api/buyGiftCoupon.action");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmisMaterialLoading();
            }

            @Override
            public void onResponse(String s, int i) {
                dissmisMaterialLoading();
                LogUtil.e(TAG, "支付宝支付返回的response: +" + s);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(s, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        // The response is parsed again as a string map, whose entries subject,
                        // body, total_fee, notify_url and out_trade_no are passed to payUtils.pay
                        // in that order.
                        Type type = new TypeToken<ResultBean<Map<String, String>>>() {
                        }.getType();
                        ResultBean<Map<String, String>> resultAli = gson.fromJson(s, type);
                        Map<String, String> stringStringMap = resultAli.getData();
                        new PayReq();
                        //参数
                        String subject = stringStringMap.get("subject");
                        String body = stringStringMap.get("body");
                        String total_fee = stringStringMap.get("total_fee");

                        //金额最多保留两位小数
                        if (total_fee.contains(".")) {
                            total_fee = total_fee.substring(0, Math.min(total_fee.length(), total_fee.indexOf(".") + 3));
                        }
                        String notify_url = stringStringMap.get("notify_url");
                        String out_trade_no = stringStringMap.get("out_trade_no");
                        payUtils.pay(subject, body, total_fee, notify_url, out_trade_no);
                    } else if (result.getErrCode() == 403) {
                        Toast.makeText(mContext, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (result.getErrCode() == 500) {
                        Toast.makeText(mContext, "服务端错误", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }

    /**
     * 微信支付方式
     */
    private void wechatPaySubmit() {
        showMaterialLoading("正在支付...");
        // The API object is created before the request and declared final so the response callback
        // can register it and send the payment request.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Map map = new HashMap();
        map.put("token", SpUtils.getString(getApplication(), "tokens"));
        map.put("userId", SpUtils.getString(getApplication(), "userid"));
        map.put("giftCouponId", "" + giftCouponId);
        map.put("type", "" + pay);
        LogUtil.e(TAG, "微信支付的map + " + map);
        PostFormBuilder builder = OkHttpUtils.post().
                url("https://api.app.example/app/api/buyGiftCoupon.action");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmisMaterialLoading();
                showToast("获取微信支付信息失败");
            }

            @Override
            public void onResponse(String s, int i) {
                dissmisMaterialLoading();
                LogUtil.d(TAG, "微信支付返回的response: +" + s);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(s, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type type = new TypeToken<ResultBean<Map<String, String>>>() {
                        }.getType();
                        ResultBean<Map<String, String>> stringResultBean = gson.fromJson(s, type);
                        // The "cs" entry is a JSON string, not an object. Its appid, partnerid,
                        // prepayid, noncestr, timestamp and sign fields are copied into the
                        // PayReq, while packageValue is fixed to "Sign=WXPay".
                        String sjkCs = stringResultBean.getData().get("cs");

                        try {
                            if (sjkCs == null) {
                                showToast("cs 返回为空");
                            } else {
                                JSONObject param = new JSONObject(sjkCs);
                                PayReq request = new PayReq();
                                request.appId = param.getString("appid");
                                request.partnerId = param.getString("partnerid");
                                request.prepayId = param.getString("prepayid");
                                request.nonceStr = param.getString("noncestr");
                                request.timeStamp = param.getString("timestamp");
                                request.packageValue = "Sign=WXPay";
                                request.sign = param.getString("sign");
                                request.extData = "app data";

                                showToast("正常调起支付");
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                api.sendReq(request);
                                // The activity closes as soon as the request goes to WeChat, so
                                // this screen never sees the payment outcome.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("微信支付参数错误，无法调起支付");
                        }
                    } else if (result.getErrCode() == 403) {
                        showToast("登录超时,请重新登录");
                    } else if (result.getErrCode() == 500) {
                        showToast("服务端错误");
                    }
                }
            }
        });
    }

    //余额支付
    private void balancePay(String pwd) {
        // Called only from the password dialog, with the password the user entered. The map is
        // logged before the password is added, so the log line leaves it out.
        showMaterialLoading("正在支付");

        Map map = new HashMap();
        map.put("token", SpUtils.getString(getApplication(), "tokens"));
        map.put("userId", SpUtils.getString(getApplication(), "userid"));
        map.put("giftCouponId", "" + giftCouponId);
        map.put("type", "" + pay);
        LogUtil.e(TAG, "余额支付的map + " + map);
        map.put("password", pwd);
        PostFormBuilder builder = OkHttpUtils.post().
                url("https://api.app.example/app/api/buyGiftCoupon.action");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dissmisMaterialLoading();
                // A network error here does not mean the purchase failed, because the server may
                // already have charged the balance; the message says so.
                showToast("网络异常，支付结果未知");
            }

            @Override
            public void onResponse(String s, int i) {
                dissmisMaterialLoading();
                LogUtil.e(TAG, "余额支付返回的response: +" + s);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(s, ResultBean.class);
                if (result != null) {
                    // Success closes the screen. 403 and 500 show a toast. Any other failure shows
                    // the server's errMsg in a dialog, whose button opens MainActivity with
                    // "frompay" 888 and closes this screen.
                    if (result.isSucceed()) {
                        ToastUtil.showShort(mContext, "支付成功!");
                        finish();
                    } else if (result.getErrCode() == 403) {
                        showToast("登录超时,请重新登录");
                    } else if (result.getErrCode() == 500) {
                        showToast("服务端错误");
                    } else {
                        showBasicNoTitle("提示", result.getErrMsg(), null,
                                "知道了", new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Intent intent = new Intent(PayGiftActivity.this, MainActivity.class);
                                        intent.putExtra("frompay", 888);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * check是否设置过密码
     */
    private void submitVerificationPasswrd() {
        // Cancels this activity's pending HttpUtil requests before asking the server whether a
        // payment password exists. This request sends the user id under "userid", where the
        // purchase requests use "userId".
        showMaterialLoading("请稍等...");
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/checkWithdraw.action", new CommonHttpCallback<ResultBean<Boolean>>() {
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
                    // Shows the error code and message joined with no separator, such as "403"
                    // followed by the message text.
                    showToast(data.getErrCode() + data.getErrMsg());
                    return;
                }

                // true leads to the entry dialog. false starts the two-step dialog for setting a
                // password.
                if (data.getData()) {
                    //已设置过支付密码,直接输入密码
                    showPasswordDialog();
                } else {
                    showSetPasswordDialog();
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
     * The entered text goes straight to balancePay. Nothing is checked on this side, and the
     * server decides whether the password is right.
     */
    private void showPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, "请输入支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                balancePay(contents);
            }
        });
        passwordInputDialog.show();
    }

    /**
     * First of two dialogs for setting a password. The first entry is carried into the second
     * dialog as onePwd.
     */
    private void showSetPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, "请设置您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                showSetPasswordTwoDialog(contents);
            }
        });
        passwordInputDialog.show();
    }

    private void showSetPasswordTwoDialog(final String onePwd) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this, "请再次输入您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                // The two entries must match exactly. On a mismatch only a toast is shown, and the
                // user has to press submit again to restart the flow.
                if (contents.equals(onePwd)) {
                    setPayPassword(contents);
                } else {
                    showToast("两次密码输入不一致");
                }
            }
        });
        passwordInputDialog.show();
    }

    /**
     * Sends the new password with an empty oldPassword and type "0". Success only shows a toast,
     * so paying still needs another press of submit and the entry dialog.
     */
    private void setPayPassword(String password) {
        showMaterialLoading("正在设置密码...");
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("oldPassword", "");
        params.put("password", password);
        params.put("type", "0");
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/setWithdrawPassword.action", new CommonHttpCallback<ResultBean<Boolean>>() {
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
                    return;
                }

                if (data.getData()) {
                    showToast("密码设置成功");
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
     * Called by PayUtils through PayCompleteLinstener. Like the balance-error dialog, it opens
     * MainActivity with "frompay" 888 and then closes this screen.
     */
    @Override
    public void complete() {
        showToast("支付宝成功");
        Intent intent = new Intent(PayGiftActivity.this, MainActivity.class);
        intent.putExtra("frompay", 888);
        startActivity(intent);
        finish();
    }
}

/*
 * Runs the checkout screen for one order. It shows the order passed in the Intent extras, loads
 * the account balance, and pays by one of three methods chosen in a RadioGroup. Balance payment
 * first asks the server whether a payment password exists, creating one through two dialogs if
 * not, then posts the password with the order. The WeChat path fetches signed parameters and hands
 * them to the WeChat SDK, and the third path delegates to PayUtils. Token, user id, order number,
 * status, price and balance are kept in fields during setup and reused by the requests.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.OrderDetailInfoBean;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserAccountInfo;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.PasswordInputDialog;
import com.yw.zaodao.qqxs.widget.RoundImageView;
import com.yw.zaodao.qqxs.zhifub.PayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the SeekBar listener registered in initView and as the completion listener that
 * PayUtils calls back through complete().
 */
public class MimePayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, PayUtils.PayCompleteLinstener {
    private static final String TAG = "MimePayActivity";
    @BindView(R.id.iv_innerphoto)
    ImageView ivBack;
    @BindView(R.id.iv_userhead)
    RoundImageView iv_userhead;
    @BindView(R.id.iv_skill)
    ImageView iv_skill;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_buyer_info)
    LinearLayout ll_buyer_info;//购买者相关信息
    @BindView(R.id.ll_skill_info)
    LinearLayout ll_skill_info;//技能相关信息
    @BindView(R.id.tv_nicename)
    TextView tv_nicename;
    @BindView(R.id.tv_skill_name)
    TextView tv_skill_name;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_skill_price)
    TextView tv_skill_price;
    //用户信息
    private String token;
    /**
     * token and userid are read from SpUtils in initData and sent with the balance, WeChat and
     * PayUtils requests; the password check and the password setup read SpUtils again instead of
     * using these fields.
     */
    private String userid;
    /**
     * Account balance in yuan. It stays null until getMyAccountInfo succeeds.
     */
    private Double yue;
    //订单信息
    private String ordernum;
    /**
     * ordernum, curorderstatue and price come from the ORDERNUM, STATUE and PRICE extras; price is
     * a decimal string shown in tvPrice and parsed for the balance comparison.
     */
    private String curorderstatue;
    private String price;
    private String skill_user_heading;//技能者头像
    private String skill_user_name;//技能者昵称
    private String skill_name;//技能名称
    private String skill_type;//服务形式
    private String skill_dw;//计价单位
    private String skill_dw_price;//技能售价和计价单位
    private int skill_count;//数量
    /**
     * Read from the SKILL_TYPE int extra; picks the service-form label in setUpView.
     */
    private int skillType;//技能类型

    /**
     * Selected payment method: 0 none yet, 1 balance, 2 WeChat, 3 the PayUtils method. Only the
     * RadioGroup listener writes it, and the pay button reads it.
     */
    int pay = 0;

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int rootView() {
        return R.layout.activity_mime_pay;
    }

    /**
     * Optional order details from the orderDetailInfo extra; when absent, the buyer and skill
     * sections are hidden and only the total price is shown.
     */
    private OrderDetailInfoBean orderDetailInfoBean;

    /**
     * Routes seekbar changes to onProgressChanged, which mirrors the progress into tvFee.
     */
    @Override
    protected void initView() {
        seekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void setUpView() {
        // getExtras is dereferenced directly, so this screen expects to be started with an extras
        // Bundle.
        Bundle bundle = getIntent().getExtras();
        ordernum = bundle.getString("ORDERNUM");
        curorderstatue = bundle.getString("STATUE");
        price = bundle.getString("PRICE");
        skillType = bundle.getInt("SKILL_TYPE");
        orderDetailInfoBean = (OrderDetailInfoBean) bundle.getSerializable("orderDetailInfo");
        if (null == orderDetailInfoBean) {
            ll_buyer_info.setVisibility(View.GONE);
            ll_skill_info.setVisibility(View.GONE);
        } else {
            // These extras are read only when the detail bean is present; the avatar, skill image,
            // skill name, unit and unit price come from the bean, while the nickname and count
            // come from extras.
            skill_user_heading = bundle.getString("SKILL_HEADING");
            skill_user_name = bundle.getString("SKILL_USER");
            skill_name = bundle.getString("SKILL_NAME");
            skill_type = bundle.getString("SKILL_TYPE");
            skill_dw = bundle.getString("SKILL_DW");
            skill_dw_price = bundle.getString("SKILL_DW_PRICE");
            skill_count = bundle.getInt("SKILL_COUNT");

            // Both images show icon_define while loading and on error.
            Glide.with(this).load(orderDetailInfoBean.getSellerHeadImg())
                    .error(R.mipmap.icon_define)
                    .placeholder(R.mipmap.icon_define)
                    .into(iv_userhead);
            Glide.with(this).load(orderDetailInfoBean.getSkillimg())
                    .error(R.mipmap.icon_define)
                    .placeholder(R.mipmap.icon_define)
                    .into(iv_skill);
            tv_nicename.setText(skill_user_name);
            tv_skill_name.setText(orderDetailInfoBean.getSkillname());
            // Any order type other than 3 first gets the plain offline label; the switch below
            // overrides it for skillType 1 to 4, so skillType 3 with ordertype 1 ends with the
            // online label, while skillType 0 keeps what this line set.
            if (orderDetailInfoBean.getOrdertype() != 3) {
                tv_line.setText("线下");
            }
            switch (skillType) {
                case 1:
                    tv_line.setText("线下服务");
                    break;
                case 2:
                    tv_line.setText("线下服务");
                    break;
                case 3:
                    tv_line.setText("线上服务");
                    break;
                case 4:
                    tv_line.setText("邮寄");
                    break;
            }
            tv_dw.setText(orderDetailInfoBean.getDw());
            // Unit price from the bean gets a yuan suffix; the count is prefixed with a
            // multiplication sign, so 2 becomes ×2.
            tv_skill_price.setText(orderDetailInfoBean.getSellprice() + "元");
            tv_count.setText("×" + skill_count);
        }

        System.out.println("上一个界面对应的价格  " + price + " + 订单号  " + ordernum + "  +  状态  + " + curorderstatue);
        // The total price is shown whether or not the detail bean exists.
        tvPrice.setText("¥" + price);
    }

    @Override
    protected void initData() {
        // Maps the checked RadioButton to the pay code; an id matching none of the three leaves
        // pay unchanged.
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
        // Credentials are stored under the keys tokens and userid; these fields feed the balance
        // request below and the later payment requests.
        token = SpUtils.getString(this.getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userId", userid);
        LogUtil.log(TAG, "" + map);
        // Fetches the balance asynchronously; until the response arrives yue remains null, so an
        // early balance payment is refused as insufficient.
        OkHttpUtils.post().url("https://api.qqxs.example/QQXS/api/getMyAccountInfo.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // A failed balance request is only logged, leaving yue null and the balance
                    // text unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.log(TAG, "获取余额失败 " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("需求付款返回的response: +" + response);
                        Gson gson = new Gson();
                        // Parsed first as a raw ResultBean only to read the success flag and error
                        // code; the TypeToken parse below is needed because Gson cannot recover
                        // the generic data type from ResultBean.class.
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<UserAccountInfo>>() {
                                }.getType();
                                ResultBean<UserAccountInfo> data = gson.fromJson(response, objectType);
                                // Converts the returned balance to a double so it can be compared
                                // with the parsed price.
                                yue = data.getData().getBalance().doubleValue();
                                // The label update is posted to the UI thread, showing the balance
                                // with a yuan suffix.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvYue.setText(String.valueOf(yue)+"元");
                                    }
                                });

                            } else {
                                // 403 is treated as an expired login; other error codes are
                                // ignored here.
                                if(result.getErrCode() == 403){
                                    showToast("登录超时,请重新登录");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Copies the raw progress value into the fee text, so progress 5 shows 5; no scaling is
     * applied.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        tvFee.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Handles the back icon and the pay row; the pay row dispatches on the pay code chosen in the
     * RadioGroup.
     */
    @OnClick({R.id.iv_innerphoto, R.id.ll_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_innerphoto:
                finish();
                break;
            case R.id.ll_pay:
                switch (pay) {
                    case 0:
                        showToast("请选择付款方式");
                        break;
                    // Balance payment moves on to the password check only when price does not
                    // exceed yue; with price 30.5 and a balance of 20.0 the user is told to pick
                    // another method.
                    case 1:
                        // 余额未取到时按余额不足处理
                        if (yue == null || Double.parseDouble(price) > yue) {
                            showToast("账户余额不足，请选择微信或支付宝支付");
                        } else {
                            submitVerificationPasswrd();
                        }
                        break;
                    // WeChat is attempted only if the app is installed and supports the SDK API.
                    case 2:
                        // 微信支付
                        if (isWXAppInstalledAndSupported()) {
                            wechatPaySubmit();
                        } else {
                            showToast("本地没有安装微信~");
                        }
                        break;
                    // Hands the order to PayUtils and registers this activity so complete() runs
                    // when PayUtils reports completion; this map sends paytype 0, while the WeChat
                    // request sends paytype 1.
                    case 3:
                        // 支付宝
                        PayUtils p = new PayUtils(this);
                        p.setPayCompleteListener(this);
                        Map<String, String> map = new HashMap<>();
                        map.put("token", token + "");
                        map.put("userid", userid + "");
                        map.put("ordernum", ordernum + "");
                        map.put("curorderstatue", curorderstatue + "");
                        map.put("paytype", "0");
                        LogUtil.log(TAG, "支付参数" + map);
                        p.toZhiFuService(map);
                        break;
                }
                break;
        }
    }

    /**
     * Starts balance payment by asking checkWithdraw whether the user already has a payment
     * password. A true data value opens the password entry dialog, which leads to balancePay;
     * false starts the two-step setup. Unsuccessful results and transport failures show the error
     * code followed by the message, and the loading dialog is dismissed on every outcome.
     */
    private void submitVerificationPasswrd() {
        showMaterialLoading("请稍等...");
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        // parse uses a TypeToken so the data field comes back as a Boolean rather than an untyped
        // value.
        HttpUtil.getInstance().postCommon(this, params, "https://api.qqxs.example/QQXS/api/checkWithdraw.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                if (data.isSucceed()) {
                    //判断是否设置过密码
                    if (data.getData()) //有支付密码，弹出输入框输入支付密码
                        showPasswordDialog();
                    else //没有设置过支付密码，需要先设置密码
                        showSetPasswordDialog();
                } else {
                    showToast(data.getErrCode() + data.getErrMsg());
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
     * Each password entry goes straight to balancePay; the entered text is not checked locally.
     */
    private void showPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(MimePayActivity.this, "请输入支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                balancePay(contents);
            }
        });
        passwordInputDialog.show();
    }

    /**
     * First step of password setup: the entered value is carried into a confirmation dialog rather
     * than sent.
     */
    private void showSetPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(MimePayActivity.this, "请设置您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                showSetPasswordTwoDialog(contents);
            }
        });
        passwordInputDialog.show();
    }

    private void showSetPasswordTwoDialog(final String onePwd) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(MimePayActivity.this, "请再次输入您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                // Only an exact match is sent to the server; a mismatch shows a toast and ends the
                // flow, so the user must tap pay again to restart setup.
                if (contents.equals(onePwd)) {
                    setPayPassword(contents);
                } else
                    showToast("两次密码输入不一致");
            }
        });
        passwordInputDialog.show();
    }

    /**
     * Sends the new password with an empty oldPassword and type 0. On success it only shows a
     * toast; the order is not paid until the user taps pay again, which repeats the password
     * check.
     */
    private void setPayPassword(String password) { //设置支付密码
        showMaterialLoading("正在设置密码...");
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("oldPassword", "");
        params.put("password", password);
        params.put("type", "0");
        HttpUtil.getInstance().postCommon(this, params, "https://api.qqxs.example/QQXS/api/setWithdrawPassword.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                if (data.isSucceed()) {
                    if (data.getData())
                        showToast("密码设置成功");
                } else {
                    showToast(data.getErrCode() + data.getErrMsg());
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
     * Pays from the balance by posting the token, user id, order number, status and entered
     * password to payorder. Success opens MainActivity with frompay=888 and finishes; 403 and 500
     * show toasts and keep the screen open. A network error dismisses the loading dialog and tells
     * the user to check the order list, because the outcome is unknown.
     */
    private void balancePay(final String pwd) {
        showMaterialLoading("正在支付");
        Map<String, String> map = new HashMap<>();
        map.put("token", token + "");
        map.put("userid", userid + "");
        map.put("ordernum", ordernum + "");
        map.put("curorderstatue", curorderstatue + "");
        map.put("password", pwd);
        System.out.println("余额支付的订单号 + " + ordernum);
        OkHttpUtils.post().url("https://api.qqxs.example/QQXS/api/payorder.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dissmisMaterialLoading();
                showToast("网络异常，支付结果未知，请在我的订单中查看");
            }

            @Override
            public void onResponse(String response, int id) {
                dissmisMaterialLoading();
                System.out.println("余额支付返回的response: +" + response);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                        }.getType();
                        ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                        ToastUtil.showShort(mContext, "支付成功!");
                        Intent intent = new Intent(MimePayActivity.this, MainActivity.class);
                        intent.putExtra("frompay", 888);
                        startActivity(intent);
                        finish();
                    } else {
                        // 403登录超时
                        if (result.getErrCode() == 403) {
                            showToast("登录超时,请重新登录");
                        }else if(result.getErrCode()==500){
                            showToast("服务端错误");
                        } else {
                            // Any other error code shows the server's message in a dialog; its
                            // button leaves this screen for MainActivity with frompay=888, just as
                            // success does.
                            showBasicNoTitle("提示", result.getErrMsg(), null, "知道了",
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            Intent intent = new Intent(MimePayActivity.this, MainActivity.class);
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

    /**
     * Requests signed WeChat parameters for this order from rechargeorderbythird with paytype 1
     * and forwards them to the WeChat SDK as a PayReq. The API object is created before the
     * request and captured by the callback, which registers the app id and sends the request
     * there.
     */
    private void wechatPaySubmit() {
        // id要一样
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        Map<String, String> map = new HashMap<>();

        map.put("token", token + "");
        map.put("userid", userid + "");
        map.put("ordernum", ordernum + "");
        map.put("curorderstatue", curorderstatue + "");
        map.put("paytype", "1");
        System.out.println("微信支付的map + " + map);
        OkHttpUtils.post().url("https://api.qqxs.example/QQXS/api/rechargeorderbythird.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取微信支付信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("微信支付返回的response: +" + response);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        // The data payload is a string map; its cs entry holds the payment
                        // parameters as a nested JSON string.
                        Type objectType = new TypeToken<ResultBean<Map<String, String>>>() {
                        }.getType();
                        ResultBean<Map<String, String>> data = gson.fromJson(response, objectType);
                        String cs = data.getData().get("cs");
                        // A missing cs entry means the server returned no payment parameters; the
                        // user sees a dialog and the screen stays open.
                        if (cs == null) {
                            showBasicNoTitle("提示", "微信支付必要参数 暂未审核通过", null, "知道了", null);
                        } else {
                            try {
                                // Each field is copied from cs by key; any missing key throws
                                // JSONException, which is caught below and reported without
                                // calling the SDK.
                                JSONObject data2 = new JSONObject(data.getData().get("cs"));
                                PayReq req = new PayReq();
                                req.appId = data2.getString("appid");
                                req.partnerId = data2.getString("partnerid");
                                req.prepayId = data2.getString("prepayid");
                                req.nonceStr = data2.getString("noncestr");
                                req.timeStamp = data2.getString("timestamp");
                                // The WeChat app-payment SDK expects this fixed package value
                                // rather than one taken from the server.
                                req.packageValue = "Sign=WXPay";
                                req.sign = data2.getString("sign");
                                req.extData = "app data"; // optional
                                showToast("正常调起支付");
                                api.registerApp("WX_APP_ID_PLACEHOLDER");
                                api.sendReq(req);
                                // The screen closes right after the request is sent, without
                                // waiting for the payment result.
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast("微信支付参数错误，无法调起支付");
                            }
                        }

                    } else {
                        // Only 403 and 500 are reported; other error codes end silently.
                        if (result.getErrCode() == 403) {
                            showToast("登录超时,请重新登录");
                        }else if(result.getErrCode()==500){
                            showToast("服务端错误");
                        }
                    }
                }
            }
        });
    }

    /**
     * Otto subscriber for string events: pay_ok shows a success toast and returns to MainActivity
     * with frompay=888, pay_error only shows a failure toast, and any other message is ignored.
     */
    @Subscribe
    public void SubscribeRefresh(String message) {
        if (message.equals("pay_ok")) {
            Toast.makeText(this, "购买成功！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("frompay", 888);
            startActivity(intent);
            finish();
        } else if (message.equals("pay_error")) {
            Toast.makeText(this, "购买失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates an SDK instance with no app id, registers the app id on it, and returns true only
     * when WeChat is both installed and supports the open API.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        boolean sIsWXAppInstalledAndSupported = msgApi != null && msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Called by PayUtils through PayCompleteLinstener; takes the same success route as the other
     * methods, opening MainActivity with frompay=888 and finishing.
     */
    @Override
    public void complete() {
        showToast("支付宝成功");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("frompay", 888);
        startActivity(intent);
        finish();
    }

    /**
     * 监听系统返回键
     *
     * @param keyCode 按键码
     * @param event   按键事件
     * @return 返回键时为 false，其余交给父类处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation and is not passed to the superclass, so leaving through
        // the back key happens only through the dialog; other keys keep their default handling.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 系统弹出退出框
     */
    protected void dialog() {
        // Confirming shows a not-paid toast, opens MainActivity without the frompay extra, applies
        // the previous-screen transition and finishes.
        showBasicNoTitle("提示", "订单尚未完成，确定要退出吗?", "取消", "确定",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Toast.makeText(MimePayActivity.this, "订单还未支付！请点击我的订单查看详情！", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(MimePayActivity.this, MainActivity.class));
                        overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                        finish();
                    }
                });
    }
}

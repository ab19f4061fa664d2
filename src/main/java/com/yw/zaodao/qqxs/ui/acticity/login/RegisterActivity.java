/*
 * Registration screen that checks a mobile number with the server, sends an SMS code, and then
 * sends the user either to profile completion or to binding the number to a third-party account.
 * The phone field's watcher and the Next button both call isRegister. Its autoCheck flag decides
 * whether a free number passes silently or moves on through next(). next() picks checkThirdBind
 * when a third-party uid came in the launching Intent, and newRegister otherwise. checkThirdBind
 * opens RegisterInfoActivity or, on error code 302, offers a dialog whose confirm button runs
 * bindUser, which stores the session and logs in through NimUtil before MainActivity opens.
 */
package com.yw.zaodao.qqxs.ui.acticity.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserInfo;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.util.AMapLocationWeakUtils;
import com.yw.zaodao.qqxs.util.NetworkUtil;
import com.yw.zaodao.qqxs.util.SocialUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.Validator;
import com.yw.zaodao.qqxs.util.nim.NimUtil;
import com.yw.zaodao.qqxs.widget.TimeButton;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
public class RegisterActivity extends PermissionActivity {

    private static final String TAG = "RegisterActivity";

    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.toolbar_actionIb)
    ImageButton toolbarActionIb;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_timebutton)
    TimeButton btTimebutton;
    @BindView(R.id.tv_next)
    Button tvNext;
    /**
     * Filled by the location callback and read only by bindUser; they stay null or 0 until a fix
     * arrives, and bindUser sends those as empty strings and "10000".
     */
    private String province;
    private String city;
    private String district;
    private double longitude;
    private double latitude;
    /**
     * Shared by the watcher, setUpView, onLogin and every request; onLogin stores the trimmed
     * text, while the watcher stores the raw text.
     */
    private String phoneNum;

    /**
     * Read from the "type" extra, with -1 when absent; showRegisterDialog has messages only for 2,
     * 3 and 4, so any other value gives an empty dialog message.
     */
    private int loginType;//登录的类型

    /**
     * A non-empty uid makes next() take the third-party binding path instead of plain
     * registration.
     */
    private String uid;//第三方信息的uid
    /**
     * From the "isBind" extra; when true, a number the server reports as taken is not rejected but
     * is passed to checkThirdBind when Next is pressed.
     */
    private boolean isBind = false;


    @Override
    protected int rootView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        toolbarTitle.setVisibility(View.GONE);
        toolbarLine.setVisibility(View.GONE);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit but acts only at exactly 11 characters, so typing the 11th
                // digit of a valid number calls isRegister(true), an invalid one marks the field,
                // and 10 or 12 characters do nothing.
                phoneNum = etPhone.getText().toString();
                if (phoneNum.length() == 11) {
                    if (!Validator.isMobile(phoneNum)) {
                        etPhone.setError("手机号码不正确");
                    } else {
                        isRegister(true);
                    }
                }
            }
        });
    }

    @Override
    protected void setUpView() {
        // Extras come from the launching screen; a missing "phone" becomes "", so the field and
        // the toast check never receive null.
        isBind = getIntent().getBooleanExtra("isBind", false);
        uid = getIntent().getStringExtra("uid");
        loginType = getIntent().getIntExtra("type", -1);
        phoneNum = TextUtils.isEmpty(getIntent().getStringExtra("phone")) ? "" :
                getIntent().getStringExtra("phone");
        // setText fires the watcher above, so a prefilled valid 11-digit number is checked with
        // the server right away.
        etPhone.setText(phoneNum);
        if (!TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShort(this, "你的手机" + phoneNum + "还未注册");
        }
    }

    @Override
    protected void initData() {
        // Location is fetched only after the location permission is granted through the
        // PermissionActivity callback; the storage check's callback does nothing more here.
        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                getLocation();
                            }
                        }, R.string.location,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                            }
                        }, R.string.read_write_file,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 得到用户经纬度
     */
    private void getLocation() {
        // The listener copies province, city, district and coordinates into fields and then
        // locating starts; nothing is sent until bindUser reads them.
        AMapLocationWeakUtils.getWeakInstance(this).setListener(new AMapLocationWeakUtils.LocationListener() {
            @Override
            public void locationBallback(AMapLocation aMapLocation) {
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
            }
        }).location();
    }

    @OnClick({R.id.toolbar_goBack, R.id.tv_next, R.id.bt_timebutton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_goBack:
                finish();
                break;
            case R.id.tv_next:
                // Next validates locally first and only then asks the server whether the number is
                // free, with autoCheck false so that a free number goes on to next().
                boolean flag = onLogin();
                if (flag) {
                    isRegister(false);
                }
                break;
            case R.id.bt_timebutton:
                sendCode();
                break;
        }
    }

    private void next() {
        // Reached only from isRegister after the server reports the number as free.
        if (!TextUtils.isEmpty(uid)) {
            //第三方登录检查手机号是否已经绑定
            checkThirdBind();
        } else {
            //直接检查手机号
            newRegister();
        }
    }

    //检测电话是否已经注册
    private void isRegister(final boolean autoCheck) {
        // autoCheck true comes from the phone watcher and only reports conflicts; false comes from
        // the Next button and lets the flow continue.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        HttpUtil.getInstance().postAny(map, "https://api.app.example/api/checkPhone.action", new CallBack() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean resultBean = gson.fromJson(data, objectType);

                // Outcomes: data true continues through next() unless autoCheck; data false with
                // isBind continues through checkThirdBind unless autoCheck; data false without
                // isBind, or a failed result, marks the field and shows a toast.
                if (resultBean.isSucceed()) {
                    Boolean flag = (Boolean) resultBean.getData();
                    // 如果为false代表这个号码被注册
                    if (flag) {
                        if (!autoCheck) {
                            next();
                        }
                    } else {
                        if (isBind) {
                            if (!autoCheck) {
                                checkThirdBind();
                            }
                        } else {
                            etPhone.setError("该手机号已经被注册");
                            ToastUtil.showShort(mContext, "该手机号已经被注册");
                        }
                    }
                } else {
                    etPhone.setError("该手机号已经被注册");
                    ToastUtil.showShort(mContext, "该手机号已经被注册");
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });

    }

    /**
     * Returns true only when the network is up, the trimmed phone passes Validator.isMobile and
     * the code is exactly 4 characters; each check that fails marks its field and returns false,
     * e.g. an empty code gets "验证码不能为空" and "123" gets "验证码不正确".
     */
    public boolean onLogin() {
        boolean result = false;
        phoneNum = etPhone.getText().toString().trim();

        if (NetworkUtil.isNetworkAvailable(this)) {

            if (!Validator.isMobile(phoneNum)) {
                etPhone.setError("手机号码不正确");
            } else {
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    etCode.setError("验证码不能为空");
                } else if (etCode.getText().toString().length() != 4) {
                    etCode.setError("验证码不正确");
                } else {
                    result = true;
                }
            }
        } else {
            ToastUtil.showShort(this, "网络连接不可用，请检查您的网络连接！");
        }
        return result;
    }


    //发送短信验证码
    private void sendCode() {
        // A local trimmed copy; the shared phoneNum field is not updated by this method.
        String phoneNum = etPhone.getText().toString().trim();
        Log.d(TAG, "发送验证码: " + phoneNum);
        // A valid number starts a 60-second (60 * 1000 ms) countdown on the button and requests
        // the SMS; an invalid one rebinds the button with length -1 and sends nothing.
        if (Validator.isMobile(phoneNum)) {

            // 设置倒计时文字与时长
            btTimebutton.setTextAfter("秒后再试").setTextBefore("获取验证码").setLength(
                    60 * 1000);
            // 绑定按钮事件
            btTimebutton.setbtButton();

            //请求验证码
            SocialUtil socialUtil = new SocialUtil();
            socialUtil.phoneVerifyCode(mContext, phoneNum, "1", "1");

            ToastUtil.showShort(mContext, "验证码已发送至" + phoneNum);
            etCode.requestFocus();

        } else {
            etPhone.setError("请输入正确的11位手机号码");
            btTimebutton.setTextBefore("获取验证码").setLength(-1);
            // 绑定按钮事件
            btTimebutton.setbtButton();
        }

    }

    //检查第三方账号是否与此手机号绑定
    private void checkThirdBind() {
        // Sends uid, type, phone and the entered code; success with data true opens
        // RegisterInfoActivity with those values, data false means the number is bound to another
        // account, and code 302 opens the bind dialog.
        Map map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", loginType + "");
        map.put("phone", phoneNum);
        map.put("verifycode", etCode.getText().toString());
        HttpUtil.getInstance().post(this, map,
                "https://api.app.example/api/checkThirdBind.action", new HttpCallback(this) {
                    @Override
                    public void successBack(String data) {
                        Gson gson = new Gson();
                        Type objectType = new TypeToken<ResultBean>() {
                        }.getType();
                        ResultBean resultBean = gson.fromJson(data, objectType);
                        if (resultBean.isSucceed()) {
                            ResultBean<Boolean> result = gson.fromJson(data, objectType);
                            Boolean flag = result.getData();
                            if (flag) {
                                //可以绑定
                                Intent intent = new Intent(RegisterActivity.this,
                                        RegisterInfoActivity.class);
                                intent.putExtra("phone", phoneNum);
                                intent.putExtra("verifycode", etCode.getText().toString());
                                intent.putExtra("uid", uid);
                                // loginType is passed on as a String here, while SpUtils later
                                // stores it as an int.
                                intent.putExtra("loginType", loginType + "");
                                startActivity(intent);
                            } else {
                                //不可绑定
                                ToastUtil.showShort(mContext,
                                        "此手机号码已经绑定另一微信号，请使用原微信号或更换" + "注册手机号码");
                            }
                        } else {
                            // Code 302 is handled the same way here and in errorBack, so the
                            // dialog appears whichever callback reports it.
                            if (resultBean.getErrCode() == 302) {
                                showRegisterDialog();
                            } else {
                                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                            }
                        }
                    }

                    @Override
                    public void errorBack(ResultBean resultBean) {
                        if (resultBean.getErrCode() == 302) {
                            showRegisterDialog();
                        } else {
                            ToastUtil.showShort(mContext, resultBean.getErrMsg());
                        }
                    }
                });
    }

    private void showRegisterDialog() {
        String msg = "";
        // Types 2, 3 and 4 choose which account kind the message names; any other value leaves msg
        // empty.
        switch (loginType) {
            case 2:
                msg = "此手机号码已经被注册，是否将此手机号码与微信号进行绑定？";
                break;
            case 3:
                msg = "此手机号码已经被注册，是否将此手机号码与QQ号进行绑定？";
                break;
            case 4:
                msg = "此手机号码已经被注册，是否将此手机号码与微博进行绑定？";
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setCancelable(true);
        // The 确定 button carries the bind action; 取消 or cancelling the dialog only dismisses it.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int id) {
                dialog.cancel();
                bindUser();
            }
        });
        builder.setNeutralButton("取消", null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    //绑定第三方信息
    private void bindUser() {
        // Sends the phone, the code, the location and the third-party uid and type to bind them
        // into one account.
        Map map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("verifycode", etCode.getText().toString());
        map.put("city", city == null ? "" : city);
        map.put("district", district == null ? "" : district);
        map.put("province", province == null ? "" : province);
        // A coordinate of exactly 0 is sent as "10000": when no location fix arrived, longitude is
        // 0.0, so "lon" is "10000", while 113.2 is sent as "113.2".
        map.put("lon", longitude == 0f ? "10000" : longitude + "");
        map.put("lat", latitude == 0f ? "10000" : latitude + "");
        map.put("nickname", "");
        map.put("headimg", "");
        map.put("birth", "");
        map.put("sex", "");
        map.put("code", "2");
        map.put("dxtype", "1");
        map.put("type", loginType + "");
        map.put("uid", uid);

        HttpUtil.getInstance().postAny(map, "https://api.app.example/api/LoginBindThird.action", new CallBack() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<UserInfo>>() {
                }.getType();
                ResultBean resultBean = gson.fromJson(data, objectType);
                if (resultBean.isSucceed()) {
                    UserInfo userInfo = (UserInfo) resultBean.getData();
                    // A successful result with null data does nothing, so no session is stored and
                    // no screen opens.
                    if (userInfo != null) {
                        String userid = userInfo.getUserid();
                        String tokens = userInfo.getTokens();
                        // The messaging token joins the phone number, a fixed text and the
                        // server's yxparameter, and the same value is stored and passed to
                        // NimUtil.login.
                        String yxToken = phoneNum + "YX_TOKEN_SALT" + userInfo.getYxparameter();

                        // These values are saved before the NimUtil login, so they are kept even
                        // if that login fails.
                        SpUtils.putString(mContext, "userid", userid);
                        SpUtils.putString(mContext, "tokens", tokens);
                        SpUtils.putString(mContext, "yxToken", yxToken);
                        SpUtils.putInt(mContext, "type", loginType);

                        SpUtils.putString(mContext.getApplicationContext(),
                                "user_phone_number", userInfo.getPhone());

                        // MainActivity opens only from yxCallBack.success, after this login
                        // completes.
                        NimUtil.login(userid, yxToken, mContext, yxCallBack);

                        //绑定用户后，绑定用户的uuid
                        SocialUtil.sendUuid(RegisterActivity.this);
                    }
                } else {
                    ToastUtil.showShort(mContext, resultBean.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * The NimUtil login callback; success clears the task and opens MainActivity so Back cannot
     * return to the login screens, and failure only shows the message.
     */
    CallBack yxCallBack = new CallBack() {
        @Override
        public void success(String data) {
            final Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        @Override
        public void fail(int errCode, String errMsg) {
            ToastUtil.showShort(mContext, errMsg);
        }
    };

    //直接登录,网络注册新用户（检查验证码）
    private void newRegister() {
        // Checks the SMS code for plain registration; when data is true the task is cleared and
        // RegisterInfoActivity opens with the phone and code, otherwise the server's message is
        // shown.
        Map map = new HashMap<>();

        map.put("phone", phoneNum);
        map.put("verifycode", etCode.getText().toString());
        if (map.containsKey(null)) {
            ToastUtil.showShort(this, "验证码不能为空");
            return;
        }
        HttpUtil.getInstance().postAny(map, "https://api.app.example/api/checkVerifyCode.action", new CallBack() {
            @Override
            public void success(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean resultBean = gson.fromJson(data, objectType);
                if (resultBean.isSucceed()) {
                    Boolean result = (Boolean) resultBean.getData();
                    if (result) {
                        //如果正确跳转到补全资料页
                        Intent intent = new Intent(RegisterActivity.this, RegisterInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("phone", phoneNum);
                        intent.putExtra("verifycode", etCode.getText().toString());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(mContext, resultBean.getErrMsg());
                    }
                } else {
                    ToastUtil.showShort(mContext, resultBean.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });
    }
}

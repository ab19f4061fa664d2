/*
 * Logs a user in either by phone number with an SMS code or through one of three social sign-ins.
 * Both routes end in loginBack, which parses the server reply and saves the user id, tokens,
 * messaging token and phone through SpUtils. It then signs in through NimUtil. Only when
 * yxCallBack succeeds does the activity start MainActivity on a fresh task and finish. Every
 * failure stays on this screen with a toast or a field error.
 */
package com.yw.zaodao.qqxs.ui.acticity.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.DefineHttpAction;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserInfo;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.util.SocialUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.Validator;
import com.yw.zaodao.qqxs.util.nim.NimUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面: 手机号 + 短信验证码, 或微信/QQ/微博
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    /**
     * Refreshed from the phone field at the start of every click, so login() always checks the
     * text current at the time of the tap.
     */
    private String phoneNum;

    /**
     * 从任意位置打开登录页, msg 不为空时提示
     */
    public static void start(Context context, String msg) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("msg", msg);
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context, which
        // cannot start an activity without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int rootView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("登录");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.bt_timebutton).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.bt_wechat).setOnClickListener(this);
        findViewById(R.id.bt_qq).setOnClickListener(this);
        findViewById(R.id.bt_weibo).setOnClickListener(this);
    }

    @Override
    protected void setUpView() {
        // Shows the message passed through start, and only when it is non-empty.
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(mContext, msg);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        phoneNum = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.bt_timebutton:
                // A number Validator.isMobile rejects gets an error on the field and no code is
                // requested. On success, focus moves to the code field for entry.
                if (Validator.isMobile(phoneNum)) {
                    new SocialUtil().phoneVerifyCode(mContext, phoneNum, "1", "1");
                    ToastUtil.showShort(mContext, "验证码已发送至" + phoneNum);
                    etCode.requestFocus();
                } else {
                    etPhone.setError("请输入正确的11位手机号码");
                }
                break;
            case R.id.tv_next:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.bt_wechat:
                // All three social buttons pass the same loginBack as the phone route, so a social
                // login is stored and finished the same way.
                new SocialUtil().thirdLogin(this, 2, loginBack);
                break;
            case R.id.bt_qq:
                new SocialUtil().thirdLogin(this, 3, loginBack);
                break;
            case R.id.bt_weibo:
                new SocialUtil().thirdLogin(this, 4, loginBack);
                break;
        }
    }

    private void login() {
        // The phone is checked before the code, and either failure returns before any request is
        // sent.
        if (!Validator.isMobile(phoneNum)) {
            etPhone.setError("请输入正确的11位手机号码");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText())) {
            ToastUtil.showShort(mContext, "验证码不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("verifycode", etCode.getText().toString());
        // The server reply arrives in loginBack as a JSON string.
        HttpUtil.getInstance().postAny(map, DefineHttpAction.LOGIN, loginBack);
    }

    /**
     * 登录返回 (Login.action 与 thirdlogin.action): 保存登录信息并登录云信
     */
    CallBack loginBack = new CallBack() {
        @Override
        public void success(String data) {
            // The TypeToken keeps the generic type ResultBean<UserInfo> for Gson, since a plain
            // Class object cannot carry type arguments.
            ResultBean<UserInfo> resultBean = new Gson().fromJson(data, new TypeToken<ResultBean<UserInfo>>() {
            }.getType());
            UserInfo userInfo = resultBean.getData();
            // A failed flag or missing data both show the server's error message and return before
            // anything is saved.
            if (!resultBean.isSucceed() || userInfo == null) {
                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                return;
            }
            // The composed value is both stored under "yxToken" and passed to NimUtil.login, so
            // the saved token matches the one used to sign in.
            String yxToken = userInfo.getPhone() + "qqxs" + userInfo.getYxparameter();
            SpUtils.putString(mContext, "userid", userInfo.getUserid());
            SpUtils.putString(mContext, "tokens", userInfo.getTokens());
            SpUtils.putString(mContext, "yxToken", yxToken);
            SpUtils.putString(mContext.getApplicationContext(), "user_phone_number", userInfo.getPhone());
            // Navigation waits for yxCallBack. If that sign-in fails, the user stays here with a
            // toast, but the user id and tokens above are already saved.
            NimUtil.login(userInfo.getUserid(), yxToken, mContext, yxCallBack);
        }

        @Override
        public void fail(int errCode, String errMsg) {
            ToastUtil.showShort(mContext, errMsg);
        }
    };

    CallBack yxCallBack = new CallBack() {
        @Override
        public void success(String data) {
            Intent intent = new Intent(mContext, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the existing task, so Back from
            // MainActivity cannot return to this screen or earlier ones. finish() then ends this
            // instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        @Override
        public void fail(int errCode, String errMsg) {
            // Shows the error from the messaging sign-in; the activity stays open so the user can
            // try again.
            ToastUtil.showShort(mContext, errMsg);
        }
    };
}

/*
 * Sends account requests through HttpUtil. Third-party login registers a one-shot Otto subscriber
 * before starting the SDK's OAuth, then posts the returned open id to the login endpoint.
 * Verification-code and device requests report only failures, by toast or by log. louOut clears
 * stored login state locally, with no request.
 */
package com.yw.zaodao.qqxs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.DefineHttpAction;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserInfo;
import com.yw.zaodao.qqxs.ui.acticity.login.RegisterActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 账号相关请求: 短信验证码, 第三方登录, 设备登记, 退出登录
 */
public class SocialUtil {

    /**
     * 第三方登录 (type 2 微信, 3 QQ, 4 微博): 授权结果从总线回来; 已绑定手机号的账号把 thirdlogin 的返回交给 callBack,
     * 未绑定的去 RegisterActivity 绑定手机号
     */
    public void thirdLogin(final Activity activity, final int type, final CallBack callBack) {
        // Registered before the OAuth call so the result event always has a subscriber waiting.
        BusProvider.getInstance().register(new Object() {
            @Subscribe
            public void onOauth(SSOBusEvent event) {
                // Unregisters on the first event of any type, so each thirdLogin call handles
                // exactly one result.
                BusProvider.getInstance().unregister(this);
                if (event.getType() != SSOBusEvent.TYPE_GET_TOKEN) {
                    // Cancel gets its own message; any other event that is not a token counts as
                    // an authorisation failure.
                    ToastUtil.showShort(activity, event.getType() == SSOBusEvent.TYPE_CANCEL ? "已取消登录" : "授权失败");
                    return;
                }
                final String uid = event.getOpenId();
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("type", type + "");
                // The server receives the provider's open id and the numeric type, both as
                // strings.
                HttpUtil.getInstance().postAny(map, DefineHttpAction.THIRD_LOGIN, new CallBack() {
                    @Override
                    public void success(String json) {
                        ResultBean<UserInfo> resultBean = new Gson().fromJson(json, new TypeToken<ResultBean<UserInfo>>() {
                        }.getType());
                        // Boolean.TRUE.equals treats a null flag as unregistered and sends the
                        // user to binding. Only the registered branch saves the login type and
                        // calls callBack.success; the binding branch never calls callBack.
                        if (Boolean.TRUE.equals(resultBean.getData().getRegisterUser())) {
                            SpUtils.putInt(activity, "type", type);
                            callBack.success(json);
                        } else {
                            activity.startActivity(new Intent(activity, RegisterActivity.class)
                                    .putExtra("isBind", true).putExtra("uid", uid).putExtra("type", type));
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        callBack.fail(code, msg);
                    }
                });
            }
        });
        // Any type other than 2 or 3 starts Weibo OAuth.
        if (type == 2) {
            SocialSDK.oauthWeChat(activity);
        } else if (type == 3) {
            SocialSDK.oauthQQ(activity);
        } else {
            SocialSDK.oauthWeibo(activity);
        }
    }

    /**
     * 请求短信验证码
     *
     * @param type   登录方式 (1 手机号)
     * @param dxtype 短信类型 (1 注册/登录)
     */
    public void phoneVerifyCode(final Context context, String phone, String type, String dxtype) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("dxtype", dxtype);
        // Success needs no action; a failure shows the server's message.
        HttpUtil.getInstance().postAny(map, DefineHttpAction.REQ_VERIFY_CODE, new CallBack() {
            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(context, msg);
            }

            @Override
            public void success(String json) {
            }
        });
    }

    /**
     * 登录后把本机设备号 (首次生成的 uuid) 登记到当前用户
     */
    public static void sendUuid(Activity activity) {
        String uuid = SpUtils.getString(activity, "uuid");
        // If the stored value is empty, a random UUID is made and saved, so later calls report the
        // same device id.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString(activity, "uuid", uuid);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString(activity, "userid"));
        map.put("token", SpUtils.getString(activity, "tokens"));
        map.put("uuid", uuid);
        // Device registration failures are only logged.
        HttpUtil.getInstance().postAny(map, DefineHttpAction.REG_DEVICE, new CallBack() {
            @Override
            public void fail(int code, String msg) {
                LogUtil.e("SocialUtil", "RegDevice: " + code + " " + msg);
            }

            @Override
            public void success(String json) {
            }
        });
    }

    /**
     * 清除保存的登录信息 (含云信 token)
     */
    public static void louOut(Context context) {
        // Clears login data through SpUtils and also blanks the stored yxToken.
        SpUtils.clearLogin();
        SpUtils.putString(context, "yxToken", "");
    }
}

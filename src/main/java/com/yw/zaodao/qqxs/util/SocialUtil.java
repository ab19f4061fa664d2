package com.yw.zaodao.qqxs.util;

import android.app.Activity;
import android.content.Context;

import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.DefineHttpAction;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 账号相关请求: 短信验证码, 设备登记, 退出登录
 */
public class SocialUtil {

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
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString(activity, "uuid", uuid);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString(activity, "userid"));
        map.put("token", SpUtils.getString(activity, "tokens"));
        map.put("uuid", uuid);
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
        SpUtils.clearLogin();
        SpUtils.putString(context, "yxToken", "");
    }
}

/*
 * Alipay checkout in two steps. toZhiFuService posts the order map to the server and gets back the
 * order fields. pay builds the order string from those fields and runs PayTask.payV2 on a new
 * thread, because that call blocks. The result then goes back to the UI thread: a resultStatus of
 * "9000" calls the listener's complete(), and any other status shows a toast. The activity given
 * to the constructor is used for the HTTP call, the toasts and PayTask, so it must remain usable
 * until the result comes back.
 */
package com.yw.zaodao.qqxs.zhifub;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.util.Map;

/**
 * 支付宝支付：向服务端取订单参数，后台线程调起支付宝，结果回到主线程。
 * resultStatus 为 "9000" 算支付成功并回调 complete()，其余为未支付。
 */
public class PayUtils {
    private Activity activity;
    /**
     * This listener is optional. If it is null, a successful payment just produces no callback.
     */
    private PayCompleteLinstener payCompleteLinstener;

    public interface PayCompleteLinstener {
        void complete();
    }

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public void setPayCompleteListener(PayCompleteLinstener listener) {
        payCompleteLinstener = listener;
    }

    /**
     * 用订单参数（paytype 0 = 支付宝）向服务端取支付宝订单信息，再去支付
     */
    public void toZhiFuService(Map<String, String> map) {
        HttpUtil.getInstance().postCommon(activity, map, "https://api.shop.example/app/api/rechargeorderbythird.action", new CommonHttpCallback<ResultBean<Map<String, String>>>() {
            @Override
            public ResultBean<Map<String, String>> parse(String json) {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // ResultBean whose data is a Map<String, String>.
                return new Gson().fromJson(json, new TypeToken<ResultBean<Map<String, String>>>() {
                }.getType());
            }

            @Override
            public void success(ResultBean<Map<String, String>> result) {
                Map<String, String> data = result.getData();
                // A key missing from data gives null, which string concatenation in pay writes out
                // as the text null.
                pay(data.get("subject"), data.get("body"), data.get("total_fee"), data.get("notify_url"), data.get("out_trade_no"));
            }

            @Override
            public void fail(int code, String msg) {
                // A 403 reply clears the stored login and replaces the server's message with a
                // login-timeout notice.
                if (code == 403) {
                    SpUtils.clearLogin();
                    msg = "登录超时,请重新登录";
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 拼订单信息并在后台线程调起支付宝
     */
    public void pay(String subject, String body, String totalFee, String notifyUrl, String outTradeNo) {
        // Each field becomes key="value", and the pairs are joined with &. For example,
        // out_trade_no A1 with subject Gift gives out_trade_no="A1"&subject="Gift"&… in that fixed
        // order.
        final String orderInfo = "out_trade_no=\"" + outTradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + totalFee + "\"&notify_url=\"" + notifyUrl + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Toasts and the listener have to run on the main thread, so the result is posted
                // back with runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(result.get("resultStatus"))) {
                            if (payCompleteLinstener != null) {
                                payCompleteLinstener.complete();
                            }
                        } else {
                            Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}

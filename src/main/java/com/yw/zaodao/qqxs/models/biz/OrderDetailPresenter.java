/*
 * Drives an order detail screen: it loads the order's detail and its delivery trace, and lets the
 * user cancel the order after a confirmation dialog. Token and user id are read from SpUtils once
 * in the constructor and sent with every request. Results flow back through one optional CallBack
 * set with setCallBack. Each load or cancel is a direct OkHttpUtils POST, parsed first as a raw
 * ResultBean for the success flag and then, on success, with a full generic type for the payload.
 * Cancellation also reports to the user through toasts.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.OrderTraceInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.CallBack;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @describe 订单详情的Presenter
 */

public class OrderDetailPresenter {
    /**
     * May stay null; every use is guarded, so results that arrive before setCallBack is called are
     * dropped.
     */
    private CallBack mCallBack;
    private String token;
    private String userid;
    private static final String TAG = "OrderDetailPresenter";
    Context mContext;

    /**
     * Credentials are captured only here, under the keys "tokens" and "userid", so a token stored
     * in SpUtils later is not seen by this instance.
     */
    public OrderDetailPresenter(Context context) {
        mContext = context;
        token = SpUtils.getString(context, "tokens");
        userid = SpUtils.getString(context, "userid");
    }

    public void loadData(String ordernum) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        // log the request parameters without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d(TAG, "loadData: " + logMap);

        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/orderdetail.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError:获取失败 ");
                        if (mCallBack != null) {
                            mCallBack.loadFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "获取成功" + response);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body; in that case neither loadSuccess
                        // nor loadFail is called.
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {

                                // The second parse with the generic TypeToken turns the data field
                                // into an OrderInfoDetail; the first, untyped parse only reads
                                // isSucceed.
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                                OrderInfoDetail data1 = data.getData();
                                if (mCallBack != null) {
                                    mCallBack.loadSuccess(data1);
                                }
                            } else {
                                Log.d(TAG, "onResponse: 失败");
                                if (mCallBack != null) {
                                    mCallBack.loadFail();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the same fields as loadData to a different endpoint; success is parsed as
     * OrderTraceInfo and goes to loadMapSuccess, while failures share loadFail with loadData, so a
     * screen running both cannot tell from the callback which request failed.
     */
    public void loadMapData(String ordernum) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/traceorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError:获取失败 ");
                        if (mCallBack != null) {
                            mCallBack.loadFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderTraceInfo>>() {
                                }.getType();
                                ResultBean<OrderTraceInfo> data = gson.fromJson(response, objectType);
                                OrderTraceInfo data1 = data.getData();
                                Log.d(TAG, "onResponse: ");
                                if (mCallBack != null) {
                                    mCallBack.loadMapSuccess(data1);
                                }
                            } else {
                                Log.d(TAG, "onResponse: 失败");
                                if (mCallBack != null) {
                                    mCallBack.loadFail();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Replaces any previous callback; passing null stops results of requests still in flight from
     * being delivered.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Only shows a confirmation dialog; the cancel request is sent from the positive button's
     * handler, so the negative button or dismissing the dialog sends nothing.
     */
    public void cancelOrder(final OrderInfoDetail orderInfo) {
        new MaterialDialog.Builder(mContext)
                .title("提示")
                .content("确定取消该订单")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startCancelOrder(orderInfo);
                    }
                }).show();
    }

    private void startCancelOrder(OrderInfoDetail orderInfo) {
        // Concatenating with "" turns a status of 3 into "3"; a null status or order number
        // becomes the text "null".
        Integer curorderstatue = orderInfo.getStatue();
        String ordernum = orderInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");//当前的订单状态
        map.put("ordernum", ordernum + "");
        String reason = "";
        // msg is always sent, with no reason text.
        map.put("msg", reason + "");
        // log the request parameters without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("取消订单的map + + + " + logMap);
        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/cancelorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; unlike the loads, loadFail is not
                        // called.
                        ToastUtil.showShort(mContext, "取消订单失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("取消返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean data = gson.fromJson(response, objectType);
                                // On success the user sees a toast and the callback receives the
                                // literal "success" through callMsg.
                                ToastUtil.showShort(mContext, "取消订单成功");
                                if (mCallBack != null) {
                                    mCallBack.callMsg("success");
                                }
                            } else {
                                // A server refusal shows the server's errMsg as the toast and
                                // leaves the callback untouched.
                                ToastUtil.showShort(mContext, result.getErrMsg());
                            }
                        }
                    }
                });
    }


}

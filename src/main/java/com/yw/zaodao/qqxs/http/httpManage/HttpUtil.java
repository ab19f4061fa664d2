/*
 * Sends POST requests through OkHttpUtils from one lazily created shared instance, in three styles
 * that differ in how the response reaches the caller. post logs the parameters as a query string,
 * replaces null values with empty strings and hands the caller's HttpCallback straight to the
 * library. postAny and postCommon parse the body into ResultBean with Gson and route it to fail or
 * success: postAny checks only that data is present, while postCommon also checks isSucceed and
 * lets the callback decode the body itself. Requests sent with a tag can be dropped through
 * cancel.
 */
package com.yw.zaodao.qqxs.http.httpManage;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HttpUtil {

    private final static String TAG = "HttpUtil";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static HttpUtil instance;

    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public void post(Object tag, Map<String, String> param, String url, HttpCallback callback) {


        // Map.toString gives "{a=1, b=2}", which these replaces turn into "?a=1&b=2"; the result
        // is used only for the log line.
        String str = param.toString();
        if (!TextUtils.isEmpty(str)) {
            str = str.replace("{", "?").replace(", ", "&").replace("}", "");
        }
        Log.e("---------网络请求参数", url + str);
        // Null values are replaced with empty strings in the caller's own map, so the caller sees
        // the change; overwriting an existing key is not a structural change, so the iterator
        // stays valid.
        if (param.containsValue(null)) {
            Iterator<?> it = param.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                if (entry.getValue() == null) {
                    param.put(entry.getKey(), "");
                }
            }
            Log.e(TAG, "参数有null");
        }
        // The tag is what lets cancel drop this request later.
        OkHttpUtils.post()//
                .tag(tag)
                .url(url).params(param) //
                .build()//
                .execute(callback);
    }


    public void postAny(Map param, String url, CallBack callback) {
        LogUtil.d("HttpUtil", "postAny: 參數拦截" + url + param);

        // No tag is set here, unlike post and postCommon.
        OkHttpUtils.post()
                .url(url).params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtil.d("HttpUtil", "响应失败: " + e.getMessage());
                // Every transport error is reported with code 405, whatever its cause.
                callback.fail(405, "网络无响应");
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtil.d("HttpUtil", "响应拦截: " + response);
                Gson gson = new Gson();
                ResultBean resultBean;
                try {
                    // Malformed JSON throws here and is reported as -1; an empty body makes Gson
                    // return null, which the next check handles.
                    resultBean = gson.fromJson(response, ResultBean.class);
                } catch (Exception e) {
                    callback.fail(-1, "解析数据异常" + e);
                    return;
                }
                if (resultBean == null) {
                    callback.fail(-1, "解析数据为空");
                    return;
                }
                // Success depends only on data being present; errCode and errMsg are passed on
                // only when it is missing, and success gets the raw body to parse itself.
                if (resultBean.getData() == null) {
                    callback.fail(resultBean.getErrCode(), resultBean.getErrMsg());
                } else {
                    callback.success(response);
                }
            }
        });

    }

    /**
     * post 请求，异步方式
     *
     * @param tag
     * @param map
     * @param url
     * @param commonHttpCallback
     */
    public void postCommon(Object tag, Map map, String url, final CommonHttpCallback commonHttpCallback) {
        LogUtil.e(TAG, "url:" + url + "  map:" + map);
        OkHttpUtils.post().url(url).tag(tag).params(map).build().execute(new Callback<String>() {

            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read into a string here, and onResponse receives that string.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "result excepton :" + e);
                commonHttpCallback.fail(-1, "" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.log(TAG, "result data :" + response);

                Gson gson = new Gson();
                ResultBean resultBean = null;
                try {
                    resultBean = gson.fromJson(response, ResultBean.class);
                } catch (Exception e) {
                    commonHttpCallback.fail(-1, "解析数据异常" + e);
                    return;
                }
                if (resultBean == null) {
                    commonHttpCallback.fail(-1, "解析数据为空");
                } else {
                    // Checks run in this order: null result, then the isSucceed flag, then data
                    // presence; a parsed body with isSucceed false reports the server's errCode
                    // and errMsg, and one that succeeds with null data reports -1.
                    if (!resultBean.isSucceed()) {
                        commonHttpCallback.fail(resultBean.getErrCode(), resultBean.getErrMsg());
                    } else {
                        if (resultBean.getData()  == null) {
                            commonHttpCallback.fail(-1, "解析后data为空");
                        } else {
                            // parse receives the raw response string rather than resultBean, so
                            // each callback decodes its own typed data.
                            commonHttpCallback.success(commonHttpCallback.parse(response));
                        }
                    }
                }
            }
        });

    }



    /**
     * 取消请求
     *
     * @param tag
     */
    public void cancel(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }


}

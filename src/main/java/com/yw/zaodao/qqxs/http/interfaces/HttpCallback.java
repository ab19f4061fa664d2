/*
 * Adapts the OkHttp utility library's string callback to the server's ResultBean envelope.
 * onResponse parses the body with fastjson and routes it to successBack, to a 403 logout path or
 * to errorBack, then calls callComplete. onError shows a toast with tips or a default message.
 */
package com.yw.zaodao.qqxs.http.interfaces;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class HttpCallback<T> extends StringCallback {

    private Context mContext;

    private String tips;

    public HttpCallback(Context context, String tips) {
        this.mContext = context;
        this.tips=tips;
    }

    public HttpCallback(Context context) {
        this.mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public abstract void successBack(String t);

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("-------", "onError: " + e.getMessage());
        // Cancelled calls and a null context get no toast and no callComplete, so cleanup placed
        // in callComplete does not run for them.
        if (mContext != null && !call.isCanceled()) {
            if(tips==null)
                ToastUtil.showShort(mContext, "网络访问失败");
            else
                ToastUtil.showShort(mContext, tips);
            callComplete();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.d("ContentValues", "响应拦截: " + response);
        ResultBean<T> result = JSON.parseObject(response, new TypeReference<ResultBean<T>>() {
        });
        if (result == null) {
            Log.e("-------", "result null");
            callComplete();

        } else {
            if (result.isSucceed()) {
                // Subclasses get the raw response text, not the parsed bean, so they must parse
                // the data themselves.
                successBack(response);
            } else if (result.getErrCode() == 403) {
                // For errCode 403, the IM session is logged out and the stored login is cleared
                // before toLogin runs. errorBack is not called, so no error toast appears.
                NIMClient.getService(AuthService.class).logout();
                SpUtils.clearLogin();
                toLogin();
            } else {
                errorBack(result);
            }
            callComplete();
        }
    }

    /**
     * An empty hook that runs after each parsed response and after non-cancelled errors;
     * subclasses override it.
     */
    public void callComplete() {

    }

    public void toLogin() {

    }

    public void errorBack(ResultBean<T> result) {
        ToastUtil.showShort(mContext, result.getErrMsg());
    }
}

/*
 * Result callback for live HTTP requests: data on success, code and message on failure.
 */
package com.yw.zaodao.live.entertainment.http;

/**
 * 直播模块请求回调
 */
public interface CallBack<T> {

    void success(T data);

    void fail(int code, String msg);
}

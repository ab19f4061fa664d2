package com.yw.zaodao.qqxs.models.biz.impl;

/**
 * 成功失败的监听
 *
 * @param <T>
 */

public interface OnGetDataFromServerListener<T> {
    /**
     * 成功回调
     *
     * @param t
     */
    void success(T t);

    /**
     * 失败回调
     *
     * @param errCode
     * @param errMsg
     */
    void failed(int errCode,String errMsg);
}

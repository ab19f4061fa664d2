package com.yw.zaodao.qqxs.http.interfaces;

public interface CommonHttpCallback<T> {

    /**
     * 进行序列化
     * @param json
     * @return
     */
    public  T parse(String json);
    /**
     * 响应成功，请求到数据
     */
    void success(T string);

    /**
     * 响应失败
     */
    void fail(int code, String msg);
}

/*
 * Wraps a response in a success flag, an int error code, an error message and a payload of type T,
 * each with a plain getter and setter.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 接口统一返回格式 {"succeed":true,"errCode":0,"errMsg":"","data":…}
 */
public class ResultBean<T> {
    private boolean succeed;
    private int errCode;
    private String errMsg;
    private T data;

    /**
     * With nothing set, succeed reads false, errCode 0, and errMsg and data null.
     */
    public ResultBean() {
    }

    public boolean isSucceed() { return succeed; }
    public void setSucceed(boolean succeed) { this.succeed = succeed; }
    public int getErrCode() { return errCode; }
    public void setErrCode(int errCode) { this.errCode = errCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}

/*
 * Result listener: success gets raw JSON text, fail gets a numeric code and a message.
 */
package com.yw.zaodao.qqxs.http.interfaces;

public interface CallBack {
    void fail(int code, String msg);
    void success(String json);
}

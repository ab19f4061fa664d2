/*
 * Generic load callback: two success hooks typed T, a failure hook that carries no detail, and a
 * string message hook.
 */
package com.yw.zaodao.qqxs.util;

public interface CallBack<T> {

    void loadSuccess(T model);
    void loadMapSuccess(T map);
    void loadFail();
    void callMsg(String result);

}

/*
 * One-method callback carrying a success flag and a typed result.
 */
package com.yw.zaodao.live.entertainment.helper;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}

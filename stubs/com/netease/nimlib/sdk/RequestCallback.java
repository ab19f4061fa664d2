// Stands in for the NIM SDK's RequestCallback (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}

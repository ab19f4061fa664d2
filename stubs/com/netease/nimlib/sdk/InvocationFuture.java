// Stands in for the NIM SDK's InvocationFuture (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}

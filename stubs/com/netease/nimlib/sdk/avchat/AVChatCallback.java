// Stands in for the NIM AVChat AVChatCallback (avchat 3.2.0 lacks calls the code makes and cannot run under Robolectric).
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}

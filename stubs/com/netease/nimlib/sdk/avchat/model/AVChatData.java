// Stands in for the NIM AVChat AVChatData (avchat 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final String extra;

    public AVChatData(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}

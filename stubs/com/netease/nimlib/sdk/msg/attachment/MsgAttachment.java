// Stands in for the NIM SDK's MsgAttachment (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}

// Stands in for the NIM SDK's SessionTypeEnum (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, ChatRoom
}

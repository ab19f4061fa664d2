// Stands in for the NIM SDK's MsgTypeEnum (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, custom, notification
}

// Stands in for the NIM SDK's MemberQueryType (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    GUEST
}

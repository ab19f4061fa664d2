// Stands in for the NIM SDK's chat-room MemberType (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST(-1), CREATOR(1);

    private final int value;

    MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MemberType typeOfValue(int value) {
        for (MemberType t : values()) if (t.value == value) return t;
        return GUEST;
    }
}

// Stands in for the NIM SDK's NotificationType (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit
}

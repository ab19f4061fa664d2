// Stands in for the NIM SDK's ChatRoomMember (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

public class ChatRoomMember {
    private final String account, nick, avatar;
    private final MemberType memberType;
    private String roomId;

    public ChatRoomMember(String roomId, String account, MemberType memberType, String nick, String avatar) {
        this.roomId = roomId;
        this.account = account;
        this.memberType = memberType;
        this.nick = nick;
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}

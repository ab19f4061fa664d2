// Stands in for the NIM SDK's ChatRoomInfo (served nimlib 3.2.0 cannot run under Robolectric): a snapshot of an in-process chat room.
package com.netease.nimlib.sdk.chatroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

public class ChatRoomInfo implements Parcelable {
    private final String roomId, creator;
    private final int onlineUserCount;
    private final Map<String, Object> extension;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount, Map<String, Object> extension) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    /** The name the app's server gave the room (FoundChatRoom, "chatRooms" in the backend stand-in), else its id. */
    public String getName() {
        // NIM gives the name held by its own chat-room server. This stub reads the backend state
        // again on every call, so the result follows any later change there.
        Map<String, Object> r = BackendServer.state().find("chatRooms", "roomid", roomId);
        return r != null ? String.valueOf(r.get("roomname")) : roomId;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(roomId);
        out.writeString(creator);
        out.writeInt(onlineUserCount);
        out.writeMap(extension);
    }

    public static final Creator<ChatRoomInfo> CREATOR = new Creator<ChatRoomInfo>() {
        public ChatRoomInfo createFromParcel(Parcel in) {
            String id = in.readString(), creator = in.readString();
            int count = in.readInt();
            Map<String, Object> ext = new HashMap<>();
            in.readMap(ext, ChatRoomInfo.class.getClassLoader());
            return new ChatRoomInfo(id, creator, count, ext);
        }

        public ChatRoomInfo[] newArray(int size) {
            return new ChatRoomInfo[size];
        }
    };
}

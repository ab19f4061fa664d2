/*
 * Process-wide singleton mapping each room id to its members by account. Every method is
 * synchronized on the instance. Saving the same account again in a room replaces the old entry,
 * and lookups give null when either the room or the account is missing. Clearing a room drops all
 * its members at once.
 */
package com.yw.zaodao.live.entertainment.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室成员缓存：roomId -> (account -> member)
 */
public class ChatRoomMemberCache {

    private static final ChatRoomMemberCache instance = new ChatRoomMemberCache();

    private final Map<String, Map<String, ChatRoomMember>> cache = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return instance;
    }

    public synchronized void clearRoomCache(String roomId) {
        cache.remove(roomId);
    }

    public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
        Map<String, ChatRoomMember> members = cache.get(roomId);
        return members == null ? null : members.get(account);
    }

    /** member 需先 setRoomId */
    public synchronized void saveMyMember(ChatRoomMember member) {
        Map<String, ChatRoomMember> members = cache.get(member.getRoomId());
        if (members == null) {
            members = new HashMap<>();
            cache.put(member.getRoomId(), members);
        }
        // The account is the inner key, so one member per account per room.
        members.put(member.getAccount(), member);
    }
}

// Stands in for the NIM SDK's chat-room service (served nimlib 3.2.0 cannot run under Robolectric): in-process rooms whose
// members are the accounts that entered; a message goes to the observers of the members other than its sender.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMClient.Result;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatRooms implements ChatRoomService, ChatRoomServiceObserver {
    private final Map<String, String> creators = new HashMap<>();
    private final Map<String, Map<String, Object>> extensions = new HashMap<>();
    private final Map<String, Map<String, ChatRoomMember>> members = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> messageObservers = new ArrayList<>();
    private final Map<Observer<List<ChatRoomMessage>>, String> owners = new HashMap<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickObservers = new ArrayList<>();

    private Map<String, ChatRoomMember> members(String roomId) {
        Map<String, ChatRoomMember> m = members.get(roomId);
        if (m == null) members.put(roomId, m = new LinkedHashMap<>());
        return m;
    }

    private Set<String> blacklist(String roomId) {
        Set<String> s = blacklists.get(roomId);
        if (s == null) blacklists.put(roomId, s = new HashSet<>());
        return s;
    }

    private ChatRoomInfo info(String roomId) {
        return new ChatRoomInfo(roomId, creators.get(roomId), members(roomId).size(), extensions.get(roomId));
    }

    private static NimUserInfo user(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    private static String nick(String account) {
        NimUserInfo u = user(account);
        return u != null && u.getName() != null ? u.getName() : account;
    }

    /** 200 when the current account created the room, else 404 (no room) or 403. */
    private int creatorCode(String roomId) {
        String creator = creators.get(roomId);
        return creator == null ? 404 : creator.equals(NIMClient.currentAccount()) ? 200 : 403;
    }

    // A room that does not exist yet is made by its first entrant, who becomes its creator.
    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        String me = NIMClient.currentAccount(), id = data.getRoomId();
        int code = me == null ? 1000 : blacklist(id).contains(me) ? 13003 : 200;
        if (code != 200) {
            enterErrors.put(id, code);
            return new Result<>(code, null);
        }
        enterErrors.remove(id);
        // Unlike the NIM service, where a room must already exist on the server before anyone can
        // enter it, this stub creates an unknown room on its first entry.
        if (!creators.containsKey(id)) creators.put(id, me);
        NimUserInfo u = user(me);
        ChatRoomMember member = new ChatRoomMember(id, me, me.equals(creators.get(id)) ? MemberType.CREATOR : MemberType.GUEST, nick(me), u == null ? null : u.getAvatar());
        members(id).put(me, member);
        ChatRoomNotificationAttachment in = new ChatRoomNotificationAttachment();
        in.setType(NotificationType.ChatRoomMemberIn);
        in.setOperator(me, member.getNick());
        ChatRoomMessage m = new ChatRoomMessage(id, MsgTypeEnum.notification, null, in);
        m.setRemoteExtension(data.getNotifyExtension());
        deliver(m);
        NIMClient.emit(statusObservers, new ChatRoomStatusChangeData(id, StatusCode.LOGINED));
        return new Result<>(200, new EnterChatRoomResultData(info(id), member));
    }

    // The members still in the room hear that this one left.
    public void exitChatRoom(String roomId) {
        ChatRoomMember left = members(roomId).remove(NIMClient.currentAccount());
        if (left == null) return;
        ChatRoomNotificationAttachment out = new ChatRoomNotificationAttachment();
        out.setType(NotificationType.ChatRoomMemberExit);
        out.setOperator(left.getAccount(), left.getNick());
        deliver(new ChatRoomMessage(roomId, MsgTypeEnum.notification, null, out));
    }

    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String me = NIMClient.currentAccount();
        if (me == null || !members(message.getSessionId()).containsKey(me)) return new Result<>(1000, null);
        if (message.getFromAccount() == null) message.setFromAccount(me);
        deliver(message);
        return new Result<>(200, null);
    }

    // Notifications reach every member; other messages reach members other than their sender. Each observer belongs to the
    // account signed in when it was registered (several screens of several accounts can share this process).
    private void deliver(ChatRoomMessage m) {
        String from = m.getFromAccount();
        boolean notice = m.getMsgType() == MsgTypeEnum.notification;
        List<ChatRoomMessage> copy = null;
        for (final Observer<List<ChatRoomMessage>> o : new ArrayList<>(messageObservers)) {
            String who = owners.get(o) != null ? owners.get(o) : NIMClient.currentAccount();
            if (who == null || !members(m.getSessionId()).containsKey(who) || !notice && who.equals(from)) continue;
            if (copy == null) {
                ChatRoomMessage c = (ChatRoomMessage) m.copy(notice ? m.getAttachment() : NIMClient.roundTrip(m.getAttachment()));
                NimUserInfo u = user(from);
                c.setChatRoomMessageExtension(new ChatRoomMessageExtension(nick(from), u == null ? null : u.getAvatar()));
                copy = Collections.singletonList(c);
            }
            final List<ChatRoomMessage> one = copy;
            NIMClient.post(() -> o.onEvent(one));
        }
    }

    // Members newest first; GUEST leaves out the creator.
    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
        List<ChatRoomMember> list = new ArrayList<>();
        // The type and time arguments are ignored here. NIM uses time as the anchor for the next
        // page, but every call in this stub starts again from the newest guest.
        for (ChatRoomMember m : members(roomId).values()) if (m.getMemberType() == MemberType.GUEST) list.add(0, m);
        return new Result<>(200, list.subList(0, Math.min(limit, list.size())));
    }

    public InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean needNotify, Map<String, Object> notifyExtension) {
        int code = creatorCode(roomId);
        // needNotify and notifyExtension are ignored, so no notification reaches the members. NIM
        // sends one when needNotify is true.
        if (code == 200) extensions.put(roomId, info.getExtension());
        return new Result<>(code, null);
    }

    // Only the creator may do this; a blacklisted member is put out of the room and cannot enter again (13003).
    public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean add, MemberOption option) {
        String id = option.getRoomId(), account = option.getAccount();
        int code = creatorCode(id);
        ChatRoomMember m = null;
        if (code == 200 && add) {
            blacklist(id).add(account);
            m = members(id).remove(account);
            if (account.equals(NIMClient.currentAccount()))
                NIMClient.emit(kickObservers, new ChatRoomKickOutEvent(ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED));
        } else if (code == 200) {
            blacklist(id).remove(account);
        }
        return new Result<>(code, m);
    }

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        NIMClient.observe(messageObservers, observer, register);
        if (register) owners.put(observer, NIMClient.currentAccount());
        else owners.remove(observer);
    }

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        NIMClient.observe(statusObservers, observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        NIMClient.observe(kickObservers, observer, register);
    }
}

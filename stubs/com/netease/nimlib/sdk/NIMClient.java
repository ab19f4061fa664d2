// Stands in for the NIM IM SDK (served nimlib 3.2.0 cannot run under Robolectric: login never calls back, its servers can't be reached):
// a plain in-process IM. Auth, P2P messages, recent contacts and user info live here; chat rooms in ChatRooms, audio rooms in AVChatManager.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRooms;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

public final class NIMClient implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, UserService {
    private static NIMClient im;
    private static Object[] services;

    static {
        init(null, null, null);
    }

    private String account, chatting;
    private StatusCode status = StatusCode.UNLOGIN;
    private MsgAttachmentParser parser;
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private final List<IMMessage> messages = new ArrayList<>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    /** A fresh client: everything the in-process IM held is dropped; logs in when info is given. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        // The context and options arguments are ignored here, whereas the SDK's init takes the app
        // context and its configuration from them.
        im = new NIMClient();
        services = new Object[]{im, new ChatRooms(), new AVChatManager()};
        if (info != null) im.login(info);
    }

    public static <T> T getService(Class<T> type) {
        for (Object s : services) if (type.isInstance(s)) return type.cast(s);
        throw new IllegalArgumentException(type.getName());
    }

    public static StatusCode getStatus() {
        return im.status;
    }

    public static String currentAccount() {
        return im.account;
    }

    /** A custom attachment goes out as toJson and comes back through the registered parser. */
    public static MsgAttachment roundTrip(MsgAttachment a) {
        MsgAttachment parsed = a == null || im.parser == null ? null : im.parser.parse(a.toJson(true));
        return parsed != null ? parsed : a;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <T> void observe(List<Observer<T>> list, Observer<T> o, boolean register) {
        list.remove(o);
        if (register) list.add(o);
    }

    public static <T> void emit(List<Observer<T>> list, final T event) {
        for (final Observer<T> o : new ArrayList<>(list)) post(() -> o.onEvent(event));
    }

    /** A finished call: the callback hears 200 as success, any other code as failure. */
    public static final class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        public Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        public void setCallback(final RequestCallback<T> cb) {
            if (cb != null) post(() -> {
                if (code == 200) cb.onSuccess(value);
                else cb.onFailed(code);
            });
        }
    }

    private void setStatus(StatusCode s) {
        status = s;
        emit(statusObservers, s);
    }

    // The token is not checked: a sign-in service is not rebuilt. The account must be one the backend stand-in knows.
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        boolean known = info != null && fetch(info.getAccount()) != null;
        account = known ? info.getAccount() : null;
        // Status goes straight to LOGINED or PWD_ERROR, skipping the CONNECTING and LOGINING
        // states the SDK reports while it reaches its server.
        setStatus(known ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
        return new Result<>(known ? 200 : 302, info);
    }

    public void logout() {
        account = null;
        chatting = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    private Map<String, RecentContact> recentsOf(String owner) {
        Map<String, RecentContact> m = recents.get(owner);
        if (m == null) recents.put(owner, m = new LinkedHashMap<>());
        return m;
    }

    private RecentContact recent(String owner, String contact, IMMessage m, boolean unread) {
        RecentContact r = recentsOf(owner).get(contact);
        if (r == null) recentsOf(owner).put(contact, r = new RecentContact(contact, m.getSessionType()));
        r.update(m, unread);
        return r;
    }

    // P2P: stored, put in both accounts' recent lists, and delivered when the current account is the receiver.
    public InvocationFuture<Void> sendMessage(IMMessage m, boolean resend) {
        // Only P2P messages are sent here. Team messages fail with code 1000, whereas the SDK
        // sends them through this same call.
        if (account == null || m.getSessionType() != SessionTypeEnum.P2P) return new Result<>(1000, null);
        String from = m.getFromAccount() != null ? m.getFromAccount() : account, to = m.getSessionId();
        m.setFromAccount(from);
        messages.add(m);
        RecentContact mine = recent(from, to, m, false);
        RecentContact theirs = recent(to, from, m, !(to.equals(account) && from.equals(chatting)));
        if (to.equals(account) && !from.equals(account)) {
            emit(messageObservers, Collections.singletonList(m.copy(roundTrip(m.getAttachment()))));
            emit(recentObservers, Collections.singletonList(theirs));
        } else if (from.equals(account)) {
            emit(recentObservers, Collections.singletonList(mine));
        }
        return new Result<>(200, null);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (account == null) return new Result<>(1000, null);
        List<RecentContact> list = new ArrayList<>(recentsOf(account).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new Result<>(200, list);
    }

    public void deleteRecentContact(RecentContact recent) {
        if (account != null) recentsOf(account).remove(recent.getContactId());
    }

    public void updateRecent(RecentContact recent) {
        if (account != null && recentsOf(account).containsKey(recent.getContactId())) recentsOf(account).put(recent.getContactId(), recent);
    }

    private boolean between(IMMessage m, String contact) {
        String from = m.getFromAccount(), to = m.getSessionId();
        return from.equals(account) && to.equals(contact) || from.equals(contact) && to.equals(account);
    }

    public List<IMMessage> queryMessageListBlock(String contact, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) if (between(m, contact)) list.add(m);
        return list;
    }

    public void clearChattingHistory(String contact, SessionTypeEnum type) {
        for (IMMessage m : new ArrayList<>(messages)) if (between(m, contact)) messages.remove(m);
    }

    // The session being looked at: its unread count goes to 0 and stays there while it is open.
    public void setChattingAccount(String contact, SessionTypeEnum type) {
        chatting = contact;
        RecentContact r = account == null || contact == null ? null : recentsOf(account).get(contact);
        if (r != null && r.getUnreadCount() > 0) {
            r.clearUnread();
            emit(recentObservers, Collections.singletonList(r));
        }
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(messageObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    public NimUserInfo getUserInfo(String account) {
        // Reads the backend's user record on every call, so an account that was never fetched
        // still resolves. The SDK's getUserInfo returns only what its local cache holds.
        return fetch(account);
    }

    public List<NimUserInfo> getAllUserInfo() {
        return new ArrayList<>(users.values());
    }

    // The IM's user records are the app server's (the backend stand-in's) users, read afresh: name and avatar are nickname and headimg.
    private NimUserInfo fetch(String a) {
        Map<String, Object> u = BackendServer.state().user(a);
        if (u != null) users.put(a, new NimUserInfo(a, (String) u.get("nickname"), (String) u.get("headimg")));
        return u == null ? null : users.get(a);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String a : accounts) if (fetch(a) != null) found.add(users.get(a));
        return new Result<>(200, found);
    }
}

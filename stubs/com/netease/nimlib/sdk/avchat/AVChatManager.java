// Stands in for the NIM AVChat manager (avchat 3.2.0 lacks calls the code makes; audio is a device): in-process audio rooms
// that keep who joined and the speaker/mute flags, and report joins to the registered AVChatStateObserver.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class AVChatManager {
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, Set<String>> joined = new HashMap<>();
    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private AVChatParameters parameters;
    private boolean speaker, mutedLocalAudio;

    public static AVChatManager getInstance() {
        // Each NIMClient.init builds a new manager, so rooms, flags and observers reset. The SDK's
        // getInstance returns one lasting singleton.
        return NIMClient.getService(AVChatManager.class);
    }

    private static <T> void answer(final AVChatCallback<T> cb, final int code, final T value) {
        if (cb != null) NIMClient.post(() -> {
            if (code == 200) cb.onSuccess(value);
            else cb.onFailed(code);
        });
    }

    private void tell(final Consumer<AVChatStateObserver> event) {
        for (final AVChatStateObserver s : new ArrayList<>(observers)) NIMClient.post(() -> event.accept(s));
    }

    public void createRoom(String roomName, String extra, AVChatCallback<AVChatChannelInfo> cb) {
        boolean exists = extras.containsKey(roomName);
        if (!exists) {
            extras.put(roomName, extra);
            joined.put(roomName, new LinkedHashSet<>());
        }
        answer(cb, exists ? 417 : 200, new AVChatChannelInfo());
    }

    // The joiner hears onJoinedChannel and onUserJoined for everyone already in the room.
    public void joinRoom(String roomName, AVChatType type, AVChatOptionalConfig config, AVChatCallback<AVChatData> cb) {
        final String me = NIMClient.currentAccount();
        Set<String> room = joined.get(roomName);
        int code = me == null ? 1000 : room == null ? 404 : 200;
        if (code == 200) {
            if (!room.contains(me)) leave(me);
            tell(s -> s.onJoinedChannel(200, null, null));
            for (final String other : room) if (!other.equals(me)) tell(s -> s.onUserJoined(other));
            room.add(me);
        }
        answer(cb, code, code == 200 ? new AVChatData(extras.get(roomName)) : null);
    }

    private boolean leave(String account) {
        for (Map.Entry<String, Set<String>> e : new ArrayList<>(joined.entrySet())) {
            if (e.getValue().remove(account)) {
                if (e.getValue().isEmpty()) {
                    joined.remove(e.getKey());
                    extras.remove(e.getKey());
                }
                return true;
            }
        }
        return false;
    }

    public void leaveRoom(AVChatCallback<Void> cb) {
        if (leave(NIMClient.currentAccount())) tell(AVChatStateObserver::onLeaveChannel);
        answer(cb, 200, null);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observers.remove(observer);
        if (register) observers.add(observer);
    }

    public void setParameters(AVChatParameters parameters) {
        // Only stored, never applied, unlike in the SDK.
        this.parameters = parameters;
    }

    public void setSpeaker(boolean on) {
        // Only a flag; the SDK actually switches audio output to the speaker.
        speaker = on;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    public void muteLocalAudio(boolean mute) {
        // Only a flag that nothing reads; the SDK stops sending local audio.
        mutedLocalAudio = mute;
    }
}

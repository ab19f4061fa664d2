/*
 * Helpers that read chat-room message details: the display name of the sender, and the gift count
 * and gift name taken from a GiftAttachment.
 */
package com.yw.zaodao.live.utils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.model.AppGift;
import com.yw.zaodao.live.entertainment.module.GiftAttachment;

/**
 * 聊天室消息的发送者昵称与礼物信息
 */
public class NimTools {

    /** 没有扩展信息的是自己发的消息 */
    public static String getNickName(ChatRoomMessage message) {
        if (message.getChatRoomMessageExtension() != null) {
            return message.getChatRoomMessageExtension().getSenderNick();
        }
        // Without a message extension, this falls back to the cached user's name, or to the cached
        // account when no user info is cached.
        return DemoCache.getUserInfo() == null ? DemoCache.getAccount() : DemoCache.getUserInfo().getName();
    }

    public static int getGiftCount(ChatRoomMessage message) {
        // The cast means the attachment must be a GiftAttachment; any other attachment type throws
        // ClassCastException.
        return ((GiftAttachment) message.getAttachment()).getCount();
    }

    public static String getGiftName(ChatRoomMessage message) {
        AppGift gift = GiftConstant.giftMap.get(((GiftAttachment) message.getAttachment()).getGiftType());
        // Gift ids missing from giftMap fall back to the generic name "礼物".
        return gift == null ? "礼物" : gift.getName();
    }
}

/*
 * Message attachment that carries a gift id and a quantity. It serializes them to a small JSON
 * object.
 */
package com.yw.zaodao.live.entertainment.module;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 聊天室礼物消息附件：giftType 为礼物 id，count 为数量
 */
public class GiftAttachment implements MsgAttachment {

    private int giftType;

    private int count;

    public GiftAttachment(int giftType, int count) {
        this.giftType = giftType;
        this.count = count;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toJson(boolean send) {
        // Built by string concatenation, which works because both values are ints and need no
        // escaping; the send flag is ignored. For example, giftType 3 and count 2 give
        // {"type":"gift","giftType":3,"count":2}.
        return "{\"type\":\"gift\",\"giftType\":" + giftType + ",\"count\":" + count + "}";
    }
}

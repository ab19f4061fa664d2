/*
 * Attachment for a like message: it serializes to a fixed JSON object that has only a type field.
 */
package com.yw.zaodao.live.entertainment.module;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 聊天室点赞消息附件
 */
public class NTESLikeAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"like\"}";
    }
}

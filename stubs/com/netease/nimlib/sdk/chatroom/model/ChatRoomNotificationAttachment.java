// Stands in for the NIM SDK's ChatRoomNotificationAttachment (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.chatroom.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private NotificationType type;
    private String operator, operatorNick;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public void setOperator(String operator, String operatorNick) {
        this.operator = operator;
        this.operatorNick = operatorNick;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        o.put("type", type == null ? null : type.name());
        o.put("operator", operator);
        o.put("operatorNick", operatorNick);
        return o.toJSONString();
    }
}

/*
 * Field-name keys for link-mic long-connection protocol messages. The value of each constant is
 * the same text as its own name, for example roomid is "roomid".
 */
package com.yw.zaodao.live.entertainment.constant;

/**
 * linkMic长连接协议
 */
public class PushLinkConstant {
    // 协议关键字
    public static final String command = "command";
    public static final String info = "info";
    public static final String type = "type";
    public static final String style = "style";
    public static final String roomid = "roomid";
    public static final String avatar = "avatar";
    public static final String nick = "nick";
    public static final String meetingName = "meetingName";
    public static final String state = "state";

}

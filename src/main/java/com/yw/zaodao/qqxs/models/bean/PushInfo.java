/*
 * Holds one pushed message: an int id, an int type code, a title and the content text, each with a
 * plain getter and setter.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 个推透传消息
 */
public class PushInfo {
    private int msgid;
    /**
     * Primitive int, so an absent type reads as 0.
     */
    private int msgType;  // 2 带铃声
    private String title;
    private String pushContent;

    public int getMsgid() { return msgid; }
    public void setMsgid(int msgid) { this.msgid = msgid; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getPushContent() { return pushContent; }
    public void setPushContent(String pushContent) { this.pushContent = pushContent; }
}

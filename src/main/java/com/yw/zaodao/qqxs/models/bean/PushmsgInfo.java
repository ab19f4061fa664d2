/*
 * Holds one system message with id, title, content, push time and read flag; it is Serializable
 * and every one of its field types is too.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统消息
 */
public class PushmsgInfo implements Serializable {
    private int pushmsgid;
    private String title;
    private String content;
    private Date pushtime;
    private int bread;  // 0 未读 1 已读

    public int getPushmsgid() { return pushmsgid; }
    public void setPushmsgid(int pushmsgid) { this.pushmsgid = pushmsgid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Date getPushtime() { return pushtime; }
    /**
     * Stores the given Date object itself, and the getter returns that same object, so changing it
     * from outside changes this message.
     */
    public void setPushtime(Date pushtime) { this.pushtime = pushtime; }
    public int getBread() { return bread; }
    public void setBread(int bread) { this.bread = bread; }
}

/*
 * Holder for one tracking record; time is kept as a plain string and is not parsed.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 物流跟踪的一条记录
 */
public class DeliverInfo {
    private String time;
    private String content;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}

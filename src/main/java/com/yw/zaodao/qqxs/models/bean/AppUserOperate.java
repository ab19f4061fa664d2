/*
 * Plain holder pairing a user id with the text shown for that user's broadcast entry.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 用户动态播报（滚动文字）
 */
public class AppUserOperate {
    private String userid;
    private String details;

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getDetails() { return details; }
    public void setDetails(String details) { this.details = details; }
}

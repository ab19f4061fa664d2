/*
 * Describes one entry in a visitor list: the viewed and viewing user ids, the other party's
 * profile, when the view happened, live status and a new-visitor mark. The same shape serves both
 * directions of a visit, so which id names the person shown depends on the list being displayed.
 * lastIndicator carries the paging cursor.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.Date;

/**
 * 访客 / 我看过的人
 */
public class VisitorInfo {
    private String visiteruserid;  // 被访问者id
    private String viewuserid;     // 访客id
    private String nickname;
    private String headimg;
    private String signature;
    /**
     * Primitive ints and booleans read 0 and false when absent, so a missing sex reads as 0 and a
     * missing live flag reads as not live.
     */
    private int sex;
    private int age;               // -1 未填写
    private Date viewtime;
    private boolean living;        // 正在直播
    private int bread;             // 直播观看人数
    private boolean news;          // 新访客
    /**
     * This is spelled lastIndicator with a capital I, unlike lastindicator in UserDynamicsInfo, so
     * the two cursors are read through differently named accessors.
     */
    private String lastIndicator;

    public String getVisiteruserid() { return visiteruserid; }
    public void setVisiteruserid(String visiteruserid) { this.visiteruserid = visiteruserid; }
    public String getViewuserid() { return viewuserid; }
    public void setViewuserid(String viewuserid) { this.viewuserid = viewuserid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public Date getViewtime() { return viewtime; }
    public void setViewtime(Date viewtime) { this.viewtime = viewtime; }
    /**
     * The boolean getters use the is prefix, giving isLiving and isNews rather than get-style
     * names.
     */
    public boolean isLiving() { return living; }
    public void setLiving(boolean living) { this.living = living; }
    public int getBread() { return bread; }
    public void setBread(int bread) { this.bread = bread; }
    public boolean isNews() { return news; }
    public void setNews(boolean news) { this.news = news; }
    public String getLastIndicator() { return lastIndicator; }
    public void setLastIndicator(String lastIndicator) { this.lastIndicator = lastIndicator; }
}

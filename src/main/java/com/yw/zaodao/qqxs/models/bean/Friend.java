/*
 * Holder for one friend entry: profile fields and whether the user follows them.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 好友
 */
public class Friend {
    private String userId;
    private String nickname;
    private String headimg;
    private String desc;
    /**
     * level and sex are boxed and stay null when unset, while age defaults to 0 and attention to
     * false.
     */
    private Integer level;
    private int age;
    private Short sex;
    private boolean attention;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public Integer getLevel() { return level; }
    public void setLevel(Integer level) { this.level = level; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public Short getSex() { return sex; }
    public void setSex(Short sex) { this.sex = sex; }
    public boolean isAttention() { return attention; }
    public void setAttention(boolean attention) { this.attention = attention; }
}

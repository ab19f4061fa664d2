/*
 * Plain data holder for a user profile shown in the live room. Sex, age and attention use wrapper
 * types, so any of them can be null when the response leaves them out.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 直播间里查看的用户资料（DBgetUserInfo 接口）
 */
public class UserInfo {
    private String userid;
    private String nickname;
    private String headimg;
    private Short sex;
    private Integer age;
    private String signature;
    /**
     * Because this is a Boolean, an unset value is null rather than false, so callers that unbox
     * it need to check for null first.
     */
    private Boolean attention;

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public Short getSex() { return sex; }
    public void setSex(Short sex) { this.sex = sex; }
    public Integer getAge() { return age; }
    public void setAge(Integer age) { this.age = age; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public Boolean getAttention() { return attention; }
    public void setAttention(Boolean attention) { this.attention = attention; }
}

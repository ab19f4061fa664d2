/*
 * Holds one user's profile page: identity and profile fields, counters, a follow flag, and three
 * lists for albums, posts and live videos. Each field has a plain getter and setter with no
 * checks. The two small nested classes each carry a single image address string, and the live
 * video list reuses LiveVideoInfo.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

/**
 * 个人主页信息
 */
public class MyUserInfo {
    /**
     * The user id is a String, while QQXSId is a separate Integer field; the two are stored
     * independently and nothing here keeps them in step.
     */
    private String userId;
    private Integer QQXSId;
    private String nickname;
    private String headimg;
    private String backgroundimg;
    /**
     * Sex, user type, certification and zodiac are boxed Short codes, so each reads as null when
     * never set, and comparing two Short objects with == compares references, not values; use
     * equals or unbox first.
     */
    private Short sex;
    private Integer age;
    private Short usertype;
    private Short bcertification;  // 实名认证
    private Short zodiac;          // 星座
    private Integer height;
    /**
     * Weight is a Double and height an Integer, so they carry different precision; unbox either
     * only after a null check.
     */
    private Double weight;
    private String professional;
    private String oftenAddress;
    private String communityname;
    private String signature;
    private Integer percentage;    // 资料完成度
    /**
     * Integer here, while LiveVideoInfo stores its room ids as strings.
     */
    private Integer liveRoomId;
    /**
     * Fan, visitor and appointment counts; boxed, so null when never set rather than 0.
     */
    private Integer fansAnomut;
    private Integer visitorAnomut;
    private Integer appointmentAnomut;
    /**
     * Primitive boolean read through isAttention, so an absent value reads as false.
     */
    private boolean attention;
    private List<AppUserAlbums> appUserAlbums;
    private List<AppUserDynamic> appUserDynamics;
    /**
     * Reuses the full LiveVideoInfo type, so each entry carries its own ids, pull address and
     * YXChannelInfo list.
     */
    private List<LiveVideoInfo> liveVideoInfos;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public Integer getQQXSId() { return QQXSId; }
    public void setQQXSId(Integer QQXSId) { this.QQXSId = QQXSId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getBackgroundimg() { return backgroundimg; }
    public void setBackgroundimg(String backgroundimg) { this.backgroundimg = backgroundimg; }
    public Short getSex() { return sex; }
    public void setSex(Short sex) { this.sex = sex; }
    public Integer getAge() { return age; }
    public void setAge(Integer age) { this.age = age; }
    public Short getUsertype() { return usertype; }
    public void setUsertype(Short usertype) { this.usertype = usertype; }
    public Short getBcertification() { return bcertification; }
    public void setBcertification(Short bcertification) { this.bcertification = bcertification; }
    public Short getZodiac() { return zodiac; }
    public void setZodiac(Short zodiac) { this.zodiac = zodiac; }
    public Integer getHeight() { return height; }
    public void setHeight(Integer height) { this.height = height; }
    public Double getWeight() { return weight; }
    public void setWeight(Double weight) { this.weight = weight; }
    public String getProfessional() { return professional; }
    public void setProfessional(String professional) { this.professional = professional; }
    public String getOftenAddress() { return oftenAddress; }
    public void setOftenAddress(String oftenAddress) { this.oftenAddress = oftenAddress; }
    public String getCommunityname() { return communityname; }
    public void setCommunityname(String communityname) { this.communityname = communityname; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public Integer getPercentage() { return percentage; }
    public void setPercentage(Integer percentage) { this.percentage = percentage; }
    public Integer getLiveRoomId() { return liveRoomId; }
    public void setLiveRoomId(Integer liveRoomId) { this.liveRoomId = liveRoomId; }
    public Integer getFansAnomut() { return fansAnomut; }
    public void setFansAnomut(Integer fansAnomut) { this.fansAnomut = fansAnomut; }
    public Integer getVisitorAnomut() { return visitorAnomut; }
    public void setVisitorAnomut(Integer visitorAnomut) { this.visitorAnomut = visitorAnomut; }
    public Integer getAppointmentAnomut() { return appointmentAnomut; }
    public void setAppointmentAnomut(Integer appointmentAnomut) { this.appointmentAnomut = appointmentAnomut; }
    public boolean isAttention() { return attention; }
    public void setAttention(boolean attention) { this.attention = attention; }
    public List<AppUserAlbums> getAppUserAlbums() { return appUserAlbums; }
    public void setAppUserAlbums(List<AppUserAlbums> appUserAlbums) { this.appUserAlbums = appUserAlbums; }
    public List<AppUserDynamic> getAppUserDynamics() { return appUserDynamics; }
    public void setAppUserDynamics(List<AppUserDynamic> appUserDynamics) { this.appUserDynamics = appUserDynamics; }
    public List<LiveVideoInfo> getLiveVideoInfos() { return liveVideoInfos; }
    public void setLiveVideoInfos(List<LiveVideoInfo> liveVideoInfos) { this.liveVideoInfos = liveVideoInfos; }

    /** 相册 */
    public static class AppUserAlbums {
        private String imageurl;

        public String getImageurl() { return imageurl; }
        public void setImageurl(String imageurl) { this.imageurl = imageurl; }
    }

    /** 动态（主页只显示图片） */
    public static class AppUserDynamic {
        /**
         * Only photo1 is mapped, so further photos of a dynamic have no field here.
         */
        private String photo1;

        public String getPhoto1() { return photo1; }
        public void setPhoto1(String photo1) { this.photo1 = photo1; }
    }
}

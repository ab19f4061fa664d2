/*
 * Response holder for the home page. Each section arrives as its own list of nested item types,
 * plus one activity popup object and two boxed numbers. The nested static classes below describe
 * the items of each section. List fields are null until set rather than empty, so code that reads
 * them has to handle null.
 */
package com.yw.zaodao.qqxs.models.bean;

import com.yw.zaodao.live.entertainment.model.YXChannelInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 首页数据（Homepage / 换一批）
 */
public class HotPageInfo {
    private List<BannerimageInfo> bannerss;                          // 轮播图
    private List<HotDBInfo> appDBRooms;                              // 热门电台
    /**
     * Shares its item type with vChatRoomInfos, so one adapter type can show either list.
     */
    private List<LiveBroadcastsInfo.VoiceChatRoomInfo> appLiveBroadcasts; // 本地语音聊天室
    private List<LiveVideoInfo> liveVideoInfo;                       // 房秀
    private List<nearbyUserInfo> nearbyUserInfos;                    // 附近的人
    private List<LiveBroadcastsInfo.VoiceChatRoomInfo> vChatRoomInfos;    // 邻里聊天室
    private List<HomePageSkill> homePageSkills;                      // 技能
    /**
     * A single object rather than a list, so at most one popup is carried per response.
     */
    private AppActivitys appActivitys;                               // 应用活动弹窗
    /**
     * Boxed, so a missing amount is null rather than 0.
     */
    private Integer giftCertificateAmount;                           // 新人礼券
    private Integer qqxsid;

    public List<BannerimageInfo> getBannerss() { return bannerss; }
    public void setBannerss(List<BannerimageInfo> bannerss) { this.bannerss = bannerss; }
    public List<HotDBInfo> getAppDBRooms() { return appDBRooms; }
    public void setAppDBRooms(List<HotDBInfo> appDBRooms) { this.appDBRooms = appDBRooms; }
    public List<LiveBroadcastsInfo.VoiceChatRoomInfo> getAppLiveBroadcasts() { return appLiveBroadcasts; }
    public void setAppLiveBroadcasts(List<LiveBroadcastsInfo.VoiceChatRoomInfo> appLiveBroadcasts) { this.appLiveBroadcasts = appLiveBroadcasts; }
    public List<LiveVideoInfo> getLiveVideoInfo() { return liveVideoInfo; }
    public void setLiveVideoInfo(List<LiveVideoInfo> liveVideoInfo) { this.liveVideoInfo = liveVideoInfo; }
    public List<nearbyUserInfo> getNearbyUserInfos() { return nearbyUserInfos; }
    public void setNearbyUserInfos(List<nearbyUserInfo> nearbyUserInfos) { this.nearbyUserInfos = nearbyUserInfos; }
    /**
     * Getter and setter keep the field's lowercase v after get and set.
     */
    public List<LiveBroadcastsInfo.VoiceChatRoomInfo> getvChatRoomInfos() { return vChatRoomInfos; }
    public void setvChatRoomInfos(List<LiveBroadcastsInfo.VoiceChatRoomInfo> vChatRoomInfos) { this.vChatRoomInfos = vChatRoomInfos; }
    public List<HomePageSkill> getHomePageSkills() { return homePageSkills; }
    public void setHomePageSkills(List<HomePageSkill> homePageSkills) { this.homePageSkills = homePageSkills; }
    public AppActivitys getAppActivitys() { return appActivitys; }
    public void setAppActivitys(AppActivitys appActivitys) { this.appActivitys = appActivitys; }
    public Integer getGiftCertificateAmount() { return giftCertificateAmount; }
    public void setGiftCertificateAmount(Integer giftCertificateAmount) { this.giftCertificateAmount = giftCertificateAmount; }
    public Integer getQqxsid() { return qqxsid; }
    public void setQqxsid(Integer qqxsid) { this.qqxsid = qqxsid; }

    /** 应用活动：jumptype 0 网页(jumpurl) 1 邻里 */
    public static class AppActivitys {
        public String activityphoto;
        public Integer jumptype;
        public String jumpurl;
    }

    /**
     * One carousel entry: the image to show and the link it points to.
     */
    public static class BannerimageInfo {
        private String imageurl;
        private String targetUrl;

        public String getImageurl() { return imageurl; }
        public void setImageurl(String imageurl) { this.imageurl = imageurl; }
        public String getTargetUrl() { return targetUrl; }
        public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    }

    /** 首页技能分类 */
    public static class HomePageSkill {
        private String title;
        private String lable;
        private List<HomePageSkillInfo> homePageSkillInfos;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getLable() { return lable; }
        public void setLable(String lable) { this.lable = lable; }
        public List<HomePageSkillInfo> getHomePageSkillInfos() { return homePageSkillInfos; }
        public void setHomePageSkillInfos(List<HomePageSkillInfo> homePageSkillInfos) { this.homePageSkillInfos = homePageSkillInfos; }
    }

    /**
     * One service offered by a user, with photo, profile fields and a price and unit for display.
     */
    public static class HomePageSkillInfo {
        private String userId;
        private Integer serviceId;
        private String nickname;
        private String photo1;
        private Short sex;
        private Integer age;
        /**
         * BigDecimal keeps the price exact, unlike the Double price in AppGiftCoupon.
         */
        private BigDecimal menoy;  // 价格
        private String dw;         // 单位

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public Integer getServiceId() { return serviceId; }
        public void setServiceId(Integer serviceId) { this.serviceId = serviceId; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPhoto1() { return photo1; }
        public void setPhoto1(String photo1) { this.photo1 = photo1; }
        public Short getSex() { return sex; }
        public void setSex(Short sex) { this.sex = sex; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        public BigDecimal getMenoy() { return menoy; }
        public void setMenoy(BigDecimal menoy) { this.menoy = menoy; }
        public String getDw() { return dw; }
        public void setDw(String dw) { this.dw = dw; }
    }

    /** 热门电台 */
    public static class HotDBInfo {
        private Integer roomid;
        private String roomname;
        private String nickname;
        private String headimg;
        private Short sex;
        private Integer age;
        private Integer totalamount;
        /**
         * The field has the same name as its type; Java tells them apart by context, so
         * YXChannelInfo in the getter's return type still means the class.
         */
        private YXChannelInfo YXChannelInfo;

        public Integer getRoomid() { return roomid; }
        public void setRoomid(Integer roomid) { this.roomid = roomid; }
        public String getRoomname() { return roomname; }
        public void setRoomname(String roomname) { this.roomname = roomname; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public Short getSex() { return sex; }
        public void setSex(Short sex) { this.sex = sex; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        public Integer getTotalamount() { return totalamount; }
        public void setTotalamount(Integer totalamount) { this.totalamount = totalamount; }
        public YXChannelInfo getYXChannelInfo() { return YXChannelInfo; }
        /**
         * The parameter is named info so that it does not shadow the field name.
         */
        public void setYXChannelInfo(YXChannelInfo info) { this.YXChannelInfo = info; }
    }

    /** 房秀 */
    public static class LiveVideoInfo {
        /**
         * Same shape as HotDBInfo except for the room id field and the lack of a room name.
         */
        private Integer liveRoomId;
        private String nickname;
        private String headimg;
        private Short sex;
        private Integer age;
        private Integer totalamount;
        private YXChannelInfo YXChannelInfo;  // 回放信息，直播中为空

        public Integer getLiveRoomId() { return liveRoomId; }
        public void setLiveRoomId(Integer liveRoomId) { this.liveRoomId = liveRoomId; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public Short getSex() { return sex; }
        public void setSex(Short sex) { this.sex = sex; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        public Integer getTotalamount() { return totalamount; }
        public void setTotalamount(Integer totalamount) { this.totalamount = totalamount; }
        public YXChannelInfo getYXChannelInfo() { return YXChannelInfo; }
        public void setYXChannelInfo(YXChannelInfo info) { this.YXChannelInfo = info; }
    }

    /** 附近的人 */
    public static class nearbyUserInfo {
        private String userid;
        private String name;
        private String headimg;
        private String sexual;
        /**
         * A primitive double, so 0 when unset.
         */
        private double distance;  // 米
        private String lastIndicator;

        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getSexual() { return sexual; }
        public void setSexual(String sexual) { this.sexual = sexual; }
        public double getDistance() { return distance; }
        public void setDistance(double distance) { this.distance = distance; }
        public String getLastIndicator() { return lastIndicator; }
        public void setLastIndicator(String lastIndicator) { this.lastIndicator = lastIndicator; }
    }
}

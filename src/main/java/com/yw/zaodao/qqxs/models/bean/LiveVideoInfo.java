/*
 * Describes one live or show video: room and chat room ids, the pull address, the host's profile
 * fields, a viewer count and a list of YXChannelInfo entries, all held in plain fields with
 * getters and setters.
 */
package com.yw.zaodao.qqxs.models.bean;

import com.yw.zaodao.live.entertainment.model.YXChannelInfo;

import java.util.List;

/**
 * 直播/房秀视频
 */
public class LiveVideoInfo {
    /**
     * Two separate ids, both held as strings; MyUserInfo keeps its liveRoomId as an Integer, so
     * matching the two needs a conversion.
     */
    private String liveRoomId;
    private String chatRoomId;
    private String rtmppullurl;   // 拉流地址，空表示未在直播
    private String nickname;
    private String headimg;
    private String backgroundimg;
    /**
     * Primitive int, so an absent sex reads as 0, unlike the boxed age below, which reads as null.
     */
    private int sex;
    private Integer age;
    private Integer totalamount;  // 观看人数
    private List<YXChannelInfo> YXChannelInfos;  // 回放

    public String getLiveRoomId() { return liveRoomId; }
    public void setLiveRoomId(String liveRoomId) { this.liveRoomId = liveRoomId; }
    public String getChatRoomId() { return chatRoomId; }
    public void setChatRoomId(String chatRoomId) { this.chatRoomId = chatRoomId; }
    public String getRtmppullurl() { return rtmppullurl; }
    public void setRtmppullurl(String rtmppullurl) { this.rtmppullurl = rtmppullurl; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getBackgroundimg() { return backgroundimg; }
    public void setBackgroundimg(String backgroundimg) { this.backgroundimg = backgroundimg; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public Integer getAge() { return age; }
    public void setAge(Integer age) { this.age = age; }
    public Integer getTotalamount() { return totalamount; }
    public void setTotalamount(Integer totalamount) { this.totalamount = totalamount; }
    public List<YXChannelInfo> getYXChannelInfos() { return YXChannelInfos; }
    public void setYXChannelInfos(List<YXChannelInfo> infos) { this.YXChannelInfos = infos; }
}

/*
 * Live-room summary from the server; not the chat SDK's class of the same simple name, which
 * LivePlayerBaseActivity keeps as roomInfo. AudienceActivity uses this one in the closing screen,
 * showing the look amount and the duration raised to at least 1.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 直播间/聊天室信息（joinDBRoomCheck、getclose*RoomInfo、quitChatRoom 接口）
 */
public class ChatRoomInfo {
    private String roomid;        // 云信聊天室 id
    /**
     * Integer, while activities carry the live room id as a String.
     */
    private Integer liveRoomId;   // 直播间 id
    private YXChannelInfo liveChannelInfo;
    private int heat;
    private int lookAmount;
    private int duration;         // 分钟

    public String getRoomid() { return roomid; }
    public void setRoomid(String roomid) { this.roomid = roomid; }
    public Integer getLiveRoomId() { return liveRoomId; }
    public void setLiveRoomId(Integer liveRoomId) { this.liveRoomId = liveRoomId; }
    public YXChannelInfo getLiveChannelInfo() { return liveChannelInfo; }
    public void setLiveChannelInfo(YXChannelInfo liveChannelInfo) { this.liveChannelInfo = liveChannelInfo; }
    public int getHeat() { return heat; }
    public void setHeat(int heat) { this.heat = heat; }
    public int getLookAmount() { return lookAmount; }
    public void setLookAmount(int lookAmount) { this.lookAmount = lookAmount; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}

/*
 * Data holder for a newly created chat room, with its room id, name, ext string and the live
 * channel attached to it.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 新建的云信聊天室（FoundChatRoom 接口）；ext 为开播时选的分类
 */
public class YXChatRoomInfo {
    private String roomid;
    private String name;
    private String ext;
    /**
     * Nested channel object that holds the stream addresses; it stays null until it is set.
     */
    private YXChannelInfo liveChannelInfo;

    public String getRoomid() { return roomid; }
    public void setRoomid(String roomid) { this.roomid = roomid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public YXChannelInfo getLiveChannelInfo() { return liveChannelInfo; }
    public void setLiveChannelInfo(YXChannelInfo liveChannelInfo) { this.liveChannelInfo = liveChannelInfo; }
}

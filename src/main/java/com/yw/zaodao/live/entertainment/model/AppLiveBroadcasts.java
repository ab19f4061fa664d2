/*
 * Plain holder for one room's id, name and heat value, with accessors only.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 语音聊天室（checkChatRoom 接口）
 */
public class AppLiveBroadcasts {
    private String roomid;
    private String roomname;
    private int heat;

    public String getRoomid() { return roomid; }
    public void setRoomid(String roomid) { this.roomid = roomid; }
    public String getRoomname() { return roomname; }
    public void setRoomname(String roomname) { this.roomname = roomname; }
    public int getHeat() { return heat; }
    public void setHeat(int heat) { this.heat = heat; }
}

/*
 * Carries a list of voice chat rooms plus a string marker, each behind a plain getter and setter.
 * Room entries get their data through the setters; the boolean constructor instead builds a
 * placeholder entry whose data fields all stay at their defaults.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

/**
 * 语音聊天室列表
 */
public class LiveBroadcastsInfo {
    private String lastIndicator;
    private List<VoiceChatRoomInfo> voiceChatRoomInfos;

    public String getLastIndicator() { return lastIndicator; }
    public void setLastIndicator(String lastIndicator) { this.lastIndicator = lastIndicator; }
    public List<VoiceChatRoomInfo> getVoiceChatRoomInfos() { return voiceChatRoomInfos; }
    public void setVoiceChatRoomInfos(List<VoiceChatRoomInfo> voiceChatRoomInfos) { this.voiceChatRoomInfos = voiceChatRoomInfos; }

    public static class VoiceChatRoomInfo {
        private String roomid;
        private String roomname;
        private String nickname;
        private String headimg;
        private String label;
        private String signature;
        /**
         * Primitive int, so a missing heat reads as 0, while the three counts below are Integer
         * and read as null.
         */
        private int heat;
        private Integer viewercount;
        private Integer manAmount;
        private Integer womanAmount;
        /**
         * Only the boolean constructor sets it and there is no setter, so an entry made with the
         * no-argument constructor always reports false from isEmpty.
         */
        private transient boolean empty;  // 补位用的空条目

        public VoiceChatRoomInfo() {
        }

        /**
         * Builds a placeholder: every string stays null, heat stays 0 and the counts stay null, so
         * check isEmpty before reading any of them.
         */
        public VoiceChatRoomInfo(boolean empty) {
            this.empty = empty;
        }

        public boolean isEmpty() { return empty; }
        public String getRoomid() { return roomid; }
        public void setRoomid(String roomid) { this.roomid = roomid; }
        public String getRoomname() { return roomname; }
        public void setRoomname(String roomname) { this.roomname = roomname; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        public String getSignature() { return signature; }
        public void setSignature(String signature) { this.signature = signature; }
        public int getHeat() { return heat; }
        public void setHeat(int heat) { this.heat = heat; }
        public Integer getViewercount() { return viewercount; }
        public void setViewercount(Integer viewercount) { this.viewercount = viewercount; }
        public Integer getManAmount() { return manAmount; }
        public void setManAmount(Integer manAmount) { this.manAmount = manAmount; }
        public Integer getWomanAmount() { return womanAmount; }
        public void setWomanAmount(Integer womanAmount) { this.womanAmount = womanAmount; }
    }
}

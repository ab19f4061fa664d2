/*
 * Callback that receives a room id string on each heartbeat.
 */
package com.yw.zaodao.live.utils;

/**
 * 直播间心跳监听
 */
public interface HeartBeatListener {

    void onHeartBeatListener(String dbRoomId);
}

/*
 * The two live kinds; the player base defaults to video.
 */
package com.yw.zaodao.live.entertainment.constant;

/**
 * 直播类型
 */
public enum LiveType {
    VIDEO_TYPE,
    AUDIO_TYPE
}

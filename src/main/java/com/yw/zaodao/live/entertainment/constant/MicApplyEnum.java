/*
 * Link-mic kinds mapped to the integer codes 0 to 2; typeOfValue turns a code back into a
 * constant.
 */
package com.yw.zaodao.live.entertainment.constant;

/**
 * 连麦类型
 */

public enum MicApplyEnum {

    /**
     * 视频视频
     */
    VIDEO_VIDEO(0),
    /**
     * 视频音频
     */
    VIDEO_AUDIO(1),
    /**
     * 音频音频
     */
    AUDIO(2);

    private int value = 0;

    private MicApplyEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MicApplyEnum typeOfValue(int value) {
        for (MicApplyEnum me : values()) {
            if (me.getValue() == value) {
                return me;
            }
        }

        // Any other code, for example 7 or -1, falls back to VIDEO_VIDEO and cannot be told apart
        // from code 0.
        return VIDEO_VIDEO;
    }
}

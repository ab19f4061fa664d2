/*
 * Mic-queue states mapped to the integer codes 0 to 4; typeOfValue decodes a code by scanning
 * values() in order.
 */
package com.yw.zaodao.live.entertainment.constant;

/**
 * 麦序状态
 */

public enum MicStateEnum {
    /**
     * 无状态
     */
    NONE(0),
    /**
     * 等待中
     */
    WAITING(1),
    /**
     * 连接中
     */
    CONNECTING(2),
    /**
     * 已加入
     */
    CONNECTED(3),
    /**
     * 离开中
     */
    LEAVING(4);

    private int value = 0;

    private MicStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static MicStateEnum typeOfValue(int value) {
        for (MicStateEnum mse : values()) {
            if (mse.getValue() == value) {
                return mse;
            }
        }

        // Unmatched codes such as 5 or -1 decode to NONE, the same result as code 0.
        return NONE;
    }
}

/*
 * Static holder for one logout listener. Each call to the setter replaces the listener stored
 * before it.
 */
package com.yw.zaodao.live.im.business;

/**
 * 登出回调的持有者（由宿主 App 设置）
 */
public class LogoutHelper {

    private static OnLoginOutListener onLoginOutListener;

    /**
     * Stores the listener; passing null clears it.
     */
    public static void setOnLoginOut(OnLoginOutListener listener) {
        onLoginOutListener = listener;
    }
}

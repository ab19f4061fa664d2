package com.yw.zaodao.live.entertainment.helper;

import android.content.Context;

/**
 * 跳转P2P聊天
 */

public interface OnStartP2PSession {

    /**
     * 开始P2P聊天
     *
     * @param account
     * @param context
     */
    void onStartP2PSession(Context context,String account);

}

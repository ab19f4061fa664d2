package com.yw.zaodao.live.entertainment.helper;

import android.content.Context;

/**
 * 分享
 */

public interface OnShareListener {
    /**
     * 开始分享
     *
     * @param context
     * @param nickName
     */
   void startShare(Context context, String nickName);
}

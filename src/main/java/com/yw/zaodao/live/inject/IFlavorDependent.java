package com.yw.zaodao.live.inject;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 基础库flavor依赖接口
 */

public interface IFlavorDependent {

    // --------------------- Application --------------------

    void onApplicationCreate();

    // --------------------- 消息解析 --------------------

    MsgAttachmentParser getMsgAttachmentParser();

    // --------------------- 主页 --------------------

    Class<? extends Activity> getMainClass();

    // --------------------- 登出 --------------------

    void onLogout();

    // --------------------- flavor --------------------

    String getFlavorName();
}

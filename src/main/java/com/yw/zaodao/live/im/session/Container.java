/*
 * Immutable bundle of the current screen, session account, session type and message proxy, handed
 * to session components as one object; all four fields are final and set only in the constructor.
 */
package com.yw.zaodao.live.im.session;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 会话上下文：所在界面、会话账号（聊天室 id）、会话类型与消息代理
 */
public class Container {

    public final Activity activity;

    public final String account;

    public final SessionTypeEnum sessionType;

    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}

/*
 * Callbacks that session components use to send a message and to expand or collapse the input
 * panel on the host screen.
 */
package com.yw.zaodao.live.im.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 会话模块与宿主界面之间的代理
 */
public interface ModuleProxy {

    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();
}

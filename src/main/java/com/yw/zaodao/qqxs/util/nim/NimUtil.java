/*
 * Wraps the NIM client. login stores the account in NimUIKit and DemoCache before reporting
 * success, logOut clears the UIKit account, and sortRecentContacts orders recent sessions newest
 * first and moves one-to-one sessions with non-friends into a separate list.
 */
package com.yw.zaodao.qqxs.util.nim;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 云信: 登录, 退出, 最近会话分成好友与陌生人
 */
public class NimUtil {

    /**
     * 登录云信, 成功回调 success(account), 失败回调 fail(错误码, 提示)
     */
    public static void login(final String account, String token, Context context, final CallBack callBack) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                NimUIKit.setAccount(account);
                DemoCache.setAccount(account);
                callBack.success(account);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 share the wrong-credentials message; every other code is
                // reported with its number appended.
                callBack.fail(code, code == 302 || code == 404 ? "账号或密码错误" : "登录失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // Exceptions are reported as code -1 with the exception text.
                callBack.fail(-1, "登录出错: " + exception);
            }
        });
    }

    public static void logOut() {
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.setAccount(null);
    }

    /**
     * 按时间倒序排好, 把非好友的单聊会话从 list 移到 strangerList;
     * reduce[0] 为列表前的固定行数 (系统消息, 有陌生人时再加一行), 返回陌生人未读总数
     */
    public static int sortRecentContacts(List<RecentContact> list, List<RecentContact> strangerList, List<String> listFriend, int[] reduce) {
        // strangerList is cleared first so it holds only this call's strangers; a null list leaves
        // it empty, sets reduce[0] to 1 and returns 0.
        strangerList.clear();
        int unread = 0;
        if (list != null) {
            Collections.sort(list, new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact a, RecentContact b) {
                    return Long.compare(b.getTime(), a.getTime());
                }
            });
            // Iterates a copy because removing from list while iterating it directly would throw
            // ConcurrentModificationException.
            for (RecentContact contact : new ArrayList<>(list)) {
                // Group sessions always stay in list; listFriend must be non-null whenever a P2P
                // session is present.
                if (contact.getSessionType() == SessionTypeEnum.P2P && !listFriend.contains(contact.getContactId())) {
                    list.remove(contact);
                    strangerList.add(contact);
                    unread += contact.getUnreadCount();
                }
            }
        }
        // Example: three sessions, one a non-friend P2P with 4 unread, leave two in list and one
        // in strangerList, set reduce[0] to 2 and return 4.
        reduce[0] = strangerList.isEmpty() ? 1 : 2;
        return unread;
    }
}

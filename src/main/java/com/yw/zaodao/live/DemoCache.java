/*
 * Keeps the logged-in account and token in static fields shared by the whole app and hands out the
 * application context. getUserInfo looks the current account up in the UI kit's user-info cache.
 */
package com.yw.zaodao.live;

import android.content.Context;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yw.zaodao.qqxs.App;

/**
 * 当前登录账号（云信账号即 userid）与 token 的缓存
 */
public class DemoCache {

    private static String account;

    private static String token;

    public static Context getContext() {
        return App.getInstance();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        DemoCache.token = token;
    }

    /** 当前账号的云信资料，未缓存时为 null */
    public static NimUserInfo getUserInfo() {
        // An unset account returns null before the cache is asked at all.
        return account == null ? null : NimUserInfoCache.getInstance().getUserInfo(account);
    }
}

// Stands in for NIM UIKit (a source module, never published): keeps the account and opens P2P sessions through the NIM stand-in.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class NimUIKit {
    private static String account;
    private static LocationProvider locationProvider;

    public static void init(Context context) {
        // nothing to set up: the session screen is looked up on each startP2PSession
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    // Opening a session reads it (unread goes to 0). The chat screen is started only when one resolves; it then stays the chatting account.
    public static void startP2PSession(Context context, String account) {
        MsgService msg = NIMClient.getService(MsgService.class);
        msg.setChattingAccount(account, SessionTypeEnum.P2P);
        Intent intent = new Intent("android.intent.action.p2pmessageactivity").putExtra("account", account);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            msg.setChattingAccount(null, SessionTypeEnum.None);
            return;
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

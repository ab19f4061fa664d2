/*
 * Connects callbacks from the live module to the app. On logout it opens the login screen, and
 * share requests from both live activities are routed to one private share method. setLogoutHelp
 * and shareHelper register these callbacks through static setters on the live classes and must be
 * called before those events occur.
 */
package com.yw.zaodao.qqxs.manage;

import android.content.Context;
import android.util.Log;

import com.yw.zaodao.live.entertainment.activity.AudienceActivity;
import com.yw.zaodao.live.entertainment.activity.LiveActivity;
import com.yw.zaodao.live.entertainment.helper.OnShareListener;
import com.yw.zaodao.live.im.business.LogoutHelper;
import com.yw.zaodao.live.im.business.OnLoginOutListener;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;

public class ModuleProxyHelper {
    private static final String TAG = "ModuleProxyHelper";
    App mApp;
    public ModuleProxyHelper(App app) {
        mApp = app;
    }

    /**
     * Launches the login screen with the application context rather than an Activity, so it does
     * not depend on which screen was showing at logout.
     */
    public void setLogoutHelp(){
        LogoutHelper.setOnLoginOut(new OnLoginOutListener() {
            @Override
            public void logOut() {
                LoginActivity.start(mApp.getApplicationContext(), "");
            }
        });
    }

    /**
     * AudienceActivity and LiveActivity get identical listeners. Each logs the message and then
     * passes the context and message on to share.
     */
    public void shareHelper(){
        AudienceActivity.setOnShareListener(new OnShareListener() {
            @Override
            public void startShare(Context context, String msg) {
                Log.d(TAG, "share: "+msg);
                share(context, msg);
            }
        });

        LiveActivity.setOnShareListener(new OnShareListener() {
            @Override
            public void startShare(Context context, String msg) {
                Log.d(TAG, "share: "+msg);
                share(context, msg);
            }
        });
    }

    private void share(Context context, String msg) {

        Log.d(TAG, "String share: msg");
    }

}

// Stands in for SocialSDK's sign-in (not on Maven Central; WeChat/QQ/Weibo authorisation is a sign-in service): answers "cancelled" on the bus.
package com.elbbbird.android.socialsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;

public class SocialSDK {
    public static void oauthWeChat(Context context) {
        cancel();
    }

    public static void oauthQQ(Context context) {
        cancel();
    }

    public static void oauthWeibo(Context context) {
        cancel();
    }

    private static void cancel() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getInstance().post(new SSOBusEvent(SSOBusEvent.TYPE_CANCEL));
            }
        });
    }
}

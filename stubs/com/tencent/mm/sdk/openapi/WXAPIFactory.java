// Stands in for the old WeChat SDK (not on Maven Central; WeChat pay is billing): every request comes back unpaid (errCode -2)
// through the app's own <package>.wxapi.WXPayEntryActivity; a registered app counts as "WeChat installed" so that path runs.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    /** WeChat's answer: -2 = user cancelled. No setter: only test code changes it (by reflection). */
    private static int errCode = -2;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean registerApp(String appId) {
                registered = appId;
                return appId != null;
            }

            @Override
            public boolean isWXAppInstalled() {
                return registered != null;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return registered != null;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra("wx_type", req.getType()).putExtra("wx_errCode", errCode);
                if (registered == null || context.getPackageManager().resolveActivity(intent, 0) == null) return false;
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("wx_errCode")) return false;
                handler.onResp(new BaseResp(intent.getIntExtra("wx_type", 0), intent.getIntExtra("wx_errCode", -1)));
                return true;
            }
        };
    }
}

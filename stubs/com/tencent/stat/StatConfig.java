// Stands in for Tencent MTA's StatConfig (no Maven artifact): keeps the custom user id.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static String customUserId;

    public static void setCustomUserId(Context context, String userId) {
        customUserId = userId;
    }
}

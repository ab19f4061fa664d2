// Stands in for NIM UIKit's UserInfoHelper (a source module, never published): a user's name, or the account when there is none.
package com.netease.nim.uikit.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        NimUserInfo u = NimUserInfoCache.getInstance().getUserInfo(account);
        return u == null || TextUtils.isEmpty(u.getName()) ? account : u.getName();
    }
}

/*
 * Keeps a static, process-wide cache from IM account to user info, filled from the user info
 * stored on the device, plus a separate list delivered by an asynchronous remote fetch. Nickname
 * lookups call init first, so each one refreshes the map and starts a fetch. Avatar lookups
 * refresh the map only while it is empty. When an account is missing, they fall back to the
 * fetched list. Because that list arrives later in the callback, the first avatar lookup for an
 * unknown account returns an empty string.
 */
package com.yw.zaodao.live.entertainment.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatInfoCacheHelp {

    /**
     * Entries are only added or overwritten by buildCache, never removed.
     */
    private static Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>();
    private static final String TAG = "ChatInfoCacheHelp";
    /**
     * Null until the first successful fetch, then replaced as a whole by each later success.
     */
    static List<NimUserInfo> mNimUserInfo;

    /**
     * Accounts sent to the remote fetch; the contains checks keep each account in it once, and the
     * list only grows.
     */
    static List<String> accountList = new ArrayList<>();
    /**
     * 构建缓存
     */
    public static void buildCache() {
        final List<NimUserInfo> users = NIMClient.getService(UserService.class).getAllUserInfo();
        // With nothing stored locally, the map and account list stay as they were.
        if (users == null || users.isEmpty()) {
            return;
        }

        for (NimUserInfo u : users) {
            if (!accountList.contains(u.getAccount())) {
                accountList.add(u.getAccount());
            }
            account2UserMap.put(u.getAccount(), u);
        }
    }

    /**
     * Falls back to the account string itself, so an uncached "abc" returns "abc".
     */
    public static String getNickFromAccount(String account){
         init();
        NimUserInfo nimUserInfo = account2UserMap.get(account);
        if (nimUserInfo != null){
            return nimUserInfo.getName();
        }
        return account;
    }

    public static void init(){
        buildCache();
        fetchUserInfo();
    }

    private static  void fetchUserInfo(){
        account2UserMap.keySet();
        // The whole accountList is requested each time, not only the account just added.
        NIMClient.getService(UserService.class).fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> nimUserInfos) {
                mNimUserInfo = nimUserInfos;
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * The map hit returns the cached avatar directly. On a miss, a new account is queued and
     * fetched, and the answer comes from whatever list the last fetch delivered.
     */
    public static String getAvatarFromAccount(String account){
        String avatar = "";
        if (account2UserMap.size() == 0){
            buildCache();
        }
        NimUserInfo nimUserInfo = account2UserMap.get(account);
        if (nimUserInfo == null){
            // Only the first miss for an account starts a fetch; later misses just reread
            // mNimUserInfo.
            if (!accountList.contains(account)) {
                accountList.add(account);
                fetchUserInfo();
            }
            avatar = getAvatarFromAccountYun(account);
            return avatar;
        }else {
            avatar = nimUserInfo.getAvatar();
        }
        return avatar;
    }
    public static String getAvatarFromAccountYun(String account){
        String avatar = "";
        // filled asynchronously by fetchUserInfo, may not be available yet
        if (mNimUserInfo == null){
            return avatar;
        }
        // Linear scan where the last matching entry wins; with no match the result stays "".
        for (NimUserInfo nimUserInfo : mNimUserInfo){
            if (nimUserInfo.getAccount().equals(account)){
                avatar = nimUserInfo.getAvatar();
            }
        }
        return avatar;
    }
}

/*
 * Application subclass that sets up shared services at process start. It first publishes itself as
 * the static instance, then sets up the HTTP client, the image loader and the NIM SDK, and finally
 * registers module callbacks through ModuleProxyHelper. The NIM SDK is given saved login info only
 * when both the account and the token are stored.
 */
package com.yw.zaodao.qqxs;

import android.app.Application;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yw.zaodao.qqxs.manage.ModuleProxyHelper;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口: 网络请求, 图片加载, 云信和模块间的回调在这里初始化
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, because helpers such as AuthPreferences call
        // getInstance() and would get null otherwise.
        instance = this;
        // All OkHttpUtils requests share this client, with 10-second connect and read timeouts.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // loginInfo() may return null, and in that case no saved account is passed to the SDK.
        NIMClient.init(this, loginInfo(), null);
        ModuleProxyHelper moduleProxyHelper = new ModuleProxyHelper(this);
        moduleProxyHelper.setLogoutHelp();
        moduleProxyHelper.shareHelper();
    }

    /**
     * 已登录时用保存的账号自动登录云信
     */
    private LoginInfo loginInfo() {
        String account = SpUtils.getString(this, "userid");
        String token = SpUtils.getString(this, "yxToken");
        // Both values must be non-empty; a missing token alone is enough to give null.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }
}

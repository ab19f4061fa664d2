// Stand-in for zhy okhttputils (not on Maven Central): hands requests to OkHttp 3, callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) sInstance = new OkHttpUtils();
        return sInstance;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        // Swaps the client even after getInstance(); the library keeps the first instance's client
        // and ignores later initClient calls.
        getInstance().mClient = client;
        return sInstance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public void runOnMain(Runnable r) {
        mHandler.post(r);
    }

    public void cancelTag(Object tag) {
        for (Call c : mClient.dispatcher().queuedCalls()) if (tag.equals(c.request().tag())) c.cancel();
        for (Call c : mClient.dispatcher().runningCalls()) if (tag.equals(c.request().tag())) c.cancel();
    }
}

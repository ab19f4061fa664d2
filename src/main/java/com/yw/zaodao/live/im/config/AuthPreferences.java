/*
 * Static helpers that read and write the shared "qqxs" preferences file. Each call fetches the
 * file through the App singleton, so App.onCreate must have run before any of them is used.
 */
package com.yw.zaodao.live.im.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.yw.zaodao.qqxs.App;

/**
 * 与 SpUtils 同一个 "qqxs" 文件，"tokens"/"userid"/"yxToken" 等键两边一致；未保存的字符串返回 null
 */
public class AuthPreferences {

    /**
     * Depends on App.getInstance(), which stays null until App.onCreate assigns it.
     */
    private static SharedPreferences getSharedPreferences() {
        return App.getInstance().getSharedPreferences("qqxs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static void saveString(String key, String value) {
        // commit() writes synchronously, so the value is on disk before this method returns.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static int getInt(String key) {
        // Returns 0 when the key is missing, so a missing value cannot be told apart from a stored
        // 0.
        return getSharedPreferences().getInt(key, 0);
    }
}

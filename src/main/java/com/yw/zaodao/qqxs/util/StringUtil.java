/*
 * String helpers: empty checks, joining image URLs, keyword highlighting and URL query lookup.
 */
package com.yw.zaodao.qqxs.util;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.yw.zaodao.qqxs.App;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 图片地址列表拼成参数: 以逗号分隔
     */
    public static String getImageForParamsmToUrl(List<String> urls) {
        // A null list gives ""; ["a","b"] gives "a,b".
        return urls == null ? "" : TextUtils.join(",", urls);
    }

    /**
     * 搜索关键字高亮
     */
    public static SpannableString matcherSearchText(int colorRes, String text, String keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        // With no keyword, or with null text, the text comes back unstyled, and null text becomes
        // an empty string.
        if (isEmpty(keyword) || text == null) return s;
        int color = App.getInstance().getResources().getColor(colorRes);
        // Each search resumes after the previous match, so matches never overlap: "aaa" with
        // keyword "aa" highlights only positions 0 to 2.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            s.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * 取url中参数的值
     */
    public static String getValueByName(String url, String name) {
        if (isEmpty(url)) return null;
        // Returns null when the url is empty or does not have the parameter.
        return Uri.parse(url).getQueryParameter(name);
    }
}

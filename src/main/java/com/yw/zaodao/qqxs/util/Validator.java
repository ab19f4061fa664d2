/*
 * Accepts exactly 11 digits where the first is 1 and the second is 3 to 9; null returns false.
 */
package com.yw.zaodao.qqxs.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}

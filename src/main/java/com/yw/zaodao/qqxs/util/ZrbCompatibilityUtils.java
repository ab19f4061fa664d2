/*
 * Overwrites userid and token in a non-null params map with test values when the package-private
 * flag is set, and otherwise leaves the map unchanged.
 */
package com.yw.zaodao.qqxs.util;

import java.util.Map;

public class ZrbCompatibilityUtils {
    /**
     * 字段描述:是否打开模拟登陆测试开关<p>
     * 字段取值:true :自动携带测试帐号登陆态;false :变量对组件无影响
     */
    static boolean flag = false;

    public static void operateUserIdAndToken(Map<String, String> params) {
        if (params != null && flag) {
            params.put("userid", "TEST_USER_ID");
            params.put("token", "TEST_TOKEN");
        }
    }
}

// Stands in for AndroidUtilCode 1.3's StringUtils (only 1.30.x, with another package, is on Maven Central).
package com.blankj.utilcode.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

// Stands in for toolsfinal's StringUtils (not on Maven Central).
package cn.finalteam.toolsfinal;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

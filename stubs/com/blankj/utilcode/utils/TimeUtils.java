// Stands in for AndroidUtilCode 1.3's TimeUtils (only 1.30.x, with other names, is on Maven Central).
package com.blankj.utilcode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Parses "yyyy-MM-dd HH:mm:ss"; null when the text doesn't fit. */
    public static Date string2Date(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long date2Milliseconds(Date date) {
        return date.getTime();
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}

/*
 * Converts epoch milliseconds and date strings into display text: fixed patterns, Chinese month
 * and weekday names, relative labels such as just now or yesterday, zodiac signs and expiry
 * notices. Every method creates its own SimpleDateFormat and Calendar, so no state is shared, and
 * results use the device's default time zone and locale. Several methods find the local midnight
 * of a day by formatting a Date as yyyy-MM-dd and parsing it back, then compare millisecond gaps
 * against that midnight. Day counts come from two routes: getGapCount floors the gap between two
 * midnights, while getBetweenDay uses Joda-Time and is what exceedDay and isExceed build on after
 * str2Date.
 */
package com.yw.zaodao.qqxs.util;

import android.annotation.SuppressLint;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class TimeDateUtils {
    private static final String TAG = "TimeDateUtils";

    /**
     * Long类型转换为Date类型
     * 格式化 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static Date longToTime(long time) {
        // Formatting to whole seconds and parsing back drops the milliseconds, so an instant 750
        // ms past a second returns as that second with 0 ms; null is returned only if the parse
        // fails.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String d = format.format(time);
        Date date = null;
        try {
            date = format.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Long类型转换为String类型
     * @param time
     * @param simpleDateFormat
     * @return
     */
    public static String longToSimpleFormat(long time, SimpleDateFormat simpleDateFormat) {
        // The caller owns the pattern; SimpleDateFormat is not thread-safe, so an instance passed
        // here should not be used from several threads at once.
        String dateStr = simpleDateFormat.format(time);
        if (dateStr == null) {
            dateStr = "";
        }
        return dateStr;
    }

    /**
     * 将月份数字转换成中文
     * @param month
     * @return
     */
    public static String getChineaseMonth(int month) {
        String s = "";
        // Expects 1 to 12; any other value, including 0, leaves s as the empty string.
        switch (month) {
            case 1:
                s = "一月";
                break;
            case 2:
                s = "二月";
                break;
            case 3:
                s = "三月";
                break;
            case 4:
                s = "四月";
                break;
            case 5:
                s = "五月";
                break;
            case 6:
                s = "六月";
                break;
            case 7:
                s = "七月";
                break;
            case 8:
                s = "八月";
                break;
            case 9:
                s = "九月";
                break;
            case 10:
                s = "十月";
                break;
            case 11:
                s = "十一月";
                break;
            case 12:
                s = "十二月";
                break;
        }
        return s;
    }

    public static String getChineaseMonth(String month) {
        // Matches only two-digit, zero-padded text, so "1" returns "" rather than the January
        // label; the raw input is logged first.
        LogUtil.e(TAG, month);
        if ("01".equals(month)) {
            return "一月";
        } else if ("02".equals(month)) {
            return "二月";
        } else if ("03".equals(month)) {
            return "三月";
        } else if ("04".equals(month)) {
            return "四月";
        } else if ("05".equals(month)) {
            return "五月";
        } else if ("06".equals(month)) {
            return "六月";
        } else if ("07".equals(month)) {
            return "七月";
        } else if ("08".equals(month)) {
            return "八月";
        } else if ("09".equals(month)) {
            return "九月";
        } else if ("10".equals(month)) {
            return "十月";
        } else if ("11".equals(month)) {
            return "十一月";
        } else if ("12".equals(month)) {
            return "十二月";
        }
        return "";
    }

    /**
     * Long转换为yyyy-MM-dd形式
     * @param time
     * @return
     */
    public static String longToDateStr(long time) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd");
        // Uses the default time zone, so the same instant can produce different dates on devices
        // set to different zones.
        String date_str = format.format(time);

        return date_str != null ? date_str.toString() : "";
    }

    public static String getCurrentDate(int month, int day) {
        String date = "";
        // Joins an uppercase three-letter English month and the day with no separator, e.g. (3, 5)
        // gives "MAR5"; a month outside 1 to 12 gives "".
        switch (month) {
            case 1:
                date = "JAN" + day;
                break;
            case 2:
                date = "FEB" + day;
                break;
            case 3:
                date = "MAR" + day;
                break;
            case 4:
                date = "APR" + day;
                break;
            case 5:
                date = "MAY" + day;
                break;
            case 6:
                date = "JUN" + day;
                break;
            case 7:
                date = "JUL" + day;
                break;
            case 8:
                date = "AUG" + day;
                break;
            case 9:
                date = "SEP" + day;
                break;
            case 10:
                date = "OCT" + day;
                break;
            case 11:
                date = "NOV" + day;
                break;
            case 12:
                date = "DEC" + day;
                break;
        }
        return date;
    }

    /**
     * 获取时间的描述
     * @param time
     * @return
     */
    public static String timeToDate(long time) {
        // Labels a target time by the day it falls on relative to today: before today, today,
        // tomorrow, the day after, or a weekday name from the third day on.
        String time_str = "";
        Date old = new Date(System.currentTimeMillis());

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        // Formatting now as yyyy-MM-dd and parsing it back yields today's local midnight as
        // current_time.
        String dsold = sdf.format(old);
        Date date = null;
        try {
            date = sdf.parse(dsold);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long current_time = cal.getTimeInMillis();
        long oneDay = 24 * 60 * 60 * 1000;

        // Positive differences mean the target lies after today's midnight, e.g. tomorrow at 09:00
        // is 33 hours ahead, inside the one-to-two-day band, so it gets the tomorrow label.
        long time_difference = time - current_time;
        if ((time_difference) < 0) {
            time_str = "以前";
        } else if (time_difference >= 0
                && time_difference < oneDay) {
            time_str = "今天";
        } else if (time_difference >= oneDay
                && time_difference < oneDay * 2) {
            time_str = "明天";
        } else if (time_difference >= 2 * oneDay
                && time_difference < oneDay * 3) {
            time_str = "后天";
        } else if (time_difference >= oneDay * 3) {
            final String[] weekDays = {"周日", "周一", "周二", "周三",
                    "周四", "周五", "周六"};
            Date dt = longToTime(time);
            if (null != dt) {
                cal.setTime(dt);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // weekDays starting at Sunday.
                int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
                if (w < 0)
                    w = 0;
                time_str = weekDays[w];
            }
        }
        return time_str;

    }

    /**
     * Long转换为yyyy-MM-dd HH:mm形式
     * @param time
     * @return
     */
    public static String longToTimeStr(long time) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        String date_str = format.format(time);

        return date_str != null ? date_str.toString() : "";
    }

    /**
     * 获取相对于当前时间的描述字符串
     *
     * @param time
     * @return
     */
    public static String timeToStr(long time) {
        // Gives the age of a past time: just now under a minute, then minutes, hours while still
        // on the same calendar day, yesterday, days, 30-day months, and finally a yyyy-MM date.
        String time_str = "";
        Date old = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        // Unlike timeToDate, the midnight found here belongs to the given time's own day, not to
        // today.
        String dsold = sdf.format(old);
        Date date = null;
        try {
            date = sdf.parse(dsold);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long current_time = cal.getTimeInMillis();
        long current_ms = System.currentTimeMillis();
        // Positive for past times; a future time gives a negative gap and therefore the just-now
        // label.
        long time_difference = current_ms - time;

        long oneMinute = 60 * 1000;
        long oneHour = 60 * 60 * 1000;
        long oneDay = 24 * 60 * 60 * 1000;

        if (time_difference < oneMinute) {
            time_str = "刚刚";
        } else if (time_difference < oneHour
                && time_difference >= oneMinute) {
            time_str = (int) (time_difference / oneMinute) + "分钟前";
        } else {
            // This is the span from time to the midnight that ends its day; time_difference no
            // larger than it means now is still on that day, so whole elapsed hours are shown.
            long current_time_difference = (current_time + oneDay) - time;
            if (time_difference <= current_time_difference) {
                time_str = (int) (time_difference / oneHour) + "小时前";
            } else if (time_difference > current_time_difference && time_difference <= (current_time_difference + oneDay)) {
                time_str = "昨天";
            } else if (time_difference > (current_time_difference + oneDay) && time_difference <= (30 * oneDay + current_time_difference)) {
                // Days are floored from that ending midnight, e.g. a time at 10:00 on day D and
                // now at 15:00 on D+3 gives 2 days 15 hours, shown as 2.
                time_str = (int) ((time_difference - current_time_difference) / oneDay) + "天前";
            } else if (time_difference > (30 * oneDay + current_time_difference) && time_difference <= (30 * oneDay * 12 + current_time_difference)) {
                // Months are fixed 30-day blocks and the cut-off is twelve of them, 360 days;
                // anything older prints its year and month.
                time_str = (int) ((time_difference - current_time_difference) / (oneDay * 30)) + "月前";
            } else if (time_difference > (30 * oneDay * 12 + current_time_difference)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM");
                time_str = simpleDateFormat.format(old);
            }
        }

        return time_str;
    }

    /**
     * 格式化聊天记录时间
     *
     * @param time
     * @return
     */
    public static String formatChatTime(long time) {
        Date old = new Date(time);

        // Shares timeToStr's minute, hour and same-day bands, but the yesterday label is followed
        // directly by the HH:mm clock time, and anything older prints the full date with hours and
        // minutes.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dsold = sdf.format(old);
        Date date = null;
        try {
            date = sdf.parse(dsold);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long current_time = cal.getTimeInMillis();
        long current_ms = System.currentTimeMillis();
        long time_difference = current_ms - time;

        long oneMinute = 60 * 1000;
        long oneHour = 60 * 60 * 1000;
        long oneDay = 24 * 60 * 60 * 1000;

        String time_str;
        if (time_difference < oneMinute) {
            time_str = "刚刚";
        } else if (time_difference < oneHour
                && time_difference >= oneMinute) {
            time_str = (int) (time_difference / oneMinute) + "分钟前";
        } else {
            long current_time_difference = (current_time + oneDay) - time;
            if (time_difference <= current_time_difference) {
                time_str = (int) (time_difference / oneHour) + "小时前";
            } else if (time_difference > current_time_difference && time_difference <= (current_time_difference + oneDay)) {
                time_str = "昨天";
                SimpleDateFormat myFmt1 = new SimpleDateFormat("HH:mm");
                time_str = time_str + myFmt1.format(old);
            } else {
                SimpleDateFormat myFmt2 = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                time_str = myFmt2.format(old);
            }
        }

        return time_str;
    }

    /**
     * 格式化聊天记录时间，新版本
     * @param time
     * @return
     */
    public static String formatChatTime2(long time) {
        // Same-day times get a part-of-day prefix, yesterday gets the clock time, times up to
        // seven days past their own midnight get a weekday name, and older ones get yyyy/MM/dd.
        Date old = new Date(time);

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dsold = sdf.format(old);
        Date date = null;
        try {
            date = sdf.parse(dsold);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        long current_time = cal.getTimeInMillis();
        long current_ms = System.currentTimeMillis();
        long time_difference = current_ms - time;

        long oneDay = 24 * 60 * 60 * 1000;
        long weekDay = oneDay * 7;
        long am = 12 * 60 * 60 * 1000;
        long dawn = 6 * 60 * 60 * 1000;

        String time_str;
        long current_time_difference = (current_time + oneDay) - time;
        // Each of these is a fixed offset from the time's own midnight minus time, so its sign
        // says whether time lies before or after that offset.
        long am_time_difference = (current_time + am) - time;
        long dawn_time_difference = (current_time + dawn) - time;
        long week_time_difference = (current_time + weekDay) - time;
        if (time_difference <= current_time_difference) {
            SimpleDateFormat myFmt1 = new SimpleDateFormat("HH:mm");
            // Non-negative means time is at or before 06:00, e.g. 05:40 leaves 20 minutes; at or
            // after 12:00 the noon difference is zero or negative; 09:30 lies between and gets the
            // morning prefix.
            if (dawn_time_difference >= 0) {
                time_str = "凌晨 " + myFmt1.format(old);
            } else if (am_time_difference <= 0) {
                time_str = "下午 " + myFmt1.format(old);
            } else {
                time_str = "上午 " + myFmt1.format(old);
            }
        } else if (time_difference > current_time_difference && time_difference <= (current_time_difference + oneDay)) {
            time_str = "昨天";
            SimpleDateFormat myFmt1 = new SimpleDateFormat("HH:mm");
            time_str = time_str + myFmt1.format(old);
        } else {
            if (time_difference <= week_time_difference) {
                // The weekday comes from the "EEEE" pattern in the default locale, so its language
                // follows the device settings.
                Format f = new SimpleDateFormat("EEEE");
                time_str = f.format(date);
            } else {
                Format f = new SimpleDateFormat("yyyy/MM/dd");
                time_str = f.format(old);
            }
        }

        return time_str;
    }

    public static String formatDate(Long formatdate) {
        // Unboxing a null Long throws NullPointerException; a future date gives a negative gap and
        // so falls through to the yyyy-MM-dd text.
        Date date_start = new Date(formatdate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int diss_date = getGapCount(date_start, new Date());
        if (diss_date == 0) {
            return "今天";
        }
        if (diss_date == 1) {
            return "昨天";
        }
        if (diss_date == 2) {
            return "前天";
        }
        return sdf.format(date_start);
    }

    public static int getGapCount(Date startDate, Date endDate) {
        // Both dates are moved to local midnight before subtracting, so only calendar days count,
        // e.g. 23:59 on one day to 00:01 the next gives 1, and an endDate before startDate gives a
        // negative count.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / (1000 * 60 * 60 * 24));
    }

    public static String getStar(int month, int day) {

        String star;

        // Each sign covers an inclusive range of days; day is not checked against the month's
        // length, so (2, 30) matches the second branch, and a month outside 1 to 12 reaches the
        // unknown label.
        if ((month == 1 && day >= 20) || (month == 2 && day <= 18))

            star = "水瓶座";

        else if ((month == 2 && day >= 19) || (month == 3 && day <= 20))

            star = "双鱼座";

        else if ((month == 3 && day >= 21) || (month == 4 && day <= 19))

            star = "白羊座";

        else if ((month == 4 && day >= 20) || (month == 5 && day <= 20))

            star = "金牛座";

        else if ((month == 5 && day >= 21) || (month == 6 && day <= 21))

            star = "双子座";

        else if ((month == 6 && day >= 22) || (month == 7 && day <= 22))

            star = "巨蟹座";

        else if ((month == 7 && day >= 23) || (month == 8 && day <= 22))

            star = "狮子座";

        else if ((month == 8 && day >= 23) || (month == 9 && day <= 22))

            star = "处女座";

        else if ((month == 9 && day >= 23) || (month == 10 && day <= 22))

            star = "天秤座";

        else if ((month == 10 && day >= 23) || (month == 11 && day <= 21))

            star = "天蝎座";

        else if ((month == 11 && day >= 22) || (month == 12 && day <= 21))

            star = "射手座";

        else if ((month == 12 && day >= 22) || (month == 1 && day <= 19))

            star = "摩羯座";

        else

            star = "未知星座";

        return star;

    }

    /**
     * Null or empty input returns null without parsing, and unparseable text is printed and also
     * returns null; parse reads from the start of the string, so a trailing time part is ignored,
     * and the lenient default rolls an out-of-range day into the next month.
     */
    @SuppressLint("SimpleDateFormat")
    public static Date str2Date(String str) {
        if (str == null || str.equals("")) {
            return null;
        }
        Date date = null;
        try {
            SimpleDateFormat dateFormater = new SimpleDateFormat(
                    "yyyy-MM-dd");
            date = dateFormater.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Joda-Time counts whole days from date1 to date2, negative when date2 is earlier; a null Date
     * becomes the current instant, because Joda treats null as now.
     */
    public static long getBetweenDay(Date date1, Date date2) {
        DateTime dt1 = new DateTime(date1);
        DateTime dt2 = new DateTime(date2);

        long days = Days.daysBetween(dt1, dt2).getDays();
        return days;
    }

    /***
     * 转换时间格式 yyyy-MM-dd HH:mm:ss => yyyy-MM-dd
     *
     * @param inTime
     * @return
     */
    public static String transferFormat(String inTime) throws ParseException {
        // Parses the full timestamp, throwing ParseException if the time part is missing,
        // re-formats it, then parses that with the date-only pattern, which stops after the day,
        // so only yyyy-MM-dd is returned.
        SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd");
        Date tempDate = s1.parse(inTime);
        String strStartTime = s1.format(tempDate);
        return s2.format(s2.parse(strStartTime));
    }

    /***
     * 判断是否过期
     *
     * @param timeStr
     * @return
     */
    public static String exceedDay(String timeStr) {
        // Both dates are midnights, so afterDay is the calendar-day gap, e.g. an expiry two days
        // ahead gives 2; a null or empty timeStr parses to null, which getBetweenDay treats as
        // now, giving 0.
        Date parseStartTime = str2Date(timeStr);
        Date d = str2Date(longToDateStr(System.currentTimeMillis()));
        String exceedData = "";
        long afterDay = getBetweenDay(d, parseStartTime);
        if (afterDay > 0) {
            exceedData = afterDay + "天后过期";
        } else if (afterDay == 0) {
            exceedData = "今天后过期";
        } else if (afterDay < 0) {
            exceedData = "已过期";
        }
        return exceedData;
    }

    /***
     * 判断是否过期
     *
     * @param timeStr
     * @return
     */
    public static boolean isExceed(String timeStr) {
        Date parseStartTime = str2Date(timeStr);
        // Starts from the current instant rather than midnight, so an expiry dated today is less
        // than a day behind and counts as 0; true only when afterDay is negative, meaning the
        // expiry day is before today.
        Date d = new Date();
        long afterDay = getBetweenDay(d, parseStartTime);
        if (afterDay <= 0 && afterDay != 0) {
            return true;
        }
        return false;
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // Uses the same Sunday-first indexing as the weekday branch of timeToDate, but returns the
        // longer weekday labels.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

}

/*
 * Converts between epoch milliseconds and date strings, defaulting to the pattern yyyy-MM-dd
 * HH:mm:ss in the device locale, and names the Chinese weekday of a parsed string; the
 * string-based calls all lead into milliseconds2String or string2Milliseconds.
 */
package com.galtavel.yueji.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A fresh formatter on each call, so the default overloads share no mutable SimpleDateFormat
     * between callers.
     */
    private static SimpleDateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getCurTimeString() {
        return getCurTimeString(defaultFormat());
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return milliseconds2String(getCurTimeMills(), format);
    }

    public static String milliseconds2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Milliseconds(String time) {
        return string2Milliseconds(time, defaultFormat());
    }

    /**
     * 解析失败时返回 -1
     */
    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getWeek(String time, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(string2Milliseconds(time, format));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS:
        // Monday gives 2, then WEEKS[1]. A failed parse sets the calendar to -1 ms, and the
        // weekday of that instant is returned.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}

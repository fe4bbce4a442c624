package com.sylavex.lawwisdom.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and date arithmetic of the screens.
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String DAY_TIME = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String getTime(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern).format(new Date());
    }

    /** Today as yyyyMMdd, e.g. to remember that something was done today. */
    public static String getSimpleDateToStriping() {
        return getCurrentTime("yyyyMMdd");
    }

    public static String getSimpleDateToDayTime() {
        return getCurrentTime("yyyy-MM-dd HH:mm");
    }

    /** Folder of today's uploads in the object store, e.g. 2024/05/01/. */
    public static String getSimpleDateToFolder() {
        return getCurrentTime("yyyy/MM/dd/");
    }

    public static String getLongToForStrDAY(long time) {
        return format(DAY).format(new Date(time));
    }

    public static String getLongToForStr(long time) {
        return format(DAY_TIME).format(new Date(time));
    }

    /** The date text read with one pattern and written with another; the text itself if unreadable. */
    public static String dateStrToStr(String fromPattern, String toPattern, String date) {
        try {
            return format(toPattern).format(format(fromPattern).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" shortened to its day. */
    public static String strToDateFormat(String date) throws ParseException {
        return format(DAY).format(format(DAY_TIME).parse(date));
    }

    /** A time of the server (milliseconds or "yyyy-MM-dd HH:mm:ss") as "yyyy-MM-dd HH:mm". */
    public static String getDateFormat(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            if (TextUtils.isDigitsOnly(time)) {
                return format("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time)));
            }
            return format("yyyy-MM-dd HH:mm").format(format(DAY_TIME).parse(time.replace('T', ' ')));
        } catch (ParseException | NumberFormatException e) {
            return time;
        }
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", or the day for older times. */
    public static String calculateTime(String time) throws ParseException {
        Date date = format(DAY_TIME).parse(time);
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return format(DAY).format(date);
    }

    /** The selected day when it lies between start and end, otherwise start. */
    public static Calendar getSelectTime(Calendar start, Calendar end, Calendar selected) {
        if (selected == null || selected.before(start) || selected.after(end)) {
            return start;
        }
        return selected;
    }

    /** Whole days from start to end. */
    public static int getGapCount(Date start, Date end) {
        return (int) ((dayStart(end) - dayStart(start)) / (24L * 60 * 60 * 1000));
    }

    /** Midnight at the start of the given day, in milliseconds. */
    public static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The day (yyyy-MM-dd) days after the given one. */
    public static String plusDay(String date, int days) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format(DAY).parse(date));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(DAY).format(calendar.getTime());
    }

    /** The weekday of a yyyy-MM-dd day, e.g. 星期一. */
    public static String dateToWeek(String date) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format(DAY).parse(date));
            return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}

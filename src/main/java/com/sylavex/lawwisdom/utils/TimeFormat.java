/*
 * Turns a millisecond time into a label relative to the current clock: minutes within the first
 * hour, hours on the same calendar day, 昨天 with the time for the previous day, and the plain date
 * otherwise.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A time as the message lists show it: "刚刚", "5分钟前", "3小时前", "昨天 09:30", then the date.
 */
public class TimeFormat {
    private final long time;

    public TimeFormat(Context context, long time) {
        this.time = time;
    }

    public String getTime() {
        // 150000 ms ago gives 2, which shows as "2分钟前"; a time in the future gives a negative
        // count and falls into 刚刚.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Day difference by day-of-year, with whole years added across a year change; day 100 now
        // and day 99 then gives 1, so the 昨天 branch is taken.
        int days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
                + (today.get(Calendar.YEAR) - then.get(Calendar.YEAR)) * then.getActualMaximum(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}

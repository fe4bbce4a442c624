/*
 * Converts a Gregorian day to its Chinese lunar month and day once, in the constructor, and
 * formats them as text on request.
 */
package com.sylavex.lawwisdom.execute.common;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * The Chinese lunar date of a day, e.g. 农历三月初五 (闰 before a leap month).
 */
public class LunarUtil {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private final int month;
    private final int day;
    private final boolean leap;

    public LunarUtil(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // ICU months are zero-based, so adding 1 gives 1 to 12, and MONTHS is then indexed with
        // month - 1.
        month = chinese.get(ChineseCalendar.MONTH) + 1;
        day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    public String getLunarString() {
        String dayName;
        if (day == 10) {
            dayName = "初十";
        } else if (day == 20) {
            dayName = "二十";
        } else if (day == 30) {
            dayName = "三十";
        } else {
            // Other days split into tens and units: 5 gives 初五, 15 gives 十五, 23 gives 廿三. Days 10
            // and 20 are handled above, because this split would give 十十 and 廿十.
            dayName = TENS[day / 10] + DIGITS[day % 10];
        }
        return "农历" + (leap ? "闰" : "") + MONTHS[month - 1] + "月" + dayName;
    }
}

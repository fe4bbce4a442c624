package net.melvono.yq.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * @return e.g. 2024-05-07
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * @return e.g. 2024-05-07 09:30:00
     */
    public static String formatDate2(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * @return today, e.g. 2024-05-07
     */
    public static String getDate() {
        return formatDate(new Date());
    }

    /**
     * @return now, e.g. 2024-05-07 09:30:00
     */
    public static String getDateAndTime() {
        return formatDate2(new Date());
    }

    public static long getDateLong() {
        return System.currentTimeMillis();
    }

    /**
     * @return this time yesterday, e.g. 2024-05-06 09:30:00
     */
    public static String getDateAndTimeADayAgo() {
        return formatDate2(new Date(getDateLong() - 24 * 60 * 60 * 1000L));
    }

    /**
     * @return the start of the day seven days ago, e.g. 2024-04-30 00:00:00
     */
    public static String s7() {
        return s71() + " 00:00:00";
    }

    /**
     * @return the day seven days ago, e.g. 2024-04-30
     */
    public static String s71() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return formatDate(calendar.getTime());
    }
}

package com.sylavex.lawwisdom.utils;

/**
 * The older name of some DateUtil helpers, kept for its callers.
 */
public class DataUtil {
    public static String getSimpleDateToFolder() {
        return DateUtil.getSimpleDateToFolder();
    }

    public static String getLongToForStrDAY(long time) {
        return DateUtil.getLongToForStrDAY(time);
    }

    public static String getLongToForStr(long time) {
        return DateUtil.getLongToForStr(time);
    }

    /** A time as "yyyy-MM-dd HH:mm". */
    public static String getLongToStr(long time) {
        return DateUtil.getDateFormat(String.valueOf(time));
    }
}

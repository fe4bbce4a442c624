package com.sylavex.lawwisdom.mvp.utilFragment;

import java.util.Date;

/**
 * Date arithmetic of the interest calculators.
 */
public class LoanUtil {

    /**
     * Whole days from begin to end, counted in milliseconds (a day is 86 400 000 ms), so a time of day
     * past begin's does not add a day.
     */
    public static int differentDaysByMillisecond(Date begin, Date end) {
        return (int) ((end.getTime() - begin.getTime()) / (1000L * 3600 * 24));
    }
}

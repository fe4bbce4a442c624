package com.sylavex.lawwisdom.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Numbers and sizes as the legacy screens send and show them.
 */
public class StringUtils {
    /** A coordinate text rounded to six decimals; 0 when it is not a number. */
    public static double convertDouble(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String FormetFileSize(long size) {
        return Utils.fileSizeByteToM(size);
    }

    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}

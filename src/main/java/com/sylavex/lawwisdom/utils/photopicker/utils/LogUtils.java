package com.sylavex.lawwisdom.utils.photopicker.utils;

import com.sylavex.lawwisdom.utils.PLog;

/**
 * Tagged log lines of the picker and upload code; they follow PLog's debug switch.
 */
public class LogUtils {
    public static void i(String tag, Object msg) {
        PLog.i(tag, msg);
    }

    public static void d(String tag, Object msg) {
        PLog.d(tag, msg);
    }

    public static void e(String tag, Object msg) {
        PLog.e(tag, msg);
    }
}

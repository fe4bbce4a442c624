/*
 * Writes capture-screen info logs through PLog under the fixed tag "takevideo".
 */
package com.sylavex.lawwisdom.takevideo.utils;

import com.sylavex.lawwisdom.utils.PLog;

/**
 * 拍摄页面的日志
 */
public class LogUtils {
    private static final String TAG = "takevideo";

    public static void i(String msg) {
        PLog.i(TAG, msg);
    }
}

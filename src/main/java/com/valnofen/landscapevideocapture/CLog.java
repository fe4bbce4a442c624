/*
 * Debug and error logging for the video package, gated by a static switch that stays off until
 * toggleLogging reads the debuggable flag.
 */
package com.valnofen.landscapevideocapture;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 录像模块的日志：只在可调试的安装包里输出
 */
public class CLog {
    /**
     * Off until toggleLogging runs, so earlier calls print nothing.
     */
    private static boolean enabled = false;

    public static void toggleLogging(Context context) {
        // Set from the app's FLAG_DEBUGGABLE, so release builds stay silent.
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }
}

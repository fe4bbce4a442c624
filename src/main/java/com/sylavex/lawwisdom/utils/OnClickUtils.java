package com.sylavex.lawwisdom.utils;

/**
 * Guard against double taps.
 */
public class OnClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClick;

    /** True when at least a second has passed since the last accepted tap (the tap may proceed). */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            return true;
        }
        return false;
    }
}

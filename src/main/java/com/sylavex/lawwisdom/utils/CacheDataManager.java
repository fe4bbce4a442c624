/*
 * Measures and empties three cache locations by walking each folder tree recursively.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's caches (internal and external cache folders, TEMP).
 */
public class CacheDataManager {

    private static File[] dirs(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; both size and
        // clear accept null.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir(), new File(PathHolder.TEMP)};
    }

    /** e.g. "0.00MB" or "12.34MB". */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : dirs(context)) {
            size += size(dir);
        }
        // Example: 1,572,864 bytes / 1024 / 1024 = 1.5, shown as "1.50MB"; the fixed locale keeps
        // the decimal point a dot.
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        for (File dir : dirs(context)) {
            clear(dir);
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += size(child);
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // Only the contents are removed; the three top folders stay.
        if (children == null) return;
        for (File child : children) {
            // Subfolders are emptied first, because File.delete fails on a folder that is not
            // empty.
            if (child.isDirectory()) clear(child);
            child.delete();
        }
    }
}

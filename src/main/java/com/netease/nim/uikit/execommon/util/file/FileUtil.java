/*
 * Formats a byte count into a short size label using 1024-based units.
 */
package com.netease.nim.uikit.execommon.util.file;

import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /** 文件大小的显示文字，如 512B、1.5KB、2.0MB */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal separator. For example, 1536 becomes 1536/1024
            // = 1.5 and is shown as 1.5KB.
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024f / 1024f / 1024f);
    }
}

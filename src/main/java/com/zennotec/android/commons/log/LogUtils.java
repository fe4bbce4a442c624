/*
 * Wraps Android logging. init must run before warnings can appear, because it alone sets the debug
 * switch that w checks.
 */
package com.zennotec.android.commons.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 日志：错误总是输出，警告只在可调试的程序中输出
 */
public class LogUtils {

	/**
	 * Stays false until init runs, so warnings are dropped before then.
	 */
	private static boolean debug = false;

	public static void init(Context context) {
		debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void e(String tag, String msg) {
		// String.valueOf makes a null message log as the text "null".
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, Throwable e) {
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}

	public static void e(Class<?> clazz, String msg, Throwable e) {
		Log.e(clazz.getSimpleName(), String.valueOf(msg), e);
	}

	public static void w(String tag, String msg, Throwable e) {
		if (debug) {
			Log.w(tag, String.valueOf(msg), e);
		}
	}
}

/*
 * Logs info and error messages to logcat and, when filepath is set, also appends a timestamped
 * line to a per-day file in that directory.
 */
package com.sylavex.hshttplibrary.tool;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK日志：输出到logcat，设置了目录时同时追加到 目录/log-yyyyMMdd.txt
 */
public class GBLog {
	/** 日志目录，为空时只输出到logcat */
	public static String filepath;

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
		write("I", tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
		write("E", tag, msg);
	}

	/**
	 * Synchronized so concurrent callers write whole lines one at a time; the day is worked out on
	 * each call, so lines go to a new file after midnight.
	 */
	private static synchronized void write(String level, String tag, String msg) {
		if (filepath == null || filepath.equals("")) {
			return;
		}
		Date now = new Date();
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
		String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
		FileUtil2.writeStringToFile(filepath + "/log-" + day + ".txt", true, time + " " + level + "/" + tag + ": " + msg + "\n");
	}
}

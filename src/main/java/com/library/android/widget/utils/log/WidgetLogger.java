/*
 * Static wrappers over android.util.Log. Each passes the message through String.valueOf, so a null
 * message is logged as the text null. The one-argument forms use the shared TAG.
 */
package com.library.android.widget.utils.log;

import android.util.Log;

/**
 * 框架日志
 */
public class WidgetLogger {

	public static final String TAG = "Happ";

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void v(String msg) {
		Log.v(TAG, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, Throwable e) {
		// getMessage() can be null, so it is wrapped too. The Throwable is still passed so its
		// stack trace is logged. e itself must not be null.
		Log.e(tag, String.valueOf(e.getMessage()), e);
	}
}

/*
 * Logs at error level; String.valueOf turns a null message into the text "null".
 */
package com.library.android.widget.upgrade.log;

import android.util.Log;

/**
 * 升级模块日志
 */
public class WidgetLoger {

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}

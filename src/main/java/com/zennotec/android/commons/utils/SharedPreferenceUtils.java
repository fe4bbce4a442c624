/*
 * Keeps strings in one private preferences file, which is opened from the application on every
 * call. Writes use commit, so they are on disk before the call returns.
 */
package com.zennotec.android.commons.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.android.widget.outlet.OutletCenter;

/**
 * 应用平台参数的本地存储（APP_DEFAULT）
 */
public class SharedPreferenceUtils {

	public static final String FILE_NAME = "APP_DEFAULT";

	/**
	 * Needs the outlet's application to be set already, since the file is opened through it.
	 */
	private static SharedPreferences getPreferences() {
		return OutletCenter.getHappOutlet().getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static boolean contains(String key) {
		return getPreferences().contains(key);
	}

	public static String getString(String key) {
		// Gives null when the key is absent.
		return getPreferences().getString(key, null);
	}

	public static void saveProp(String key, String value) {
		// commit writes on the calling thread and blocks until the file is saved.
		getPreferences().edit().putString(key, value).commit();
	}

	public static void remove(String key) {
		getPreferences().edit().remove(key).commit();
	}
}

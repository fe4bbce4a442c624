/*
 * Opens the private preferences file for miscellaneous settings through the framework's stored
 * Application, so OutletCenter must be initialized first.
 */
package com.library.android.widget.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.android.widget.outlet.OutletCenter;

/**
 * 框架的SharedPreferences
 */
public class WidgetSharedPreferences {

	public static final String OTHER_FILE_NAME = "widget_other";

	/**
	 * 其它设置（如手动设置的服务器地址）
	 */
	public static SharedPreferences getOtherInstance() {
		return OutletCenter.getHappOutlet().getApplication()
				.getSharedPreferences(OTHER_FILE_NAME, Context.MODE_PRIVATE);
	}
}

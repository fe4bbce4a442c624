/*
 * Reads application settings through RemoteParamUtils after removing any locally stored copy of
 * the key. A second method first looks the key up in config.properties.
 */
package com.zennotec.android.upgrade.zennotec;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.utils.properties.WidgetPropertiesUtils;
import com.zennotec.android.platform.utils.RemoteParamUtils;

public class ZennotecAppPlatformUtils {
	public static String CONFIG_FILE_NAME = "APP_DEFAULT";

	public static String getAppPlatformSetting(String key) {
		Application app=OutletCenter.getHappOutlet().getApplication();
		SharedPreferences preferences = app.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// The local value in the APP_DEFAULT preferences is removed before the remote lookup, and
		// commit writes it synchronously.
		editor.remove(key);
		editor.commit();		
		return RemoteParamUtils.getAppSetting(key);
	}

	public static String getAppPlatformSettingByProperties(String key) {
		// The value found in config.properties is used as the setting key, not returned directly.
		return getAppPlatformSetting(WidgetPropertiesUtils.getProperty("config.properties",  key));
	}
}

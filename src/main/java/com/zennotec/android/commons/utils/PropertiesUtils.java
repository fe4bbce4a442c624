/*
 * Looks up one key in the default configuration file through the widget library's reader and
 * returns whatever that reader gives.
 */
package com.zennotec.android.commons.utils;

import com.library.android.widget.utils.properties.WidgetPropertiesUtils;

/**
 * 读取assets/config.properties中的配置
 */
public class PropertiesUtils {

	public static String getProperty(String key) {
		return WidgetPropertiesUtils.getProperty(WidgetPropertiesUtils.Properties.DEFAULT_CONFIG_PROP_FILE_NAME, key);
	}
}

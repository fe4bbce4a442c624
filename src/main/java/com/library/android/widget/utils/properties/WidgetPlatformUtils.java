/*
 * Reads an app setting by name through RemoteParamUtils after first deleting any entry of that
 * name from the private APP_DEFAULT preferences file. A second method first looks up the setting
 * name in config.properties and then forwards it.
 */
package com.library.android.widget.utils.properties;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.android.widget.outlet.OutletCenter;
import com.zennotec.android.platform.utils.RemoteParamUtils;

public class WidgetPlatformUtils {

    public static String CONFIG_FILE_NAME = "APP_DEFAULT";

    /**
     * 获取服务器参数设置
     */
    public static String getAppPlatformSetting(String propName) {

        // commit writes synchronously, so the removal has finished before the remote lookup
        // starts.
        SharedPreferences setPreferences = OutletCenter.getHappOutlet()
                .getApplication()
                .getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setPreferences.edit();
        editor.remove(propName);
        editor.commit();

        return RemoteParamUtils.getAppSetting(propName);
    }

    /**
     * 直接获取config.properties里面设置的服务器参数获取名
     */
    public static String getAppPlatformSettingByProperties(String propName) {
        // This throws if config.properties was never initialised. A missing key yields null, which
        // is then passed on as the name.
        String setting = WidgetPropertiesUtils.getProperty(WidgetPropertiesUtils.Properties.DEFAULT_CONFIG_PROP_FILE_NAME, propName);
        return getAppPlatformSetting(setting);
    }
}

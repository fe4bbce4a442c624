/*
 * Caches the platform server URL in a static field, loading it on first use from SharedPreferences
 * when the key is stored there and otherwise from PropertiesUtils. The setter writes both the
 * preference and the cache, so a saved value takes priority from then on.
 */
package com.zennotec.android.platform.utils;

import com.zennotec.android.commons.utils.PropertiesUtils;
import com.zennotec.android.commons.utils.SharedPreferenceUtils;

import org.apache.commons.lang.StringUtils;

/**
 * 应用平台的配置工具类,同时兼顾SharedPreferences存储的值优先原则
 */
public class AppPlatformPropertiesUtils {

    /** 应用平台接口服务器地址 */
    public static final String KEY_APP_PLATFORM_SERVER_URL = "appPlatform.server.url";

    /** 应用平台接口服务器地址 */
    private static String appPlatformServerurl;

    /**
     * 获取应用平台接口服务器地址
     * 
     * @return 应用平台接口服务器地址
     */
    public static String getAppPlatformServerUrl() {
        // Reloads only while the cache is blank; a non-blank value is kept until the setter
        // replaces it.
        if (!StringUtils.isNotBlank(appPlatformServerurl)) {
            if (SharedPreferenceUtils.contains(KEY_APP_PLATFORM_SERVER_URL)) {
                appPlatformServerurl = SharedPreferenceUtils.getString(KEY_APP_PLATFORM_SERVER_URL);
            } else {
                appPlatformServerurl = PropertiesUtils.getProperty(KEY_APP_PLATFORM_SERVER_URL);
            }
        }
        return appPlatformServerurl;

    }

    /**
     * 设置新的应用平台接口服务器地址
     */
    public static void setAppPlatformServerUrl(String appPlatformServerurl) {
        SharedPreferenceUtils.saveProp(KEY_APP_PLATFORM_SERVER_URL, appPlatformServerurl);
        AppPlatformPropertiesUtils.appPlatformServerurl = appPlatformServerurl;
    }

}

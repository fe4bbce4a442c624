/*
 * Holds static settings for the widget library: cache subfolder paths, a WebView debug switch, a
 * calibration interval and byte ceilings for the picture and resource caches. The cache directory
 * paths and the debug switch are non-final, so they can be reassigned at startup. The ceilings
 * work out to 100 * 1024 * 1024 = 104,857,600 and 200 * 1024 * 1024 = 209,715,200 bytes. Both
 * products are computed in int and then widened to long.
 */
package com.library.android.widget.config;

import com.library.android.widget.config.basic.WidgetHttpInterface;
import com.library.android.widget.config.basic.WidgetLogInterface;
import com.library.android.widget.config.basic.WidgetSettingInterface;

public class WidgetConfigProperties implements WidgetLogInterface, WidgetHttpInterface, WidgetSettingInterface {

    /* ************************************************************************************** *
             缓存目录配置
     * ************************************************************************************** */

    // 临时文件缓存目录
    public static String TEMP_DIR = "acmecorp/cache/temps/";
    // 缩略图文件
    public static String THUMB_DIR = "acmecorp/cache/thumbs/";
    // 图片缓存主文件目录
    public static String PICS_DIR = "acmecorp/cache/pics/";
    // 声音，视频缓存主文件目录
    public static String MEDIAS_DIR = "acmecorp/cache/medias/";
    // 业务类使用的文件
    public static String FILE_DIR = "acmecorp/cache/files/";

    // webview是否开启debug
    public static boolean WEBVIEW_DEBUG_ENABLED = false;

    public final static int CALIBRATE_TIME_INTERVAL = 60 * 15;
    // pics size by byte
    public final static long PICS_MAX_BYTES = 100 * 1024 * 1024;


    /**
     * Final, unlike the cache directory paths above, so it cannot be redirected at runtime.
     */
    public static final String RESOURCE_RESOUCE_DIR = "fitfix/resouce/";

    // resouce size by byte
    public final static long RESOURCE_MAX_BYTES = 200 * 1024 * 1024;

}

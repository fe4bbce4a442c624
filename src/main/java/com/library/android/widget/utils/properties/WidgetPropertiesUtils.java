/*
 * Loads properties files from the app's assets and serves their values from a static map keyed by
 * file name. init must run for a file before getProperty reads it, and a second init with the same
 * name throws. Load errors leave an empty table instead of failing. The nested class holds the
 * file names and keys that callers pass in.
 */
package com.library.android.widget.utils.properties;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public abstract class WidgetPropertiesUtils {

	/**
	 * Properties
	 */
	private static HashMap<String, java.util.Properties> properties = new HashMap<String, java.util.Properties>();

    private static final String TAG = WidgetPropertiesUtils.class.getSimpleName();

	/**
	 * Synchronized so that two threads cannot both pass the containsKey check and load the same
	 * file twice.
	 */
	public static synchronized void init(Context context, String propertiesFileName) {
        if (properties.containsKey(propertiesFileName)) {
            throw new RuntimeException(TAG + "can only init once");
        }
		java.util.Properties tempProperties = getProperties(context, propertiesFileName);
		if (null == tempProperties) {
            return;
        }
		properties.put(propertiesFileName, tempProperties);
	}

	public static String getProperty(String propertiesFileName, String key) {
        // A blank file name returns null before the init check. An unknown name throws, and a
        // blank or absent key returns null. For example, after init(ctx, "config.properties"),
        // getProperty("config.properties", "upload.load") gives that entry or null.
        if (StringUtils.isBlank(propertiesFileName)) {
			return null;
		}

        if (!properties.containsKey(propertiesFileName)) {
            throw new RuntimeException(propertiesFileName + "is not inited,please init this in the Application.onCreate");
        }
		String value = null;
        if (StringUtils.isNotBlank(key)) {
            try {
                value = properties.get(propertiesFileName).getProperty(key);
            } catch (Exception e) {
                // do nothing
            }
        }
		return value;
    }

	/**
	 * The file name is a path inside assets. An IOException while opening or loading is swallowed,
	 * so the result may be empty or partly filled but is never null.
	 */
	private static java.util.Properties getProperties(Context context, String fileName) {
		InputStream is = null;
		java.util.Properties p = new java.util.Properties();
		try {
			is = context.getAssets().open(fileName);
			p.load(is);
		} catch (IOException e) {
			// a missing or unreadable file yields empty properties
		} finally {
			// Closing in finally releases the asset stream on both success and failure; an error
			// on close is ignored.
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
		return p;
	}

    /**
     * Constants only: file paths under assets, keys looked up in them, logger level numbers and
     * field names.
     */
    public class Properties {

        /**
		 * default config.properties准备使用该文件app名称默认值
		 */
		public static final String DEFAULT_CONFIG_PROP_FILE_NAME = "config.properties";
		/**
		 * default widgets-config.properties准备使用该文件app名称默认值
		 */
		public static final String DEFAULT_WIDGET_PROP_FILE_NAME = "widgets/widgets-config.properties";
		/**
		 * 服务器时间接口key
		 */
        public static final String TIMER_SERVICE_KEY = "server.sys.time.with.local";

		public static final String UPLOAD_LOAD_KEY = "upload.load";
		public static final String LOCAL_CACHE_KEY = "local.cache";
		public static final String LOCAL_CACHE_PATH_KEY = "local.cache.path";
        public static final String WEBVIEW_FORWARD_ERRORPAGE = "webview.forward.errorpage";
        public static final String RECORD_SERVER_URL = "record.server.url";

    	/**
    	 * Numeric logger levels in order: 0 debug, 1 warn, 2 error.
    	 */
    	public static final int LOGGER_TYPE_DEBUG = 0;
    	public static final int LOGGER_TYPE_WARN = 1;
    	public static final int LOGGER_TYPE_ERROR = 2;

        public static final String JS_LOGGER = "htmlLogger";
        public static final String JS_EVENT_TYPE = "type";
        public static final String JS_EVENT_URL = "url";

		public static final String LOGGER_JS_DEBUG = "debug";
		public static final String LOGGER_JS_WARN = "warn";
		public static final String LOGGER_JS_ERROR = "error";

		public static final String DATE_STR = "date";
        public static final String DATE_FORMAT_STR = "dateFormat";

		public static final String COLLECTION_TYPE = "collectionType";

        public static final String COLLECT_LISTENER = "collectListener";

		public static final String HAPP_VERSION = "happ.version";
    }

}

/*
 * Plug-in hook that obtains the cache database helper's shared instance for the application on
 * init; its terminate callback does nothing.
 */
package com.library.android.ui.browser.cache.delegate;

import android.app.Application;

import com.library.android.ui.browser.cache.db.CacheDbHelper;
import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 本地缓存插件：打开缓存数据库并加载缓存映射
 */
public class LocalCachePlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
		// Only the side effect of getInstance matters here, because the returned helper is
		// discarded.
		CacheDbHelper.getInstance(app);
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

/*
 * Plug lifecycle hooks that forward to the memcache singleton: starting the plug calls init and
 * stopping it calls terminal, ignoring the application and plug path.
 */
package com.library.android.ui.browser.memcache.delegate;

import android.app.Application;

import com.library.android.ui.browser.memcache.WebViewMemcacheManager;
import com.library.android.widget.outlet.basic.PlugOutlet;

public class BrowserMemcachePlugOutlet implements PlugOutlet{

	public void initPlug(Application app, String plugPath) {
		WebViewMemcacheManager.getInstance().init();
	}

	public void terminalPlug(Application app, String plugPath) {
		WebViewMemcacheManager.getInstance().terminal();
	}

}

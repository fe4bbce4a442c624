/*
 * Sets up the UI module. initLib fills plugOutlets with the UI plugs, registers UIJsBridge as
 * "HostApp", and then calls initPlug on each plug in the order the plugs were added. terminalLib
 * calls terminalPlug on each plug and clears the list.
 */
package com.library.android.liboutlet;

import android.app.Application;
import android.os.Build;

import com.library.android.ui.browser.bridge.UIJsBridge;
import com.library.android.ui.browser.cache.delegate.LocalCachePlugOutlet;
import com.library.android.ui.browser.delegate.BrowserPlugOutlet;
import com.library.android.ui.browser.memcache.delegate.BrowserMemcachePlugOutlet;
import com.library.android.ui.photo.delegate.PhotoPlugOutlet;
import com.library.android.ui.router.delegate.RouterPlugOutlet;
import com.library.android.ui.zxing.delegate.ZxingPlugOutlet;
import com.library.android.widget.outlet.LibInfo;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.outlet.basic.LibOutlet;
import com.library.android.widget.outlet.basic.PlugOutlet;

import java.util.ArrayList;

public class UiLibOutlet implements LibOutlet {

	/**
	 * Holds the plugs this module owns. initCurrentLibPlug fills it, and terminalLib empties it.
	 */
	private ArrayList<PlugOutlet> plugOutlets = new ArrayList();

	@Override
	public void initLib(Application application, String nameSpace) {

		// The list must be filled before the loop below runs; otherwise no plug would receive
		// initPlug.
		initCurrentLibPlug();
		initCurrentLibBridge();

		for (PlugOutlet plugOutlet : plugOutlets) {
			plugOutlet.initPlug(application, nameSpace);
		}

	}

	@Override
	public void terminalLib(Application application, String nameSpace) {
		for (PlugOutlet plugOutlet : plugOutlets) {
			plugOutlet.terminalPlug(application, nameSpace);
		}
		// Clearing the list means a later initLib rebuilds it rather than adding a second copy of
		// each plug.
		plugOutlets.clear();
	}

	@Override
	public void initCurrentLibPlug() {
		//相机插口只在Android6.0以下加载
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			plugOutlets.add(new PhotoPlugOutlet());
		}
		plugOutlets.add(new LocalCachePlugOutlet());
		plugOutlets.add(new BrowserMemcachePlugOutlet());
		plugOutlets.add(new ZxingPlugOutlet());
		plugOutlets.add(new BrowserPlugOutlet());
		plugOutlets.add(new RouterPlugOutlet());
	}

	public LibInfo getLibInfo() {
		LibInfo info = new LibInfo();
		info.setLibName("2.1.0");
		info.setLibVersion("ui-library-release");
		return info;
	}

	@Override
	public int getPriority() {
		return -1;
	}

	@Override
	public void initCurrentLibBridge() {
		OutletCenter.putJsBridge("HostApp", UIJsBridge.class);
	}
}

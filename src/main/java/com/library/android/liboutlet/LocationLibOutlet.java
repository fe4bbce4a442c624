/*
 * Connects the location module to startup. initLib only registers LocationJsBridge with
 * OutletCenter under the JavaScript name "LocationApp". The module has no plugs and does no
 * shutdown work. Its priority of -1 puts it after the modules with higher priority.
 */
package com.library.android.liboutlet;

import android.app.Application;

import com.library.android.maplocation.browser.bridge.LocationJsBridge;
import com.library.android.widget.outlet.LibInfo;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.outlet.basic.LibOutlet;

public class LocationLibOutlet implements LibOutlet {

	@Override
	public void initLib(Application application, String nameSpace) {
		initCurrentLibBridge();
	}

	@Override
	public void terminalLib(Application application, String nameSpace) {

	}

	@Override
	public void initCurrentLibPlug() {

	}

	public LibInfo getLibInfo() {
		LibInfo info = new LibInfo();
		info.setLibName("2.1.0");
		info.setLibVersion("location-library-release");
		return info;
	}

	@Override
	public int getPriority() {
		return -1;
	}

	@Override
	public void initCurrentLibBridge() {
		// The key "LocationApp" is the name under which this bridge class is registered.
		OutletCenter.putJsBridge("LocationApp",
				LocationJsBridge.class);
	}
}

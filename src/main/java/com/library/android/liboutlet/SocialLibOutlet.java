/*
 * Connects the social module to startup. initLib only registers ShareJsBridge with OutletCenter
 * under the name "ShareApp". The module has no plugs and does no shutdown work. Its priority of -1
 * means HappOutletImpl initializes it after the modules with higher priority.
 */
package com.library.android.liboutlet;

import android.app.Application;

import com.library.android.social.browser.bridge.ShareJsBridge;
import com.library.android.widget.outlet.LibInfo;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.outlet.basic.LibOutlet;

public class SocialLibOutlet implements LibOutlet {

	@Override
	public void initLib(Application application, String nameSpace) {
		initCurrentLibBridge();
	}

	@Override
	public void terminalLib(Application application, String nameSpace) {

	}

	@Override
	public void initCurrentLibPlug() {
		//社交组件没有插口内容
	}

	public LibInfo getLibInfo() {
		LibInfo info = new LibInfo();
		info.setLibName("2.1.0");
		info.setLibVersion("social-library-release");
		return info;
	}

	@Override
	public int getPriority() {
		//按照优先级顺序初始化
		return -1;
	}

	@Override
	public void initCurrentLibBridge() {
		// The key "ShareApp" is the name under which this bridge class is registered.
		OutletCenter.putJsBridge("ShareApp", ShareJsBridge.class);
	}
}

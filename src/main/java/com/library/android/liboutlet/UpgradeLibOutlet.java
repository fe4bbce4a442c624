package com.library.android.liboutlet;

import android.app.Application;

import com.library.android.widget.outlet.LibInfo;
import com.library.android.widget.outlet.basic.LibOutlet;

/**
 * 升级模块
 */

public class UpgradeLibOutlet implements LibOutlet {


	/**
	 * Does nothing on init or termination; the outlet only supplies library info and a priority of
	 * -1.
	 */
	@Override
	public void initLib(Application application, String nameSpace) {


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
		info.setLibVersion("upgrade-library-release");
		return info;
	}

	@Override

	public int getPriority() {
		return -1;
	}

	@Override
	public void initCurrentLibBridge() {

	}
}

/*
 * Plug-in hook that calls RouterTable.init() when the plug-in starts; its terminate callback does
 * nothing.
 */
package com.library.android.ui.router.delegate;

import android.app.Application;

import com.library.android.ui.router.RouterTable;
import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 路由插件：登记框架自带的页面路由
 */
public class RouterPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
		RouterTable.init();
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

/*
 * Implements PlugOutlet with empty init and terminate hooks, since these utilities need no setup
 * or teardown.
 */
package com.library.android.widget.utils.delegate;

import android.app.Application;

import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 工具插件（没有需要初始化的内容）
 */
public class UtilsPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

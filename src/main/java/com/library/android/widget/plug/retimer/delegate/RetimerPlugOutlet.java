/*
 * Retimer plug-in hook whose init and terminate callbacks both do nothing, so registering it has
 * no side effect.
 */
package com.library.android.widget.plug.retimer.delegate;

import android.app.Application;

import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 校时插件（没有需要初始化的内容）
 */
public class RetimerPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

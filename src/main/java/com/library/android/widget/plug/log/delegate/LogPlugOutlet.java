/*
 * Log plug-in hook whose init and terminate callbacks both do nothing, so registering it has no
 * side effect at start or at shutdown.
 */
package com.library.android.widget.plug.log.delegate;

import android.app.Application;

import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 日志插件（日志直接写到系统日志，没有需要初始化的内容）
 */
public class LogPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

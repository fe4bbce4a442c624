/*
 * Forward-HTTP plug-in hook whose init and terminate callbacks both do nothing, so registering it
 * has no side effect.
 */
package com.library.android.widget.http.delegate;

import android.app.Application;

import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 转发请求插件（没有需要初始化的内容）
 */
public class ForwardHttpPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

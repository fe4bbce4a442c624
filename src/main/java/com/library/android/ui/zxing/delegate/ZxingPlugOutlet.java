/*
 * Zxing plug-in hook whose init and terminate callbacks both do nothing, so registering it has no
 * side effect at start or at shutdown.
 */
package com.library.android.ui.zxing.delegate;

import android.app.Application;

import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 二维码插件（没有需要初始化的内容）
 */
public class ZxingPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
	}

	@Override
	public void terminalPlug(Application app, String params) {
	}
}

/*
 * Plug-in contract with init and terminate hooks that take the application and a parameter string.
 */
package com.library.android.widget.outlet.basic;

import android.app.Application;

/**
 * 插件插口
 */
public interface PlugOutlet {

	void initPlug(Application app, String params);

	void terminalPlug(Application app, String params);
}

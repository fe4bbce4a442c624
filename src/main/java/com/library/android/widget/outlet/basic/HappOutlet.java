/*
 * Framework outlet contract: start and stop with an application and a namespace, and report both
 * back.
 */
package com.library.android.widget.outlet.basic;

import android.app.Application;

/**
 * 框架插口
 */
public interface HappOutlet {

	void initHapp(Application application, String nameSpace);

	void terminalHapp(Application application, String nameSpace);

	Application getApplication();

	String getNameSpace();
}

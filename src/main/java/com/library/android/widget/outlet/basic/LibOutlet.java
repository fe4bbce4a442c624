/*
 * Library outlet contract with start and stop hooks, separate plug-in and bridge setup calls, and
 * a priority value.
 */
package com.library.android.widget.outlet.basic;

import android.app.Application;

/**
 * 库插口，由ServiceLoader加载（META-INF/services），按优先级从高到低初始化
 */
public interface LibOutlet {

	void initLib(Application application, String nameSpace);

	void terminalLib(Application application, String nameSpace);

	void initCurrentLibPlug();

	int getPriority();

	void initCurrentLibBridge();
}

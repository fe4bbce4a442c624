/*
 * Page contract that exposes its engine and hosting activity and lets callers register a bridge
 * object under a name.
 */
package com.library.android.widget.container.basic;

import android.app.Activity;

import com.library.android.widget.engine.basic.XEngine;

/**
 * 容器：承载引擎（浏览器）的页面，桥接对象通过它回调页面
 */
public interface XContainer {

	XEngine getXEngine();

	Activity getCurrentActivity();

	void addComponentBridge(Object bridge, String name);
}

/*
 * Container contract narrowed to an XWebView engine, with a setter that records the address whose
 * load failed.
 */
package com.library.android.ui.container.basic;

import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.engine.XWebView;

/**
 * 以XWebView为引擎的容器
 */
public interface JsContainer extends XContainer {

	@Override
	XWebView getXEngine();

	/**
	 * 记录加载失败的地址
	 */
	void setFailingUrl(String failingUrl);
}

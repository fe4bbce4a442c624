/*
 * JavaScript-facing bridge whose success, error and cancel forward the listener's reply object
 * unchanged to the container's XEngine.
 */
package com.library.android.maplocation.browser.bridge;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.container.basic.XContainer;

/**
 * 定位插件JS桥接模块。
 *
 */
public class LocationJsBridge extends LocationBridge
{

	public LocationJsBridge(XContainer container) {
		super(container);
	}

	@Override
	public void success(JSONObject params) {
		super.mContainer.getXEngine().success(params);
	}

	@Override
	public void error(JSONObject params) {
		super.mContainer.getXEngine().error(params);
	}

	@Override
	public void cancel(JSONObject params) {
		super.mContainer.getXEngine().cancel(params);
	}

}

/*
 * Native-facing bridge with the same behaviour as the JavaScript one: success, error and cancel
 * pass the listener's reply straight to the container's XEngine.
 */
package com.library.android.maplocation.browser.bridge;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.container.basic.XContainer;

/**
 * 定位插件Native桥接模块。
 *
 */
public class LocationNativeBridge extends LocationBridge
{

	public LocationNativeBridge(XContainer container) {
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

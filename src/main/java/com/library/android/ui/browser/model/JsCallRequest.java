/*
 * Plain bean that carries the name of a JavaScript callback and its parameter string;
 * QrScanRequest extends it with scan-specific fields.
 */
package com.library.android.ui.browser.model;

/**
 * js回调h5请求封装类
 */
public class JsCallRequest {
	/** js回调方法 */
	private String jsCallback;
	/** js回调参数 */
	private String jsCallbackParams;
	
	public String getJsCallback() {
		return jsCallback;
	}
	public void setJsCallback(String jsCallback) {
		this.jsCallback = jsCallback;
	}
	public String getJsCallbackParams() {
		return jsCallbackParams;
	}
	public void setJsCallbackParams(String jsCallbackParams) {
		this.jsCallbackParams = jsCallbackParams;
	}
	
}

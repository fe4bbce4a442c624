/*
 * Native bridge in the JS_CALL_JAVA namespace. The page opens routed native screens through it,
 * and scan results become a callback script that goes back through the engine's success channel.
 */
package com.library.android.ui.browser.bridge;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.library.android.ui.BuildConfig;
import com.library.android.ui.router.RouterSegue;
import com.library.android.widget.bridge.basic.XBridge;
import com.library.android.widget.bridge.basic.XFeedbackInterface;
import com.library.android.widget.container.basic.XContainer;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 宿主桥接（HostApp）：拍照、二维码等结果回调给页面
 */
public class UIJsBridge extends XBridge implements XFeedbackInterface {

	/** 扫码结果在Intent中的键 */
	public static final String QR_CODE_RESULT = "SCAN_RESULT";

	/** 拍照图片的保存路径 */
	private String tokenPicPath;

	public UIJsBridge(XContainer container) {
		super(container);
		namespace = BuildConfig.JS_CALL_JAVA;
	}

	public String getTokenPicPath() {
		return tokenPicPath;
	}

	public void setTokenPicPath(String tokenPicPath) {
		this.tokenPicPath = tokenPicPath;
	}

	/**
	 * 页面打开路由表里的原生页面：{routerName, params(值为字符串的json), target(_blank时关闭当前页)}
	 */
	@JavascriptInterface
	public void openNativeActivity(String json) {
		// JavaScript interface calls arrive off the UI thread, so only parsing happens here and
		// the routing is posted to the UI thread.
		final JSONObject request = JSONObject.parseObject(json);
		final Activity activity = mContainer.getCurrentActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// params stays a JSON string and is passed on unparsed.
				new RouterSegue(activity).openNativeActivity(request.getString("routerName"),
						request.getString("params"), request.getString("target"));
			}
		});
	}

	/**
	 * 扫码页面返回
	 */
	public void qRCodeCaptureCallBack(Intent intent) {
		// A null intent sends nothing; a missing extra sends an empty result.
		if (intent != null) {
			qRCodeCapture(intent.getStringExtra(QR_CODE_RESULT));
		}
	}

	/**
	 * 把扫码内容交给页面的app.qRCodeCallBack
	 */
	public void qRCodeCapture(String content) {
		// Escaping stops quotes and line breaks in the content from breaking the script, e.g. it's
		// becomes it\'s; null content becomes empty.
		String script = String.format(BuildConfig.qRCodeCallBackDefault, "app",
				StringEscapeUtils.escapeJavaScript(content == null ? "" : content));
		execScript(script);
	}

	private void execScript(String script) {
		JSONObject json = new JSONObject();
		// The script travels as the callback field of the success payload.
		json.put("callback", script);
		success(json);
	}

	@Override
	public void success(JSONObject json) {
		// Results go to the container's current engine, which is looked up on each call.
		mContainer.getXEngine().success(json);
	}

	@Override
	public void error(JSONObject json) {
		mContainer.getXEngine().error(json);
	}

	@Override
	public void cancel(JSONObject json) {
		mContainer.getXEngine().cancel(json);
	}
}

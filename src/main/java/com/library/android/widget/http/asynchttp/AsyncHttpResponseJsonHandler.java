/*
 * Text response handler that parses the response body into a fastjson JSONObject and hands it to
 * two abstract callbacks. If a successful response's body fails to parse, the error is logged and
 * reported as a failure with a null object and the parse exception. A failed response is logged
 * with its status and passed on with its body parsed if it is JSON, otherwise with null. The
 * handler also carries a RequestHandle that the caller sets.
 */
package com.library.android.widget.http.asynchttp;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.utils.log.WidgetLogger;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 返回JSON的请求：把响应文本解析成JSONObject后交给onAsyncSuccess / onAsyncFailure
 */
public abstract class AsyncHttpResponseJsonHandler extends TextHttpResponseHandler {

	protected String TAG = "BaseHandler";
	private RequestHandle requestHandle;

	public AsyncHttpResponseJsonHandler() {
		super();
		// Replaces the default tag with the concrete subclass name so that logs show which handler
		// wrote them.
		TAG = this.getClass().getSimpleName();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		JSONObject response;
		try {
			response = JSONObject.parseObject(responseString);
		} catch (Exception e) {
			WidgetLogger.e(TAG, e);
			onAsyncFailure(statusCode, headers, null, e);
			return;
		}
		onAsyncSuccess(statusCode, headers, response);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		WidgetLogger.i(TAG, "http " + statusCode + ": " + responseString);
		// Stays null when the error body is not valid JSON, so subclasses must allow a null
		// errorResponse.
		JSONObject errorResponse = null;
		try {
			errorResponse = JSONObject.parseObject(responseString);
		} catch (Exception e) {
			// 错误响应不是JSON
		}
		onAsyncFailure(statusCode, headers, errorResponse, throwable);
	}

	public abstract void onAsyncSuccess(int statusCode, Header[] headers, JSONObject response);

	public abstract void onAsyncFailure(int statusCode, Header[] headers, JSONObject errorResponse, Throwable e);

	public RequestHandle getRequestHandle() {
		return requestHandle;
	}

	public void setRequestHandle(RequestHandle requestHandle) {
		this.requestHandle = requestHandle;
	}
}

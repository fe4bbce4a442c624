/*
 * Adapts the byte-based callbacks to a text result. A body becomes a String in the platform
 * default charset and a missing body becomes empty; a failure passes on only the Throwable,
 * dropping status and body.
 */
package com.zennotec.android.commons.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 以文本结果回调的请求处理
 */
public abstract class AsyncHttpResponse extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		success(responseBody == null ? "" : new String(responseBody));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		failure(error);
	}

	public abstract void success(String returnValue);

	public abstract void failure(Throwable error);
}

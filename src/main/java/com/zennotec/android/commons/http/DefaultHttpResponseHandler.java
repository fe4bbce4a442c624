/*
 * Decodes a successful body with the handler's charset and passes the text to an overridable
 * onSuccess that does nothing by default; failures are ignored.
 */
package com.zennotec.android.commons.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * 默认的请求处理：成功时按响应编码转成文本，失败时不做处理
 */
public class DefaultHttpResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String content = "";
		if (responseBody != null) {
			try {
				content = new String(responseBody, getCharset());
			} catch (UnsupportedEncodingException e) {
				// Falls back to the platform default charset when the declared one is unsupported.
				content = new String(responseBody);
			}
		}
		onSuccess(statusCode, headers, content);
	}

	public void onSuccess(int statusCode, Header[] headers, String content) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}
}

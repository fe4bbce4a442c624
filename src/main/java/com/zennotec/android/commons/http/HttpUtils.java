/*
 * Routes form POST requests through two shared static clients. post hands the request to the async
 * client and returns at once, and the handler is called back later. syncPost uses the sync client,
 * which finishes the request before it returns. The Context overload passes that context on to the
 * library with the request.
 */
package com.zennotec.android.commons.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

/**
 * 应用平台的HTTP请求：异步（post）与同步（syncPost，在调用线程上完成）
 */
public class HttpUtils {

	private static final AsyncHttpClient client = new AsyncHttpClient();
	private static final SyncHttpClient syncClient = new SyncHttpClient();

	public static void post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		client.post(url, params, responseHandler);
	}

	public static void post(Context context, String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		client.post(context, url, params, responseHandler);
	}

	public static void syncPost(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
		syncClient.post(url, params, responseHandler);
	}
}

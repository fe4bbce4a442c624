/*
 * Sends a POST through HttpUtils after UrlParser.parse replaces any {name} placeholders in the
 * URL; the shorter overloads pass a null Context, and the two-argument form also passes null
 * params.
 */
package com.zennotec.android.platform.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.zennotec.android.commons.http.HttpUtils;

public abstract class HttpRunner {
	
	public static void run(Context context, String url, RequestParams params,ResponseHandlerInterface responseHandler){
		HttpUtils.post(context, UrlParser.parse(url), params, responseHandler);
	}
	
	public static void run(String url, RequestParams params, ResponseHandlerInterface responseHandler){
		run(null, url, params, responseHandler);
	}
	
	public static void run(String url, ResponseHandlerInterface responseHandler){
		run(null, url, null, responseHandler);
	}
	
}

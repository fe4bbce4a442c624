/*
 * Base bridge that sends HTTP requests for subclasses. justRequest gets a client from
 * AsyncHttpHelper under the name "mainHttpClient", applies optional headers and a timeout, turns a
 * JSON object into request parameters and sends a GET or POST with the caller's handler.
 * Subclasses report outcomes through XFeedbackInterface.
 */
package com.library.android.widget.browser.bridge;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.bridge.basic.XBridge;
import com.library.android.widget.bridge.basic.XFeedbackInterface;
import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.http.asynchttp.AsyncHttpClientX;
import com.library.android.widget.http.asynchttp.AsyncHttpHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public abstract class RequestBridge extends XBridge implements XFeedbackInterface {
    /**
     * 发起http请求
     */
    public static final int HAPP_REQUEST_HTTP = 0x01;

    public RequestBridge(XContainer container) {
        super(container);
    }


    public void justRequest(String url, AsyncHttpHelper.HttpMethod method, int timeout, JSONObject params,
            AsyncHttpResponseHandler handler) {
        // Header-less overload that passes null, so no headers are added.
        justRequest(url, method, null, timeout, params, handler);
    }

    public void justRequest(String url, AsyncHttpHelper.HttpMethod method, JSONObject header, int timeout,
            JSONObject params, AsyncHttpResponseHandler handler) {
        AsyncHttpClientX client = AsyncHttpHelper.getNewAsyncHttpClient("mainHttpClient");
        // Each header value is read as a string through getString.
        if (header != null && !header.isEmpty()) {
            for (String key : header.keySet()) {
                client.addHeader(key, header.getString(key));
            }
        }

        // A timeout of zero or less leaves the client's existing timeout in place.
        if (timeout > 0) {
            client.setTimeout(timeout);
        }

        // Any method other than Post or Get sends nothing, so the handler is never called.
        if (method == AsyncHttpHelper.HttpMethod.Post) {
            client.post(url, parseParams(params), handler);
        } else if (method == AsyncHttpHelper.HttpMethod.Get) {
            client.get(url, parseParams(params), handler);
        }
    }

    private RequestParams parseParams(JSONObject params) {
        RequestParams rp = new RequestParams();
        // Null params give an empty RequestParams, so the request goes out with no parameters.
        if (params == null) {
            return rp;
        }

        for (String key : params.keySet()) {
            // Values are put as raw objects, so nested JSON values are passed on as they are.
            rp.put(key, params.get(key));
        }

        return rp;
    }
}

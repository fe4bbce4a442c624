/*
 * JavaScript-callable bridge that runs HTTP requests described by a JSON string and reports
 * results to named JS callbacks. doRequest parses the string and picks the request type, and only
 * HTTP is handled. doHttpRequest reads url, method, timeout, header and data and then calls
 * justRequest. The response body is wrapped with the callback name from the request's "success" or
 * "error" field and passed to the container's engine, and when that name is blank nothing is
 * reported.
 */
package com.library.android.widget.browser.bridge;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.container.basic.XContainer;
import com.library.android.widget.http.asynchttp.AsyncHttpHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

/**
 * http请求jsbridge
 *
 * 
 */
public class RequestJsBridge extends RequestBridge {

    public RequestJsBridge(XContainer container) {
        super(container);
    }

    @JavascriptInterface
    public void doRequest(final String obj) {
        // Blank input becomes an empty object, which then fails the url check and reports only if
        // an "error" callback is named.
        JSONObject jsonObj = StringUtils.isBlank(obj) ? new JSONObject() : JSONObject.parseObject(obj);
        int type = HAPP_REQUEST_HTTP;
        if (jsonObj.containsKey("type")) {
            String t = jsonObj.getString("type");
            try {
                // A missing or non-numeric type falls back to HTTP, so "abc" gives 1, while a
                // numeric value such as "2" reaches the error branch.
                type = Integer.parseInt(t);
            } catch (Exception e) {
                type = HAPP_REQUEST_HTTP;
            }
        }
        switch (type) {
        case HAPP_REQUEST_HTTP:
            doHttpRequest(jsonObj);
            break;
        default:
            error(jsonObj, "传入的type错误");
            break;
        }
    }

    private void doHttpRequest(final JSONObject jsonObj) {
        String url = jsonObj.getString("url");
        if (StringUtils.isBlank(url)) {
            error(jsonObj, "url解析有误，请确认");
            return;
        }
        // Only the exact lowercase "post" selects POST, so "POST" or an absent method gives GET.
        AsyncHttpHelper.HttpMethod method = "post".equals(jsonObj.getString("method")) ? AsyncHttpHelper.HttpMethod.Post
                : AsyncHttpHelper.HttpMethod.Get;
        int timeout = 15 * 1000;
        try {
            // A missing or non-numeric timeout keeps 15000 ms, and "0" parses to 0, which
            // justRequest skips, leaving the client default.
            timeout = Integer.parseInt(jsonObj.getString("timeout"));
        } catch (Exception e) {
        }
        JSONObject data = jsonObj.getJSONObject("data");
        justRequest(url, method, jsonObj.getJSONObject("header"), timeout, data, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                // Decodes with the platform default charset, and a null body becomes "".
                String result = binaryData == null ? "" : new String(binaryData);
                RequestJsBridge.this.success(jsonObj, result);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // no response body on connection failures
                String result = binaryData == null ? "" : new String(binaryData);
                RequestJsBridge.this.error(jsonObj, result);
            }
        });
    }

    @Override
    public void success(JSONObject json) {
        mContainer.getXEngine().success(json);

    }

    /**
     * For example {"success":"onOk"} with body "hi" produces {"callback":"onOk","params":"hi"}.
     */
    private void success(final JSONObject jsonObj, String resultString) {
        String okcallback = jsonObj.getString("success");
        if (StringUtils.isBlank(okcallback)) {
            return;
        }
        JSONObject fresult = new JSONObject();
        fresult.put("callback", okcallback);
        fresult.put("params", resultString);
        success(fresult);
    }

    @Override
    public void error(JSONObject json) {
        mContainer.getXEngine().error(json);

    }

    /**
     * Builds the same shape as success, using the "error" field as the callback name.
     */
    private void error(final JSONObject jsonObj, String resultString) {
        String errorCallback = jsonObj.getString("error");
        if (StringUtils.isBlank(errorCallback)) {
            return;
        }
        JSONObject errorResult = new JSONObject();
        errorResult.put("callback", errorCallback);
        errorResult.put("params", resultString);
        error(errorResult);
    }

    @Override
    public void cancel(JSONObject json) {
        // Forwards to the engine and is not called from within this class.
        mContainer.getXEngine().cancel(json);

    }
}

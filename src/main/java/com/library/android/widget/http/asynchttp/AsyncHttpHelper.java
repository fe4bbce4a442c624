/*
 * Keeps a static registry of named async HTTP clients built around one main client. It routes get
 * and post requests through them after resolving relative paths against BASE_URL. The main client
 * is created in the static initializer with a 10-second timeout, an Application-ID of widget and a
 * persistent cookie store, so OutletCenter must supply the application when the class first loads.
 * Cookie strings given to persistCookies build up in one shared buffer, which is copied as a
 * Cookie header onto registered clients and onto clients created later.
 */
package com.library.android.widget.http.asynchttp;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.utils.log.WidgetLogger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.cookie.Cookie;

public class AsyncHttpHelper {
    public static final String TAG = "AsyncHttpHelper";

    public static final String SCCoreAuthHeader = "Authorization";
    public static final String AppIDHeaderKey = "Application-ID";
    /**
     * Only grows: each persistCookies call appends to it with a semicolon, and nothing in this
     * class clears it.
     */
    private static final StringBuffer cookiesSB = new StringBuffer();
    /**
     * Keyed by client name, with the main client under MAIN_HTTP_CLIENT; putting an existing name
     * replaces that client.
     */
    private static Map<String, AsyncHttpClientX> httpClientMap = new HashMap<String, AsyncHttpClientX>();
    public static final String MAIN_HTTP_CLIENT = "mainHttpClient";

    // 服务器路径
    public static String BASE_URL;

    /**
     * Static fields initialize in textual order, so these ports are already 80 and 443 when the
     * static block reads them. Changing them later does not affect the main client.
     */
    public static int HTTP_PORT = 80;
    public static int HTTPS_PORT = 443;

    /**
     * 主要的AsyncHttpClient
     */
    private static final AsyncHttpClientX mainHttpClient;

    static {
        // Unlike clients from createNewAsyncHttpClient, the main one is built with
        // fixNoHttpResponseException false.
        mainHttpClient = new AsyncHttpClientX(false, HTTP_PORT, HTTPS_PORT);
        mainHttpClient.setTimeout(10 * 1000);
        mainHttpClient.addHeader(AppIDHeaderKey, "widget");
        // 主httpClient要从这开始持久化cookie
        mainHttpClient.setCookieStore(new PersistentCookieStore(OutletCenter.getHappOutlet().getApplication()));
        httpClientMap.put(MAIN_HTTP_CLIENT, mainHttpClient);
    }

    /**
     * The new client starts with a snapshot of the shared cookie string as its Cookie header, plus
     * its own persistent cookie store.
     */
    public static AsyncHttpClientX createNewAsyncHttpClient(String clientName, int httpPort, int httpsPort) {
        AsyncHttpClientX asyncHttpClientX = new AsyncHttpClientX(true, httpPort, httpsPort);
        asyncHttpClientX.addHeader(AppIDHeaderKey, clientName);
        // 这里把大client中的cookie取得
        String cookieStr = AsyncHttpHelper.getCookiesStr();
        if (!TextUtils.isEmpty(cookieStr)) {
            asyncHttpClientX.addHeader("Cookie", cookieStr);
        }

        // 设置cookie持久化
        asyncHttpClientX.setCookieStore(new PersistentCookieStore(OutletCenter.getHappOutlet().getApplication()));
        httpClientMap.put(clientName, asyncHttpClientX);
        return asyncHttpClientX;
    }

    /**
     * Removing MAIN_HTTP_CLIENT would make the name-less get and post throw NullPointerException,
     * since they look the client up by that name.
     */
    public static void removeNewAsyncHttpClient(String key) {
        if (httpClientMap.get(key) != null) {
            httpClientMap.remove(key);
        }
    }

    public static AsyncHttpClientX getNewAsyncHttpClient(String clientName) {
        return httpClientMap.get(clientName);
    }

    /**
     * Returns a fresh list, so changing it does not add or remove registered clients.
     */
    public static List<AsyncHttpClientX> getAllHttpClient() {
        List<AsyncHttpClientX> clientList = new ArrayList<>();
        clientList.addAll(httpClientMap.values());
        return clientList;
    }

    public static String getBASE_URL() {
        return BASE_URL;
    }

    public static void setBASE_URL(String URL) {
        BASE_URL = URL;
    }

    // 恢复默认超时时间
    public static void reset() {
        // Only the main client is reset; the file handler calls this after failures and cancels.
        mainHttpClient.setTimeout(10 * 1000);
    }

    public static void setTimeout(int timeout) {
        mainHttpClient.setTimeout(timeout);
    }

    // 设置Application-ID
    public static void setAppIDHeaderKey(String AppID) {
        mainHttpClient.addHeader(AppIDHeaderKey, AppID);
    }

    public static void cancelAllRequests() {
        // Cancels only the main client's requests; other registered clients keep running.
        mainHttpClient.cancelAllRequests(true);
    }

    public static RequestHandle get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        return get(MAIN_HTTP_CLIENT, url, params, responseHandler);
    }

    /**
     * An unknown client name gives null from the registry and a NullPointerException here. The
     * returned handle is also given to the library's handler types so they can cancel themselves.
     */
    public static RequestHandle get(String httpClientName, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        String absoluteUrl = getAbsoluteUrl(url);

        RequestHandle requestHandle = getNewAsyncHttpClient(httpClientName).get(absoluteUrl, params, responseHandler);
        if (responseHandler instanceof AsyncHttpResponseJsonHandler) {
            ((AsyncHttpResponseJsonHandler) responseHandler).setRequestHandle(requestHandle);
        } else if (responseHandler instanceof AsyncHttpResponseFileHandler) {
            ((AsyncHttpResponseFileHandler) responseHandler).setRequestHandle(requestHandle);
        }

        return requestHandle;
    }

    public static RequestHandle post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        return post(AsyncHttpHelper.MAIN_HTTP_CLIENT, url, params, responseHandler);
    }

    public static RequestHandle post(String httpClientName, String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        String absoluteUrl = getAbsoluteUrl(url);
        // Returns null when no absolute URL could be built, so callers must check the handle
        // before using it.
        if (StringUtils.equalsIgnoreCase(absoluteUrl, "http://error_invalid_url")) {
            return null;
        }

        WidgetLogger.v("Http Post: " + absoluteUrl);
        if (params != null) {
            WidgetLogger.v("Params: " + params.toString());
        }
        RequestHandle requestHandle = getNewAsyncHttpClient(httpClientName).post(absoluteUrl, params, responseHandler);
        if (responseHandler instanceof AsyncHttpResponseJsonHandler) {
            ((AsyncHttpResponseJsonHandler) responseHandler).setRequestHandle(requestHandle);
        } else if (responseHandler instanceof AsyncHttpResponseFileHandler) {
            ((AsyncHttpResponseFileHandler) responseHandler).setRequestHandle(requestHandle);
        }

        return requestHandle;
    }

    public static CookieStore getCookieStore() {
        // May be null if the main client's HTTP context holds no cookie store attribute.
        return (CookieStore) mainHttpClient.getHttpContext().getAttribute(ClientContext.COOKIE_STORE);
    }

    /**
     * 取jsessionid cookie, 没有时返回最后一个cookie
     */
    @Deprecated
    private static Cookie getCookie() {
        // Returns the first cookie named jsessionid in any case; otherwise the last cookie
        // scanned, or null for an empty store. For [a, JSESSIONID, b] it returns JSESSIONID, and
        // for [a, b] it returns b.
        CookieStore cookieStore = getCookieStore();
        Cookie targetCookie = null;
        if (cookieStore != null && cookieStore.getCookies() != null) {
            for (int i = 0; i < cookieStore.getCookies().size(); i++) {
                targetCookie = cookieStore.getCookies().get(i);
                if (targetCookie.getName().equalsIgnoreCase("jsessionid")) {
                    return targetCookie;
                }
            }
        }
        return targetCookie;
    }

    /**
     * 把主client的cookie同步到WebView
     *
     * @param url
     */
    @Deprecated
    public static void setCookieForWebView(String url) {
        // createInstance must run before getInstance can sync. Session cookies are then cleared
        // and a single cookie is set as name=value; domain=...
        CookieSyncManager.createInstance(OutletCenter.getHappOutlet().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();

        Cookie cookie = getCookie();
        if (cookie != null) {
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(url, cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain());
            CookieSyncManager.getInstance().sync();
        }
    }

    /***
     * 持久化cookie
     */
    public static void persistCookies(String cookiesStr, boolean updateClient) {
        // The separator is added only once the buffer holds text: persisting a=1 then b=2 gives
        // a=1;b=2. Persisting the same cookie twice stores it twice.
        if (cookiesSB.length() != 0) {
            cookiesSB.append(";");
        }
        cookiesSB.append(cookiesStr);

        if (updateClient) {
            // 更新所有http client的cookie
            Iterator iterator = httpClientMap.keySet().iterator();
            while (iterator.hasNext()) {
                AsyncHttpClientX client = httpClientMap.get(iterator.next());
                // Every client receives the whole accumulated string, not just cookiesStr.
                if (!TextUtils.isEmpty(getCookiesStr())) {
                    client.addHeader("Cookie", getCookiesStr());
                }
            }
        }
    }

    public static void persistCookies(String cookiesStr) {
        persistCookies(cookiesStr, true);
    }

    public static String getCookiesStr() {
        return cookiesSB.toString();
    }

    public static String getAbsoluteUrl(String relativeUrl) {
        if (relativeUrl.startsWith("http://")) {
            return relativeUrl;
        }
        if (relativeUrl.startsWith("https://")) {
            return relativeUrl;
        }
        if (StringUtils.isBlank(BASE_URL)) {
            // Sentinel value; post checks for it and returns null.
            return "http://error_invalid_url";
        }
        StringBuffer sb = new StringBuffer(BASE_URL);
        if (BASE_URL.endsWith("/") && relativeUrl.startsWith("/")) {
            return sb.append(relativeUrl.substring(1)).toString();
        } else if (BASE_URL.endsWith("/") && !relativeUrl.startsWith("/")) {
            return sb.append(relativeUrl).toString();
        } else if (!BASE_URL.endsWith("/") && relativeUrl.startsWith("/")) {
            return sb.append(relativeUrl).toString();
        } else {
            return sb.append("/").append(relativeUrl).toString();
        }
    }

    public static enum HttpMethod {
        Post, Get, Put, Delete,
    }
}

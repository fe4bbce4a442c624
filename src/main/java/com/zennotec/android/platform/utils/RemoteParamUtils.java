/*
 * Fetches named parameters from the platform server's paramsApi endpoint and keeps them in
 * SharedPreferences. Keys go in the KEYS field, joined with ';' by buildKeyString. getAppSettings
 * works asynchronously and posts the parsed map to a SimpleBus. getAppSetting(key) reads the
 * preference first and asks the server synchronously only when that value is blank.
 * getAppSetting(String[]) adds the login_scope preference as SCOPE.
 */
package com.zennotec.android.platform.utils;

import com.alibaba.fastjson.JSON;
import com.zennotec.android.commons.eventbus.SimpleBus;
import com.zennotec.android.commons.http.DefaultHttpResponseHandler;
import com.zennotec.android.commons.http.ExtRequestParams;
import com.zennotec.android.commons.http.HttpUtils;
import com.zennotec.android.commons.log.LogUtils;
import com.zennotec.android.commons.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class RemoteParamUtils {
    static Map<String, String> result;

    /**
     * On success, event 10001 is posted with the map from dealResult, which is empty on a parse
     * error; on failure, 10002 is posted with no payload. With a null bus, a successful response
     * is still stored.
     */
    public static void getAppSettings(final SimpleBus<Map<String, String>> bus, final String keys) {
        String url = AppPlatformPropertiesUtils.getAppPlatformServerUrl() + "/paramsApi.do?action=getParams";
        ExtRequestParams params = new ExtRequestParams();
        params.put("KEYS", keys);
        HttpUtils.post(url, params, new DefaultHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                Map<String, String> map = dealResult(keys, content);
                if (bus != null) {
                    bus.postEvent(10001, map);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (bus != null) {
                    bus.postEvent(10002);
                }
            }
        });
    }

    public static void getAppSettings(SimpleBus<Map<String, String>> bus, String[] keys) {
        getAppSettings(bus, buildKeyString(keys));
    }

    /**
     * A null or empty array gives ""; a single key is returned as is. For {"a","b"} the loop
     * builds ";a;b" and the leading ';' is cut, giving "a;b".
     */
    private static String buildKeyString(String[] keys) {

        String str = "";
        if (keys == null) {
            str = "";
        } else if (keys.length == 1) {
            str = keys[0];
        } else if (keys.length > 1) {
            StringBuilder sb = new StringBuilder();
            for (String key : keys) {
                sb.append(";").append(key);
            }

            str = sb.substring(1);
        }
        return str;
    }

    /**
     * Each requested key is removed before the response is saved, so a key the server omits is
     * cleared. A null parse result returns an empty map without touching preferences, and any
     * exception also yields an empty map.
     */
    private static Map<String, String> dealResult(String keys, String content) {
        String[] keyArray = keys.split(";");

        Map<String, String> result = null;
        try {
            result = JSON.parseObject(content, Map.class);
            if (result == null) {
                return new HashMap<String, String>(0);
            }
            for (String key : keyArray) {
                SharedPreferenceUtils.remove(key);
            }
            for (Map.Entry<String, String> entry : result.entrySet()) {
                SharedPreferenceUtils.saveProp(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            LogUtils.e(RemoteParamUtils.class, "远程参数解析出错", e);
            result = new HashMap<String, String>(0);
        }
        return result;
    }

    static String _param;

    /**
     * synchronized keeps concurrent calls from sharing the static _param. A stored empty value
     * also triggers a request.
     */
    public static synchronized String getAppSetting(final String key) {
        String str = SharedPreferenceUtils.getString(key);
        if (StringUtils.isBlank(str)) {
            // 走同步，瞬间返回结果。
            String url = AppPlatformPropertiesUtils.getAppPlatformServerUrl() + "/paramsApi.do?action=getParams";
            ExtRequestParams params = new ExtRequestParams();
            params.put("KEYS", key);

            // Reset so that a failed request returns null instead of an earlier value; reading it
            // right after syncPost relies on the handler having run before syncPost returns.
            _param = null;
            HttpUtils.syncPost(url, params, new DefaultHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String content) {
                    try {

                        Map<String, String> rs = JSON.parseObject(content, Map.class);
                        // A key missing from the response gives null, which is then saved and
                        // returned.
                        _param = rs.get(key);
                        SharedPreferenceUtils.saveProp(key, _param);
                    } catch (Exception e) {
                        LogUtils.e(RemoteParamUtils.class, "远程参数解析出错", e);

                    }
                }
            });
            str = _param;
        }
        return str;
    }

    /**
     * Blocks like getAppSetting(key) but returns nothing. Requested keys that the server leaves
     * out are not cleared, and a null parse result ends in an exception that is only logged.
     */
    public static void getAppSetting(String[] keys) {
        String url = AppPlatformPropertiesUtils.getAppPlatformServerUrl() + "/paramsApi.do?action=getParams";
        String scope = SharedPreferenceUtils.getString("login_scope");
        ExtRequestParams params = new ExtRequestParams();
        params.put("KEYS", buildKeyString(keys));
        params.put("SCOPE", scope);

        HttpUtils.syncPost(url, params, new DefaultHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String content) {
                try {

                    Map<String, String> result = JSON.parseObject(content, Map.class);
                    for (Map.Entry<String, String> entry : result.entrySet()) {
                        SharedPreferenceUtils.saveProp(entry.getKey(), entry.getValue());
                    }
                } catch (Exception e) {
                    LogUtils.e(RemoteParamUtils.class, "远程参数解析出错", e);
                }
            }

        });
    }
}

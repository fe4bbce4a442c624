/*
 * Parses a reply text into a JSON object and reads its flag, message and data. A failed parse
 * gives null, so callers must check for it before using the getters, which dereference their
 * argument.
 */
package com.zennotec.android.commons.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * 应用平台接口的返回：{"success":true|false, "message":"...", "data":...}
 */
public class HttpResultParseUtils {

	/**
	 * 解析失败时返回null
	 */
	public static JSONObject toJSONOObject(String text) {
		try {
			return JSONObject.parseObject(text);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isSuccess(JSONObject result) {
		// getBooleanValue gives false when "success" is missing or null.
		return result.getBooleanValue("success");
	}

	public static Object getData(JSONObject result) {
		return result.get("data");
	}

	public static String getMessage(JSONObject result) {
		return result.getString("message");
	}
}

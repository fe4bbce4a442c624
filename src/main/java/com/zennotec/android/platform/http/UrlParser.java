/*
 * Resolves {name} placeholders in a URL from settings kept in shared preferences. parse returns
 * the URL unchanged when it has no braced token. Otherwise it collects the distinct tokens and
 * asks RemoteParamUtils for any names not yet stored locally. It then reads every value back from
 * shared preferences and substitutes each token literally.
 */
package com.zennotec.android.platform.http;

import com.zennotec.android.commons.utils.SharedPreferenceUtils;
import com.zennotec.android.platform.utils.RemoteParamUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParser {
	
	/**
	 * Non-greedy, so "/a/{host}/{port}" yields the two tokens {host} and {port} rather than one
	 * match spanning both.
	 */
	static Pattern URL_PATTERN = Pattern.compile("\\{.*?\\}");

	public static String parse(String url){
		if(isValid(url)){
			return url;
		}
		Set<String> paramKeys = findParamKeys(url);
		for(Map.Entry<String, String> entry : getAppSettings(paramKeys).entrySet()){
			// literal replacement: keys contain braces, which are regex metacharacters
			url = url.replace(entry.getKey(), entry.getValue());
		}
		return url;
	}

	private static boolean isValid(String url) {
		return !URL_PATTERN.matcher(url).find();
	}

	private static Map<String, String> getAppSettings(Set<String> paramKeys) {
		Map<String, String> paramValues = new HashMap<String, String>(5);
		Set<String> keySet = null;
		for(String key : paramKeys){
			String keyValue = transformKey(key);
			if(!SharedPreferenceUtils.contains(keyValue)){
				if(keySet == null){
					keySet = new HashSet<String>();
				}
				keySet.add(keyValue);
			}
		}
		if(keySet != null && !keySet.isEmpty()){
			// Only names absent from shared preferences are requested, all in one call; the loop
			// below then reads every name from shared preferences right after this call returns.
			RemoteParamUtils.getAppSetting(keySet.toArray(new String[0]));
		}
		
		for(String key : paramKeys){
			// The map is keyed by the braced token, because parse replaces that exact text in the
			// URL.
			paramValues.put(key, SharedPreferenceUtils.getString(transformKey(key)));
		}
		return paramValues;
	}

	/**
	 * Drops the first and last character to turn a token into its preference name, e.g. "{host}"
	 * becomes "host".
	 */
	private static String transformKey(String key) {
		return key.substring(1, key.length() - 1);
	}
	
	private static Set<String> findParamKeys(String url){
		Matcher m = URL_PATTERN.matcher(url);
		Set<String> paramKeys = new HashSet<String>();
		String rawKey;
		while(m.find()){
			rawKey = m.group();
			paramKeys.add(rawKey);
		}

		return paramKeys;
	}
}

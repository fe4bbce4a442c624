/*
 * Keeps one lazily created process-wide map of Memcache entries keyed by string; terminal drops
 * the instance, so the next getInstance builds a fresh one with an empty map.
 */
package com.library.android.ui.browser.memcache;

import com.library.android.ui.browser.model.Memcache;

import java.util.HashMap;
import java.util.Map;

public class WebViewMemcacheManager {
	private static WebViewMemcacheManager webViewMemcacheManager = null;
	private Map<String,Memcache> memcacheMap = new HashMap<String, Memcache>();
	
	public static final WebViewMemcacheManager getInstance(){
		if(webViewMemcacheManager == null){
			webViewMemcacheManager = new WebViewMemcacheManager();
		}
		return webViewMemcacheManager;
	}
	
	/**
	 * Returns the live map itself, not a copy.
	 */
	public Map<String,Memcache> getMemcacheMap(){
		return memcacheMap;
	}
	
	
	
	public final void init(){
		
	}
	
	public final void terminal(){
		webViewMemcacheManager = null;
	}
	
}

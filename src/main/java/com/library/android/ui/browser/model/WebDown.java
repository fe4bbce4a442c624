/*
 * Mutable bean describing one download requested by a page: its URL, a mode string, a unique key,
 * the file name and extension, and JSON objects for download and callback parameters. No field has
 * a default, so each getter returns null until it is set.
 */
package com.library.android.ui.browser.model;

import com.alibaba.fastjson.JSONObject;

public class WebDown {
	/**
	 * Candidate values for downType; setDownType accepts any string, so neither is enforced.
	 */
	public static final String WEBDOWN_TYPE_TOBEOPEN = "toBeOpen";
	public static final String WEBDOWN_TYPE_ONLY_DDOWNLOAD = "onlyDownload";
	private String downType;
	private String downUrl;
	private String jsCallback;
	private String uniqueKey;
	/**
	 * Both JSONObject setters keep the reference they receive, so later changes to that object
	 * show through the getters.
	 */
	private JSONObject downloadParams;
	private JSONObject callbackParams;
	private String fileExt;
	private String fileName;
	
	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public JSONObject getDownloadParams() {
		return downloadParams;
	}

	public void setDownloadParams(JSONObject downloadParams) {
		this.downloadParams = downloadParams;
	}

	public JSONObject getCallbackParams() {
		return callbackParams;
	}

	public void setCallbackParams(JSONObject callbackParams) {
		this.callbackParams = callbackParams;
	}

	public String getDownType() {
		return downType;
	}

	public void setDownType(String downType) {
		this.downType = downType;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getJsCallback() {
		return jsCallback;
	}

	public void setJsCallback(String jsCallback) {
		this.jsCallback = jsCallback;
	}

	public String getFileExt() {
		return fileExt;
	}

	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	
}

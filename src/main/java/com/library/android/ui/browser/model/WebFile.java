/*
 * Mutable bean describing a file operation requested from the page, with the file name, extension,
 * unique key, callback name and callback JSON parameters.
 */
package com.library.android.ui.browser.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 前端调用callnative通用文件操作封装类
 *
 */
public class WebFile {
	public static final String WEBFILE_TYPE_ANY = "any";
	public static final String WEBFILE_TYPE_DOWNLOAD = "download";
	/**
	 * Starts as WEBFILE_TYPE_ANY, so an unset type reads as any; setFileType can still store null
	 * or any other string.
	 */
	private String fileType = WEBFILE_TYPE_ANY;
	private String uniqueKey;
	private String fileExt;
	private String fileName;
	private String jsCallback;
	/**
	 * Stored by reference: the getter returns the same object the setter received.
	 */
	private JSONObject callbackParams;
	
	public String getFileType() {
		return fileType;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public String getUniqueKey() {
		return uniqueKey;
	}
	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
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
	public String getJsCallback() {
		return jsCallback;
	}
	public void setJsCallback(String jsCallback) {
		this.jsCallback = jsCallback;
	}
	public JSONObject getCallbackParams() {
		return callbackParams;
	}
	public void setCallbackParams(JSONObject callbackParams) {
		this.callbackParams = callbackParams;
	}
	
	
}

/*
 * Adds a scan type and a result-array string to the inherited callback fields.
 */
package com.library.android.ui.browser.model;

/**
 * 二维码扫描请求封装类
 *
 */
public class QrScanRequest extends JsCallRequest{
	
	/**
	 * The single and multi constants are candidate values, but setScanType stores any string,
	 * including null.
	 */
	private String scanType;
	
	//单个、多个
	public static final String SCAN_TYPE_SINGLE = "scanTypeSingle";
	public static final String SCAN_TYPE_MULTI = "scanTypeMulti";
	
	/** 扫描类型(单个或多个) */
	public static final String SCAN_TYPE = "scanType";
	/** js回调参数列表对象数组名称  */
	public static final String RESULT_ARRAY_NAME = "resultArrayName";
	
	private String resultArray;
	
	public String getScanType() {
		return scanType;
	}
	
	public String getResultArray() {
		return resultArray;
	}
	public void setResultArray(String resultArray) {
		this.resultArray = resultArray;
	}
	public void setScanType(String scanType) {
		this.scanType = scanType;
	}
	
}

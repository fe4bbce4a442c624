/*
 * Query to a third-party interface by name. The request parameters are an untyped Object whose
 * shape the caller decides.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 第三方接口查询
 */
public class Req_Lawyer {
	private String thirdPartyName;
	/** 请求参数 */
	private Object custom;

	public String getThirdPartyName() {
		return thirdPartyName;
	}

	public void setThirdPartyName(String thirdPartyName) {
		this.thirdPartyName = thirdPartyName;
	}

	public Object getCustom() {
		return custom;
	}

	public void setCustom(Object custom) {
		this.custom = custom;
	}
}

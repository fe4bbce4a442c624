/*
 * Reply of queryThirdParty. Its data is untyped, so Gson fills it with maps, lists or primitives.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 第三方接口的应答
 */
public class Res_Lawyer extends BaseResponse {
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}

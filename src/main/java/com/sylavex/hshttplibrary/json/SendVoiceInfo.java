/*
 * Holds the parameters of one voice-call request: the voice file code, template parameter object,
 * shown caller number, called number and access token. The capitalized field names follow the key
 * list in the class's block comment, and each field has a plain getter and setter with no checks.
 */
package com.sylavex.hshttplibrary.json;

public class SendVoiceInfo {
	/**
	 * TtsCode :
	 * TtsParam : {"code":"","msg":""}
	 * CalledShowNumber :
	 * CalledNumber :
	 * accesstoken :
	 */

	/**语音文件ID*/
	private String TtsCode;
	/**语音模板变量替换JSON串*/
	private TtsParam TtsParam;
	/**被叫显示号码*/
	private String CalledShowNumber;
	/**被叫号码*/
	private String CalledNumber;
	/**登录票据信息(用于外部账号认证)*/
	private String accesstoken;

	public String getTtsCode() {
		return TtsCode;
	}

	public void setTtsCode(String TtsCode) {
		this.TtsCode = TtsCode;
	}

	/**
	 * The field TtsParam shares its name with its type. The block comment shows it holding code
	 * and msg keys.
	 */
	public TtsParam getTtsParam() {
		return TtsParam;
	}

	public void setTtsParam(TtsParam TtsParam) {
		this.TtsParam = TtsParam;
	}

	public String getCalledShowNumber() {
		return CalledShowNumber;
	}

	public void setCalledShowNumber(String CalledShowNumber) {
		this.CalledShowNumber = CalledShowNumber;
	}

	public String getCalledNumber() {
		return CalledNumber;
	}

	public void setCalledNumber(String CalledNumber) {
		this.CalledNumber = CalledNumber;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

}

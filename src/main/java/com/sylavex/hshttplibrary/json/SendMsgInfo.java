/*
 * Holds the parameters of one text-message send request: the signature name, template code,
 * template parameter object, phone numbers and access token. The capitalized field names follow
 * the key list in the class's block comment, and each field has a plain getter and setter.
 */
package com.sylavex.hshttplibrary.json;

public class SendMsgInfo {

	/**
	 * SignName :
	 * TemplateCode :
	 * TemplateParam : {}
	 * PhoneNumbers :
	 * accesstoken :
	 */

	/**短信签名名称*/
	private String SignName;
	/**短信模板ID*/
	private String TemplateCode;
	/**短信模板变量替换JSON串*/
	private TemplateParam TemplateParam;
	/**外部账号真实手机号码*/
	private String PhoneNumbers;
	/**登录票据信息(用于外部账号认证)*/
	private String accesstoken;

	public String getSignName() {
		return SignName;
	}

	public void setSignName(String SignName) {
		this.SignName = SignName;
	}

	public String getTemplateCode() {
		return TemplateCode;
	}

	public void setTemplateCode(String TemplateCode) {
		this.TemplateCode = TemplateCode;
	}

	/**
	 * The field shares its name with its type TemplateParam, and Java tells them apart by
	 * position.
	 */
	public TemplateParam getTemplateParam() {
		return TemplateParam;
	}

	public void setTemplateParam(TemplateParam TemplateParam) {
		this.TemplateParam = TemplateParam;
	}

	public String getPhoneNumbers() {
		return PhoneNumbers;
	}

	public void setPhoneNumbers(String PhoneNumbers) {
		this.PhoneNumbers = PhoneNumbers;
	}

	public String getAccesstoken() {
		return accesstoken;
	}

	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

}

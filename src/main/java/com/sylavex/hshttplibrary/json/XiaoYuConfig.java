/*
 * Holds the address and enterprise number of the audio and video service. Either value stays null
 * when the JSON leaves it out or it is never set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 音视频服务配置
 */
public class XiaoYuConfig {
	/** 私有云地址 */
	private String serviceUrl;
	/** 企业号 */
	private String enterpriseId;

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
}

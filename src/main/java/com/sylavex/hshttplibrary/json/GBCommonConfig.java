/*
 * Configuration holding a single service URL string.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 服务配置（通知、短信、直播等）
 */
public class GBCommonConfig {
	/** 服务地址 */
	private String serviceUrl;

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}
}

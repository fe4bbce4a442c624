/*
 * Request body with the client's version and agent strings; checkVersion posts it and adds the
 * product name to the path as a query parameter.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 检查新版本
 */
public class Req_Version {
	private String version;
	private String clientAgent;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getClientAgent() {
		return clientAgent;
	}

	public void setClientAgent(String clientAgent) {
		this.clientAgent = clientAgent;
	}
}

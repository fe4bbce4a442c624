/*
 * Latest app version as reported by the server: name, code, download location and description. The
 * code is a string, so a caller must parse it before any numeric comparison.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 服务器上的最新版本
 */
public class Version {
	private String versionName;
	private String versionCode;
	/** 下载地址 */
	private String url;
	private String description;

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

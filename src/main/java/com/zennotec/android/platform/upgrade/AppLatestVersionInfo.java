/*
 * Holds the newest release from a version check: its display name, its integer code, the package
 * size and the download address. Values are set through the setters and read back through the
 * getters.
 */
package com.zennotec.android.platform.upgrade;

/**
 * 最新版本信息（appUpgrade.do返回的data）
 */
public class AppLatestVersionInfo {

	private String latestVersionName;
	/**
	 * Integer build number, kept apart from the display name above.
	 */
	private int latestVersionCode;
	/** 安装包大小（字节） */
	private int size;
	/**
	 * Address the installer package is fetched from.
	 */
	private String downloadUrl;

	public String getLatestVersionName() {
		return latestVersionName;
	}

	public void setLatestVersionName(String latestVersionName) {
		this.latestVersionName = latestVersionName;
	}

	public int getLatestVersionCode() {
		return latestVersionCode;
	}

	public void setLatestVersionCode(int latestVersionCode) {
		this.latestVersionCode = latestVersionCode;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}

/*
 * Basic user record: login name, display name and an online status string whose values are not
 * checked here.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 用户信息
 */
public class User {
	private String userName;
	private String displayName;
	/** 在线状态 */
	private String status;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

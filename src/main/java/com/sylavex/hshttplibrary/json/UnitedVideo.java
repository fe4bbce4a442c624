/*
 * Names the target of a tracking command by user name and session type. Both are plain strings
 * that stay null until set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 跟踪指令的目标
 */
public class UnitedVideo {
	private String username;
	private String sessionType;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSessionType() {
		return sessionType;
	}

	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}
}

/*
 * Target of an operation: a user name and a session type string, which is either a terminal type
 * or all.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 操作的接收对象
 */
public class ReceiverObject {
	private String username;
	/** 终端类型或 all */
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

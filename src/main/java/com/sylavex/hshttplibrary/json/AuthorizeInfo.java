/*
 * Request body asking for meeting authorization. It names the meeting and the authorization mode
 * as plain strings.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 会议授权请求
 */
public class AuthorizeInfo {
	/** 会议号 */
	private String meeting;
	/** 授权模式，如 temp */
	private String mode;

	public String getMeeting() {
		return meeting;
	}

	public void setMeeting(String meeting) {
		this.meeting = meeting;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
}

/*
 * Request body that names one meeting; revokeAuthorize posts it and does not wait for any result.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 取消会议授权
 */
public class RevokeAuthorizeInfo {
	/** 会议号 */
	private String meeting;

	public String getMeeting() {
		return meeting;
	}

	public void setMeeting(String meeting) {
		this.meeting = meeting;
	}
}

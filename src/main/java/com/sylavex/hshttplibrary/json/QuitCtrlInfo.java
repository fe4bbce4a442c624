/*
 * Request body for leaving meeting control. It holds only the meeting id.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 注销会控
 */
public class QuitCtrlInfo {
	/** 会议号 */
	private String meeting;

	public String getMeeting() {
		return meeting;
	}

	public void setMeeting(String meeting) {
		this.meeting = meeting;
	}
}

/*
 * Request to join a meeting by id and password, with an integer reason code that stays 0 when it
 * is not set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 加入会议
 */
public class Req_JoinMeeting {
	private String meetingId;
	private String password;
	/** 入会原因 */
	private int reasonType;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getReasonType() {
		return reasonType;
	}

	public void setReasonType(int reasonType) {
		this.reasonType = reasonType;
	}
}

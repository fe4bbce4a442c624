/*
 * Request telling the server that an invited user declines as busy. It carries the meeting id, the
 * inviter and the invited user's name.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 拒绝邀请（忙碌）
 */
public class Req_BusyMeeting {
	private String meetingId;
	/** 邀请人 */
	private String inviter;
	/** 被邀请人 */
	private String userName;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getInviter() {
		return inviter;
	}

	public void setInviter(String inviter) {
		this.inviter = inviter;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

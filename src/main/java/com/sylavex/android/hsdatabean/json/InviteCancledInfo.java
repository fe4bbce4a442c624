/*
 * Notice that a meeting invitation was withdrawn, carrying the meeting id and the user who
 * withdrew it.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 邀请被取消的通知
 */
public class InviteCancledInfo {
	/** 会议号 */
	private String meetingId;
	/** 取消邀请的用户 */
	private String inviter;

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
}

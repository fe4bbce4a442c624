/*
 * Notice that an invitation went unanswered, giving the meeting id, the user who did not respond
 * and that user's display name.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 邀请超时未应答
 */
public class TimeoutInfo {
	private String meetingId;
	/** 未应答的用户 */
	private String inviter;
	private String inviterDisplayName;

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

	public String getInviterDisplayName() {
		return inviterDisplayName;
	}

	public void setInviterDisplayName(String inviterDisplayName) {
		this.inviterDisplayName = inviterDisplayName;
	}
}

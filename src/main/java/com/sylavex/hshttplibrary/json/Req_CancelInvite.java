/*
 * Request withdrawing one user's invitation to a meeting, identified by meeting id and invited
 * user name.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 取消邀请
 */
public class Req_CancelInvite {
	private String meetingId;
	private String invitedUser;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getInvitedUser() {
		return invitedUser;
	}

	public void setInvitedUser(String invitedUser) {
		this.invitedUser = invitedUser;
	}
}

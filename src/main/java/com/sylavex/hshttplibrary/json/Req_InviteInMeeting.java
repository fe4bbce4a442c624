/*
 * Request inviting more users into a running meeting, given the meeting id and an array of user
 * names.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 会中邀请
 */
public class Req_InviteInMeeting {
	private String meetingId;
	private String[] invitedUsers;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String[] getInvitedUsers() {
		return invitedUsers;
	}

	public void setInvitedUsers(String[] invitedUsers) {
		this.invitedUsers = invitedUsers;
	}
}

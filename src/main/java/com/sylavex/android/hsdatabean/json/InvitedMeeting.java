/*
 * Data for an incoming meeting invitation: the meeting's id, password and name, plus the sender
 * and the display name to show for them. It is a plain bean with a no-argument constructor and
 * matching getter and setter pairs, and every field stays null until it is set.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 收到的会议邀请
 */
public class InvitedMeeting {
	/** 会议号 */
	private String meetingId;
	/** 会议密码 */
	private String password;
	/** 会议名称 */
	private String meetingName;
	/** 邀请人 */
	private String inviter;
	/** 邀请人显示名 */
	private String inviterDisplayName;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Stores the password string exactly as given.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getMeetingName() {
		return meetingName;
	}

	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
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

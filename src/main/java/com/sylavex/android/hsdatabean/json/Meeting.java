/*
 * Meeting details held as strings, plus the array of invited user names. Times are stored as text
 * and are never parsed or compared here.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 会议信息；时间格式 yyyy-MM-dd HH:mm
 */
public class Meeting {
	/** 会议号 */
	private String meetingId;
	/** 会议名称 */
	private String meetingName;
	/** 会议密码 */
	private String password;
	/** 创建人 */
	private String createdUser;
	/** 开始时间 */
	private String startTime;
	/** 结束时间 */
	private String endTime;
	/** 参会人员 */
	private String[] invitedUsers;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getMeetingName() {
		return meetingName;
	}

	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to its elements show up in this
	 * bean.
	 */
	public String[] getInvitedUsers() {
		return invitedUsers;
	}

	/**
	 * Keeps the caller's array reference rather than a copy. The field stays null if invitees were
	 * never set.
	 */
	public void setInvitedUsers(String[] invitedUsers) {
		this.invitedUsers = invitedUsers;
	}
}

/*
 * Request to schedule a meeting: creator, name, start and end times as text, invited users and an
 * autoRecord int that is 0 unless set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 创建预约会议
 */
public class Req_ReserveMeeting {
	private String createdUser;
	private String meetingName;
	/** yyyy-MM-dd kk:mm */
	private String startTime;
	/** yyyy-MM-dd kk:mm */
	private String endTime;
	private String[] invitedUsers;
	private int autoRecord;

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public String getMeetingName() {
		return meetingName;
	}

	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * The time string is stored as given. In the kk pattern the hour runs from 1 to 24, so
	 * midnight is written 24:00, not 00:00. No check that the start comes before the end is done
	 * here.
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String[] getInvitedUsers() {
		return invitedUsers;
	}

	public void setInvitedUsers(String[] invitedUsers) {
		this.invitedUsers = invitedUsers;
	}

	public int getAutoRecord() {
		return autoRecord;
	}

	public void setAutoRecord(int autoRecord) {
		this.autoRecord = autoRecord;
	}
}

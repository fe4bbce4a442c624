/*
 * Notice that an invited user declined because they were busy, naming the meeting, the user and
 * that user's display name.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 拒绝邀请的用户（忙碌）
 */
public class RefuseInfo {
	private String meetingId;
	private String userName;
	private String diaplayName;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDiaplayName() {
		return diaplayName;
	}

	public void setDiaplayName(String diaplayName) {
		this.diaplayName = diaplayName;
	}
}

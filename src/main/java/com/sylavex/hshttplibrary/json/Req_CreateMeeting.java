/*
 * Request to create an instant meeting, with a creator, an array of invited users and an
 * autoRecord int.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 创建即时会议
 */
public class Req_CreateMeeting {
	private String createdUser;
	private String[] invitedUsers;
	/**
	 * Stays 0 when it is not set.
	 */
	private int autoRecord;

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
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

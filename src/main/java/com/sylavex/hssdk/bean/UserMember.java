/*
 * Immutable pair of account name and display name for an invited or changed participant, set once
 * in the constructor.
 */
package com.sylavex.hssdk.bean;

/**
 * 被邀请或变动的参会人员
 */
public class UserMember {
	private String userName;
	private String displayName;

	public UserMember(String userName, String displayName) {
		this.userName = userName;
		this.displayName = displayName;
	}

	public String getUserName() {
		return userName;
	}

	public String getDisplayName() {
		return displayName;
	}
}

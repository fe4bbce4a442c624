/*
 * Plain data holder for a roster change: the change type and the array of users it applies to,
 * null until set.
 */
package com.sylavex.hssdk.bean;

/**
 * 参会名单变化（MQTT MemberChange）
 */
public class MemberChange {
	/** add/remove */
	private String etype;
	private UserMember[] user;

	public String getEtype() {
		return etype;
	}

	public void setEtype(String etype) {
		this.etype = etype;
	}

	public UserMember[] getUser() {
		return user;
	}

	public void setUser(UserMember[] user) {
		this.user = user;
	}
}

/*
 * One directory entry found by user name. queryIndexUsersByNames gets an array of these from
 * addr/indexUsers, or null when the reply fails or has no data. The phone key here is mobile, not
 * mobilePhone as in AddrUser.
 */
package com.sylavex.hshttplibrary.json.addr;

/**
 * 按用户名查到的通讯录索引
 */
public class AddrIndexUser {
	private String uid;
	private String userName;
	private String displayName;
	private String mobile;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}

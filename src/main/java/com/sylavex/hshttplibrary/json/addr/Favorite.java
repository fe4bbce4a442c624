/*
 * A saved contact with a uid, a user name, a display name under the key name, and a mobile phone.
 * All are strings that stay null until set.
 */
package com.sylavex.hshttplibrary.json.addr;

/**
 * 收藏的联系人
 */
public class Favorite {
	private String uid;
	private String userName;
	private String name;
	private String mobilePhone;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
}

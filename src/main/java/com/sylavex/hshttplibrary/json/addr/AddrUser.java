/*
 * A directory user with a status, an organization id and a department path. Unlike AddrUserInfo,
 * it carries one orgId and a flat department array.
 */
package com.sylavex.hshttplibrary.json.addr;

/**
 * 通讯录中的用户
 */
public class AddrUser {
	private String uid;
	private String userName;
	private String displayName;
	private String mobilePhone;
	/**
	 * Kept as the server's string; this class does not check its value.
	 */
	private String status;
	/** 所属组织 */
	private String orgId;
	/** 部门路径，逗号分隔 */
	private String[] department;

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

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * Returns the stored array itself, not a copy, so edits the caller makes change this object.
	 */
	public String[] getDepartment() {
		return department;
	}

	public void setDepartment(String[] department) {
		this.department = department;
	}
}

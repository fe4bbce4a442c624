/*
 * A user inside an organization node: the same directory fields as AddrUser, plus two boolean
 * flags that mark the user as selected or saved.
 */
package com.sylavex.hshttplibrary.json.addr;

/**
 * 组织结构中的用户
 */
public class UserOrganization {
	private String uid;
	private String userName;
	private String displayName;
	private String mobilePhone;
	private String status;
	/** 部门路径，逗号分隔 */
	private String[] department;
	/** 是否已选中 */
	private boolean select;
	/** 是否已收藏 */
	private boolean collect;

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

	/**
	 * Returns the stored array, not a copy.
	 */
	public String[] getDepartment() {
		return department;
	}

	public void setDepartment(String[] department) {
		this.department = department;
	}

	/**
	 * select and collect default to false. Gson also sets them whenever the JSON has select or
	 * collect keys, so each parse replaces their values with the server's.
	 */
	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}
}

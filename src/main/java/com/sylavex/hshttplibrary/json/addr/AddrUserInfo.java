/*
 * Detailed user record that queryUsers gets from addr/users. Each entry in orgs is one
 * organization the user belongs to, given as a path array, and a user in several organizations has
 * several entries.
 */
package com.sylavex.hshttplibrary.json.addr;

import java.util.List;

/**
 * 用户详细信息
 */
public class AddrUserInfo {
	private String uid;
	private String userName;
	private String displayName;
	private String mobile;
	/** 所属组织 */
	private List<OrgsBean> orgs;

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

	public List<OrgsBean> getOrgs() {
		return orgs;
	}

	public void setOrgs(List<OrgsBean> orgs) {
		this.orgs = orgs;
	}

	/**
	 * 所属组织的路径，从单位到部门
	 */
	public static class OrgsBean {
		/**
		 * null when the JSON key is absent. Gson fills the array in the order the server sends, so
		 * the order of the path is kept.
		 */
		private String[] path;

		public String[] getPath() {
			return path;
		}

		public void setPath(String[] path) {
			this.path = path;
		}
	}
}

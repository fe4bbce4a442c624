/*
 * Credentials sent for login, password check or password change: user name, password and device
 * id, all plain strings.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 登录、校验或修改密码
 */
public class Req_Login {
	private String userName;
	private String password;
	private String deviceid;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}
}

/*
 * Plain data holder for one user joining or leaving: account name, display name, session type, a
 * joined or waiting state, and terminal number, all as strings.
 */
package com.sylavex.hssdk.bean;

/**
 * 用户接入、离开（MQTT RosterChange）
 */
public class RosterChange {
	/**
	 * Every field here starts null and changes only through its setter.
	 */
	private String username;
	private String displayname;
	private String sessionType;
	/** joined/waiting */
	private String state;
	/** 终端号 */
	private String number;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getDisplayname() {
		return displayname;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public String getSessionType() {
		return sessionType;
	}

	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}

/*
 * Message describing an operation inside a meeting: the meeting, the operator's user name and
 * display name, and a list of commands.
 */
package com.sylavex.hshttplibrary.json;

import java.util.ArrayList;

/**
 * 会中操作（MQTT）
 */
public class Operate {
	/** 会议号 */
	private String meeting;
	/** 操作人 */
	private String username;
	/** 操作人显示名 */
	private String displayname;
	private ArrayList<Commands> commands;

	public String getMeeting() {
		return meeting;
	}

	public void setMeeting(String meeting) {
		this.meeting = meeting;
	}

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

	/**
	 * Returns the stored list itself, so adding or removing commands through it changes this
	 * object. Returns null if the list was never set.
	 */
	public ArrayList<Commands> getCommands() {
		return commands;
	}

	public void setCommands(ArrayList<Commands> commands) {
		this.commands = commands;
	}
}

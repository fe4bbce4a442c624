/*
 * Outgoing live-room chat message: the sender's user name and display name, and the text. Unlike
 * the received form, it has no id, room or time.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 直播聊天室发送的消息
 */
public class LiveSendMsg {
	private String username;
	private String displayname;
	private String message;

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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

/*
 * Chat message received in a live-stream room: its sequence id, the room id, the sender's name and
 * display name, the text and a time string.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 直播聊天室收到的消息
 */
public class LiveReceiveMsg {
	/** 消息序号，加载历史时作为起点 */
	private int id;
	private String liveId;
	private String username;
	private String displayname;
	private String message;
	/**
	 * Time is kept as an unparsed string.
	 */
	private String time;

	/**
	 * Returns 0 when the id was never set, which cannot be told apart from a real id of 0.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}

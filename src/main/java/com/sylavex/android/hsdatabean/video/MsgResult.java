/*
 * Private message received during a meeting: the sender's user name and the message text, both
 * kept as strings.
 */
package com.sylavex.android.hsdatabean.video;

/**
 * 会中私人消息
 */
public class MsgResult {
	/** 发送人 */
	private String username;
	/** 消息内容 */
	private String data;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}

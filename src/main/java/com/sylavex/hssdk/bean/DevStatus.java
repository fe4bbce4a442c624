/*
 * Plain data holder for one device status change: which user and session type, and the mic,
 * speaker and video states, all kept as strings.
 */
package com.sylavex.hssdk.bean;

/**
 * 设备状态变化（MQTT DevStatusChange）
 */
public class DevStatus {
	private String username;
	private String sessionType;
	/** on/off */
	private String mic;
	/** on/off */
	private String speaker;
	/** mute/normal */
	private String videoState;
	/** 修改时间（毫秒） */
	private String lastModified;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSessionType() {
		return sessionType;
	}

	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}

	public String getMic() {
		return mic;
	}

	public void setMic(String mic) {
		this.mic = mic;
	}

	public String getSpeaker() {
		return speaker;
	}

	public void setSpeaker(String speaker) {
		this.speaker = speaker;
	}

	public String getVideoState() {
		return videoState;
	}

	public void setVideoState(String videoState) {
		this.videoState = videoState;
	}

	/**
	 * The modification time in milliseconds is kept as text, so comparing two values needs parsing
	 * to a number first.
	 */
	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}
}

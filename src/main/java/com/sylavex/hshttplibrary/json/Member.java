/*
 * Roster entry from meeting control. Unset fields keep their declared defaults, so a member built
 * without them reads as session type all, status waiting, microphone and speaker on, and video
 * normal. Username, display name, number and last-modified stay null.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 会控名单中的成员
 */
public class Member {
	private String username;
	private String displayname;
	/** all、mobile、pc、contentonly、pc_content、terminal；名单变化新加的成员为 all（尚未入会的占位） */
	private String sessionType = "all";
	/** joined、waiting；新加的成员为 waiting */
	private String status = "waiting";
	/** 终端号 */
	private String number;
	/** on/off */
	private String mic = "on";
	/** on/off */
	private String speaker = "on";
	/** mute/normal */
	private String videoState = "normal";
	/** 最后修改时间（毫秒） */
	private String lastModified;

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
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

	public String getLastModified() {
		return lastModified;
	}

	/**
	 * Milliseconds are held as a string, so ordering members by it needs parsing first. String
	 * order fails when the lengths differ: "999" sorts after "1000".
	 */
	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}
}

/*
 * Holds one client status report: the user name, meeting, microphone and speaker state with their
 * volumes, network state, video state, a number and the session type. All ten fields are strings,
 * null until set, and pass through plain accessors with no checks or conversion.
 */
package com.sylavex.hshttplibrary.json;

public class UploadCtrlInfo {
	private String username;

	private String meeting;
	private String mic;
	/**
	 * The volume is kept as text, so callers must convert it themselves before any numeric use.
	 */
	private String micVol;

	private String speaker;
	private String speakerVol;
	private String netstate;
	private String videoState;
	/**
	 * Stored as a string, so leading zeros or non-digits are kept as given.
	 */
	private String number;
	private String sessionType;
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getMeeting() {
		return meeting;
	}
	public void setMeeting(String meeting) {
		this.meeting = meeting;
	}
	public String getMic() {
		return mic;
	}
	public void setMic(String mic) {
		this.mic = mic;
	}
	public String getMicVol() {
		return micVol;
	}
	public void setMicVol(String micVol) {
		this.micVol = micVol;
	}
	public String getSpeaker() {
		return speaker;
	}
	public void setSpeaker(String speaker) {
		this.speaker = speaker;
	}
	public String getSpeakerVol() {
		return speakerVol;
	}
	public void setSpeakerVol(String speakerVol) {
		this.speakerVol = speakerVol;
	}
    public String getNetstate() {
		return netstate;
	}
	public void setNetstate(String netstate) {
		this.netstate = netstate;
	}
	public String getVideoState() {
		return videoState;
	}
	public void setVideoState(String videoState) {
		this.videoState = videoState;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getSessionType() {
		return sessionType;
	}
	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}
	
	
}

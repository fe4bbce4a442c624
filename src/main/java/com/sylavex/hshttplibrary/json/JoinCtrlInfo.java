/*
 * Device state reported when registering with meeting control: meeting, mode, microphone and
 * speaker switches, speaker volume, terminal number, video state, and device id and type. Every
 * field is a string with no default, so unset values stay null, and the on/off and mute/normal
 * spellings are not checked here.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 注册会控时上报的设备状态
 */
public class JoinCtrlInfo {
	/** 会议号 */
	private String meeting;
	/** 入会模式 */
	private String mode;
	/** on/off */
	private String mic;
	/** on/off */
	private String speaker;
	/**
	 * Volume is kept as text, so the caller formats any number itself.
	 */
	private String speakerVol;
	/** 终端号 */
	private String number;
	/** mute/normal */
	private String videoState;
	private String devid;
	private String devtype;

	public String getMeeting() {
		return meeting;
	}

	public void setMeeting(String meeting) {
		this.meeting = meeting;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public String getSpeakerVol() {
		return speakerVol;
	}

	public void setSpeakerVol(String speakerVol) {
		this.speakerVol = speakerVol;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getVideoState() {
		return videoState;
	}

	public void setVideoState(String videoState) {
		this.videoState = videoState;
	}

	public String getDevid() {
		return devid;
	}

	public void setDevid(String devid) {
		this.devid = devid;
	}

	public String getDevtype() {
		return devtype;
	}

	public void setDevtype(String devtype) {
		this.devtype = devtype;
	}
}

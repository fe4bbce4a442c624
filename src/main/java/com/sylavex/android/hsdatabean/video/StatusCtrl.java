/*
 * Keeps the local mute state of the microphone, speaker and camera, plus the time of the last mic
 * mute, through plain accessors with no checks.
 */
package com.sylavex.android.hsdatabean.video;

/**
 *操作状态，麦克风，扬声器，摄像头
 * 
 */
public class StatusCtrl {

	/** 是否禁麦 */
	private boolean isMicMute = true;

	/** 是否静音 */
	private boolean isSpeakerMute = false;

	/** 是否禁用摄像头 */
	private boolean isCameraMute = false;

	/** 上一次禁麦时间 */
	private String updateTime = "0";

	/**
	 * A fresh instance reports the microphone as muted, while the speaker and camera start
	 * unmuted.
	 */
	public boolean isMicMute() {
		return isMicMute;
	}

	public void setMicMute(boolean isMicMute) {
		this.isMicMute = isMicMute;
	}

	public boolean isSpeakerMute() {
		return isSpeakerMute;
	}

	public void setSpeakerMute(boolean isSpeakerMute) {
		this.isSpeakerMute = isSpeakerMute;
	}

	public boolean isCameraMute() {
		return isCameraMute;
	}

	public void setCameraMute(boolean isCameraMute) {
		this.isCameraMute = isCameraMute;
	}

	/**
	 * Starts as the string "0" rather than null, and nothing here parses it.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}

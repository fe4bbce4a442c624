/*
 * Holds four mutable menu flags for a meeting session (host role, microphone mute, camera off and
 * voice-only mode), each read and written through a plain getter and setter with no checks.
 */
package com.sylavex.hsuimodule.bean;

public class MenuSetting {
	/**
	 * Starts false, so a new instance treats the user as a non-host until setHost(true) is called.
	 */
	private boolean isHost = false;

	// 麦克风静音状态
	private boolean micMute = true;
	// 摄像头关闭状态
	private boolean videoMute = false;
	// 音频模式
	private boolean isVoiceMode = false;

	public boolean isHost() {
		return isHost;
	}

	public void setHost(boolean isHost) {
		this.isHost = isHost;
	}

	public boolean isMicMute() {
		return micMute;
	}

	public void setMicMute(boolean micMute) {
		this.micMute = micMute;
	}

	public boolean isVideoMute() {
		return videoMute;
	}

	public void setVideoMute(boolean videoMute) {
		this.videoMute = videoMute;
	}

	public boolean isVoiceMode() {
		return isVoiceMode;
	}

	public void setVoiceMode(boolean isVoiceMode) {
		this.isVoiceMode = isVoiceMode;
	}

}

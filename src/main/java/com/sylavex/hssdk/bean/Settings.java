/*
 * Holds one user's call and media preferences as plain mutable fields with defaults, such as
 * microphone muted, video first and the normal display mode. Getters and setters expose each
 * field. getScreenNum turns the display mode into a count of video windows, and toString flattens
 * all fields into one line.
 */
package com.sylavex.hssdk.bean;

import com.sylavex.android.hsdatabean.video.CameraType;

/**
 * 用户设置类
 *
 */
public class Settings {
	public enum DisplayMode {
		NORMAL,//默认
		MAX,//1画面
		FOR_SCREEN,//4画面
		PIC_IN_PIC,//画中画
	}
	
	private DisplayMode displayMode = DisplayMode.NORMAL;//视频窗口组合
	private boolean isVideoFirst = true;//是否视频优先
	private boolean isSaveNetMode = false;//是否省流模式
	private boolean micMute = true;//麦克风是否静音
	private boolean videoMute = false;//是否隐藏本地视频
	private boolean audioMode = false;//是否前置扬声器模式
	private CameraType cameraType = CameraType.DEFAULT;
	/**
	 * Starts false, as a boolean field with no initializer.
	 */
	private boolean isAuthorize;

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}

	public boolean isVideoFirst() {
		return isVideoFirst;
	}

	public void setVideoFirst(boolean videoFirst) {
		isVideoFirst = videoFirst;
	}

	public boolean isSaveNetMode() {
		return isSaveNetMode;
	}

	public void setSaveNetMode(boolean saveNetMode) {
		isSaveNetMode = saveNetMode;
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

	public boolean isAudioMode() {
		return audioMode;
	}

	public void setAudioMode(boolean audioMode) {
		this.audioMode = audioMode;
	}

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}

	public boolean isAuthorize() {
		return isAuthorize;
	}

	public void setAuthorize(boolean authorize) {
		isAuthorize = authorize;
	}

	@Override
	public String toString() {
		return "displayMode=" + this.displayMode + ", "
				+ "isVideoFirst=" + this.isVideoFirst + ", "
				+ "isSaveNetMode=" + this.isSaveNetMode + ", "
				+ "micMute=" + this.micMute + ", "
				+ "videoMute=" + this.videoMute + ", "
				+ "audioMode=" + this.audioMode + ", "
				+ "cameraType=" + this.cameraType + "isAuthorize=" + this.isAuthorize;
	}
	
	/**
	 * Maps NORMAL to 6, FOR_SCREEN to 4 and MAX to 1, while PIC_IN_PIC falls to the default and
	 * keeps the initial 6. A null display mode makes the switch throw NullPointerException.
	 */
	public int getScreenNum() {
		int screenNum = 6;
		switch(displayMode) {
		case NORMAL:
			screenNum = 6;
			break;
		case FOR_SCREEN:
			screenNum = 4;
			break;
		case MAX:
			screenNum = 1;
			break;
		default:
			break;
		}
		return screenNum;
	}
}

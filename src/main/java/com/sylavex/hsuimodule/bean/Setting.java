/*
 * Holds system settings as mutable fields with starting defaults, each read and written through an
 * unchecked getter and setter, and toString flattens every field into one comma-separated line.
 */
package com.sylavex.hsuimodule.bean;

import com.sylavex.android.hsdatabean.video.CameraType;

/**
 * 系统设置 bean 类
 */
public class Setting {
	private boolean saveMode = false;
	/**
	 * Starts true; of the other flags here only showRecord and micMute also start true, and the
	 * rest start false.
	 */
	private boolean videoFirst = true;
	private boolean mainView = false;
	private boolean record = false;
	private boolean showRecord = true;
	/**
	 * A new instance starts with the microphone muted.
	 */
	private boolean micMute = true;
	private boolean videoMute = false;
	private boolean audioMode = false;
	private boolean videoMax = false;
	/**
	 * Starts as an empty string rather than null, so the getter returns a non-null value until
	 * setTimeFormat is passed null.
	 */
	private String timeFormat = "";
	/**
	 * Defaults to CameraType.DEFAULT, and setCameraType stores whatever it gets, null included.
	 */
	private CameraType cameraType = CameraType.DEFAULT;
	
	// 是否已经获取权限
	private boolean isAuthorize = false;


	public boolean isSaveMode() {
		return saveMode;
	}

	public void setSaveMode(boolean saveMode) {
		this.saveMode = saveMode;
	}

	public boolean isVideoFirst() {
		return videoFirst;
	}

	public void setVideoFirst(boolean videoFirst) {
		this.videoFirst = videoFirst;
	}

	public boolean isMainView() {
		return mainView;
	}

	public void setMainView(boolean mainView) {
		this.mainView = mainView;
	}

	public boolean isRecord() {
		return record;
	}

	public void setRecord(boolean record) {
		this.record = record;
	}

	public boolean isShowRecord() {
		return showRecord;
	}

	public void setShowRecord(boolean showRecord) {
		this.showRecord = showRecord;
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

	public boolean isVideoMax() {
		return videoMax;
	}

	public void setVideoMax(boolean isVideoMax) {
		this.videoMax = isVideoMax;
	}

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public boolean isAuthorize() {
		return isAuthorize;
	}

	public void setAuthorize(boolean isAuthorize) {
		this.isAuthorize = isAuthorize;
	}
	
	
	/**
	 * Writes the fields in declaration order, but the key spellings are literal: timeFormat prints
	 * as "timeformat", and audioMode's key is followed by "= " with a space, so any parser of this
	 * text must match them exactly.
	 */
	@Override
	public String toString() {
		return "settings:saveMode=" + saveMode + ", videoFirst=" + videoFirst
				+ ", mainView=" + mainView + ", record="
				+ record + ", showRecord=" + showRecord
				 + ", micMute=" + micMute
				+ ", videoMute=" + videoMute + ", audioMode= " + audioMode + ", videoMax=" + videoMax
				+ ", timeformat=" + timeFormat +", cameraType=" + cameraType + ",isAuthorize=" + isAuthorize;
	}
}

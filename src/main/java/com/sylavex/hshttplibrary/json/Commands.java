/*
 * Holds one command payload: a receiver list, an invert flag, microphone, speaker and camera
 * settings as strings, content text, an indicator field, and a tracking switch with its
 * UnitedVideo details. Each field has a plain getter and setter with no checks, so any combination
 * can be set. Unset object fields stay null and the invert flag stays false.
 */
package com.sylavex.hshttplibrary.json;

import java.util.ArrayList;

/**
 * 对象描述：提交给服务器的命令
 */

public class Commands {

	/** 接收对象 */
	private ArrayList<ReceiverObject> recvsObj;
	/** 是否反转 */
	private boolean isInvert;
	/** 禁麦 */
	private String mic;
	/** 麦克风音量 */
	private String micVol;
	/** 静音 */
	private String speaker;
	/** 扬声器音量 */
	private String speakerVol;
	/** 摄像头控制 on, off（当有任何一人取消，则传送off） */
	private String camera;
	/** 上传的内容 - 可一次传1条图片或多条短语*/
	private String content;
	/** 指示灯 */
	private String mevent;
	/** 跟踪 "on"、"off" */
	private String unitedCtrl;
	/** 跟踪指令 */
	private UnitedVideo unitedVideo;

	/**
	 * The setter keeps the caller's list object itself, so later edits to that list appear in this
	 * command.
	 */
	public ArrayList<ReceiverObject> getRecvsObj() {
		return recvsObj;
	}

	public void setRecvsObj(ArrayList<ReceiverObject> recvsObj) {
		this.recvsObj = recvsObj;
	}

	/**
	 * Returns false until setInvert(true) is called. The accessor names follow the bean pattern
	 * for a property called invert, while the field is isInvert.
	 */
	public boolean isInvert() {
		return isInvert;
	}

	public void setInvert(boolean isInvert) {
		this.isInvert = isInvert;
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

	public String getCamera() {
		return camera;
	}

	public void setCamera(String camera) {
		this.camera = camera;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMevent() {
		return mevent;
	}

	public void setMevent(String mevent) {
		this.mevent = mevent;
	}

	public String getUnitedCtrl() {
		return unitedCtrl;
	}

	public void setUnitedCtrl(String unitedCtrl) {
		this.unitedCtrl = unitedCtrl;
	}

	/**
	 * Null until set, and nothing here ties it to the unitedCtrl value.
	 */
	public UnitedVideo getUnitedVideo() {
		return unitedVideo;
	}

	public void setUnitedVideo(UnitedVideo unitedVideo) {
		this.unitedVideo = unitedVideo;
	}

}

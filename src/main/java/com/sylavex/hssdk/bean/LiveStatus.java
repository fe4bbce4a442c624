/*
 * Plain data holder pairing a meeting id with its live-broadcast status string, one of the values
 * listed on the field.
 */
package com.sylavex.hssdk.bean;

/**
 * 直播状态变化（MQTT live 话题）
 */
public class LiveStatus {
	private String meetingId;
	/** waiting、living、end */
	private String liveStatus;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}
}

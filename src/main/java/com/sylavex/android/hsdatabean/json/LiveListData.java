/*
 * One entry of the live-stream list: the meeting it belongs to, its name, its creator, start and
 * end times, and a live status.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 直播列表中的一项
 */
public class LiveListData {
	/** 会议号 */
	private String meetingId;
	/** 会议名称 */
	private String meetingName;
	/** 发起人 */
	private String createdUser;
	/** 开始时间 */
	private String startTime;
	/** 结束时间 */
	private String endTime;
	/** 直播状态：waiting、living、end */
	private String liveStatus;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getMeetingName() {
		return meetingName;
	}

	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * Start and end times are kept as unparsed strings, and no format check is done here.
	 */
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returned as a raw string. Nothing here checks it against the expected states, so any other
	 * value passes through unchanged.
	 */
	public String getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}
}

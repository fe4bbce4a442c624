/*
 * Request to leave a meeting, with the meeting id and an integer reason code that is 0 unless set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 离开会议
 */
public class Req_QuiteMeeting {
	private String meetingId;
	private int reasonType;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public int getReasonType() {
		return reasonType;
	}

	public void setReasonType(int reasonType) {
		this.reasonType = reasonType;
	}
}

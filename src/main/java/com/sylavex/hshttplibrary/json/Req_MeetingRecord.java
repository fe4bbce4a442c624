/*
 * Request about recording a meeting, carrying only the meeting id.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 会议录制
 */
public class Req_MeetingRecord {
	private String meetingId;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
}

/*
 * Request deleting a scheduled meeting, identified only by its meeting id.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 删除预约会议
 */
public class Req_DeleteMeeting {
	private String meetingId;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
}

/*
 * Request body that carries a meeting id and a number; syncPid posts it to meeting/syncPid without
 * waiting for a result.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 同步音视频终端号
 */
public class Req_SyncPid {
	private String meetingId;
	private String number;

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}

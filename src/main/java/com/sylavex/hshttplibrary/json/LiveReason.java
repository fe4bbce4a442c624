/*
 * Wraps one meeting ID, which is given to the only constructor and can be replaced through the
 * setter.
 */
package com.sylavex.hshttplibrary.json;

public class LiveReason {
	private String meetingID;

	public String getMeetingID() {
		return meetingID;
	}

	public void setMeetingID(String meetingID) {
		this.meetingID = meetingID;
	}

	public LiveReason(String meetingID) {
		super();
		this.meetingID = meetingID;
	}

}

/*
 * A speech request record read from the data of live/speech and handed to eventListener.onSpeech.
 * Each field maps to the JSON key of the same name, including the leading underscore of _id.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 直播发言申请
 */
public class Speech {
	private String _id;
	private String meetingId;
	private String username;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}

/*
 * Meeting-control status parsed from the data of mctrl/status and passed to
 * statusListener.onStatus, or null when the reply fails. Gson fills the fields by their exact
 * names, so keys such as starttime and rcdduration must use this lowercase spelling. A duration
 * value that is not an integer makes the whole conversion fail, and onStatus then gets null.
 */
package com.sylavex.hshttplibrary.json;

import java.util.ArrayList;

/**
 * 会控状态
 */
public class StatusInfo {
	/** 会议号 */
	private String mid;
	private String name;
	private String password;
	/**
	 * starttime and endtime are kept as the server's strings; nothing in this class parses them.
	 */
	private String starttime;
	private String endtime;
	/** 主持人 */
	private String host;
	/** 会议类型 */
	private String type;
	/** 全体静音状态 mute/normal */
	private String unitedCtrl;
	/** 已进行秒数 */
	private int duration;
	/** 录制状态 */
	private String rcdstatus;
	/** 已录制秒数 */
	private int rcdduration;
	/**
	 * null, not an empty list, when the reply has no members key. The getter returns the stored
	 * list itself.
	 */
	private ArrayList<Member> members;

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnitedCtrl() {
		return unitedCtrl;
	}

	public void setUnitedCtrl(String unitedCtrl) {
		this.unitedCtrl = unitedCtrl;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getRcdstatus() {
		return rcdstatus;
	}

	public void setRcdstatus(String rcdstatus) {
		this.rcdstatus = rcdstatus;
	}

	public int getRcdduration() {
		return rcdduration;
	}

	public void setRcdduration(int rcdduration) {
		this.rcdduration = rcdduration;
	}

	public ArrayList<Member> getMembers() {
		return members;
	}

	public void setMembers(ArrayList<Member> members) {
		this.members = members;
	}
}

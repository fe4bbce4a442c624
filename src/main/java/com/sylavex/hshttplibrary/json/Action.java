/*
 * Broadcast command for live-stream speaking: an action name and an integer type, which is 0
 * unless set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 直播发言的广播指令：enable、disable、clear、accept、reject
 */
public class Action {
	private String action;
	private int type;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}

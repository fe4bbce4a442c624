/*
 * Holds one indicator-light reminder record: who sent the call, who receives it, its urgency, the
 * session kind, the sender's unit name and whether the light should be on. Every field is read and
 * written through plain accessors with no validation.
 */
package com.sylavex.android.hsdatabean.json;

/**
 * 重按指示灯的信息，主要用于接收时判断
 * 
 */

public class LightRemind {

	/** 呼叫单位标识 */
	private String sender;
	/** 紧急程度：1-一般，2-紧急 */
	private int level;
	/** 会话属性：点呼、视频 */
	private String sessionType;
	/** 呼叫信息： - 单位名称 */
	private String orgname;
	/** 被呼叫的标识 */
	private String receiver;
	/** 重按指示灯开关 true-点亮 false-熄灭 */
	private boolean lightsw;

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * A new instance returns 0 here, which is neither of the listed urgency values, until setLevel
	 * is called.
	 */
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getSessionType() {
		return sessionType;
	}

	public void setSessionType(String sessionType) {
		this.sessionType = sessionType;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public boolean isLightsw() {
		return lightsw;
	}

	public void setLightsw(boolean lightsw) {
		this.lightsw = lightsw;
	}

}

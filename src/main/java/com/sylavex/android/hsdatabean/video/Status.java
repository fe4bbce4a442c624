package com.sylavex.android.hsdatabean.video;

/**
 * 成员的入会状态
 */
public enum Status {
	JOINED,   //已入会
	WAITING,  //未入会
	INVITING, //邀请中
	BUSY,     //忙碌（拒绝）
	TIMEOUT   //邀请超时
}

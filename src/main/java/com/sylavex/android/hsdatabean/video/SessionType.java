/*
 * Terminal kinds a participant can join as. UNKNOW is the initial value in MemberInfo.
 */
package com.sylavex.android.hsdatabean.video;

/**
 * 入会终端类型
 */
public enum SessionType {
	ALL, CONTENTONLY, MOBILE, PC, PC_CONTENT, TERMINAL, UNKNOW
}

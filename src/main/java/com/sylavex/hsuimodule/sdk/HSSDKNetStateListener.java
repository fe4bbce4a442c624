/*
 * Single-method listener that receives the disconnect reason as a plain string.
 */
package com.sylavex.hsuimodule.sdk;

/**
 * 会议断开时的网络状态通知，state 为断开原因
 */
public interface HSSDKNetStateListener {
	void networkState(String state);
}

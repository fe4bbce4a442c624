/*
 * Classifies session-disconnect reason codes without regard to case: network and timeout codes
 * mean rejoin, and each code maps to a Chinese prompt with the raw code appended.
 */
package com.sylavex.hssdk.bean;

/**
 * 音视频会话断开的原因
 */
public class Reason {

	/**
	 * 网络原因断开时需要重新入会，其余原因结束会话
	 */
	public static boolean isNeedReJoin(String reason) {
		return reason != null && (reason.equalsIgnoreCase("NETWORK_ERROR") || reason.equalsIgnoreCase("MEDIA_TIMEOUT")
				|| reason.equalsIgnoreCase("SIGNAL_TIMEOUT"));
	}

	/**
	 * 断开原因的提示文字
	 */
	public static String getReason(String reason) {
		if (reason == null) {
			return "";
		}
		if (reason.equalsIgnoreCase("CONF_END") || reason.equalsIgnoreCase("PEER_HANGUP")) {
			return "会议已结束\n(n:" + reason + ")";
		} else if (reason.equalsIgnoreCase("KICKED")) {
			return "您已被移出会议\n(n:" + reason + ")";
		} else if (reason.equalsIgnoreCase("BUSY")) {
			return "对方忙\n(n:" + reason + ")";
		} else if (reason.equalsIgnoreCase("CONF_FULL")) {
			return "方数不足\n(n:" + reason + ")";
		}
		// Any other code, for example "kicked_x", falls through to here and gives the generic
		// disconnected text followed by "(n:kicked_x)".
		return "会议已断开\n(n:" + reason + ")";
	}
}

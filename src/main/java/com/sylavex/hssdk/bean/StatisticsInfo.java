/*
 * Carries two VideoxInfo arrays, videoRxInfo and videoTxInfo, and the setters store the given
 * array references without copying.
 */
package com.sylavex.hssdk.bean;

public class StatisticsInfo {
	private VideoxInfo[] videoRxInfo;
	private VideoxInfo[] videoTxInfo;
	public VideoxInfo[] getVideoRxInfo() {
		return videoRxInfo;
	}
	public void setVideoRxInfo(VideoxInfo[] videoRxInfo) {
		this.videoRxInfo = videoRxInfo;
	}
	public VideoxInfo[] getVideoTxInfo() {
		return videoTxInfo;
	}
	public void setVideoTxInfo(VideoxInfo[] videoTxInfo) {
		this.videoTxInfo = videoTxInfo;
	}
	
}

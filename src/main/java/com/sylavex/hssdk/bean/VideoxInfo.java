/*
 * Plain data holder for one video stream's statistics: display name, resolution, actual bandwidth
 * and frame rate, all kept as strings, so numeric use needs parsing.
 */
package com.sylavex.hssdk.bean;

/**
 * 一路视频的统计信息
 */
public class VideoxInfo {
	/** 显示名 */
	private String disName;
	private String resolution;
	/** 实际带宽 kbps */
	private String actBw;
	private String frameRate;

	public String getDisName() {
		return disName;
	}

	public void setDisName(String disName) {
		this.disName = disName;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getActBw() {
		return actBw;
	}

	public void setActBw(String actBw) {
		this.actBw = actBw;
	}

	public String getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(String frameRate) {
		this.frameRate = frameRate;
	}
}

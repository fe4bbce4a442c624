/*
 * Groups the service configurations: five GBCommonConfig entries and one XiaoYuConfig. All are
 * null until set and are reached only through plain accessors, with no defaults or checks.
 */
package com.sylavex.hshttplibrary.json;

public class ServiceSettings {
	/** 通知 */
	private GBCommonConfig GBPush;
	/** 短信 */
	private GBCommonConfig GBSMS;
	/** 执勤 */
	private GBCommonConfig GBDutyPDS;
	/** 小鱼 */
	private XiaoYuConfig xiaoyuConfig;
	/** 一体机直播 */
	private GBCommonConfig GBLiveM;
	/** 平台直播 */
	private GBCommonConfig GBLive;

	public XiaoYuConfig getXiaoyuConfig() {
		return xiaoyuConfig;
	}

	public void setXiaoyuConfig(XiaoYuConfig xiaoyuConfig) {
		this.xiaoyuConfig = xiaoyuConfig;
	}

	public GBCommonConfig getGBPush() {
		return GBPush;
	}

	public void setGBPush(GBCommonConfig GBPush) {
		this.GBPush = GBPush;
	}

	public GBCommonConfig getGBSMS() {
		return GBSMS;
	}

	/**
	 * The parameter is spelled gBSMS, so the unqualified assignment reaches the field GBSMS. The
	 * same holds for the setters below.
	 */
	public void setGBSMS(GBCommonConfig gBSMS) {
		GBSMS = gBSMS;
	}

	public GBCommonConfig getGBDutyPDS() {
		return GBDutyPDS;
	}

	public void setGBDutyPDS(GBCommonConfig gBDutyPDS) {
		GBDutyPDS = gBDutyPDS;
	}

	public GBCommonConfig getGBLiveM() {
		return GBLiveM;
	}

	public void setGBLiveM(GBCommonConfig gBLiveM) {
		GBLiveM = gBLiveM;
	}

	public GBCommonConfig getGBLive() {
		return GBLive;
	}

	public void setGBLive(GBCommonConfig gBLive) {
		GBLive = gBLive;
	}

}

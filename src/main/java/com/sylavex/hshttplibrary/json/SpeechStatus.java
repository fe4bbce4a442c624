/*
 * Records two independent flags for cloud recording and playback. Both start false, and nothing
 * here stops both being true at once.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 对象描述：保存云平台录音与回放的状态信息
 */

public class SpeechStatus {

	/** 是否还在录音 */
	private boolean enableLiveSpeech;
	/** 是不是在回放 */
	private boolean enableAuditSpeech;

	public boolean isEnableLiveSpeech() {
		return enableLiveSpeech;
	}

	public void setEnableLiveSpeech(boolean enableLiveSpeech) {
		this.enableLiveSpeech = enableLiveSpeech;
	}

	public boolean isEnableAuditSpeech() {
		return enableAuditSpeech;
	}

	public void setEnableAuditSpeech(boolean enableAuditSpeech) {
		this.enableAuditSpeech = enableAuditSpeech;
	}

}

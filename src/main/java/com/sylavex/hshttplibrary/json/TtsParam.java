/*
 * Holds the single name value of a voice-notice template; it stays null until set.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 语音通知模板参数
 */
public class TtsParam {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

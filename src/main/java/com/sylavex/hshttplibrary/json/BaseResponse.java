/*
 * Common part of server replies: a success flag that is false unless set, and an error string that
 * stays null unless the reply sets it.
 */
package com.sylavex.hshttplibrary.json;

/**
 * 服务器应答的公共部分
 */
public class BaseResponse {
	/** 是否成功 */
	private boolean success;
	/** 失败原因，如 noMeeting、notInvited、errSession */
	private String error;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}

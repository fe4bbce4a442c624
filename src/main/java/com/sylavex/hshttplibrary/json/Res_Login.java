/*
 * Extends BaseResponse with the session ID and User returned on login. Both are plain fields, null
 * until set, with no checks.
 */
package com.sylavex.hshttplibrary.json;

import com.sylavex.android.hsdatabean.json.User;

/**
 *          类描述：登录返回的信息
 */
public class Res_Login extends BaseResponse {
	/** sessionID */
	private String sessionId;
	/** User信息 */
	private User user;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}
}

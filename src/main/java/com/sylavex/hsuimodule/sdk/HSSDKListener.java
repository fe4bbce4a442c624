package com.sylavex.hsuimodule.sdk;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;

/**
 * sdk必要监听
 */
public interface HSSDKListener {

	/**
	 * 修改密码
	 * 
	 * @param isSuccess
	 * @param message
	 */
	void onMotifyPwd(boolean isSuccess, String message);

	/**
	 * 检查版本更新
	 * 
	 * @param isSuccess
	 * @param message
	 * @param version
	 */
	void checkVersion(boolean isSuccess, String message, Version version);

	/**
	 * websocket 连接状态
	 * 
	 * @param isOk
	 * @param message
	 * @param user
	 */
	void onConnectState(boolean isOk, String message, User user);

	/**
	 * websocket 断开连接状态
	 * 
	 * @param isOk
	 * @param message
	 */
	void onDisconnectState(boolean isOk, String message);

	/**
	 * 异地登录
	 * 
	 * @param message
	 */
	void onEventDifferentPlaceLogin(String message);

	/**
	 * 邀约取消
	 * 
	 * @param cancelInfo
	 */
	void onEventInvitingCancle(InviteCancledInfo cancelInfo);

	/**
	 * 邀约会议
	 * 
	 * @param invitedMeeting
	 */
	void onEventInvitedMeeting(InvitedMeeting invitedMeeting);

}

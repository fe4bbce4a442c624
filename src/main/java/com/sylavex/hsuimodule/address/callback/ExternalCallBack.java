package com.sylavex.hsuimodule.address.callback;

import com.sylavex.android.hsdatabean.json.User;

/**
 * 通讯录返回给调用界面的结果
 */
public interface ExternalCallBack {
	/** 邀请用户；sendMessage、sendVoice 表示是否同时短信、语音通知 */
	void invite(User[] users, boolean inMeeting, boolean sendMessage, boolean sendVoice);

	/** 通讯录已关闭 */
	void onDesFragment();

	/** 预约会议选定的参会人 */
	void onReserveUsers(User[] users);

	/** 从通讯录发起的即时会议已创建 */
	void onStartVideo(String meetingId, String password, String meetingName, String createdUser);
}

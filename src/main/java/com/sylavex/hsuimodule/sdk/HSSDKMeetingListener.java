package com.sylavex.hsuimodule.sdk;

import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;

/**
 * sdk会议相关监听
 */
public interface HSSDKMeetingListener {

	/**
	 * 立即会议
	 * 
	 * @param isSuccess
	 * @param error_msg
	 * @param meeting
	 */
	void onInstantMeeting(boolean isSuccess, String error_msg, Meeting meeting);

	/**
	 * 预约会议 (所有结果，统一使用此方法，判断 isSuccess)
	 * 
	 * @param isSuccess
	 * @param error_msg
	 * @param meeting
	 */
	void onReserveMeeting(boolean isSuccess, String error_msg, Meeting meeting);

	/**
	 * 更新会议
	 * 
	 * @param isSuccess
	 * @param error_msg
	 */
	void onUpdateMeeting(boolean isSuccess, String error_msg);

	/**
	 * 会议邀请
	 * 
	 * @param isSuccess
	 * @param error_msg
	 * @param meeting
	 */
	void onMeetingInvitation(boolean isSuccess, String error_msg,
                             Meeting meeting);

	/**
	 * 直播开始报名
	 * 
	 * @param isSuccess
	 * @param message
	 */
	void onLiveSignup(boolean isSuccess, String message);

	/**
	 * 删除会议
	 * 
	 * @param isSuccess
	 * @param message
	 */
	void onDeleteMeeting(boolean isSuccess, String message);

	/**
	 * 忙线状态
	 * 
	 * @param isBusy
	 * @param meetingName
	 */
	void onBusyMeeting(boolean isBusy, String meetingName);

	/**
	 * 有人邀请
	 * 
	 * @param names
	 */
	void onInviteUsers(String[] names);

	/**
	 * 会议
	 * @param meeting
	 */
	void onMeeting(Meeting meeting);

	/**
	 * 会议变更
	 */
	void onMeetingChanged();

	/**
	 * 直播列表
	 * 
	 * @param liveListDatas
	 */
	void onLiveList(LiveListData[] liveListDatas);
}

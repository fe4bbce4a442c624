/*
 * Acts as one process-wide front end over HeySdk. Public methods log and then either forward to
 * its meeting, network and config controllers or start VideoActivity or LiveActivity with intent
 * extras. Results come back later through two callback objects registered in Init, and each event
 * is passed to whichever listener was set through the setters, or dropped if none is set. connect
 * stores the user name, the login callback stores the display name and setMsgSignName stores the
 * product id, and all three later go into meeting intents. setMsgSignName must run before Init for
 * the product id to reach HeySdk.init, and Init must run before anything that uses the context or
 * server address.
 */
package com.sylavex.hsuimodule.sdk;

import app.listener.video.InstantMeetingCallback;
import app.listener.video.NetworkCallback;
import app.meeting.info.DeviceInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.NetworkType;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;
import com.sylavex.hshttplibrary.json.Res_Lawyer;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.FileUtil2;
import com.sylavex.hssdk.sdk.CommonCtrl;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.activity.LiveActivity;
import com.sylavex.hsuimodule.activity.VideoActivity;
import com.sylavex.hsuimodule.address.sdk.AddressSDK;
import com.sylavex.hsuimodule.bean.Setting;

import java.io.File;

public class HSVideoSDK {
	private final static String TAG = "HSVideoSDK";
	private Context mContext;
	private Activity mActivity;
	/**
	 * Age limit passed, together with the log directory, to FileUtil2.deleteOldLogs on every Init.
	 */
	private int LAST_DAY = 30;
	private String mUserName;
	private String mDisplayName;
	/**
	 * Public and static, so it can be read without going through the singleton; it is set only by
	 * setExtraAddressCallback.
	 */
	public static ExtraAddressCallback mExtraAddCallback;
	private String mServerIp;
	private String mLogDir;
	private Setting mSetting;
	/**
	 * These three fields hold the arguments of the last startInstantMeeting call until
	 * onInstantMeeting reads them. A second call made before the server replies overwrites the
	 * first call's values.
	 */
	private String[] mInvitedUsers;
	private boolean mIsEnter;
	/**
	 * Stays null until setMsgSignName runs; it is logged, passed to HeySdk.init and put into every
	 * VideoActivity intent.
	 */
	private String mProductId;

	/**
	 * Each listener may be null, and every forwarding callback checks for that before calling it.
	 */
	private HSSDKListener sdkListener;
	private HSSDKMeetingListener hssdkMeetingListener;
	private HSSDKNetworkListener hssdkNetworkListener;

	/**
	 * The private constructor together with the holder class below keeps a single instance per
	 * class loader.
	 */
	private HSVideoSDK(){}

	/**
	 * The JVM creates INSTANCE when getInstance first touches this class, and class initialisation
	 * is thread-safe, so no locking is needed.
	 */
	private static class SingletonHolder{
		private static final HSVideoSDK INSTANCE = new HSVideoSDK();
	}

	public static HSVideoSDK getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/******************Init and Deinit********************/
	/**
	 * 设置log目录，可选设置。SDK会默认设置Log路径。
	 *
	 * @param logPath
	 * Log路径
	 */
	@Deprecated
	public void setLogPath(String logPath) {
		// Takes effect only if called before Init, because Init reads mLogDir once and fills in a
		// default only when it is null or empty.
		mLogDir = logPath;
	}

	/**
	 * 初始化SDK
	 *
	 * @param application
	 *            Application上下文
	 * @param serverAddress
	 *            服务器地址
	 */
	public void Init(Application application, String serverAddress) {
		// The application context has no activity task, so every activity started through it below
		// needs FLAG_ACTIVITY_NEW_TASK.
		mContext = application.getApplicationContext();
		mServerIp = serverAddress;
		// Default path is DeviceInfo.rootDir followed by /HSSDK/<package name>/Log; for package
		// com.example.app that gives rootDir/HSSDK/com.example.app/Log.
		if (mLogDir == null || mLogDir.equals("")) {
			mLogDir = DeviceInfo.rootDir + "/HSSDK/" + mContext.getPackageName() + "/Log";
		}
		HeySdk.setLogPath(mLogDir); //设置log目录
		GBLog.i(TAG, "start Init, serverIP=" + serverAddress);
		GBLog.i(TAG, "sdk version=================1.6.2,productId=" + mProductId);
		// Both forwarding callbacks are registered before HeySdk.init, so they are already in
		// place when init starts.
		HeySdk.getMeetingCtrl().setHeyshareCallback(heyshareCallback); //设置heyshare callback
		HeySdk.getNetworkCtrl().setNetworkCallback(heyshareNetworkCallback);  // 设置HttpCallback
		// mProductId is still null here unless setMsgSignName was called first.
		HeySdk.init(application, serverAddress, "1.6.2", mProductId);
		// Old log files are pruned on every Init, using the directory just chosen.
		FileUtil2.deleteOldLogs(mLogDir, LAST_DAY);
		GBLog.i(TAG, "end init");
	}

	/**
	 * 销毁SDK
	 */
	public void Finalize() {
		GBLog.i(TAG, "Finalize");
		HeySdk.release();
		// Clearing the directory makes the next Init rebuild the default path unless setLogPath is
		// called again.
		mLogDir = null;
	}

	/********************HeySdk controller************************************/

	/**
	 * 登陆
	 *
	 * @param user
	 * 用户名
	 * @param password
	 * 密码
	 */
	public void connect(String user, String password) {
		GBLog.i(TAG, "connect, userName=" + user);
		// Saved before the login request, so later intents and reservations use this name even if
		// the login fails; the login result arrives in onUserResult.
		mUserName = user;
		HeySdk.getMeetingCtrl().login(user, password);
	}

	/**
	 * 登出
	 */
	public void disconnect() {
		GBLog.i(TAG, "disconnect");
		HeySdk.getMeetingCtrl().logout2();
	}

	/**
	 * 退出会议室
	 */
	public void quitMeeting() {
		GBLog.i(TAG, "quitMeeting");
		// Closing the meeting is left to VideoActivity's static method; this class keeps no
		// meeting state of its own.
		VideoActivity.finishMeeting();
	}

	/**
	 * 设置电子签章
	 *
	 * @param signName
	 * 签章名称
	 * @param code
	 * 签章信息1的序列号
	 * @param password2
	 * 签章信息2的序列号
	 * @param password3
	 * 签章信息2的密码
	 * @param productId
	 * 产品ID
	 */
	public void setMsgSignName(String signName, String code, String password2, String password3, String productId) {
		GBLog.i(TAG, "setMsgSignName，signName=" + signName + ",productId=" + productId);
		mProductId = productId;
		HeySdk.getMeetingCtrl().setSignedNames(signName, code, password2, password3);
		// productId must not be null, or contains throws. Matching is by substring, so any id that
		// includes one of the four listed fragments also gets the product config.
		if (productId.contains("cfes") || productId.contains("sinopharm") || productId.contains("gbel-sg-duty") || productId.contains("shgyvc-duty")) {
			HeySdk.getConfigCtrl().applyProductConfig();
		}
	}

	/**
	 * 开始看直播
	 *
	 * @param meetingId
	 * 直播会议的会议ID
	 */
	public void startWatchLive(String meetingId) {
		GBLog.i(TAG, "startLive, id=" + meetingId);

		// Only the meeting id and the stored user name are passed; the live screen takes no
		// Setting.
		Intent intent = new Intent(mContext, LiveActivity.class);
		intent.putExtra("meetingid", meetingId);
		intent.putExtra("username", mUserName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


		mContext.startActivity(intent);
	}

	/**
	 * 手动设置当前Activity
	 * LiveActivity可能会忽略这个值
	 *
	 * @param activity
	 * 当前activity
	 */
	public void setActivity(Activity activity) {
		GBLog.i(TAG, "setActivity: " + activity);
		// The activity is kept until it is replaced. While it is set, startMeeting launches
		// through it for a result instead of through the application context.
		mActivity = activity;
	}

	/**
	 * 查询第三方信息
	 *
	 * @param thirdPartyName
	 * 第三方接口名称
	 * @param requestObject
	 * 请求参数对象
	 * @param callback
	 * 回调接口
	 */
	public void queryThirdParty(String thirdPartyName, Object requestObject, final HSSDKTaskCallback callback) {
		GBLog.i(TAG, "queryThirdParty thirdPartyName=" + thirdPartyName);
		// The wrapper allows a null caller callback; in that case the result is dropped.
		HeySdk.getMeetingCtrl().queryThirdParty(thirdPartyName, requestObject, new CommonCtrl.LawyerCallback() {
			@Override
			public void onTaskCallback(Res_Lawyer o) {
				if (callback != null) {
					callback.onTaskCallback(o);
				}
			}
		});
	}

	/**
	 * 开始会议或进入预约会议
	 *
	 * @param meetingNumber
	 * 会议ID
	 * @param meetingPassword
	 * 会议密码
	 * @param title
	 * 会议标题
	 * @param subTitle
	 * 会议号
	 * @param timeTitle
	 * 会议时长
	 * @param setting
	 * 会议设置
	 */
	public void startMeeting(String meetingNumber, String meetingPassword, String title, String subTitle, String timeTitle,
							 Setting setting) {
		// The public overload passes no invitee list; only the instant-meeting path in
		// onInstantMeeting supplies one.
		startMeeting(meetingNumber, meetingPassword, title, subTitle, timeTitle, null, setting);
	}

	private void startMeeting(String meetingNumber, String meetingPassword, String title, String subTitle, String timeTitle, String[] nullsUsers,
							  Setting setting) {
		GBLog.i(TAG,
				"startMeeting, meetingNumber=" + meetingNumber + " title=" + title + " subTitle=" + subTitle + " timeTitle=" + timeTitle + " setting=" + (setting == null ? "default" : setting.toString()));
		// Empty or null titles get defaults: meeting number 123456 gives the subtitle
		// "会议号：123456", and the time title falls back to "会议时间".
		if (subTitle == null || subTitle.equals("")) {
			subTitle = "会议号：" + meetingNumber;
		}
		if (timeTitle == null || timeTitle.equals("")) {
			timeTitle = "会议时间";
		}
		// With a null setting, a default Setting is used so that every getter below can be called
		// without a null check.
		if (setting == null) {
			setting = new Setting();
		}

		Intent intent = new Intent(mContext, VideoActivity.class);
		intent.putExtra("username", mUserName);
		intent.putExtra("displayname", mDisplayName);
		intent.putExtra("meetingid", meetingNumber);
		intent.putExtra("meetingpassword", meetingPassword);
		intent.putExtra("title", title);
		intent.putExtra("subtitle", subTitle);
		intent.putExtra("timetitle", timeTitle);
		intent.putExtra("timeFormat", setting.getTimeFormat());
		intent.putExtra("savemode", setting.isSaveMode());
		intent.putExtra("videofirst", setting.isVideoFirst());
		intent.putExtra("mainview", setting.isMainView());
		intent.putExtra("record", setting.isRecord());
		intent.putExtra("showrecord", setting.isShowRecord());
		intent.putExtra("micmute", setting.isMicMute());
		intent.putExtra("videomute", setting.isVideoMute());
		intent.putExtra("audiomode", setting.isAudioMode());
		intent.putExtra("videomax", setting.isVideoMax());
		intent.putExtra("cameratype", setting.getCameraType());
		intent.putExtra("inviteduser", nullsUsers);
		intent.putExtra("authorize", setting.isAuthorize());
		intent.putExtra("productid", mProductId);
		// Request code 1 lets the calling activity tell this result apart in onActivityResult.
		// Without an activity, the application context needs the new-task flag.
		if (mActivity != null) {
			mActivity.startActivityForResult(intent, 1);
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}

	/**
	 * 创建即时会议
	 *
	 * @param customer
	 * 创建用户userName
	 * @param accountants
	 * 邀请用户userName
	 * @param qn
	 * 排队号
	 * @param enterMeeting
	 * 创建后是否进入会议
	 * @param setting
	 * 会议设置
	 */
	public void startInstantMeeting(String customer, String[] accountants, int qn, boolean enterMeeting, Setting setting) {
		GBLog.i(TAG,
				"startInstantMeeting, createUser=" + customer + " inviteUsers.length=" + (accountants == null ? 0 : accountants.length) + " enterMeeting=" + enterMeeting + " setting=" + (setting == null ? "default" : setting.toString()));
		// The values stored here are read only when the server answers in onInstantMeeting, which
		// decides whether to enter the meeting and with which settings.
		mInvitedUsers = accountants;
		mIsEnter = enterMeeting;
		mSetting = setting;
		HeySdk.getMeetingCtrl().createInstantMeeting(customer, accountants, qn);

	}

	/**
	 * 创建预约会议
	 *
	 * @param meetingName
	 * 预约会议名称
	 * @param meetingPassword
	 * 预约会议密码
	 * @param startTime
	 * 开始时间
	 * @param endTime
	 * 结束时间
	 * @param inviteUsers
	 * 参会用户
	 * @param isLive
	 * 是否是直播会议
	 */
	public void createReservationMeeting(String meetingName, String meetingPassword, Time startTime, Time endTime, String[] inviteUsers, int isLive) {
		GBLog.i(TAG, "createReservationMeeting");
		// 预约与修改的请求没有密码字段，创建人为登录的用户
		HeySdk.getMeetingCtrl().createReserveMeeting(mUserName, meetingName, startTime, endTime, inviteUsers, isLive);
	}

	/**
	 * 修改预约会议
	 *
	 * @param meetingId
	 * 预约会议ID
	 * @param meetingPassword
	 * 预约会议密码
	 * @param startTime
	 * 开始时间
	 * @param endTime
	 * 结束时间
	 * @param inviteUsers
	 * 参会用户
	 * @param isLive
	 * 是否是直播会议
	 */
	public void modifyReserveMeeting(String meetingId, String meetingPassword, Time startTime, Time endTime, String[] inviteUsers, int isLive) {
		GBLog.i(TAG, "modifyReserveMeeting");
		// 请求没有密码字段，会议名称不变
		HeySdk.getMeetingCtrl().modifyReserveMeeting(meetingId, null, startTime, endTime, inviteUsers, isLive);
	}

	/**
	 * 删除预约会议
	 *
	 * @param meetingId
	 * 预约会议ID
	 */
	public void deleteReserveMeeting(String meetingId) {
		GBLog.i(TAG, "deleteReserveMeeting");
		HeySdk.getMeetingCtrl().deleteReserveMeeting(meetingId);
	}

	/**
	 * 拒绝参加会议
	 *
	 * @param meetingId
	 * 会议ID
	 * @param userName
	 * 拒绝用户的名称
	 * @param reason
	 * 拒绝的理由
	 */
	public void refuseMeeting(String meetingId, String userName, String reason) {
		GBLog.i(TAG, "refuseMeeting");
		HeySdk.getMeetingCtrl().refuseInviting(meetingId, userName, reason);
	}

	/**
	 * 取消邀请
	 *
	 * @param meetingId
	 * 会议ID
	 * @param userName
	 * 被邀请的用户
	 */
	public void cancleInviting(String meetingId, String userName) {
		GBLog.i(TAG, "cancleInviting");
		HeySdk.getMeetingCtrl().cancelInviting(meetingId, userName);
	}

	/**
	 * 获取所有会议
	 */
	public void getAllMeetings() {
		GBLog.i(TAG, "getAllMeetings");
		HeySdk.getMeetingCtrl().getAllMeetings();
	}

	/**
	 * 获取单个会议信息
	 *
	 * @param meetingId
	 * 会议ID
	 */
	public void getMeeting(String meetingId) {
		GBLog.i(TAG, "getMeeting meetingId=" + meetingId);
		HeySdk.getMeetingCtrl().getMeeting(meetingId);
	}

	/**
	 * 获取会议信息
	 *
	 * @param meetingId
	 * 会议ID
	 */
	public Meeting getSyncMeeting(String meetingId) {
		GBLog.i(TAG, "getSyncMeeting meetingId=" + meetingId);
		// Unlike getMeeting, which returns nothing here, this returns the Meeting straight to the
		// caller on the calling thread.
		return HeySdk.getMeetingCtrl().getSyncMeeting(meetingId);
	}

	/**
	 * 查询一天的缓存会议信息
	 *
	 * @param year
	 * 年
	 * @param month
	 * 月
	 * @param day
	 * 日
	 * @return 当天会议列表
	 */
	public Meeting[] getDayOfMeetings(int year, int month, int day) {
		// Looks up meetings already cached by the meeting controller for the given date, rather
		// than asking the server.
		return HeySdk.getMeetingCtrl().queryCachedMeetings(year, month, day);
	}

	/**
	 * 查询会议详细信息
	 *
	 * @param meetingId
	 * 会议ID
	 * @return 会议详细信息
	 */
	public String getSyncMctrlMeeting(String meetingId) {
		GBLog.i(TAG, "getSyncMctrlMeeting, meetingId=" + meetingId);
		return HeySdk.getMeetingCtrl().getSyncMctrlMeeting(meetingId);
	}

	/**
	 * 修改密码
	 *
	 * @param userName
	 * 用户名
	 * @param oldPassword
	 * 旧密码
	 * @param newPassword
	 * 新密码
	 */
	public void modifyPWD(String userName, String oldPassword, String newPassword) {
		GBLog.i(TAG, "modifyPWD");
		HeySdk.getMeetingCtrl().modifyPwd(oldPassword, newPassword);
	}

	/**
	 * 发送短信
	 *
	 * @param msgUserName
	 * 接收招待人
	 * @param meetingId
	 * 会议ID
	 * @param meetingPassword
	 * 会议密码
	 * @param meetingName
	 * 会议名称
	 * @param dateTime
	 * 会议预定时间
	 * @param msgContent
	 * 短信内容
	 */
	public void sendMessage(String[] msgUserName, String meetingId, String meetingPassword, String meetingName, String dateTime,
							String msgContent) {
		GBLog.i(TAG,
				"sendMessage:msgUserName.length=" + (msgUserName == null ? 0 : msgUserName.length) + ",meetingId=" + meetingId + ",meetingName=" + meetingName + ",startTime=" + dateTime);
		HeySdk.getMeetingCtrl().sendMessage(msgUserName, meetingId, meetingPassword, meetingName, dateTime, msgContent);
	}

	/**
	 * 发送语音邀请
	 *
	 * @param msgUserName
	 * 接收招待人
	 * @param isReserve
	 * 是否是预约会议，true是预约会议
	 */
	public void sendVoice(String msgUserName, boolean isReserve) {
		GBLog.i(TAG, "sendVoice:msgUserName=" + msgUserName + ",isReserve=" + isReserve);
		HeySdk.getMeetingCtrl().sendVoice(msgUserName, isReserve);
	}

	/**
	 * 下载
	 *
	 * @param url
	 * 目标url
	 * @param target
	 * 下载路径
	 * @param type
	 * 类型
	 */
	public void download(String url, String target, NetworkType type) {
		GBLog.i(TAG, "download url=" + url + ",target=" + target + ",type=" + type);
		HeySdk.getNetworkCtrl().download(url, target, type);
	}

	/**
	 * 停止下载
	 */
	public void stopDownload() {
		GBLog.i(TAG, "stopDownload");
		HeySdk.getNetworkCtrl().stopDownload();
	}

	/**
	 * 上传日志
	 *
	 * @param userName
	 * 用户名
	 */
	public void upload(String userName) {
		GBLog.i(TAG, "upload userName=" + userName);
		// The endpoint is the server address from Init plus a fixed path: address A becomes
		// A/logs/upload. Init must have run first, because the path, context and log directory all
		// come from it.
		String server = mServerIp + "/logs/upload";
		HeySdk.getNetworkCtrl().upload(server, mLogDir, userName, mContext.getPackageName());
	}

	/**
	 * 停止上传日志
	 */
	public void stopUpload() {
		GBLog.i(TAG, "stopUpload");
		HeySdk.getNetworkCtrl().stopUpload();
	}

	/**
	 * 检查新版本
	 *
	 * @param appProduct
	 * 产品id
	 * @param vName
	 * 版本名称
	 * @param vCode
	 * 版本代码
	 */
	public void checkVersion(String appProduct, String vName, String vCode) {
		GBLog.i(TAG, "checkVersion");
		HeySdk.getMeetingCtrl().checkVersion(appProduct, vName, vCode);
	}

	/**
	 * 获取直播列表
	 */
	public void getLiveList() {
		GBLog.i(TAG, "getLiveList");
		HeySdk.getMeetingCtrl().getLiveList();
	}

	/**
	 * 会议邀请
	 *
	 * @param invitationCode
	 * 邀请码
	 */
	public void meetingInvitation(int invitationCode) {
		GBLog.i(TAG, "meetingInvitation invitationCode=" + invitationCode);
		HeySdk.getMeetingCtrl().meetingInvitation(invitationCode);
	}

	/**
	 * 直播签到
	 *
	 * @param invitationCode
	 * 邀请码
	 */
	public void liveSignup(int invitationCode) {
		GBLog.i(TAG, "liveSignup invitationCode=" + invitationCode);
		HeySdk.getMeetingCtrl().liveSignup(invitationCode);
	}

	/**
	 * 邀请用户
	 *
	 * @param inviteUsers
	 * 用户列表
	 */
	public void inviteUsers(User[] inviteUsers) {
		GBLog.i(TAG, "inviteUsers");
		// No request is sent to HeySdk here: the user names are only collected and handed to the
		// meeting listener. A null or empty array does nothing, and a null element would throw on
		// getUserName.
		if (inviteUsers != null && inviteUsers.length > 0) {
			String[] userNames = new String[inviteUsers.length];
			for (int i = 0; i < inviteUsers.length; i++) {
				userNames[i] = inviteUsers[i].getUserName();
			}
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onInviteUsers(userNames);
			}
		}
	}
	/********************HeySdk Callback************************************/

	private InstantMeetingCallback heyshareCallback = new InstantMeetingCallback() {
		// heyshareCallback turns each HeySdk meeting event into a call on sdkListener or
		// hssdkMeetingListener; it is created when the singleton is constructed, so it exists
		// before Init registers it.
		@Override
		public void onVersionResult(boolean result, String string, Version version) {
			GBLog.i(TAG, "onVersion");
			if (sdkListener != null) {
				sdkListener.checkVersion(result, string, version);
			}
		}

		@Override
		public void onUserResult(boolean r, String s, User user) {
			GBLog.i(TAG, "onLogin=" + r + ",s:" + s);
			// The display name is cached before the listener runs, so meetings started from inside
			// onConnectState already carry it.
			if (user != null) {
				mDisplayName = user.getDisplayName();
			}
			if (sdkListener != null) {
				sdkListener.onConnectState(r, s, user);
			}
		}

		@Override
		public void onResult(boolean result, String s) {
			GBLog.i(TAG, "onLogout");
			if (sdkListener != null) {
				sdkListener.onDisconnectState(result, s);
			}
		}

		@Override
		public void onMotifyPwd(boolean r, String s) {

			GBLog.i(TAG, "onMotifyPwd");
			if (sdkListener != null) {
				sdkListener.onMotifyPwd(r, s);
			}
		}

		@Override
		public void onInstantMeeting(boolean result, String s, Meeting meeting) {
			GBLog.i(TAG, "onInstantMeeting");
			// AddressSDK gets the first chance at the new meeting; a true return means it has
			// taken over, and nothing below runs.
			try {
				if (AddressSDK.getInstance().setInstantMeeting(meeting)) {
					// Exceptions from AddressSDK are only logged, and the event then carries on to
					// the listener and auto-enter steps below.
					return;
				}
			} catch (Throwable e) {
				GBLog.e(TAG, "setInstantMeeting:" + e.toString());
			}
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onInstantMeeting(result, s, meeting);
			}
			// The meeting is entered only if startInstantMeeting asked for it. An empty or null
			// meeting name becomes "即时会议", and the blank subtitle and time title are replaced with
			// defaults inside startMeeting.
			if (mIsEnter && meeting != null) {
				startMeeting(meeting.getMeetingId(), meeting.getPassword(), meeting.getMeetingName() != null && !meeting.getMeetingName().equals("") ? meeting.getMeetingName() : "即时会议", "", "", mInvitedUsers, mSetting);
			}
		}

		@Override
		public void onReserveMeeting(boolean result, String s, Meeting meeting) {
			GBLog.i(TAG, "onReserveMeeting");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onReserveMeeting(result, s, meeting);
			}
		}

		@Override
		public void onDeleteMeeting(boolean result, String s) {
			GBLog.i(TAG, "onDeleteMeeting");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onDeleteMeeting(result, s);
			}
		}

		@Override
		public void onUpdateMeeting(boolean result, String s) {
			GBLog.i(TAG, "onUpdateMeeting");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onUpdateMeeting(result, s);
			}
		}

		@Override
		public void onBindResult(boolean result, String s) {
			// This event reaches the meeting listener as onBusyMeeting.
			GBLog.i(TAG, "onRefuseMeeting");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onBusyMeeting(result, s);
			}
		}

		@Override
		public void onConnected() {
			// This connection event reaches the meeting listener as onMeetingChanged, with no
			// data.
			GBLog.i(TAG, "onMeetings");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onMeetingChanged();
			}
		}

		@Override
		public void onMeeting(Meeting meeting) {
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onMeeting(meeting);
			}
		}

		@Override
		public void onLiveList(LiveListData[] liveList) {
			GBLog.i(TAG, "onLiveList");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onLiveList(liveList);
			}
		}

		@Override
		public void onMeetingInvitation(boolean result, String s, Meeting meeting) {
			GBLog.i(TAG, "onMeetingInvitation");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onMeetingInvitation(result, s, meeting);
			}
		}

		@Override
		public void onLiveSignup(boolean result, String s) {
			GBLog.i(TAG, "onLiveSignup");
			if (hssdkMeetingListener != null) {
				hssdkMeetingListener.onLiveSignup(result, s);
			}
		}

		@Override
		public void onInvited(InvitedMeeting meeting) {
			GBLog.i(TAG, "eventInvitedMeeting");
			if (sdkListener != null) {
				sdkListener.onEventInvitedMeeting(meeting);
			}
		}

		@Override
		public void onError(String userName) {
			// An error carrying a user name is reported to sdkListener as a login from a different
			// place.
			GBLog.i(TAG, "eventDifferentPlaceLogin");
			if (sdkListener != null) {
				sdkListener.onEventDifferentPlaceLogin(userName);
			}
		}

		@Override
		public void onInviteCancled(InviteCancledInfo inviteCancledInfos) {
			GBLog.i(TAG, "eventInvitingCancle");
			if (sdkListener != null) {
				sdkListener.onEventInvitingCancle(inviteCancledInfos);
			}
		}

		@Override
		public void onRefuseAndTimeout(RefuseInfo[] refuseInfos, TimeoutInfo[] timeoutInfos) {
			GBLog.i(TAG, "eventUserStateChanged");
			// Refusals and timeouts go only to AddressSDK; none of the listeners set here hears
			// about them.
			AddressSDK.getInstance().setPersonalUserStateChanged(refuseInfos, timeoutInfos);
		}
	};

	/**
	 * Passes download and upload progress and outcomes straight to hssdkNetworkListener. When no
	 * listener is set, the events are dropped.
	 */
	private NetworkCallback heyshareNetworkCallback = new NetworkCallback() {

		@Override
		public void onSuccess(File path, NetworkType type) {
			if (hssdkNetworkListener != null) {
				hssdkNetworkListener.onSuccess(path, type);
			}
		}

		@Override
		public void onError(String errorString, NetworkType type) {
			if (hssdkNetworkListener != null) {
				hssdkNetworkListener.onError(errorString, type);
			}
		}

		@Override
		public void onCancelled(NetworkType type) {
			if (hssdkNetworkListener != null) {
				hssdkNetworkListener.onCancelled(type);
			}
		}

		@Override
		public void onStarted(NetworkType type) {
			if (hssdkNetworkListener != null) {
				hssdkNetworkListener.onStarted(type);
			}
		}

		@Override
		public void onLoading(long total, long current, NetworkType type) {
			if (hssdkNetworkListener != null) {
				hssdkNetworkListener.onLoading(total, current, type);
			}
		}
	};

	/********************set Listener************************************/

	/**
	 * 设置SDK监听
	 *
	 * @param hssdkListener
	 * 回调接口
	 */
	public void setSDKListener(HSSDKListener hssdkListener) {
		GBLog.i(TAG, "setSDKListener");
		// Replaces any earlier listener; passing null mutes the events forwarded to it.
		this.sdkListener = hssdkListener;
	}

	/**
	 * 设置会议监听
	 *
	 * @param meetingListener
	 * 回调接口
	 */
	public void setMeetingListener(HSSDKMeetingListener meetingListener) {
		GBLog.i(TAG, "setMeetingListener");
		this.hssdkMeetingListener = meetingListener;
	}

	public void setNetworkListener(HSSDKNetworkListener downloadListener) {
		GBLog.i(TAG, "setDownloadListener");
		this.hssdkNetworkListener = downloadListener;
	}

	/**
	 * 设置网络监听
	 *
	 * @param hssdkNetStateListener
	 * 回调接口
	 */
	public void setNetStateListener(HSSDKNetStateListener hssdkNetStateListener) {
		GBLog.i(TAG, "setNetStateListener");
		// The net-state listener is kept by VideoActivity's static setter, not in this instance.
		VideoActivity.setNetStateListener(hssdkNetStateListener);
	}

	public void setExtraAddressCallback(ExtraAddressCallback callback) {
		// Stored in the static field, so the last callback set wins for the whole process.
		mExtraAddCallback = callback;
	}

	/**
	 * 会议中扩展个人会议界面邀请用户功能
	 *
	 * @param user
	 * 用户列表
	 */
	public void setExtraInviteUsers(User[] user) {
		GBLog.i(TAG, "setExtraInviteUsers");
		// Sends the users straight to the running meeting screen through VideoActivity's static
		// method, bypassing HeySdk and the meeting listener.
		VideoActivity.inviteUsers2(user);
	}
}

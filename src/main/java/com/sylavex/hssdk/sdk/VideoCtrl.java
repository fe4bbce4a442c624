/*
 * Joins, runs and leaves one video meeting by driving three back ends together: the NemoSDK
 * audio/video engine, the meeting-control server reached through ServerInteractManager, and an
 * MqttManager subscription for live meeting events. A join runs as a chain of callbacks:
 * joinMeeting logs into the engine, the first login success calls requestJoin, the server replies
 * arriving at joinListener lead to a control join and then makeCall, and the engine's CONNECTED
 * state finally applies the mute states and reports success. A ConnectTimeoutThread watchdog
 * shares the connected, responded and retryCount flags with the engine callbacks to retry a call
 * that does not connect. MQTT messages and MeetingInfoManager updates are turned into
 * VideoCallback calls. Outside a meeting, memberManager, mqttManager and settings are null, and
 * most member operations then do nothing.
 */
package com.sylavex.hssdk.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.valvirex.module.call.data.NewStatisticsInfo;
import com.valvirex.sdk.otf.ConnectNemoCallback;
import com.valvirex.sdk.otf.LoginResponseData;
import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.NemoSDKListener;
import com.valvirex.sdk.otf.RecordingState;
import com.valvirex.sdk.otf.RosterWrapper;
import com.valvirex.sdk.otf.VideoInfo;
import com.valvirex.sdk.utils.Base64Utils;
import com.valvirex.util.Optionals;
import com.google.gson.Gson;
import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.android.hsdatabean.video.MemberInfo;
import com.sylavex.android.hsdatabean.video.MsgResult;
import com.sylavex.android.hsdatabean.video.SessionType;
import com.sylavex.android.hsdatabean.video.Status;
import com.sylavex.hshttplibrary.json.AuthorizeInfo;
import com.sylavex.hshttplibrary.json.Commands;
import com.sylavex.hshttplibrary.json.JoinCtrlInfo;
import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.json.MqttSettingDetail;
import com.sylavex.hshttplibrary.json.Operate;
import com.sylavex.hshttplibrary.json.QuitCtrlInfo;
import com.sylavex.hshttplibrary.json.ReceiverObject;
import com.sylavex.hshttplibrary.json.Req_BusyMeeting;
import com.sylavex.hshttplibrary.json.Req_InviteInMeeting;
import com.sylavex.hshttplibrary.json.Req_JoinMeeting;
import com.sylavex.hshttplibrary.json.Req_MeetingRecord;
import com.sylavex.hshttplibrary.json.Req_QuiteMeeting;
import com.sylavex.hshttplibrary.json.Req_SyncPid;
import com.sylavex.hshttplibrary.json.RevokeAuthorizeInfo;
import com.sylavex.hshttplibrary.json.StatusInfo;
import com.sylavex.hshttplibrary.json.UploadCtrlInfo;
import com.sylavex.hshttplibrary.json.XiaoYuConfig;
import com.sylavex.hshttplibrary.manager.MqttManager;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;
import com.sylavex.hssdk.bean.DevStatus;
import com.sylavex.hssdk.bean.MemberChange;
import com.sylavex.hssdk.bean.PopType;
import com.sylavex.hssdk.bean.Reason;
import com.sylavex.hssdk.bean.RosterChange;
import com.sylavex.hssdk.bean.Settings;
import com.sylavex.hssdk.bean.StatisticsInfo;
import com.sylavex.hssdk.bean.UserMember;
import com.sylavex.hssdk.bean.VideoxInfo;

import app.listener.meeting.LiveStatusCallback;
import app.listener.video.VideoCallback;
import app.meeting.info.CameraManager2;
import app.meeting.info.DeviceInfo;
import app.meeting.info.MeetingInfoManager;
import app.core.video.util.PasswordEncryptor;
import app.core.video.view.CameraView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频会议接口
 */

public class VideoCtrl {
	private static String TAG = VideoCtrl.class.getSimpleName();
	/**
	 * Single shared instance. registerInstance creates it once, and unregisterInstance clears it
	 * so the next registration builds a fresh one.
	 */
	private static VideoCtrl instance;
	private CameraManager2 cameraManager;
	/**
	 * Created anew on every joinMeeting and released and nulled by quitMeeting, so null checks on
	 * it mean "not in a meeting".
	 */
	private MeetingInfoManager memberManager; //小鱼实例用于管理成员视频及时状态
	/**
	 * Replaced on every joinMeeting after the previous manager is released, so only one
	 * subscription set is ever live.
	 */
	private MqttManager mqttManager;
	/**
	 * Set by joinMeeting and nulled by quitMeeting; the join callbacks read it for authorize mode
	 * and for the configured initial mic and video mute states.
	 */
	private Settings settings; //会议配置
	private VideoCallback callback; //音视频事件回调
	private Context context;

	/**
	 * Sent unchanged with both the join request and the quit request.
	 */
	private int reasonType = 0; //入会原因
	/**
	 * Written only by onLiveData; read through isMeetingLive once firstCheck has been cleared.
	 */
	private boolean liveOwner = false; //是否会议主持人
	/**
	 * Set true by the engine's CONNECTED state. The watchdog stops for good when it sees this
	 * flag, and failure callbacks ignore errors while it is true.
	 */
	private boolean connected = false; //是否连接音视频服务器
	/**
	 * Set by a login or call failure callback so that each watchdog round reports its failure
	 * once, and so the round's ten-second wait ends early.
	 */
	private boolean responded = false; //是否已收到呼叫音视频服务器的响应
	/**
	 * Holds the watchdog's round count. Failure callbacks compare it with 3 to choose between a
	 * retry notice and a final MAKECALL_ERR.
	 */
	private int retryCount = 0; //连接次数计数

	private boolean speakerMute = false; //默认不禁音扬声器
	/**
	 * Last engine network level, sent as text by uploadMeetingCtrl; 4 until the engine reports a
	 * level.
	 */
	private int networkLevel = 4; //网络状态
	/**
	 * Users already invited in this meeting, kept unique by user name by sendInvite and emptied on
	 * quit.
	 */
	private ArrayList<UserMember> invitedList = new ArrayList<>(); //邀请列表
	/**
	 * Stays true until the first onLiveData reply, so isMeetingLive answers false before that.
	 */
	private boolean firstCheck = true; //是否是加入会议前的操作
	/**
	 * Tells connectListener whether a login success is the initial one (which asks the server to
	 * join) or a watchdog re-login (which only places the call again). joinMeeting resets it to
	 * true.
	 */
	private boolean firstConnect = true; //是否是第一次成功连接服务器
	/**
	 * Users from the latest inviteUsers request, held until the server's invite reply arrives in
	 * onResult.
	 */
	private UserMember[] invitedUsers; //需要邀请的人员列表
	/**
	 * Set only from a status reply whose united control is "mute". The CONNECTED handler then
	 * forces the local mic mute.
	 */
	private String unitedCtrl; //会议全体静音状态
	private String meetingType; //会议类型
	private String meetingId;
	private String password;
	/**
	 * Join mode from the control reply. It is reused by the MQTT reconnect path, which sends
	 * "normal" when it is empty.
	 */
	private String mode; //入会模式，为空时使用normal
	/**
	 * Wildcard subscription under which all the per-meeting topics below arrive. onMessage tells
	 * them apart by exact string match.
	 */
	private String meetingTopic; //mqtt话题：会议下所有消息
	private String rosterTopic; //mqtt话题：用户接入离开消息
	private String devStatusTopic; //mqtt话题：设备状态更新
	private String operateTopic; //mqtt话题：操作MQTT消息
	private String memberTopic; //mqtt话题：会中成员更新
	private String userStatusTopic; //mqtt话题：用户状态（预留）
	/**
	 * Private topic keyed by the MQTT client id rather than the meeting id.
	 */
	private String p2pTopic; //mqtt话题：私人MQTT消息

	//音视频配置参数	
	private boolean micMute; //是否禁音自己
	/**
	 * Current local video mute, sent by uploadMeetingCtrl; setAudioMode forces it true while audio
	 * mode is on.
	 */
	private boolean videoMute; //是否禁用本地视频
	private boolean savedVideoMute = false; //保存的视频状态，只有在切换到语音模式下保存这份数据，切换回会议时需要恢复这个数据

	/**
	 * Registers joinListener once, so every server reply handled below reaches this instance.
	 */
	private VideoCtrl() {
		ServerInteractManager.getInstance().setStatusListener(joinListener);
	}

	/**
	 * 音视频模块注册
	 */
	protected static void registerInstance() {
		GBLog.i(TAG, "VideoCtrl registerInstance");
		if (instance == null) {
			instance = new VideoCtrl();
		}
		HeySdk.setVideoCtrl(instance);
	}

	//音视频引擎初始化
	protected void initNemo(Context context, XiaoYuConfig xiaoyuConfig) {
		GBLog.i(TAG, "VideoCtrl initNemo start");
		this.context = context;
		if(xiaoyuConfig == null) {
			GBLog.e(TAG, "initNemo failed: xiaoyu config is null!");
			return;
		}
		if(xiaoyuConfig.getServiceUrl() == null || xiaoyuConfig.getServiceUrl().equals("")) {
			GBLog.e(TAG, "initNemo failed: xiaoyu config serviceurl is null!");
			return;
		}
		if(xiaoyuConfig.getEnterpriseId() == null || xiaoyuConfig.getEnterpriseId().equals("")) {
			GBLog.e(TAG, "initNemo failed: xiaoyu config enterpriseId is null!");
			return;
		}
		try {
			String serviceUrl = xiaoyuConfig.getServiceUrl();
			String enterpriseId = xiaoyuConfig.getEnterpriseId();
			if (serviceUrl.startsWith("https://")) {
				serviceUrl = serviceUrl.replace("https://", "");
			} else if (serviceUrl.startsWith("http://")) {
				serviceUrl = serviceUrl.replace("http://", "");
			}
			//音视频引擎配置
			com.valvirex.sdk.otf.Settings settings = new com.valvirex.sdk.otf.Settings(enterpriseId);
			settings.setPrivateCloudAddress(serviceUrl);
			//SDK初始化
			NemoSDK.getInstance().init(context, settings);
			HeySdk.getMeetingCtrl().serverReady = true;
		} catch (Throwable e) {
			GBLog.e(TAG, "initNemo error: " + ThrowableUtil.getStackTraceString(e));
		}
		GBLog.i(TAG, "VideoCtrl initNemo end");
	}

	/**
	 * Shuts down the engine and drops the singleton; any Throwable from shutdown is logged and the
	 * instance is still cleared.
	 */
	protected void unregisterInstance() {
		GBLog.i(TAG, "VideoCtrl unregisterInstance");
		try {
			NemoSDK.getInstance().shutdown();
		} catch (Throwable e) {
			GBLog.e(TAG, "unregisterInstance Throwable:" + ThrowableUtil.getStackTraceString(e));
		}
		instance = null;
	}
	
	//音视频界面元素回调
	public void setVideoStatusCallback(VideoCallback cb) {
		GBLog.i(TAG,"setVideoStatusCallback:"+cb);
		callback = cb;
	}

	/**
	 * Relies on initNemo having stored the context. Each call builds a new CameraManager2 without
	 * releasing an earlier one.
	 */
	public void initCamera() {
		GBLog.i(TAG,"VideoCtrl Init!!!");
		cameraManager = new CameraManager2();
		cameraManager.init(context);
	}
	
	/**
	 * Releases the camera manager and then the engine camera; the manager is nulled, so later
	 * camera calls become no-ops.
	 */
	public void release() {
		GBLog.i(TAG,"VideoCtrl Finalize!!!");
		if(cameraManager != null) {
			cameraManager.release();
			cameraManager = null;
		}
		NemoSDK.getInstance().releaseCamera();
	}

	/** 结束超时线程 */
	private void endTimeoutThread() {
		try{
			if(connectThread != null) {
				connectThread.join(100);
				connectThread.interrupt();
				connectThread = null;
			}
		} catch (Throwable e) {
			GBLog.e(TAG, "endTimeoutThread Throwable:" + ThrowableUtil.getStackTraceString(e));
		}
	}

	/**
	 * 是否是主持人
	 * @return
	 */
	public boolean isMeetingLive() {
		if(firstCheck) { //入会前，肯定不是主持人
			return false;
		} else { //入会后返回是否为主持人
			return liveOwner;
		}
	}

	/**
	 * 加入会议：登录音视频服务器并订阅会议mqtt话题
	 * @param conf 会议配置
	 * @param conf_id 会议号
	 * @param password 会议密码
	 * @param reasonType 入会原因
	 */
	public void joinMeeting(Settings conf, String conf_id, String password, int reasonType) {
		GBLog.i(TAG,"joinMeeting, meetingId="+conf_id + ",joinType=" + reasonType);
		// A missing meeting id or password fails at once with JOIN_ERR, and the state of any
		// previous meeting is left untouched.
		if(conf_id == null || conf_id.equals("") || password == null || password.equals("")) {
			if(callback != null)
				callback.onJoinFailed(false, JoinErrType.JOIN_ERR,"会议号或密码不存在!\n(c:)");
			return;
		}
		this.settings = conf;
		micMute = conf.isMicMute();
		videoMute = conf.isVideoMute();
		// Speaker mute always starts off, unlike mic and video, which come from the config.
		speakerMute = false;
		NemoSDK.getInstance().setNemoSDKListener(nemoListener);
		NemoSDK.getInstance().setSaveNetMode(conf.isSaveNetMode());
		
		meetingId = conf_id;
		this.password = password;
		this.reasonType = reasonType;
		memberManager = new MeetingInfoManager();
		memberManager.setCallback(memberListener);
		memberManager.init(ServerInteractManager.getInstance().getUserName2(), ServerInteractManager.getInstance().getMeetingPassword(), NemoSDK.getLocalVideoStreamID(), conf.getScreenNum(), conf.isAudioMode(), conf.isVideoFirst(), DeviceInfo.number);
		// Drops the previous meeting's MQTT manager before topics are rebuilt, so its messages no
		// longer arrive.
		if(mqttManager != null) {
			mqttManager.release();
			mqttManager = null;
		}
		MqttSettingDetail msg = ServerInteractManager.getInstance().getMqttSettingDetail(meetingId);
		// Topic names are the server-given prefix plus the meeting id; with prefix "t" and id
		// "123" they are "t/123/#", "t/123/RosterChange/" and so on.
		meetingTopic = msg.getTopic() + "/" + conf_id + "/#";
		rosterTopic = msg.getTopic() + "/" + conf_id + "/RosterChange/";
		devStatusTopic = msg.getTopic() + "/" + conf_id + "/DevStatusChange/";
		operateTopic = msg.getTopic() + "/" + conf_id + "/Operate/";
		memberTopic = msg.getTopic() + "/" + conf_id + "/MemberChange/";
		userStatusTopic = msg.getTopic() + "/" + conf_id + "/UserStatusChange/";
		p2pTopic = msg.getTopic() + "/p2p/" + msg.getClientid() + "/";
		mqttManager = new MqttManager();
		mqttManager.setListener(mqttListener);
		// Only the meeting wildcard and the private topic are subscribed; the roster, device,
		// operate, member and user-status topics arrive through the wildcard.
		mqttManager.init(msg, new String[]{meetingTopic, p2pTopic});
		firstConnect = true;
		NemoSDK.getInstance().loginExternalAccount(PasswordEncryptor.encrypt(ServerInteractManager.getInstance().getMeetingPassword()), ServerInteractManager.getInstance().getUserName2() + "?t_mobile", connectListener);
	}

	/**
	 * 请求入会
	 */
	private void requestJoin() {
		if (settings != null && settings.isAuthorize()) {
			AuthorizeInfo info = new AuthorizeInfo();
			info.setMeeting(meetingId);
			info.setMode("temp");
			ServerInteractManager.getInstance().authorizeMeeting(info);
		} else {
			Req_JoinMeeting info = new Req_JoinMeeting();
			info.setMeetingId(meetingId);
			info.setPassword(password);
			info.setReasonType(reasonType);
			ServerInteractManager.getInstance().joinMeeting(info);
		}
	}

	/**
	 * 退出会议
	 */
	public void quitMeeting() {
		GBLog.i(TAG,"quiteMeeting");
		// All steps share one try. The watchdog is stopped first; a throw part-way skips the
		// remaining teardown.
		try {
			endTimeoutThread(); //超时线程停止
			clearInvitedPeople(); //邀请队列置空
			NemoSDK.getInstance().hangup(); //结束音视频会话
			QuitCtrlInfo info = new QuitCtrlInfo();
			info.setMeeting(meetingId);
			ServerInteractManager.getInstance().quitMeetingCtrl(info); //服务器注销会控
			Req_QuiteMeeting info2 = new Req_QuiteMeeting();
			info2.setMeetingId(meetingId);
			info2.setReasonType(reasonType);
			ServerInteractManager.getInstance().quitMeeting(info2); //服务器离开会议
			NemoSDK.getInstance().logout(); //注销音视频账号

			// The engine listener is detached only after logout, so callbacks from the hangup and
			// logout can still arrive here.
			NemoSDK.getInstance().setNemoSDKListener(null);
			if(mqttManager != null) {
				mqttManager.setListener(null);
				mqttManager.release();
			}
			mqttManager = null;
			if(memberManager != null) {
				memberManager.release();
			}
			memberManager = null;
			settings = null;
			meetingId = null;
			password = null;
			unitedCtrl = null;
		}catch (Throwable e) {
			GBLog.e(TAG, "quitemeeting cancle meeting Throwable:" + ThrowableUtil.getStackTraceString(e));
		}
	}

	/** 清空邀请列表 */
	private void clearInvitedPeople() {
		GBLog.i(TAG, "removeInvitedPeople, meetingType=" + meetingType);
		invitedList.clear();
		meetingType = null;
		
	}

	/**
	 * 禁音自己
	 * @param mute
	 */
	public void setMicMute(boolean mute) {
		GBLog.i(TAG,"setMicMute mute=" + mute);
		micMute = mute;
		NemoSDK.getInstance().enableMic(mute, true);
		uploadMeetingCtrl();
	}

	/**
	 * 禁音对方
	 * @param mute
	 */
	public void setSpeakerMute2(boolean mute) {
		GBLog.i(TAG,"setSpeakerMute mute=" + mute);
		speakerMute = mute;
		NemoSDK.getInstance().setSpeakerMute(speakerMute);
		uploadMeetingCtrl();
	}

	/**
	 * 禁用本地视频
	 * @param mute
	 */
	public void setVideoMute2(boolean mute) {
		GBLog.i(TAG,"setVideoMute mute=" + mute);
		videoMute = mute;
		NemoSDK.getInstance().setVideoMute(mute);
		if(cameraManager != null) {
			cameraManager.setVideoMute(mute);
		}
		uploadMeetingCtrl();
	}

	/**
	 * 语音模式
	 */
	public void setAudioMode(boolean enable) {
		GBLog.i(TAG,"setAudioMode audio=" + enable);
		NemoSDK.getInstance().switchCallMode(enable);
		if(memberManager != null) {
			memberManager.setAudioMode(enable);
		}
		if(enable) {
			savedVideoMute = videoMute;
			videoMute = true;
		} else {
			videoMute = savedVideoMute;
		}
		uploadMeetingCtrl();
	}

	/**
	 * 切换摄像头
	 */
	public void autoSwitchCamera() {
		GBLog.i(TAG,"autoSwitchCamera");
		if(cameraManager != null) {
			cameraManager.switchCamera();
		}
	}

	/**
	 * 邀请人员加入
	 * @param users 被邀请人员列表
	 * @param needRequest 是否需要先向服务器发送邀请请求，否则本地直接更新邀请状态
	 */
	public void inviteUsers(UserMember[] users, boolean needRequest) {
		GBLog.i(TAG,"inviteUsers, users.length =" + (users != null?users.length:0) + ", needRequest=" + needRequest);
		if(needRequest) {
			invitedUsers = users;
			ArrayList<String> usernames = new ArrayList<>();
			if(users != null) {
				for (UserMember user:users) {
					if(user != null) {
						usernames.add(user.getUserName());
					}
				}
			}
			Req_InviteInMeeting info = new Req_InviteInMeeting();
			info.setMeetingId(meetingId);
			info.setInvitedUsers(usernames.toArray(new String[]{}));
			ServerInteractManager.getInstance().inviteMeeting(info);
		} else {
			sendInvite(users);
		}
	}

	/**
	 * 执行人员邀请流程
	 * @param users
	 */
	private void sendInvite(UserMember[] users) {
		ArrayList<UserMember> inviteList = new ArrayList<>();
		if(users != null) {
			for (UserMember user:users) {
				if(user != null) {
					inviteList.add(user);
					boolean hasFound = false;
					for (int i = 0; i < invitedList.size(); i ++) {
						if(user.getUserName().equals(invitedList.get(i).getUserName())) {
							hasFound = true;
							break;
						}
					}
					if(!hasFound) {
						invitedList.add(user);
					}
				}
			}
		}
		if(memberManager != null) {
			memberManager.stateChange(inviteList, Status.INVITING);
		}
	}

	/**
	 * 变更会控总体状态
	 * @param users
	 * @param status
	 */
	private void notifyStatusChange(ArrayList<UserMember> users, Status status) {
		GBLog.i(TAG, "stateChange status=" + status);
		if(memberManager != null) {
			memberManager.stateChange(users, status);
		}
	}

	/**
	 * 发送MQTT操作消息
	 * @param operate
	 * @param invertTar
	 * @param isInvert
	 * @param tarUser
	 * @param tarType
	 */
	public void mqttOperate(String operate,  String invertTar, boolean isInvert, String tarUser, String tarType) {
		GBLog.i(TAG, "mqttOperate, cmd=" + operate + ",value=" + invertTar + ",isInvert=" + isInvert + ",opUser=" + tarUser + ",userType=" + tarType);
		Operate operateDetail = new Operate();
		operateDetail.setMeeting(meetingId);
		ArrayList<Commands> commandsList = new ArrayList<>();
		Commands command = new Commands();
		command.setInvert(isInvert);
		command.setUnitedCtrl("");
		command.setMevent("");
		command.setMic("");
		command.setCamera("");
		command.setSpeaker("");
		if(!isInvert) {
			ArrayList<ReceiverObject> receivers = new ArrayList<>();
			ReceiverObject receiver = new ReceiverObject();
			receiver.setUsername(tarUser);
			receiver.setSessionType(tarType);
			receivers.add(receiver);
			command.setRecvsObj(receivers);
		}
		if("quit".equals(operate) || "confover".equals(operate)) {
			command.setMevent(operate);
		} else if("mic".equals(operate)) {
			command.setMic(invertTar);
		} else if("camera".equals(operate)) {
			command.setCamera(invertTar);
		} else if("speaker".equals(operate)) {
			command.setSpeaker(invertTar);
		} else {
			command.setUnitedCtrl(operate);
		}
		commandsList.add(command);
		operateDetail.setCommands(commandsList);
		ServerInteractManager.getInstance().operateMeetingCtrl(operate,operateDetail);
	}

	public void readMessage(String id) {
		GBLog.i(TAG, "readMsg， id=" + id);
		ServerInteractManager.getInstance().readMessage(id);
	}

	/**
	 * 开启会议录制
	 */
	public void startRecord() {
		GBLog.i(TAG,"startRecord");
		Req_MeetingRecord info = new Req_MeetingRecord();
		info.setMeetingId(meetingId);
		ServerInteractManager.getInstance().startRecord(info);
	}
	
	/**
	 * 结束会议录制
	 */
	public void endRecord() {
		GBLog.i(TAG,"endRecord");
		Req_MeetingRecord info = new Req_MeetingRecord();
		info.setMeetingId(meetingId);
		ServerInteractManager.getInstance().stopRecord(info);
	}

	/**
	 * 忙碌请求
	 * @param inviter
	 * @param meetingId
	 */
	public void refuseInviting(String inviter, String meetingId, String inviter2) {
		GBLog.i(TAG, "refuseInviting userName=" + inviter + ",meetingId=" + meetingId);
		Req_BusyMeeting info = new Req_BusyMeeting();
		info.setMeetingId(meetingId);
		info.setInviter(inviter2);
		info.setUserName(inviter);
		ServerInteractManager.getInstance().refuseMeeting(info);
	}

	/**
	 * 获取会议数据及会议状态信息
	 * @return
	 */
	public Meeting getMeeting() {
		if(memberManager != null)
			return memberManager.getMeeting();
		else
			return null;
	}

	/**
	 * 更新会议相关数据
	 */
	private void uploadMeetingCtrl() {
		GBLog.i(TAG, "uploadMCtrl, meetingid=" + meetingId + ",micMute=" + micMute + ", videoMute=" + videoMute + ", speakerMute=" + speakerMute);
		UploadCtrlInfo info = new UploadCtrlInfo();
		info.setMeeting(meetingId);
		info.setMic(micMute?"off":"on");
		info.setMicVol("");
		info.setVideoState(videoMute?"mute":"normal");
		info.setNumber(DeviceInfo.number);
		info.setSpeaker(speakerMute?"off":"on");
		info.setSpeakerVol("");
		info.setNetstate(networkLevel + "");
		ServerInteractManager.getInstance().uploadMeetingCtrl(info);}

	/**
	 * 开启摄像头
	 * @param cameraType
	 */
	public void startCamera( CameraType cameraType, int cameraId) {
		GBLog.i(TAG,"onStart cameraType=" + cameraType);
		if(cameraManager != null) {
			cameraManager.start(cameraType, cameraId);
		}
	}

	/**
	 * 关闭摄像头
	 */
	public void stopCamera() {
		GBLog.i(TAG,"onStop");
		if(cameraManager != null)
			cameraManager.stop();
	}

	public void setCameraView(CameraView2 view) {
		GBLog.i(TAG,"setCameraView");
		if(cameraManager != null)
			cameraManager.setView(view);
	}


	/**
	 * 获取网络状态信息
	 * @return
	 */
	public StatisticsInfo getStatisticsInfo2() {
		NewStatisticsInfo datas = NemoSDK.getInstance().getStatisticsInfo();
		if(datas == null) {
			return null;
		}
		GBLog.i(TAG, "getStatisticsInfo： " + datas);
		StatisticsInfo peopleBean = new StatisticsInfo();
		Map<String, List<Map<String, Object>>> people = datas.people;
		List<Map<String, Object>> videoTxInfos = people.get("videoTxInfo");
		if(!Optionals.isEmtpy(videoTxInfos)) {
			int count = videoTxInfos.size();
			VideoxInfo[] videoxInfos = new VideoxInfo[count];
			for (int i = 0; i < count; i++) {
				Map<String, Object> temp = videoTxInfos.get(i);
				GBLog.i(TAG, "KEY_VIDEO_TX_INFO cslName onValue ==" + temp);
				String actBW = String.valueOf(temp.get("actBw"));
				String framerate = String.valueOf(temp.get("frameRate"));
				String resolution = String.valueOf(temp.get("resolution"));
				VideoxInfo videoxInfo = new VideoxInfo();
				videoxInfo.setActBw(actBW.substring(0, actBW.length() - 2));
				videoxInfo.setFrameRate(framerate.substring(0, framerate.length() - 2));
				videoxInfo.setResolution(resolution);
				videoxInfo.setDisName(ServerInteractManager.getInstance().getMeetingPassword());
				videoxInfos[i] = videoxInfo;
			}
			peopleBean.setVideoTxInfo(videoxInfos);
		}
		List<Map<String, Object>> videoRxInfo2s = people.get("videoRxInfo");
		if(!Optionals.isEmtpy(videoRxInfo2s)) {
			int count = videoRxInfo2s.size();
			VideoxInfo[] videoxInfos = new VideoxInfo[count];
			for (int i = 0; i < count; i++) {
				Map<String, Object> temp = videoRxInfo2s.get(i);
				GBLog.i(TAG, "KEY_VIDEO_RX_INFO cslName onValue ==" + temp);
				String actBW = String.valueOf(temp.get("actBw"));
				String framerate = String.valueOf(temp.get("frameRate"));
				String resolution = String.valueOf(temp.get("resolution"));
				String displayName = String.valueOf(temp.get("disName"));
				VideoxInfo videoxInfo = new VideoxInfo();
				videoxInfo.setActBw(actBW.substring(0, actBW.length() - 2));
				videoxInfo.setFrameRate(framerate.substring(0, framerate.length() - 2));
				videoxInfo.setResolution(resolution);
				videoxInfo.setDisName(decodeDisplayName(displayName));
				videoxInfos[i] = videoxInfo;
			}
			peopleBean.setVideoRxInfo(videoxInfos);
		}
		GBLog.i(TAG, "onValue setPeopleValues==" + new Gson().toJson(peopleBean));
		return peopleBean;
	}

	/**
	 * A null input passes through as null; anything else is passed to Base64Utils.decode with an
	 * empty second argument.
	 */
	private String decodeDisplayName(String encoded) {
		if(encoded == null) return null;
		String displayName;
		displayName = Base64Utils.decode(encoded, "");
		return displayName;
	}

	/**
	 * 视频画面调换
	 */
	public void swapScreens(MemberInfo userInfo1, MemberInfo userInfo2) {
		GBLog.i(TAG, "screenExchange userName1=" + userInfo1.getUserName() + ",type1=" +  userInfo1.getSessionType() + ",userName2=" + userInfo2.getUserName() + ",type2=" + userInfo2.getSessionType());
		if(memberManager != null) {
			memberManager.screenExchange(userInfo1, userInfo2);
		}
	}

	/**
	 * 切换视频模式
	 */
	public void modeChange(int screenId, String username, SessionType sessionType) {
		GBLog.i(TAG, "modeChange screenNumber=" + screenId + ",userName=" + username + ",sessionType=" + sessionType);
		if(memberManager != null) {
			memberManager.modeChange(screenId, username, sessionType);
		}
	}

	/**
	 * 切换画面状态
	 */
	public void popUpDown(MemberInfo memberInfo, PopType popType) {
		GBLog.i(TAG, "popUpDown userName=" + memberInfo.getUserName() + ",sessionType=" + memberInfo.getSessionType() + ",popType=" + popType);
		if(memberManager != null) {
			if(popType == PopType.DOWN) {
				memberManager.popDown(memberInfo);
			} else if(popType == PopType.UP) {
				memberManager.popUp(memberInfo);
			} else if(popType == PopType.UPDOWN) {
				memberManager.popUpDown(memberInfo);
			}
		}
	}

	/**
	 * 获取操作人的显示名称
	 * @param operateUserName
	 * @param displayName
	 * @return
	 */
	private String resolveDisplayName(String operateUserName, String displayName) {
		if (ServerInteractManager.getInstance().getUserName2().equals(operateUserName)) { //如果是自己，返回空
			displayName = "";
		} else if (displayName == null || displayName.equals("")){ //否则从成员信息中获取显示名，获取不到时显示为主持人
			if(memberManager != null) {
				displayName = memberManager.getDisplayByUser(operateUserName);
			} else {
				displayName = operateUserName;
			}
			if (displayName.equals(operateUserName)) {
				displayName = "主持人";
			}
		}
		return displayName;
	}

	/** 判断是不是本地用户*/
	private boolean isLocalUser(String operateUserName) {
		if (operateUserName != null && operateUserName.equals(ServerInteractManager.getInstance().getUserName2()))
			return true;
		else
			return false;
	}

	/**
	 * 判断会控操作是否是给自己
	 * @param isInvert
	 * @param receiverObjects
	 * @return
	 */
	private boolean isOperateForMe(boolean isInvert, ArrayList<ReceiverObject> receiverObjects) {
		if (!isInvert) { //如果不是反选，则判断接收人列表中是否包含自己
			if (receiverObjects == null) return false;
			for (ReceiverObject receiverObject : receiverObjects) {
				if (receiverObject == null) {
					continue;
				}
				if (receiverObject.getUsername().equals(ServerInteractManager.getInstance().getUserName2())) {
					if (receiverObject.getSessionType().equals(ServerInteractManager.getInstance().getSessionType()) || receiverObject.getSessionType().equals("all"))
						return true;
				}
			}
			return false;
		} else { //反选时，接收人列表中不包含自己才是给自己的操作
			if (receiverObjects == null) return true;
			for (ReceiverObject receiverObject : receiverObjects) {
				if (receiverObjects == null) {
					continue;
				}
				if (receiverObject.getUsername().equals(ServerInteractManager.getInstance().getUserName2())) {
					if (receiverObject.getSessionType().equals(ServerInteractManager.getInstance().getSessionType()) || receiverObject.getSessionType().equals("all"))
						return false;
				}
			}
			return true;
		}
	}

	//视频操作结果代码
	public enum JoinErrType {
		AUTH_ERR,
		JOIN_ERR,
		JOIN_MTRL_ERR,
		MAKECALL_ERR,
		CONNECT_ERR,
	}

	/** 网络质量 */
	public enum VideoStatus {
		VIDEO_STATUS_NORMAL(0), // 网络正常
		VIDEO_STATUS_LOW_AS_LOCAL_BW(1), // 本地网络不稳定
		VIDEO_STATUS_LOW_AS_LOCAL_HARDWARE(2), // 系统忙，视频质量降低
		VIDEO_STATUS_LOW_AS_REMOTE(3), // 对方网络不稳定
		VIDEO_STATUS_NETWORK_ERROR(4), // 网络不稳定，请稍候
		VIDEO_STATUS_LOCAL_WIFI_ISSUE(5); // WIFI信号不稳定

		private int status;

		private VideoStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}
	}

	/**
	 * 初始化最初反馈，账户登陆到小鱼服务器的响应结果
	 */
	private ConnectNemoCallback connectListener = new ConnectNemoCallback() {
		@Override
		public void onSuccess(LoginResponseData loginResponseData, boolean isHome) {
			GBLog.i(TAG, "connectNemo success");
			if(firstConnect) {
				GBLog.i(TAG,"save nemo params,and join meeting");
				firstConnect = false;
				// Saves the device identity that JoinCtrlInfo and uploadMeetingCtrl send later; it
				// is saved only on the initial login of a join.
				DeviceInfo.devid = loginResponseData.getUserId() + "";
				DeviceInfo.number = loginResponseData.getCallNumber();
				DeviceInfo.devtype = loginResponseData.getDeviceType() + "";
				requestJoin(); //连接小鱼服务器认证成功后，向服务器发送会话认证请求
			} else {
				GBLog.i(TAG, "makeCall meetingId=" + meetingId);
				NemoSDK.getInstance().makeCall(meetingId, password); //连接小鱼服务器成功后，向小鱼请求会话
			}
		}

		@Override
		public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {}

		@Override
		public void onFailed(int errorCode) {
			GBLog.e(TAG,"connectNemo failed:code=" + errorCode);
			if(firstConnect) {
				firstConnect = false;
				if(callback != null) {
					callback.onJoinFailed(false, JoinErrType.CONNECT_ERR,describeConnectError(errorCode));
				}
			} else {
				if (!connected && !responded) {
					responded = true;
					String err = describeConnectError(errorCode);
					// retryCount is the watchdog's round count. After round 0 it is 1, so the
					// notice names attempt 2; from 3 on the failure is final.
					if(retryCount < 3) {
						// Joins the two-line error into one line before the attempt number is
						// appended.
						String msg = err.replace("\n", "") + "\n正在尝试第" + (retryCount + 1) +"次重连...";
						if(callback != null) {
							callback.onNotifyResult(false, msg);
						}
					} else {
						if(callback != null) {
							callback.onJoinFailed(false, JoinErrType.MAKECALL_ERR, err);
						}
					}
				}
			}
		}
	};

	/**
	 * 会话超时检测线程
	 */
	private ConnectTimeoutThread connectThread;
	/**
	 * Watchdog for one call attempt. It runs at most 4 rounds. Each round polls once a second for
	 * up to 10 seconds. It stops for good as soon as `connected` is set, and it only cuts a
	 * round's wait short when `responded` is set. A round that ends without a connection hangs up
	 * and logs out; unless it was the last round, it then pauses 1 s and logs in again. The next
	 * login success then goes straight to makeCall, because `firstConnect` is already false. On a
	 * fresh join the worst case is 4 × 10 s + 3 × 1 s, about 43 s, before the watchdog gives up.
	 */
	private class ConnectTimeoutThread extends Thread {
		/**
		 * When true, the first round skips its wait and goes straight to hangup and re-login, as
		 * used after a disconnect that needs a rejoin.
		 */
		private boolean reJoin = false;
		public ConnectTimeoutThread(boolean reJoin) {
			this.reJoin = reJoin;
		}

		@Override
		public void run() {
			GBLog.i(TAG,"ConnectTimeOutThread start");
			// Rounds 0 to 3. Only round 3 ends without a new login.
			for (int i = 0; i < 4; i ++) {
				try {
					if(i == 0 && reJoin) {
						//重新入会时第一次不等待，直接进入重试
					} else {
						for (int j = 0; j < 10; j ++) {
							Thread.sleep(1000);
							if (responded) {
								GBLog.i(TAG, "ConnectTimeOutThread receive response");
								break;
							}
							if (connected) {
								GBLog.i(TAG, "ConnectTimeOutThread connected nemo");
								return;
							}
						}
					}
					// Reports a timeout only when no failure callback has already reported this
					// round. Rounds 0 to 2 send a retry notice, and round 3 sends the final
					// MAKECALL_ERR.
					if(!responded) {
						if(i > 2) {
							if(callback != null)
								callback.onJoinFailed(false, JoinErrType.MAKECALL_ERR, "网络不稳定\n(callNemo timeout)");
						} else {
							if(callback != null)
								callback.onNotifyResult(false,  "网络不稳定(callNemo timeout)\n正在尝试第" + (i + 1) +"次重连...");
						}
					}
					// Published before the next login so the next round's failure callbacks show
					// the right attempt number.
					retryCount = i + 1;
					GBLog.i(TAG, "ConnectTimeOutThread start retry, time=" + retryCount);
					GBLog.i(TAG, "makecall failed，changup");
					// Tears down the call and the login before retrying; the next login success
					// places the call again through connectListener.
					NemoSDK.getInstance().hangup();
					GBLog.i(TAG, "makecall failed，nemo logout");
					NemoSDK.getInstance().logout();
					if(i > 2) {
						break;
					}
					Thread.sleep(1000);
					GBLog.i(TAG, "nemo connect， username=" + ServerInteractManager.getInstance().getUserName2());
					NemoSDK.getInstance().loginExternalAccount(PasswordEncryptor.encrypt(ServerInteractManager.getInstance().getMeetingPassword()), ServerInteractManager.getInstance().getUserName2() + "?t_mobile", connectListener);
					responded = false;
					connected = false;
				} catch (Throwable e) {
					GBLog.e(TAG, "ConnectTimeOutThread Throwable:" + ThrowableUtil.getStackTraceString(e));
					Thread.currentThread().interrupt();
					break;
				}
			}
			GBLog.i(TAG,"ConnectTimeOutThread end");
			// No Runnable was given to this Thread, so this call does nothing more.
			super.run();
		}
	}

	/**
	 * Codes 1, 2 and 4 get fixed texts; any other code is embedded, so 7 gives "其他错误\n(n:7)".
	 * onCallFailed uses the same mapping.
	 */
	private String describeConnectError(int errorCode) {
		String err = null;
		if (errorCode == 1) {
			err = "网络不稳定\n(n:INVALID_PARAM)";
		} else if (errorCode == 2) {
			err = "网络不稳定\n(n:NET_UNAVAILABLE)";
		} else if (errorCode == 4) {
			err = "网络不稳定\n(n:HOST_ERROR)";
		} else {
			err = "其他错误\n(n:" + errorCode + ")";
		}
		return err;
	}

	/**
	 * 入会过程信息
	 */
	private LiveStatusCallback joinListener = new LiveStatusCallback() {

		@Override
		public void onStartResult(boolean isSuccess, String error) {
			GBLog.i(TAG, "onAuthorize, result=" + isSuccess + ", error=" + error);
			if (isSuccess) {
				Req_JoinMeeting info2 = new Req_JoinMeeting();
				info2.setMeetingId(meetingId);
				info2.setPassword(password);
				info2.setReasonType(reasonType);
				ServerInteractManager.getInstance().joinMeeting(info2);
				
			} else {
				String errorDesc = "会议授权异常\n(s:" + error + ")";
				if(callback != null)
					callback.onJoinFailed(false, JoinErrType.AUTH_ERR,errorDesc);
			}

		}

		@Override
		public void onControlResult(boolean isSuccess, String err, String joinMode) {
			GBLog.i(TAG, "onJoinMeeting, result=" + isSuccess + ", error=" + err + ",mode=" + joinMode);
			//连接不成功，包含已经有会议或会议不存在
			if ((!isSuccess) && (err == null || !err.contains(meetingId))) {
				if (err == null) err = "";
				if (settings.isAuthorize()) { //授权模式下，停止授权
					RevokeAuthorizeInfo info = new RevokeAuthorizeInfo();
					info.setMeeting(meetingId);
					ServerInteractManager.getInstance().revokeAuthorize(info);
				}
				String errorDesc = null;
				// Checks run in order and the first matching substring decides the message;
				// unmatched text falls to the generic one.
				if (err.contains("会议状态已经无法操作") || err.contains("noMeeting"))
					errorDesc =  "会议不存在或已结束\n(s:" + err + ")";
				else if (err.contains("暂时不能加入其他会议")) {
					errorDesc = "您的账号已在其他会议\n(s:" + err + ")";
				} else if (err.contains("notInvited"))
					errorDesc = "没有邀请或邀请已过期，请重新邀请\n(s:" + err + ")";
				else if (err.contains("noCapacity"))
					errorDesc = "方数不足" + "\n(s:" + err + ")";
				else if (err.contains("errSession"))
					errorDesc = "会话失效，请重新登陆" + "\n(s:" + err + ")";
				else if (err.contains("parseError")) {
					errorDesc = "接口数据异常，请检查网络" + "\n(s:" + err + ")";
				} else if (err.contains("timeout")) {
					errorDesc = "接口超时，请检查网络\n(c:" + err + ")";
				} else if (err.contains("no address associated")) {
					errorDesc = "无法访问服务器，请检查网络\n(c:" + err + ")";
				} else {
					errorDesc = "其他错误\n(s:" + err + ")";
				}
				if(callback != null)
					callback.onJoinFailed(false, JoinErrType.JOIN_ERR,errorDesc);
			} else {
				mode = joinMode;
				mode = (mode == null || mode.equals(""))?"normal":mode;
				JoinCtrlInfo info = new JoinCtrlInfo();
				info.setMeeting(meetingId);
				info.setMode(mode);
				info.setMic(settings.isMicMute()?"off":"on");
				info.setSpeaker(speakerMute?"off":"on");
				info.setSpeakerVol("");
				info.setNumber(DeviceInfo.number);
				info.setVideoState(settings.isVideoMute()?"mute":"normal");
				info.setDevid(DeviceInfo.devid);
				info.setDevtype(DeviceInfo.devtype);
				ServerInteractManager.getInstance().joinMeetingCtrl(info);
				ServerInteractManager.getInstance().getStatusInfo(meetingId);
			}
		}

		@Override
		public void onResumeResult(boolean success, String error) {
			GBLog.i(TAG, "onQuiteMCtrl, success=" + success + ", msg=" + error);
		}

		@Override
		public void onMuteResult(boolean success, String error) {
			GBLog.i(TAG, "onQuiteMeeting, success=" + success + ", error=" + error);
		}

		@Override
		public void onUnmuteResult(boolean success, String error) {
			GBLog.i(TAG, "onEndMeeting, success=" + success + ", error=" + error);
		}

		@Override
		public void onPauseResult(boolean success, String error) {
			GBLog.i(TAG, "startRecord, result=" + success + ", err=" + error);
			if(callback != null)
				callback.onEndResult(success, error);
		}

		@Override
		public void onStopResult(boolean success, String error) {
			GBLog.i(TAG, "endRecord, result=" + success + ", err=" + error);
			if(callback != null) {
				callback.onTickResult(success, error);
			}
		}

		@Override
		public void onCloseResult(boolean isSuccess, String err) {
			GBLog.i(TAG, "onJoinMCtrl, success=" + isSuccess + ", msg=" + err);
			if (isSuccess) { //会控服务器成功，建立小鱼会话
				if (reconnecting) {
					reconnecting = false;
					return;
				}
				//建立小鱼会话
				ServerInteractManager.getInstance().queryLiveInfo(meetingId);
				GBLog.i(TAG, "makeCall meetingId=" + meetingId);
				NemoSDK.getInstance().makeCall(meetingId, password);
				// Flags are cleared for the new attempt before the watchdog starts reading them.
				connected = false;
				responded = false;
				retryCount = 0;
				connectThread = new ConnectTimeoutThread(false);
				connectThread.start();
			} else {
				if (reconnecting) {
					reconnecting = false;
					return;
				}
				if (settings.isAuthorize()) { //会议服务器建立异常，同时停止授权
					RevokeAuthorizeInfo info = new RevokeAuthorizeInfo();
					info.setMeeting(meetingId);
					ServerInteractManager.getInstance().revokeAuthorize(info);
				}
				String errorDesc = null;
				if (err.contains("parseError")) {
					errorDesc = "会控数据异常，请检查网络" + "\n(s:" + err + ")";
				} else if (err.contains("timeout")) {
					errorDesc = "会控接口超时，请检查网络\n(c:" + err + ")";
				} else if (err.contains("no address associated")) {
					errorDesc = "无法访问会控服务器，请检查网络\n(c:" + err + ")";
				} else {
					errorDesc = "会控服务异常\n(s:" +  err + ")";
				}
				if(callback != null)
					callback.onJoinFailed(false,JoinErrType.JOIN_MTRL_ERR,errorDesc != null?errorDesc:"连接会控异常\n(s:"+err + ")");
			}

		}

		@Override
		public void onStatus(boolean success, StatusInfo statusInfo) {
			GBLog.i(TAG, "onStatus, result=" + success);
			if(success && statusInfo != null) {
				meetingType = statusInfo.getType();
				if(memberManager != null)
					memberManager.setCtrlStatus(statusInfo);
				if ("mute".equals(statusInfo.getUnitedCtrl())) {
					if(callback != null) {
						unitedCtrl = statusInfo.getUnitedCtrl();
						callback.onFlagResult(false, true, "主持人");
					}
				}
			}
		}

		@Override
		public void onResult(boolean success, String error) {
			GBLog.i(TAG, "onInviteMeeting, success=" + success + ", error=" + error);
			if(success) {
				sendInvite(invitedUsers);
			}
			if(callback != null)
				callback.onResult(success,error);
		}

		@Override
		public void onNamedResult(String flagType, boolean value, String operateUserid) {
			GBLog.i(TAG, "onOperate，s=" + flagType + ",b=" + value);
			if(callback != null)
				callback.onMemberResult(flagType, value, operateUserid);
		}

		@Override
		public void onLiveData(boolean result, LiveData liveData) {
			GBLog.i(TAG, "onLiveInfo，b=" + result);
			firstCheck = false; //已入会，此后按liveOwner判断主持人
			if(result) {
				if((liveData != null && !ServerInteractManager.getInstance().getUserName2().equals(liveData.getCreatedUserName()))) {
					liveOwner = false;
				} else {
					liveOwner = true;
				}
			} else {
				liveOwner = false;
			}
		}

		@Override
		public void onError(String error) {
			GBLog.i(TAG, "eventDifferentPlaceLogin");
			if(callback != null)
				callback.onNotify(error);
		}

		@Override
		public void onInvited(InvitedMeeting invitedMeeting) {
			GBLog.i(TAG, "eventInvitedMeeting");
			if(callback != null)
				callback.onInvited(invitedMeeting);
		}

		@Override
		public void onInviteCancled(InviteCancledInfo inviteCancledInfo) {
			GBLog.i(TAG, "eventInvitingCancle");
			if(callback != null)
				callback.onInviteCancled(inviteCancledInfo);
		}

		@Override
		public void onRefuseAndTimeout(RefuseInfo[] refuseInfos, TimeoutInfo[] timeoutInfos) {
			if(refuseInfos != null) {
				ArrayList<UserMember> fails = new ArrayList<>();
				for (RefuseInfo info : refuseInfos) {
					if(info != null) {
						UserMember member = new UserMember(info.getUserName(), info.getDiaplayName());
						fails.add(member);
					}
				}
				notifyStatusChange(fails, Status.BUSY);
			}
			if(timeoutInfos != null) {
				ArrayList<UserMember> fails2 = new ArrayList<>();
				for (TimeoutInfo info : timeoutInfos) {
					if(info != null) {
						UserMember member = new UserMember(info.getInviter(), info.getInviterDisplayName());
						fails2.add(member);
					}
				}
				notifyStatusChange(fails2, Status.TIMEOUT);
			}
		}
	};

	/**重连时间缓存**/
	private long time = 0l;
	/**是否正在重连***/
	private boolean reconnecting = false;

	/** 接收mqtt消息处理流程 */
	private MqttManager.MqttListener mqttListener = new MqttManager.MqttListener() {
		@Override
		public void onReconnected() {
			GBLog.i(TAG,"mqtt onReConnect");
			long currentTime = System.currentTimeMillis();
			if(currentTime - time > 5000) {
				GBLog.i(TAG,"onReConnect, start connect");
				time = currentTime;
				reconnecting = true;
				JoinCtrlInfo info1 = new JoinCtrlInfo();
				info1.setMeeting(meetingId);
				info1.setMode(mode == null || mode.equals("")?"normal":mode);
				info1.setMic(settings.isMicMute()?"off":"on");
				info1.setSpeaker(speakerMute?"off":"on");
				info1.setSpeakerVol("");
				info1.setNumber(DeviceInfo.number);
				info1.setVideoState(settings.isVideoMute()?"mute":"normal");
				info1.setDevid(DeviceInfo.devid);
				info1.setDevtype(DeviceInfo.devtype);
				ServerInteractManager.getInstance().joinMeetingCtrl(info1);
				uploadMeetingCtrl();
				ServerInteractManager.getInstance().getStatusInfo(meetingId);
			} else {
				GBLog.i(TAG, "onReConnect, connect time is too short");
			}
		}

		@Override
		public void onMessage(String topic, String message) {
			GBLog.i(TAG,"onMessageArrived topic=" + topic + ",msg=" + message);
			if(topic.equals(rosterTopic)) {
				RosterChange change = new Gson().fromJson(message, RosterChange.class);
				if(memberManager != null && change != null) {
					memberManager.onRosterChange(change);
				}
			} else if(topic.equals(devStatusTopic)) {
				DevStatus change = new Gson().fromJson(message, DevStatus.class);
				if(memberManager != null && change != null) {
					memberManager.onDevStatusChange(change);
				}
			} else if(topic.equals(memberTopic)) {
				MemberChange change = new Gson().fromJson(message, MemberChange.class);
				if(memberManager != null && change != null) {
					memberManager.onMemberChange(change);
				}
			} else if(topic.equals(p2pTopic)) {
				MsgResult result = new Gson().fromJson(message, MsgResult.class);
				if(callback != null && result != null) {
					callback.onMsgResult(result);
				}
			} else if(topic.equals(operateTopic)) {
				// Each non-null command aimed at this device may fire several callbacks, one for
				// each non-blank field: mic, speaker, camera, united control and meeting event.
				Operate operate = new Gson().fromJson(message, Operate.class);
				if(operate == null || operate.getCommands() == null || operate.getCommands().size() <= 0) {
					return;
				}
				//会中操作
				for (int i = 0; i < operate.getCommands().size(); i++) {
					if(operate.getCommands().get(i) == null){
						continue;
					}
					if (isOperateForMe(operate.getCommands().get(i).isInvert(), operate.getCommands().get(i).getRecvsObj())) {
						if(operate.getCommands().get(i).getMic() != null && !operate.getCommands().get(i).getMic().equals("")) {
							GBLog.i(TAG,"operate: mic=" + operate.getCommands().get(i).getMic());
							String opUserDisplay = resolveDisplayName(operate.getUsername(), operate.getDisplayname());
							if(callback != null)
								callback.onNotifyPair(operate.getCommands().get(i).getMic(),opUserDisplay);
						}
						if(operate.getCommands().get(i).getSpeaker() != null && !operate.getCommands().get(i).getSpeaker().equals("")) {
							GBLog.i(TAG,"operate: speaker=" + operate.getCommands().get(i).getSpeaker());
							String opUserDisplay = resolveDisplayName(operate.getUsername(), operate.getDisplayname());
							if(callback != null)
								callback.onPairResult(operate.getCommands().get(i).getSpeaker(),opUserDisplay);
						}
						if(operate.getCommands().get(i).getCamera() != null && !operate.getCommands().get(i).getCamera().equals("")) {
							GBLog.i(TAG,"operate: camera=" + operate.getCommands().get(i).getCamera());
							String opUserDisplay = resolveDisplayName(operate.getUsername(), operate.getDisplayname());
							if(callback != null)
								callback.onTickPair(operate.getCommands().get(i).getCamera(),opUserDisplay);
						}
						if(operate.getCommands().get(i).getUnitedCtrl() != null && !operate.getCommands().get(i).getUnitedCtrl().equals("")) {
							GBLog.i(TAG,"operate: unitedctrl=" + operate.getCommands().get(i).getUnitedCtrl());
							//非normal/mute的全体控制指令，停止处理本条消息
							if(!"normal".equals(operate.getCommands().get(i).getUnitedCtrl()) && !"mute".equals(operate.getCommands().get(i).getUnitedCtrl())) {
								return;
							}
							// Tells the UI whether the local user issued the united control.
							boolean isMeOperate = isLocalUser(operate.getUsername());
							String opUserDisplay = resolveDisplayName(operate.getUsername(), operate.getDisplayname());
							if(callback != null)
								callback.onFlagResult(isMeOperate, "mute".equals(operate.getCommands().get(i).getUnitedCtrl()),opUserDisplay);
						}
						if(operate.getCommands().get(i).getMevent() != null && !operate.getCommands().get(i).getMevent().equals("")) {
							if(operate.getCommands().get(i).getMevent().equals("quit")) {
								GBLog.i(TAG,"operate: quite");
								String opUserDisplay = resolveDisplayName(operate.getUsername(), operate.getDisplayname());
								if(callback != null)
									callback.onTick(opUserDisplay);
							} else if(operate.getCommands().get(i).getMevent().equals("confover")) {
								GBLog.i(TAG,"operate: confover");
								String opUserDisplay = resolveDisplayName(operate.getUsername(), operate.getDisplayname());
								if(callback != null)
									callback.onError(opUserDisplay);
							}
						}
					}
				}
			} else if(topic.equals(userStatusTopic)) {
				//用户状态消息暂不处理
			}
		}
	};

	/**
	 * 会议成员信息处理流程
	 */
	private MeetingInfoManager.MeetingInfoCallback memberListener = new MeetingInfoManager.MeetingInfoCallback() {

		@Override
		public void onCountChanged(int joinedSize, int totalSize) {
			GBLog.i(TAG, "onMemberSizeChanged joinedSize=" + joinedSize + ",totalSize=" + totalSize);
			if (callback != null) {
				callback.onSizeChanged(joinedSize, totalSize);
			}
		}

		@Override
		public void onMeetingInfoChanged(String confSubject, String createUser, int confDuration, String recordStatus, int recordDuration) {
			GBLog.i(TAG, "onMeetingInfo meetingName=" + confSubject + ", hostName=" + createUser + ", duration=" + confDuration + ",rcdstatus=" + recordStatus + ",rcdduration=" + recordDuration);
			boolean isMeForKing = false;
			if(createUser != null && createUser.equals(ServerInteractManager.getInstance().getUserName2())) {
				isMeForKing = true;
			}
			if (callback != null) {
				callback.onJoinedRoom(confSubject, isMeForKing, confDuration, recordStatus, recordDuration);
			}
		}


		@Override
		public void onMemberListsChanged(ArrayList<MemberInfo> mainList, ArrayList<MemberInfo> RosterList, ArrayList<MemberInfo> videoMemberList, boolean isScreen) {
			GBLog.i(TAG, "onMemberChanged isContent=" + isScreen);
			if (mainList != null && mainList.size() > 0) {
				if (!mainList.get(0).getDataSourceID().equalsIgnoreCase(NemoSDK.getLocalVideoStreamID())) {
					NemoSDK.getInstance().forceLayout(mainList.get(0).getParticipantId());
				}
			}
			if (callback != null) {
				callback.onMembersUpdated(mainList, RosterList, videoMemberList, isScreen);
			}
		}
	};

	/** Nemo 会话监控 */
	private NemoSDKListener nemoListener = new NemoSDKListener() {
		/**
		 * nemo呼叫建立失败
		 */
		@Override
		public void onCallFailed(int errorCode) {
			GBLog.e(TAG,"makecall failed:code=" + errorCode);
			if (!connected && !responded) {
				responded = true;
				String err = null;
				if (errorCode == 1) {
					err = "网络不稳定\n(n:INVALID_PARAM)";
				} else if (errorCode == 2) {
					err = "网络不稳定\n(n:NET_UNAVAILABLE)";
				} else if (errorCode == 4) {
					err = "网络不稳定\n(n:HOST_ERROR)";
				} else {
					err = "其他错误\n(n:" + errorCode + ")";
				}
				GBLog.e(TAG,"makecall failed:" + err);
				if(retryCount < 3) {
					String msg = err.replace("\n", "") + "\n正在尝试第" + (retryCount + 1) +"次重连...";
					if(callback != null) {
						callback.onNotifyResult(false, msg);
					}
				} else {
					if(callback != null) {
						callback.onJoinFailed(false, JoinErrType.MAKECALL_ERR,err);
					}
				}
			}
		}

		/***
		 * nemo呼叫状态变化
		 * @param callState nemo呼叫状态
		 * @param s reason
		 */
		@Override
		public void onCallStateChange(final CallState callState, final String s) {
			GBLog.i(TAG, "callstatechanged callState=" + callState + ", reason=" + s);
			try {
				// On connect the watchdog is stopped first, then success is reported through
				// onJoinFailed(true, null, ""). The current mic mute and the configured speaker and
				// video mutes are applied only now. The mic is also muted when the status reply showed a united
				// "mute".
				if (callState == CallState.CONNECTED) {
					connected = true;
					endTimeoutThread();
					if(callback != null)
						callback.onJoinFailed(true,null,"");
					if(memberManager != null)
						memberManager.onNemoChange((List<VideoInfo>)null);
					//入会连接成功后，设置默认初始化状态
					if (micMute || (unitedCtrl != null && unitedCtrl.equals("mute"))) {
						micMute = true;
						NemoSDK.getInstance().enableMic(true,true);
					}
					if (speakerMute) {
						NemoSDK.getInstance().setSpeakerMute(true);
					} else {
						NemoSDK.getInstance().setSpeakerMute(false);
					}
					if (settings.isVideoMute()) {
						NemoSDK.getInstance().setVideoMute(true);
						if(cameraManager != null) {
							cameraManager.setVideoMute(true);
						}
					}
					if (cameraManager != null) {
						cameraManager.startPreview();
					}
					Req_SyncPid info = new Req_SyncPid();
					info.setMeetingId(meetingId);
					ServerInteractManager.getInstance().syncPid(info);
					uploadMeetingCtrl();
				} else if (callState == CallState.DISCONNECTED) {
					if(s != null && !s.equalsIgnoreCase("status_ok")) {
						if(callback != null && connected) {
							if(!Reason.isNeedReJoin(s)) {
								callback.onEnd(Reason.getReason(s));
							} else {
								connected = false;
								responded = false;
								retryCount = 0;
								connectThread = new ConnectTimeoutThread(true);
								connectThread.start();
							}
						}
					}
				}
			} catch (Throwable e) {
				GBLog.e(TAG, "onCallStateChange Throwable:" + ThrowableUtil.getStackTraceString(e));
			}
		}


		/**
		 * call列表更新
		 * @param videoInfos
		 */
		@Override
		public void onVideoDataSourceChange(List<VideoInfo> videoInfos) {
			GBLog.i(TAG,"onVideoDataSourceChange");
			if(memberManager != null)
				memberManager.onNemoChange(videoInfos);
		}

		@Override
		public void onRosterChange(RosterWrapper rosterWrapper) {

		}

		/**
		 * 被主持人操作
		 * @param callIndex
		 * @param operation
		 * @param isPanel
		 */
		@Override
		public void onConfMgmtStateChanged(int callIndex, String operation, boolean isPanel) {
			GBLog.i(TAG,"onConfMgmtStateChanged callIndex=" + callIndex + ",opearation: " + operation + ",isMuteDisable="+isPanel);
			if (operation.equals("mute")) {
				setMicMute(true);
			} else if (operation.equals("unmute")) {
				setMicMute(false);
			}
		}

		@Override
		public void onContentStateChanged(ContentState contentState) {

		}

		@Override
		public void onNewContentReceive(Bitmap bitmap) {

		}

		/**
		 * 被踢出会议
		 * @param code
		 * @param reason
		 */
		@Override
		public void onKickOut(int code, int reason) {
			GBLog.e(TAG,"onKickOut code=" + code + ",reson: " + reason);
		}

		@Override
		public void onDualStreamStateChange(int streamType, NemoDualState nemoDualState, int callIndex, String addr) {

		}

		@Override
		public void onRecordingStateChanged(String s, RecordingState recordingState, String s1) {

		}


		@Override
		public void onIMNotification(int i, String s, String s1) {

		}

		/**
		 * 网络状态变化
		 * @param level
		 */
		@Override
		public void onNetworkIndicatorLevel(int level) {
			GBLog.i(TAG, "onNetworkIndicatorLevel=" + level);
			if(networkLevel != level) {
				networkLevel = level;
				uploadMeetingCtrl();
			}
		}

		@Override
		public void onRecordStatusNotification(int i, boolean b, String s) {

		}

		@Override
		public void onCallReceive(String callerName, String callerNumber, int callerType) {

		}

		/**
		 * 网络状态变化
		 * @param videoStatus
		 */
		@Override
		public void onVideoStatusChange(final int videoStatus) {
			GBLog.i(TAG, "onVideoStatusChange videoStatus=" + videoStatus);
			String status="";
			if (videoStatus == VideoStatus.VIDEO_STATUS_NORMAL.getStatus()) {
				status = "网络正常";
			} else if (videoStatus == VideoStatus.VIDEO_STATUS_LOW_AS_LOCAL_BW.getStatus()) {
				status = "本地网络不稳定";
			} else if (videoStatus == VideoStatus.VIDEO_STATUS_LOW_AS_LOCAL_HARDWARE.getStatus()) {
				status = "系统忙，视频质量降低";
			} else if (videoStatus == VideoStatus.VIDEO_STATUS_LOW_AS_REMOTE.getStatus()) {
				status = "对方网络不稳定";
			} else if (videoStatus == VideoStatus.VIDEO_STATUS_NETWORK_ERROR.getStatus()) {
				status = "网络不稳定，请稍候";
			} else if (videoStatus == VideoStatus.VIDEO_STATUS_LOCAL_WIFI_ISSUE.getStatus()) {
				status = "WiFi信号不稳定";
			}
			GBLog.i(TAG, status);
			if(callback != null) {
				callback.onIdError(videoStatus, status);
			}
		}

	};
		
}

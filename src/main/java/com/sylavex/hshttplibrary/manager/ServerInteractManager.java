/*
 * A single manager for the whole process that sends each call as a JSON POST through one OkHttp
 * client and turns the reply into listener callbacks on the main thread. init must run first: it
 * sets the base URL and header values and builds the client; until then post reports "notInit" and
 * execute returns null. login stores sessionId and user, which later requests send as a header and
 * some methods copy into their bodies; logout and release clear them. startSession lists the
 * meetings and starts a thread that polls session/events every five seconds and passes each event
 * to up to three listeners. Most calls are asynchronous through post and deliver, while
 * getMqttSettingDetail and getSyncMctrlMeeting block on a worker pool for up to twenty seconds.
 */
package com.sylavex.hshttplibrary.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;
import com.sylavex.hshttplibrary.json.AuthorizeInfo;
import com.sylavex.hshttplibrary.json.JoinCtrlInfo;
import com.sylavex.hshttplibrary.json.LiveData;
import com.sylavex.hshttplibrary.json.LiveList;
import com.sylavex.hshttplibrary.json.LiveReceiveMsg;
import com.sylavex.hshttplibrary.json.MqttSettingDetail;
import com.sylavex.hshttplibrary.json.Operate;
import com.sylavex.hshttplibrary.json.QuitCtrlInfo;
import com.sylavex.hshttplibrary.json.Req_BusyMeeting;
import com.sylavex.hshttplibrary.json.Req_CancelInvite;
import com.sylavex.hshttplibrary.json.Req_CreateMeeting;
import com.sylavex.hshttplibrary.json.Req_DeleteMeeting;
import com.sylavex.hshttplibrary.json.Req_InviteInMeeting;
import com.sylavex.hshttplibrary.json.Req_JoinMeeting;
import com.sylavex.hshttplibrary.json.Req_Lawyer;
import com.sylavex.hshttplibrary.json.Req_Login;
import com.sylavex.hshttplibrary.json.Req_MeetingRecord;
import com.sylavex.hshttplibrary.json.Req_QuiteMeeting;
import com.sylavex.hshttplibrary.json.Req_ReserveMeeting;
import com.sylavex.hshttplibrary.json.Req_SyncPid;
import com.sylavex.hshttplibrary.json.Req_UpdateMeeting;
import com.sylavex.hshttplibrary.json.Req_Version;
import com.sylavex.hshttplibrary.json.Res_Lawyer;
import com.sylavex.hshttplibrary.json.Res_Login;
import com.sylavex.hshttplibrary.json.RevokeAuthorizeInfo;
import com.sylavex.hshttplibrary.json.SendMsgInfo;
import com.sylavex.hshttplibrary.json.SendVoiceInfo;
import com.sylavex.hshttplibrary.json.ServiceSettings;
import com.sylavex.hshttplibrary.json.Speech;
import com.sylavex.hshttplibrary.json.SpeechStatus;
import com.sylavex.hshttplibrary.json.StatusInfo;
import com.sylavex.hshttplibrary.json.UploadCtrlInfo;
import com.sylavex.hshttplibrary.json.addr.AddrIndexUser;
import com.sylavex.hshttplibrary.json.addr.AddrUserAndOrg;
import com.sylavex.hshttplibrary.json.addr.AddrUserInfo;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.listener.meeting.ConfigListener;
import app.listener.meeting.LiveCallback;
import app.listener.meeting.LiveStatusCallback;
import app.listener.meeting.MeetingCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 会议服务器接口。每个请求以JSON POST到 服务器地址/路径，登录后带 sessionId 头；
 * 应答为 {"success":true|false,"error":"...","data":...}（登录的 sessionId、user 在顶层）。
 * 结果在主线程回调给注册的监听器。
 */
public class ServerInteractManager {
	private static final String TAG = "ServerInteractManager";
	/**
	 * Media type of every request body built in request().
	 */
	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	/** 事件轮询间隔 */
	private static final long EVENT_INTERVAL = 5000;

	/**
	 * Receives a single result on the main thread. The value is null when the reply failed or its
	 * data was missing or could not be converted.
	 */
	public interface ResultCallback<T> {
		void onResult(T value);
	}

	/**
	 * Same shape as ResultCallback, used for array results. It gets null, not an empty array, when
	 * the reply fails.
	 */
	public interface ArrayResultCallback<T> {
		void onResult(T value);
	}

	/**
	 * Created lazily by getInstance and cleared by release, so the next getInstance builds a new
	 * manager that must be given init again.
	 */
	private static ServerInteractManager instance;

	/**
	 * Shared Gson instance that both builds request bodies and converts reply fields.
	 */
	private final Gson gson = new Gson();
	/**
	 * Posts work to the main looper; deliver and dispatchEvents use it so that every listener runs
	 * on the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Runs the blocking requests of executeSync and creates threads as needed, so several sync
	 * calls can wait at the same time.
	 */
	private final ExecutorService syncExecutor = Executors.newCachedThreadPool();
	/**
	 * null until init. post and execute both check it before sending.
	 */
	private OkHttpClient client;
	/**
	 * Stored without a trailing slash, so request() can join it to a path with one "/".
	 */
	private String serverUrl;
	private String deviceId;
	private String companyPass;
	private String companyName;
	/**
	 * Set by login and sent as a header while it is non-null. sendMessage and sendVoice also copy
	 * it into their bodies, and logout and release clear it.
	 */
	private String sessionId;
	/**
	 * Taken from the login reply; getUserName2 and getMeetingPassword read it and fall back when
	 * it is null.
	 */
	private User user;
	/**
	 * Cache that the first successful getMqttSettingDetail fills; logout and release clear it.
	 */
	private MqttSettingDetail mqttSetting;
	/**
	 * The event poller. Its loop runs only while this field still points at it, so setting the
	 * field to null or to another thread ends the loop after its current round.
	 */
	private Thread eventThread;

	/**
	 * Each listener may be null, and every callback checks for that before calling. This one
	 * receives account and meeting-management results and the polled events.
	 */
	private MeetingCallback callbackListener;
	/**
	 * Receives in-meeting results and also the polled events.
	 */
	private LiveStatusCallback statusListener;
	/**
	 * Receives live-broadcast results and the invite events.
	 */
	private LiveCallback eventListener;
	/**
	 * Needed by fetchConfig; without it, fetchConfig logs a failure and drops the settings.
	 */
	private ConfigListener serviceListener;

	/**
	 * synchronized, so two threads that call it for the first time at once still share one
	 * instance.
	 */
	public static synchronized ServerInteractManager getInstance() {
		if (instance == null) {
			instance = new ServerInteractManager();
		}
		return instance;
	}

	/**
	 * Must be called before any request. Calling it again replaces the client and header values
	 * but keeps sessionId and user. Only one trailing slash is removed: a base ending in "/api/"
	 * is stored ending in "/api".
	 */
	public void init(String serverUrl, String deviceId, String companyPass, String companyName) {
		GBLog.i(TAG, "init serverUrl=" + serverUrl + ",companyName=" + companyName);
		this.serverUrl = serverUrl != null && serverUrl.endsWith("/") ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl;
		this.deviceId = deviceId;
		this.companyPass = companyPass;
		this.companyName = companyName;
		// The 10-second connect timeout and 15-second read timeout apply to both the asynchronous
		// and the blocking requests.
		client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
	}

	/**
	 * Stops the poller, clears the session state and all listeners, and drops the singleton.
	 * Replies still in flight are delivered later, but those that go to a listener find it null
	 * and do nothing.
	 */
	public void release() {
		GBLog.i(TAG, "release");
		stopSession();
		sessionId = null;
		user = null;
		mqttSetting = null;
		callbackListener = null;
		statusListener = null;
		eventListener = null;
		serviceListener = null;
		instance = null;
	}

	/**
	 * Each setter replaces the one listener of its kind; passing null stops that kind of callback.
	 */
	public void setCallbackListener(MeetingCallback listener) {
		callbackListener = listener;
	}

	public void setStatusListener(LiveStatusCallback listener) {
		statusListener = listener;
	}

	public void setEventListener(LiveCallback listener) {
		eventListener = listener;
	}

	public void setServiceListener(ConfigListener listener) {
		serviceListener = listener;
	}

	/** 登录的用户名 */
	public String getUserName2() {
		// Returns "" when no user is logged in or the name is null. checkPassword, updatePassword,
		// uploadMeetingCtrl and operateMeetingCtrl copy this value into their bodies.
		return user != null && user.getUserName() != null ? user.getUserName() : "";
	}

	/** 登录用户的显示名，没有时为用户名 */
	public String getMeetingPassword() {
		// Falls back to getUserName2 when the display name is null or empty: a user with
		// displayName "" and userName "u1" gives "u1". operateMeetingCtrl sends this value as
		// displayname.
		return user != null && user.getDisplayName() != null && !user.getDisplayName().equals("") ? user.getDisplayName() : getUserName2();
	}

	/** 本端的终端类型 */
	public String getSessionType() {
		// A constant that uploadMeetingCtrl sends as the sessionType.
		return "mobile";
	}

	// ******************************* 配置与会话 *******************************

	public void fetchConfig() {
		// A null body is sent as "{}".
		post("config/services", null, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// Reads the settings from data only on success; on failure, or when data is
				// missing or malformed, settings is null.
				ServiceSettings settings = success ? data(body, ServiceSettings.class) : null;
				// A missing serviceListener is logged the same way as a failed reply, together
				// with whatever error text came back.
				if (settings == null || serviceListener == null) {
					GBLog.e(TAG, "fetchConfig failed:" + error);
					return;
				}
				// The three parts of one settings object go out in this order. Each may be null
				// when its key is absent from the JSON.
				serviceListener.onVideoConfig(settings.getXiaoyuConfig());
				serviceListener.onLiveConfig(settings.getGBLiveM());
				serviceListener.onCommonConfig(settings.getGBPush());
			}
		});
	}

	/**
	 * 登录成功后开始会话：读取会议列表，并轮询服务器事件（邀请、取消邀请、拒绝、超时、异地登录）
	 */
	public synchronized void startSession() {
		GBLog.i(TAG, "startSession");
		// The meeting list is requested again on every call, even when the poller is already
		// running.
		queryAllMeetings();
		// Keeps a single poller. Because this method and stopSession are both synchronized, the
		// check and the assignment cannot interleave with a stop.
		if (eventThread != null) {
			return;
		}
		eventThread = new Thread() {
			@Override
			public void run() {
				// Ends once stopSession clears the field, even when the interrupt does not surface
				// as InterruptedException, for example while a request is in progress.
				while (eventThread == this) {
					try {
						// The sleep comes before the request, so the first poll happens five
						// seconds after start. An interrupt during the sleep ends the thread at
						// once.
						Thread.sleep(EVENT_INTERVAL);
						// Blocks this thread. A network or parse failure returns null, and that
						// round is skipped.
						JsonObject body = execute("session/events", null);
						if (body != null && isSuccess(body)) {
							// data may be missing; dispatchEvents ignores null.
							dispatchEvents(data(body, JsonObject.class));
						}
					} catch (InterruptedException e) {
						return;
					} catch (Throwable e) {
						GBLog.e(TAG, "events Throwable:" + ThrowableUtil.getStackTraceString(e));
					}
				}
			}
		};
		eventThread.start();
	}

	/**
	 * Interrupts the poller and forgets it. Called from logout, from release, and on the main
	 * thread when a login from another place is reported.
	 */
	private synchronized void stopSession() {
		if (eventThread != null) {
			eventThread.interrupt();
			eventThread = null;
		}
	}

	/**
	 * Parses all five keys on the poller thread, then sends one Runnable to the main thread. Each
	 * key is optional, and a key that is absent or cannot be converted becomes null and is
	 * skipped.
	 */
	private void dispatchEvents(final JsonObject data) {
		if (data == null) {
			return;
		}
		// field returns null for a bad key, so a malformed "invited" does not stop the other event
		// kinds from being delivered.
		final InvitedMeeting[] invited = field(data, "invited", InvitedMeeting[].class);
		final InviteCancledInfo[] cancled = field(data, "inviteCancled", InviteCancledInfo[].class);
		final RefuseInfo[] refused = field(data, "refused", RefuseInfo[].class);
		final TimeoutInfo[] timeout = field(data, "timeout", TimeoutInfo[].class);
		final String otherLogin = field(data, "differentPlaceLogin", String.class);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (invited != null) {
					// Each invited meeting goes to callbackListener, then statusListener, then
					// eventListener. The listeners are read when the Runnable runs, not when the
					// events were polled.
					for (InvitedMeeting m : invited) {
						if (callbackListener != null) callbackListener.eventInvitedMeeting(m);
						if (statusListener != null) statusListener.onInvited(m);
						if (eventListener != null) eventListener.onInvited(m);
					}
				}
				if (cancled != null) {
					for (InviteCancledInfo c : cancled) {
						if (callbackListener != null) callbackListener.eventInvitingCancle(c);
						if (statusListener != null) statusListener.onInviteCancled(c);
						if (eventListener != null) eventListener.onInviteCancled(c);
					}
				}
				// refused and timeout are reported together in one call; one of them is null when
				// only the other key was present.
				if (refused != null || timeout != null) {
					if (callbackListener != null) callbackListener.eventUserStateChanged(refused, timeout);
					if (statusListener != null) statusListener.onRefuseAndTimeout(refused, timeout);
				}
				// A login from another place stops polling before the listeners hear about it, and
				// startSession must be called again to resume. eventListener is not told.
				if (otherLogin != null) {
					stopSession();
					if (callbackListener != null) callbackListener.eventDifferentPlaceLogin(otherLogin);
					if (statusListener != null) statusListener.onError(otherLogin);
				}
			}
		});
	}

	/**
	 * MQTT连接参数，登录后读取一次并缓存
	 */
	public MqttSettingDetail getMqttSettingDetail(String meetingId) {
		// Blocks the caller for up to 20 seconds on the first call. meetingId is sent only while
		// the cache is empty, so later calls with another meeting id return the cached value. A
		// failed fetch leaves the cache null, so the next call tries again.
		if (mqttSetting == null) {
			Map<String, String> req = new HashMap<>();
			req.put("meetingId", meetingId);
			JsonObject body = executeSync("config/mqtt", req);
			mqttSetting = body != null && isSuccess(body) ? data(body, MqttSettingDetail.class) : null;
		}
		return mqttSetting;
	}

	// ******************************* 账号 *******************************

	public void login(final Req_Login req) {
		post("user/login", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// Parses the whole body, not its data member, because sessionId and user sit at
				// the top level.
				Res_Login res = success ? gson.fromJson(body, Res_Login.class) : null;
				// A failed login leaves the earlier sessionId and user in place.
				if (res != null) {
					sessionId = res.getSessionId();
					user = res.getUser();
				}
				if (callbackListener != null) callbackListener.onLogin(success, error, res != null ? res.getUser() : null);
			}
		});
	}

	/**
	 * Clears the local state at once without waiting for the reply. The logout request still
	 * carries the old sessionId header, because post builds the request before it returns.
	 */
	public void logout() {
		post("user/logout", null, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onLogout(success, error);
			}
		});
		stopSession();
		sessionId = null;
		user = null;
		mqttSetting = null;
	}

	public void checkPassword(Req_Login req) {
		// Overwrites userName in the caller's own object with the logged-in name, which is ""
		// before login.
		req.setUserName(getUserName2());
		post("user/checkPassword", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onCheckPwd(success, error);
			}
		});
	}

	public void updatePassword(Req_Login req) {
		req.setUserName(getUserName2());
		post("user/updatePassword", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onMotifyPwd(success, error);
			}
		});
	}

	public void checkVersion(String api, Req_Version req) {
		// api is appended as the product query parameter exactly as given.
		post("version/check?product=" + api, req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// data is null on failure, so onVersion can receive a null Version.
				if (callbackListener != null) callbackListener.onVersion(success, error, data(body, Version.class));
			}
		});
	}

	/**
	 * callback must not be null; it runs on the main thread, and any exception it throws is logged
	 * by deliver.
	 */
	public void queryThirdParty(Req_Lawyer req, final ResultCallback<Res_Lawyer> callback) {
		post("thirdParty/query", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// On a network failure or an unparseable reply, body is null, so an empty
				// Res_Lawyer is used instead. success and error are then always overwritten with
				// the values from the reply.
				Res_Lawyer res = body != null ? gson.fromJson(body, Res_Lawyer.class) : new Res_Lawyer();
				res.setSuccess(success);
				res.setError(error);
				callback.onResult(res);
			}
		});
	}

	// ******************************* 会议管理 *******************************

	public void createMeeting(Req_CreateMeeting req) {
		post("meeting/create", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onCreateMeeting(success, error, data(body, Meeting.class));
			}
		});
	}

	public void reserveMeeting(Req_ReserveMeeting req) {
		post("meeting/reserve", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onReserveMeeting(success, error, data(body, Meeting.class));
			}
		});
	}

	public void updateMeeting(Req_UpdateMeeting req) {
		post("meeting/update", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onUpdateMeeting(success, error);
			}
		});
	}

	public void deleteMeeting(final Req_DeleteMeeting req) {
		post("meeting/delete", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// The second argument carries the meeting id on success and the error text on
				// failure.
				if (callbackListener != null) callbackListener.onDeleteMeeting(success, success ? req.getMeetingId() : error);
			}
		});
	}

	public void refuseMeeting(Req_BusyMeeting req) {
		post("meeting/refuse", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onRefuseMeeting(success, error);
			}
		});
	}

	public void cancelInviteMeeting(Req_CancelInvite req) {
		// Sent with a null Reply, so deliver drops the result. revokeAuthorize, syncPid,
		// uploadMeetingCtrl, readMessage, updateLiveStatus, sendMessage and sendVoice work the
		// same way.
		post("meeting/cancelInvite", req, null);
	}

	public void queryAllMeetings() {
		// The listener gets an array or null. success and error are not passed on, so a failure
		// looks the same as having no data.
		post("meeting/list", null, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onMeetings(data(body, Meeting[].class));
			}
		});
	}

	public void queryMeeting(String meetingId) {
		post("meeting/get", meetingRequest(meetingId), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onMeeting(data(body, Meeting.class));
			}
		});
	}

	/** 会控服务器上的会议详情（原始JSON），同步返回 */
	public String getSyncMctrlMeeting(String meetingId) {
		// Does not check the success flag. It returns the data member as JSON text whenever the
		// key exists, so a JSON null data comes back as the text "null".
		JsonObject body = executeSync("mctrl/meeting", meetingRequest(meetingId));
		return body != null && body.get("data") != null ? body.get("data").toString() : null;
	}

	public void sendMeetingInvitation(int inviteCode) {
		// inviteCode goes out as a JSON number under invitationCode.
		post("meeting/invitation", codeRequest(inviteCode), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onMeetingInvitation(success, error, data(body, Meeting.class));
			}
		});
	}

	public void signUpLive(int inviteCode) {
		post("live/signup", codeRequest(inviteCode), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (callbackListener != null) callbackListener.onLiveSignup(success, error);
			}
		});
	}

	public void queryLiveList() {
		post("live/list", null, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// A missing list or lives array becomes an empty array, so both listeners always
				// get a non-null array.
				LiveList list = data(body, LiveList.class);
				LiveData[] lives = list != null && list.getLives() != null ? list.getLives() : new LiveData[0];
				// eventListener gets the raw LiveData first; callbackListener then gets a
				// converted copy of the same entries.
				if (eventListener != null) eventListener.onLiveDataList(lives);
				LiveListData[] items = new LiveListData[lives.length];
				for (int i = 0; i < lives.length; i++) {
					// Copies six fields into each item, with the creator taken from
					// createdDisplayName; two lives give two items in the same order.
					items[i] = new LiveListData();
					items[i].setMeetingId(lives[i].getMeetingId());
					items[i].setMeetingName(lives[i].getMeetingName());
					items[i].setCreatedUser(lives[i].getCreatedDisplayName());
					items[i].setStartTime(lives[i].getStartTime());
					items[i].setEndTime(lives[i].getEndTime());
					items[i].setLiveStatus(lives[i].getLiveStatus());
				}
				if (callbackListener != null) callbackListener.onLiveList(items);
			}
		});
	}

	// ******************************* 通讯录与通知 *******************************

	public void queryIndexUsersByNames(String[] userNames, final ArrayResultCallback<AddrIndexUser[]> callback) {
		// userNames is sent as a JSON array. callback must not be null, and it gets null when the
		// reply fails.
		Map<String, Object> req = new HashMap<>();
		req.put("userNames", userNames);
		post("addr/indexUsers", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				callback.onResult(data(body, AddrIndexUser[].class));
			}
		});
	}

	public void queryUsers(String organizationId, String[] uids, final ArrayResultCallback<AddrUserInfo[]> callback) {
		Map<String, Object> req = new HashMap<>();
		req.put("organizationId", organizationId);
		req.put("uids", uids);
		post("addr/users", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				callback.onResult(data(body, AddrUserInfo[].class));
			}
		});
	}

	/** 通讯录的组织与用户 */
	public void queryOrganizations(String organizationId, final ResultCallback<AddrUserAndOrg> callback) {
		Map<String, Object> req = new HashMap<>();
		req.put("organizationId", organizationId);
		post("addr/organizations", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				callback.onResult(data(body, AddrUserAndOrg.class));
			}
		});
	}

	public void sendMessage(SendMsgInfo info, String group) {
		// A null info sends nothing and produces no callback.
		if (info == null) {
			return;
		}
		// Copies the current sessionId into the body as its access token; it is null before login.
		info.setAccesstoken(sessionId);
		// The group query is added only when group is non-empty: "g1" gives notify/sms?group=g1.
		post("notify/sms" + (group == null || group.equals("") ? "" : "?group=" + group), info, null);
	}

	public void sendVoice(SendVoiceInfo info) {
		// info must not be null. Its access token is set the same way as in sendMessage.
		info.setAccesstoken(sessionId);
		post("notify/voice", info, null);
	}

	// ******************************* 会中 *******************************

	public void authorizeMeeting(AuthorizeInfo info) {
		post("meeting/authorize", info, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onStartResult(success, error);
			}
		});
	}

	public void revokeAuthorize(RevokeAuthorizeInfo info) {
		post("meeting/revokeAuthorize", info, null);
	}

	public void joinMeeting(Req_JoinMeeting req) {
		post("meeting/join", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// mode is read from data.mode. It is null when data is missing, is not an object,
				// or has no mode.
				String mode = field(data(body, JsonObject.class), "mode", String.class);
				if (statusListener != null) statusListener.onControlResult(success, error, mode);
			}
		});
	}

	/**
	 * Each in-meeting call reports to a fixed statusListener method: quit goes to onMuteResult,
	 * invite to onResult, record start and stop to onPauseResult and onStopResult, and mctrl join
	 * and quit to onCloseResult and onResumeResult.
	 */
	public void quitMeeting(Req_QuiteMeeting req) {
		post("meeting/quit", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onMuteResult(success, error);
			}
		});
	}

	public void inviteMeeting(Req_InviteInMeeting req) {
		post("meeting/invite", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onResult(success, error);
			}
		});
	}

	public void startRecord(Req_MeetingRecord req) {
		post("meeting/record/start", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onPauseResult(success, error);
			}
		});
	}

	public void stopRecord(Req_MeetingRecord req) {
		post("meeting/record/stop", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onStopResult(success, error);
			}
		});
	}

	public void syncPid(Req_SyncPid req) {
		post("meeting/syncPid", req, null);
	}

	public void joinMeetingCtrl(JoinCtrlInfo info) {
		post("mctrl/join", info, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onCloseResult(success, error);
			}
		});
	}

	public void quitMeetingCtrl(QuitCtrlInfo info) {
		post("mctrl/quit", info, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onResumeResult(success, error);
			}
		});
	}

	public void uploadMeetingCtrl(UploadCtrlInfo info) {
		// Overwrites username and sessionType on the caller's object before sending.
		info.setUsername(getUserName2());
		info.setSessionType(getSessionType());
		post("mctrl/upload", info, null);
	}

	public void operateMeetingCtrl(final String operate, Operate info) {
		// Fills in username and displayname; the operate string itself is not sent but is only
		// passed back to onNamedResult.
		info.setUsername(getUserName2());
		info.setDisplayname(getMeetingPassword());
		post("mctrl/operate", info, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onNamedResult(operate, success, error);
			}
		});
	}

	public void getStatusInfo(String meetingId) {
		post("mctrl/status", meetingRequest(meetingId), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// onStatus gets the success flag and the StatusInfo, which is null when data is
				// missing or cannot be converted.
				if (statusListener != null) statusListener.onStatus(success, data(body, StatusInfo.class));
			}
		});
	}

	public void readMessage(String id) {
		Map<String, String> req = new HashMap<>();
		req.put("id", id);
		post("mctrl/readMessage", req, null);
	}

	public void queryLiveInfo(String meetingId) {
		post("live/info", meetingRequest(meetingId), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (statusListener != null) statusListener.onLiveData(success, data(body, LiveData.class));
			}
		});
	}

	// ******************************* 直播 *******************************

	/**
	 * @param status 0 进入直播，1 离开直播，2 举手
	 */
	public void updateLiveStatus(int status, String meetingId) {
		Map<String, Object> req = new HashMap<>();
		req.put("meetingId", meetingId);
		req.put("status", status);
		post("live/status", req, null);
	}

	public void queryUserCount(String meetingId) {
		post("live/userCount", meetingRequest(meetingId), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				// Falls back to 0 when data is missing or not an integer, so a failed reply gives
				// onCodeResult(false, error, 0).
				Integer count = data(body, Integer.class);
				if (eventListener != null) eventListener.onCodeResult(success, error, count != null ? count : 0);
			}
		});
	}

	/**
	 * @param id 从这条消息往前取，-1 为最新
	 */
	public void getChatLog(int id, int count, String meetingId, String liveId) {
		// id and count go out as JSON numbers, next to the two id strings.
		Map<String, Object> req = new HashMap<>();
		req.put("id", id);
		req.put("count", count);
		req.put("meetingId", meetingId);
		req.put("liveId", liveId);
		post("live/chatLog", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (eventListener != null) eventListener.onReceiveMessages(success, error, data(body, LiveReceiveMsg[].class));
			}
		});
	}

	public void querySpeechesStatus(String meetingId) {
		post("live/speechStatus", meetingRequest(meetingId), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (eventListener != null) eventListener.onSpeechStatus(success, error, data(body, SpeechStatus.class));
			}
		});
	}

	public void requestSpeech(String meetingId) {
		post("live/speech", meetingRequest(meetingId), new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (eventListener != null) eventListener.onSpeech(success, error, data(body, Speech.class));
			}
		});
	}

	public void cancelSpeech(String speechId, String meetingId) {
		// meetingRequest returns a new mutable map, so speechId can be added to it.
		Map<String, String> req = meetingRequest(meetingId);
		req.put("speechId", speechId);
		post("live/speech/cancel", req, new Reply() {
			@Override
			void onReply(boolean success, String error, JsonObject body) {
				if (eventListener != null) eventListener.onResult(success, error);
			}
		});
	}

	// ******************************* HTTP *******************************

	/** 应答处理，在主线程调用 */
	private abstract static class Reply {
		/**
		 * success comes from the reply's "success". error is "" when the reply has none, or else
		 * "notInit", "parseError" or the exception text. body is null on every failure path except
		 * a reply that parsed but reported failure.
		 */
		abstract void onReply(boolean success, String error, JsonObject body);
	}

	/**
	 * Builds a new one-key map; a String-valued map is enough because meetingId is text.
	 */
	private Map<String, String> meetingRequest(String meetingId) {
		Map<String, String> req = new HashMap<>();
		req.put("meetingId", meetingId);
		return req;
	}

	/**
	 * Uses Object values so the code stays a JSON number rather than a string.
	 */
	private Map<String, Object> codeRequest(int inviteCode) {
		Map<String, Object> req = new HashMap<>();
		req.put("invitationCode", inviteCode);
		return req;
	}

	/**
	 * The URL is serverUrl + "/" + path, so "meeting/list" is appended after the stored base. A
	 * null header value is sent as "", because OkHttp rejects null header values.
	 */
	private Request request(String path, Object body) {
		Request.Builder builder = new Request.Builder()
				.url(serverUrl + "/" + path)
				.post(RequestBody.create(JSON, body == null ? "{}" : gson.toJson(body)))
				.header("deviceId", deviceId == null ? "" : deviceId)
				.header("companyPass", companyPass == null ? "" : companyPass)
				.header("companyName", companyName == null ? "" : companyName);
		// The sessionId header is sent only after a successful login.
		if (sessionId != null) {
			builder.header("sessionId", sessionId);
		}
		return builder.build();
	}

	/**
	 * The request, including its sessionId header, is built on the calling thread. OkHttp then
	 * runs the callback on its own threads, and deliver moves the result to the main thread.
	 */
	private void post(final String path, Object body, final Reply reply) {
		GBLog.i(TAG, "post " + path);
		// Before init, the Reply still gets false and "notInit" on the main thread, and nothing is
		// sent.
		if (client == null) {
			GBLog.e(TAG, "post " + path + " before init");
			deliver(reply, false, "notInit", null);
			return;
		}
		client.newCall(request(path, body)).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				GBLog.e(TAG, path + " failed: " + e);
				// Uses the exception message, or the exception's toString when the message is
				// null.
				deliver(reply, false, e.getMessage() != null ? e.getMessage() : e.toString(), null);
			}

			@Override
			public void onResponse(Call call, Response response) {
				// The HTTP status code is only logged, so any body that is a JSON object counts as
				// a reply, whatever the status.
				JsonObject json = parse(path, response);
				if (json == null) {
					deliver(reply, false, "parseError", null);
				} else {
					// success needs "success": true; error is "" when the key is absent or JSON
					// null.
					deliver(reply, isSuccess(json), json.has("error") && !json.get("error").isJsonNull() ? json.get("error").getAsString() : "", json);
				}
			}
		});
	}

	/**
	 * A null reply drops the result. The call is queued on the main thread even when it comes from
	 * the main thread already.
	 */
	private void deliver(final Reply reply, final boolean success, final String error, final JsonObject body) {
		if (reply == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// An exception from a handler is logged and swallowed, so it does not reach the
				// main looper.
				try {
					reply.onReply(success, error, body);
				} catch (Throwable e) {
					GBLog.e(TAG, "reply Throwable:" + ThrowableUtil.getStackTraceString(e));
				}
			}
		});
	}

	/** 在当前线程发送请求，失败返回null */
	private JsonObject execute(String path, Object body) {
		// Blocks the calling thread, and Android rejects network calls on the main thread; that is
		// why executeSync exists. It returns null before init or on an I/O failure.
		if (client == null) {
			return null;
		}
		try {
			return parse(path, client.newCall(request(path, body)).execute());
		} catch (IOException e) {
			GBLog.e(TAG, path + " failed: " + e);
			return null;
		}
	}

	/** 同步请求，可在主线程调用 */
	private JsonObject executeSync(final String path, final Object body) {
		// Runs execute on the pool and waits up to 20 seconds. A timeout, an interrupt or a
		// failure gives null, and after a timeout the request keeps running on its pool thread,
		// because get does not cancel it.
		try {
			return syncExecutor.submit(new Callable<JsonObject>() {
				@Override
				public JsonObject call() {
					return execute(path, body);
				}
			}).get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			GBLog.e(TAG, path + " sync failed: " + e);
			return null;
		}
	}

	private JsonObject parse(String path, Response response) {
		try {
			// Reads the whole body as text; a missing body becomes "", which does not parse to an
			// object, so the result is null.
			String text = response.body() != null ? response.body().string() : "";
			GBLog.i(TAG, path + " -> " + response.code() + " " + text);
			JsonElement json = new JsonParser().parse(text);
			// A top-level array or primitive gives null, which post reports as "parseError".
			return json.isJsonObject() ? json.getAsJsonObject() : null;
		} catch (Throwable e) {
			return null;
		} finally {
			// Closes the response on every path, including a parse failure.
			response.close();
		}
	}

	private static boolean isSuccess(JsonObject json) {
		// A missing key gives false, as does "success": false.
		return json.has("success") && json.get("success").getAsBoolean();
	}

	/**
	 * A null body, as on the failure paths, gives null without logging.
	 */
	private <T> T data(JsonObject body, Class<T> type) {
		return body != null ? field(body, "data", type) : null;
	}

	private <T> T field(JsonObject body, String name, Class<T> type) {
		// A missing key and an explicit JSON null both give null.
		if (body == null || !body.has(name) || body.get(name).isJsonNull()) {
			return null;
		}
		try {
			// A value that cannot be converted is logged and gives null: "count":"abc" read as
			// Integer fails here, and queryUserCount then reports 0.
			return gson.fromJson(body.get(name), type);
		} catch (Throwable e) {
			GBLog.e(TAG, "parse " + name + " failed: " + e);
			return null;
		}
	}
}

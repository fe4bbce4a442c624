/*
 * Singleton facade between the SDK's callers and ServerInteractManager. Each public method logs,
 * packs its arguments into a request object and fires it. The answers come back later through the
 * meetingCallback field, which forwards them to the single InstantMeetingCallback set by
 * setHeyshareCallback. Meeting lists are kept in MeetingCache, filled by onMeetings and read back
 * by the query methods. Some flows span calls and share fields: modifyPwd keeps the new password
 * until onCheckPwd runs, and sendMessage and sendVoice leave smsInfo, dutySmsInfo and voiceInfo
 * for the address-book callbacks to finish.
 */
package com.sylavex.hssdk.sdk;

import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Base64;

import com.valvirex.sdk.otf.ConnectNemoCallback;
import com.valvirex.sdk.otf.LoginResponseData;
import com.valvirex.sdk.otf.NemoSDK;
import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.LiveListData;
import com.sylavex.android.hsdatabean.json.Meeting;
import com.sylavex.android.hsdatabean.json.RefuseInfo;
import com.sylavex.android.hsdatabean.json.TimeoutInfo;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;
import com.sylavex.hshttplibrary.json.Req_BusyMeeting;
import com.sylavex.hshttplibrary.json.Req_CancelInvite;
import com.sylavex.hshttplibrary.json.Req_CreateMeeting;
import com.sylavex.hshttplibrary.json.Req_DeleteMeeting;
import com.sylavex.hshttplibrary.json.Req_Lawyer;
import com.sylavex.hshttplibrary.json.Req_Login;
import com.sylavex.hshttplibrary.json.Req_ReserveMeeting;
import com.sylavex.hshttplibrary.json.Req_UpdateMeeting;
import com.sylavex.hshttplibrary.json.Req_Version;
import com.sylavex.hshttplibrary.json.Res_Lawyer;
import com.sylavex.hshttplibrary.json.SendMsgInfo;
import com.sylavex.hshttplibrary.json.SendVoiceInfo;
import com.sylavex.hshttplibrary.json.TemplateParam;
import com.sylavex.hshttplibrary.json.TtsParam;
import com.sylavex.hshttplibrary.json.addr.AddrIndexUser;
import com.sylavex.hshttplibrary.json.addr.AddrUserInfo;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hshttplibrary.tool.GBLog;
import com.sylavex.hshttplibrary.tool.ThrowableUtil;

import app.listener.meeting.MeetingCallback;
import app.listener.video.InstantMeetingCallback;
import app.meeting.info.DeviceInfo;
import app.meeting.client.info.MeetingCache;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class CommonCtrl {

    /**
     * Receiver for every forwarded server result. While it is null, results are only logged and
     * then dropped.
     */
    private InstantMeetingCallback heyshareCallback = null;

    //修改密码时暂存的新密码
    private String password = "";

    /**
     * Created lazily by registerInstance and set back to null by unregisterInstance.
     */
    private static CommonCtrl instance;

    /**
     * Cleared by logout2 when a session ends.
     */
    private User user;
    private boolean connected = false;

    /**
     * Read by login, which runs logout2 first when this is true. logout2 sets it back to false.
     */
    private boolean loggedIn = false;

    public String signName = "示例签名";//默认短信签名
    /**
     * These template codes, like signName, keep their defaults until setSignedNames receives
     * non-empty replacements.
     */
    private String smsTemplateCode="SMS_130914897";
    private String reserveTtsCode="TTS_151577094";
    private String instantTtsCode="TTS_151547115";
    /**
     * Voice request under construction. sendVoice fills it and completes it in its address-book
     * lookup callback.
     */
    SendVoiceInfo voiceInfo;
    /**
     * Package-private so UserIndexCallback and AddrUserCallback can add phone numbers and send
     * after the lookup answers. sendMessage replaces smsInfo, and also dutySmsInfo for the duty
     * type. A second call before the first lookup answers therefore makes that earlier lookup send
     * the newer message.
     */
    SendMsgInfo smsInfo = null;
    SendMsgInfo dutySmsInfo = null;
    /**
     * When false, login first asks the server manager to fetch its config.
     */
    public boolean serverReady;


    private CommonCtrl() {
        new ConnectNemoCallback() {

            @Override
            public void onSuccess(LoginResponseData loginResponseData, boolean isNetwork) {
                GBLog.i("CommonCtrl", "connectNemo success isNetwork=" + isNetwork);

                if (connected) {
                    return;
                }

                ServerInteractManager.getInstance().startSession();
                connected = true;
                loggedIn = true;

                try {
                    GBLog.i("CommonCtrl", "LoginResponseData:" + loginResponseData.toString());
                    DeviceInfo.userId = loginResponseData.getUserId() + "";
                    DeviceInfo.callNumber = loginResponseData.getCallNumber();
                    DeviceInfo.deviceType = loginResponseData.getDeviceType() + "";

                    if (heyshareCallback != null) {
                        heyshareCallback.onUserResult(true, "", user);
                    }

                } catch (Throwable e) {
                    GBLog.e("CommonCtrl", "get LoginResponseData Throwable:" + ThrowableUtil.getStackTraceString(e));
                }

            }

            @Override
            public void onFailed(int errorCode) {
                GBLog.e("CommonCtrl", "connectNemo failed:code=" + errorCode);

                connected = true;

                String error = "";
                switch (errorCode) { // 异常码
                    case 1:
                        error = "网络不稳定"
                                + "(n:INVALID_PARAM)";
                        break;
                    case 2:
                        error = "网络不稳定"
                                + "(n:NETWORK_UNAVAILABLE)";
                        break;
                    case 4:
                        error = "网络不稳定"
                                + "(n:HOST_ERROR)";
                        break;
                    default:
                        error = "其他错误" + "(n:"
                                + errorCode + ")";
                        break;
                }
                GBLog.e("CommonCtrl", "connectNemo failed:" + error);
                if (heyshareCallback != null) {
                    heyshareCallback.onUserResult(false, error, null);
                }
            }

            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {
                GBLog.i("CommonCtrl", "onNetworkTopologyDetectionFinished");
            }
        };

        // Instance fields such as meetingCallback are initialised before the constructor body
        // runs, so the listener passed here is already built. All server results for this instance
        // flow through it.
        ServerInteractManager.getInstance().setCallbackListener(meetingCallback);
    }


    /**
     * Creates the singleton only once but hands it to HeySdk on every call, so repeated calls
     * re-register the same object.
     */
    protected static void registerInstance() {
        GBLog.i("CommonCtrl", "CommonCtrl registerInstance");
        if (instance == null) {
            instance = new CommonCtrl();
        }

        HeySdk.setMeetingCtrl(instance);
    }

    /**
     * Clears the cached meetings and drops the singleton. The next registerInstance builds a fresh
     * instance, whose constructor registers its own listener.
     */
    protected void unregisterInstance() {
        GBLog.i("CommonCtrl", "CommonCtrl unregisterInstance");

        MeetingCache.getInstance().clear();

        instance = null;
    }

    public void setHeyshareCallback(InstantMeetingCallback heyshareCallback) {
        GBLog.i("CommonCtrl", "setHeyshareCallback:" + heyshareCallback);
        this.heyshareCallback = heyshareCallback;
    }

    /**
     * The result arrives in meetingCallback.onVersion and is forwarded to onVersionResult.
     */
    public void checkVersion(String api,String version, String clientAgent) {
        GBLog.i("CommonCtrl", "checkVersion versionName=" + version
                + ",clientAgent=" + clientAgent);
        Req_Version req = new Req_Version();
        req.setVersion(version);
        req.setClientAgent(clientAgent);

        ServerInteractManager.getInstance().checkVersion(api,req);
    }

    public interface LawyerCallback{
        void onTaskCallback(Res_Lawyer lawyer);
    }

    /**
     * The api string is sent as the third-party name. The answer goes straight to the given
     * callback, not through heyshareCallback, and is dropped when callback is null.
     */
    public void queryThirdParty(String api,Object custom,LawyerCallback callback){
        GBLog.i("CommonCtrl", "queryThirdParty thirdPartyName=" + api);
        Req_Lawyer req=new Req_Lawyer();
        req.setThirdPartyName(api);
        req.setCustom(custom);
        ServerInteractManager.getInstance().queryThirdParty(req,new ServerInteractManager.ResultCallback<Res_Lawyer>() {
            @Override
            public void onResult(Res_Lawyer value) {
                if (callback!=null){
                    callback.onTaskCallback(value);
                }
            }
        });
    }

    /**
     * Fetches config if the server is not ready, ends any session marked logged in, then sends the
     * credentials with the device id. The outcome comes back through onLogin, which starts the
     * server session on success.
     */
    public void login(String userName, String password) {
        GBLog.i("CommonCtrl", "login userName=" + userName);

        if (!serverReady){
            ServerInteractManager.getInstance().fetchConfig();
        }

        // Logging out first resets the user, the activity tracker and the meeting cache before the
        // new credentials go out.
        if (loggedIn) {
            logout2();
        }

        Req_Login req = new Req_Login();
        req.setUserName(userName);
        req.setPassword(password);

        //获取一个设备id号
        String deviceId = Settings.System.getString(HeySdk.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        req.setDeviceid(deviceId);

        ServerInteractManager.getInstance().login(req);
        // Tracking starts as soon as the request is sent, before the result is known; logout2
        // stops it.
        ActivityTracker.start();
    }

    /**
     * Local state is reset before the server and video SDK logouts are sent. The server's answer
     * comes back through onLogout.
     */
    public void logout2() {
        GBLog.i("CommonCtrl", "logout");

        loggedIn = false;
        user = null;

        ServerInteractManager.getInstance().logout();
        NemoSDK.getInstance().logout();

        ActivityTracker.stop();

        MeetingCache.getInstance().clear();
    }

    /**
     * Two-step change: only the old password is sent here for checking. onCheckPwd sends the new
     * one if the check succeeds.
     */
    public void modifyPwd(String oldPwd, String newPwd) {
        GBLog.i("CommonCtrl", "modifyPwd");

        // Kept in a field because onCheckPwd needs it later. Calling again before the check
        // answers replaces the pending value.
        this.password = newPwd;
        Req_Login req = new Req_Login();
        req.setPassword(oldPwd);

        ServerInteractManager.getInstance().checkPassword(req);
    }

    /**
     * The server's answer comes back through onReserveMeeting.
     */
    public void createReserveMeeting(String createUser, String meetingName,
                                     Time startTime, Time endTime,
                                     String[] invitedUsers, int autoRecord) {
        GBLog.i("CommonCtrl", "createReserveMeeting createUser=" + createUser);
        Req_ReserveMeeting req = new Req_ReserveMeeting();
        req.setCreatedUser(createUser);
        req.setMeetingName(meetingName);
        // Times are sent as minute-resolution strings in the pattern shown, so any seconds in
        // startTime and endTime are dropped.
        String start = (String) DateFormat.format("yyyy-MM-dd kk:mm",
                startTime.toMillis(false));
        String end = (String) DateFormat.format("yyyy-MM-dd kk:mm",
                endTime.toMillis(false));
        req.setStartTime(start);
        req.setEndTime(end);
        req.setInvitedUsers(invitedUsers);
        req.setAutoRecord(autoRecord);

        ServerInteractManager.getInstance().reserveMeeting(req);
    }

    /**
     * The server's answer arrives through onCreateMeeting and is passed on to the caller as
     * onInstantMeeting.
     */
    public void createInstantMeeting(String createUser, String[] invitedUsers,
                                     int autoRecord) {
        GBLog.i("CommonCtrl", "createInstantMeeting createUser=" + createUser);
        Req_CreateMeeting req = new Req_CreateMeeting();
        req.setCreatedUser(createUser);
        req.setInvitedUsers(invitedUsers);
        req.setAutoRecord(autoRecord);

        ServerInteractManager.getInstance().createMeeting(req);
    }

    /**
     * invitedUserName is stored as the inviter and userName as the refusing user. The result is
     * reported to the caller through onBindResult.
     */
    public void refuseInviting(String meetingId, String userName,
                               String invitedUserName) {
        GBLog.i("CommonCtrl", "refuseInviting userName=" + userName
                + ",meetingId=" + meetingId);
        Req_BusyMeeting req = new Req_BusyMeeting();
        req.setMeetingId(meetingId);
        req.setInviter(invitedUserName);
        req.setUserName(userName);
        ServerInteractManager.getInstance().refuseMeeting(req);
    }

    public void cancelInviting(String meetingId, String invitedUser) {
        GBLog.i("CommonCtrl", "canleInivting meetingId=" + meetingId
                + ",userName=" + invitedUser);
        Req_CancelInvite req = new Req_CancelInvite();
        req.setMeetingId(meetingId);
        req.setInvitedUser(invitedUser);
        ServerInteractManager.getInstance().cancelInviteMeeting(req);
    }

    /**
     * Uses the same minute-resolution time formatting as createReserveMeeting. The result comes
     * back through onUpdateMeeting.
     */
    public void modifyReserveMeeting(String meetingId, String meetingName,
                                     Time startTime, Time endTime,
                                     String[] invitedUsers, int autoRecord) {
        GBLog.i("CommonCtrl", "modifyReserveMeeting meetingId=" + meetingId);
        Req_UpdateMeeting req = new Req_UpdateMeeting();
        req.setMeetingId(meetingId);
        req.setMeetingName(meetingName);
        req.setInvitedUsers(invitedUsers);
        req.setAutoRecord(autoRecord);
        String start = (String) DateFormat.format("yyyy-MM-dd kk:mm",
                startTime.toMillis(false));
        String end = (String) DateFormat.format("yyyy-MM-dd kk:mm",
                endTime.toMillis(false));
        req.setStartTime(start);
        req.setEndTime(end);
        ServerInteractManager.getInstance().updateMeeting(req);

    }

    /**
     * The server's answer comes back through onDeleteMeeting.
     */
    public void deleteReserveMeeting(String meetingId) {
        GBLog.i("CommonCtrl", "deleteReserveMeeting meetingId=" + meetingId);

        Req_DeleteMeeting req = new Req_DeleteMeeting();
        req.setMeetingId(meetingId);

        ServerInteractManager.getInstance().deleteMeeting(req);
    }


    /**
     * Each argument replaces its setting only when it is non-null and non-empty, so null or ""
     * keeps the current value. For example, ("", "T", null, null) changes only the SMS template
     * code.
     */
    public void setSignedNames(String smsSigningName, String smsTemplate,
                               String ttsReserveTemplate, String ttsInstantTemplate) {
        GBLog.i("CommonCtrl", "setMesgSignedName");
        if(smsSigningName!=null&&!smsSigningName.equals("")){
            signName = smsSigningName;
        }
        if(smsTemplate!=null&&!smsTemplate.equals("")){
            smsTemplateCode = smsTemplate;
        }
        if(ttsReserveTemplate!=null&&!ttsReserveTemplate.equals("")){
            reserveTtsCode = ttsReserveTemplate;
        }
        if(ttsInstantTemplate!=null&&!ttsInstantTemplate.equals("")){
            instantTtsCode = ttsInstantTemplate;
        }
    }



    /**
     * Builds the SMS request or requests, then starts an address-book lookup of msgUserNames.
     * Phone numbers are filled in and the messages sent later by UserIndexCallback and, for the
     * duty template type, AddrUserCallback. The password parameter hides the field of the same
     * name.
     */
    public void sendMessage(final String[] msgUserNames, String meetingId,
                            final String password, String meetingName,
                            String startTime,String templateType) {
        GBLog.i("CommonCtrl", "sendMessage:msgUserNames.length="
                + (msgUserNames == null ? 0 : msgUserNames.length)
                + ",meetingId=" + meetingId
                + ",meetingName=" + meetingName
                + ",startTime=" + startTime);
        smsInfo = new SendMsgInfo();
        smsInfo.setSignName(signName);
        smsInfo.setTemplateCode(smsTemplateCode);
        TemplateParam templateParam = new TemplateParam();
        templateParam.setName(ServerInteractManager.getInstance().getMeetingPassword());
        templateParam.setNumber(meetingId);
        templateParam.setSubject(meetingName);
        templateParam.setTime(startTime);

        // The join link is packed as one token. The query string is Base64-encoded without line
        // breaks, then URL-encoded so characters such as '+', '/' and '=' survive in the template
        // parameter; for example, padding '=' becomes %3D.
        String param = "joinroom?name=" + meetingName + "&number="
                + meetingId + "&pwd=" + password;
        String base64Param = Base64.encodeToString(param.getBytes(),
                Base64.NO_WRAP);
        base64Param = base64Param.replace(" ", "+");
        // Stays null if URLEncoder throws, and that null is then set on the template.
        String encodeName = null;
        try {
            encodeName = URLEncoder.encode(base64Param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        templateParam.setParme(encodeName);
        smsInfo.setTemplateParam(templateParam);

        // Only the duty template type builds a second message. Its link carries an extra token
        // parameter, and it uses a fixed signature instead of signName while sharing the SMS
        // template code.
        if (templateType!=null&&templateType.equals("gbel-sg-duty")){
            dutySmsInfo = new SendMsgInfo();
            dutySmsInfo.setSignName("演示通知");
            dutySmsInfo.setTemplateCode(smsTemplateCode);
            TemplateParam dutyTemplateParam = new TemplateParam();
            dutyTemplateParam.setName(ServerInteractManager.getInstance().getMeetingPassword());
            dutyTemplateParam.setNumber(meetingId);
            dutyTemplateParam.setSubject(meetingName);
            dutyTemplateParam.setTime(startTime);

            String dtuty_param = "joinroom?name=" + meetingName + "&number="
                    + meetingId + "&pwd=" + password+"&token=YOUR_TOKEN_HERE";
            String dtuty_base64Param = Base64.encodeToString(dtuty_param.getBytes(),
                    Base64.NO_WRAP);
            dtuty_base64Param = dtuty_base64Param.replace(" ", "+");
            String dtuty_encodeName = null;
            try {
                dtuty_encodeName = URLEncoder.encode(dtuty_base64Param, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            dutyTemplateParam.setParme(dtuty_encodeName);
            dutySmsInfo.setTemplateParam(dutyTemplateParam);
        }

        //通过通讯录获取对应手机号进行短信推送
        ServerInteractManager.getInstance().queryIndexUsersByNames(msgUserNames, new
                UserIndexCallback(this, templateType));
    }

    /**
     * Returns true as soon as any organisation's path array contains the fixed label compared
     * below. A null or empty list, null organisations and null paths all lead to false.
     * AddrUserCallback uses the result to route a user to the duty message.
     */
    boolean hasJudgePath(List<AddrUserInfo.OrgsBean> OrgsBeans) {
        if (OrgsBeans!=null&&OrgsBeans.size()>0){
            for (int j = 0; j <OrgsBeans.size() ; j++) {
                if (OrgsBeans.get(j)!=null&&OrgsBeans.get(j).getPath()!=null){
                    for (int k = 0; k <OrgsBeans.get(j).getPath().length; k++) {
                        if (OrgsBeans.get(j).getPath()[k].equals("执行法官")){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Picks the reserve or instant TTS template, looks up msgUserName in the address book and
     * calls the mobile of the first match; with no match nothing is sent. voiceInfo is a field, so
     * a second call before the lookup answers makes the first callback send the newer request.
     */
    public void sendVoice(String msgUserName, boolean isReserve){
        GBLog.i("CommonCtrl", "sendVoice:msgUserName="+msgUserName+",isReserve="+isReserve);
        voiceInfo = new SendVoiceInfo();
        if (isReserve){
            voiceInfo.setTtsCode(reserveTtsCode);
        }else{
            voiceInfo.setTtsCode(instantTtsCode);
        }
        voiceInfo.setCalledShowNumber("02155550100");
        TtsParam ttsParam = new TtsParam();
        ttsParam.setName(ServerInteractManager.getInstance().getMeetingPassword());
        voiceInfo.setTtsParam(ttsParam);
        ServerInteractManager.getInstance().queryIndexUsersByNames(new String[]{msgUserName}, new ServerInteractManager.ArrayResultCallback<AddrIndexUser[]>() {
            @Override
            public void onResult(AddrIndexUser[] value) {
                GBLog.i("CommonCtrl", "onGetTaskCallback, data.length=" + (value != null ? value.length : 0));
                // Only the first record is used, even when several are returned.
                if (value != null&&value.length>0&&value[0]!=null) {
                    voiceInfo.setCalledNumber(value[0].getMobile());
                    ServerInteractManager.getInstance().sendVoice(voiceInfo);
                }
            }
        });

    }


    /**
     * Results arrive in onMeetings, which refills MeetingCache and then signals onConnected.
     */
    public void getAllMeetings() {
        GBLog.i("CommonCtrl", "getAllMeetings");

        ServerInteractManager.getInstance().queryAllMeetings();
    }

    /**
     * The answer is forwarded through onMeeting without touching the cache.
     */
    public void getMeeting(String meetingId) {
        GBLog.i("CommonCtrl", "getMeeting meetingId=" + meetingId);
        ServerInteractManager.getInstance().queryMeeting(meetingId);
    }

    /**
     * Returns the manager's string answer directly instead of going through meetingCallback.
     */
    public String getSyncMctrlMeeting(String meetingId) {
        GBLog.i("CommonCtrl", "getSyncMctrlMeeting meetingId=" + meetingId);

        return ServerInteractManager.getInstance().getSyncMctrlMeeting(
                meetingId);
    }

    /**
     * Reads only the local cache filled by onMeetings. queryType, start and count are passed
     * straight to MeetingCache.
     */
    public Meeting[] queryCachedMeetings(int queryType, int start, int count) {
        return MeetingCache.getInstance().queryMeetings(queryType, start, count).toArray(new Meeting[0]);
    }

    /**
     * Cache lookup only; no server request is made.
     */
    public Meeting getSyncMeeting(String meetingId) {
        GBLog.i("CommonCtrl", "getSyncMeeting meetingId=" + meetingId);

        return MeetingCache.getInstance().getMeeting(meetingId);
    }

    /**
     * The result goes to onLiveList.
     */
    public void getLiveList() {
        GBLog.i("CommonCtrl", "getLiveList");
        ServerInteractManager.getInstance().queryLiveList();
    }

    /**
     * The result goes to onMeetingInvitation.
     */
    public void meetingInvitation(int inviteCode) {
        GBLog.i("CommonCtrl", "meetingInvitation invitationCode=" + inviteCode);
        ServerInteractManager.getInstance().sendMeetingInvitation(inviteCode);
    }

    /**
     * The result goes to onLiveSignup.
     */
    public void liveSignup(int inviteCode) {
        GBLog.i("CommonCtrl", "liveSignup invitationCode=" + inviteCode);
        ServerInteractManager.getInstance().signUpLive(inviteCode);
    }


    /**
     * Adapter from server events to the caller's InstantMeetingCallback. Each handler forwards,
     * sometimes under a different method name, and does nothing further when heyshareCallback is
     * null. Only onLogin, onCheckPwd and onMeetings do extra work before or instead of forwarding.
     */
    private MeetingCallback meetingCallback = new MeetingCallback() {

        @Override
        public void onVersion(boolean result, String error, Version version) {
            GBLog.i("CommonCtrl", "onVersion result=" + result + ",error:" + error);
            if (heyshareCallback != null) {
                heyshareCallback.onVersionResult(result, error, version);
            }
        }

        @Override
        public void onLogin(boolean success, String error, User userInfo) {
            GBLog.i("CommonCtrl", "onLogin result=" + success + ",error:" + error);
            // A successful login starts the server session before the caller is told.
            if (success) {
                ServerInteractManager.getInstance().startSession();
                if (heyshareCallback != null) {
                    heyshareCallback.onUserResult(true, "", userInfo);
                }
            } else {
                if (heyshareCallback != null) {
                    heyshareCallback.onUserResult(false, error, userInfo);
                }
            }

        }
        @Override
        public void onLogout(boolean success, String error) {
            GBLog.i("CommonCtrl", "onLogout result=" + success + ",error:" + error);
            if (heyshareCallback != null) {
                heyshareCallback.onResult(success, error);
            }
        }

        @Override
        public void onCheckPwd(boolean success, String error) {
            GBLog.i("CommonCtrl", "onCheckPwd result=" + success + ",error:" + error);
            // Old password accepted: send the new one stored by modifyPwd. The final result comes
            // through onMotifyPwd.
            if (success) {
                GBLog.i("CommonCtrl", "modifyPwd 2");
                Req_Login req = new Req_Login();
                req.setPassword(password);
                ServerInteractManager.getInstance().updatePassword(req);
            } else {
                if (heyshareCallback != null) {
                    heyshareCallback.onMotifyPwd(false, error);
                }
            }
        }

        @Override
        public void onMotifyPwd(boolean success, String error) {
            GBLog.i("CommonCtrl", "onMotifyPwd result=" + success + ",error:" + error);
            if (heyshareCallback != null) {
                heyshareCallback.onMotifyPwd(success, error);
            }
        }

        @Override
        public void onReserveMeeting(boolean success, String error,
                                     Meeting meeting) {
            GBLog.i("CommonCtrl", "onReserveMeeting success=" + success + ",error:"
                    + error);

            if (heyshareCallback != null) {
                heyshareCallback.onReserveMeeting(success, error, meeting);
            }
        }

        @Override
        public void onCreateMeeting(boolean success, String error, Meeting meeting) {
            GBLog.i("CommonCtrl", "onCreateMeeting result=" + success + ",error:"
                    + error);

            if (heyshareCallback != null) {
                heyshareCallback.onInstantMeeting(success, error, meeting);
            }
        }

        @Override
        public void onDeleteMeeting(boolean success, String error) {
            GBLog.i("CommonCtrl", "onDeleteMeeting success=" + success + ",error:"
                    + error);
            if (heyshareCallback != null) {
                heyshareCallback.onDeleteMeeting(success, error);
            }
        }

        @Override
        public void onUpdateMeeting(boolean success, String error) {
            GBLog.i("CommonCtrl", "onUpdateMeeting success=" + success + ",error:"
                    + error);
            if (heyshareCallback != null) {
                heyshareCallback.onUpdateMeeting(success, error);
            }

        }

        @Override
        public void onRefuseMeeting(boolean success, String error) {
            GBLog.i("CommonCtrl", "onRefuseMeeting success=" + success + ",error:"
                    + error);
            if (heyshareCallback != null) {
                heyshareCallback.onBindResult(success, error);
            }
        }

        @Override
        public void onMeetings(Meeting[] meetings) {
            GBLog.i("CommonCtrl", "onMeetings, meetings.length="
                    + (meetings != null ? meetings.length : 0));
            // The received list replaces the cache, so queryCachedMeetings and getSyncMeeting see
            // it. A null array is passed to the cache as is.
            MeetingCache.getInstance().setMeetings(meetings);

            if (heyshareCallback != null) {
                // Receiving the meeting list is what the caller is told as onConnected.
                heyshareCallback.onConnected();

            }
        }

        @Override
        public void onMeeting(Meeting meeting) {
            if (heyshareCallback != null) {
                heyshareCallback.onMeeting(meeting);
            }
        }

        @Override
        public void onLiveList(LiveListData[] liveListData) {
            GBLog.i("CommonCtrl", "onLiveList, liveListData.length="
                    + (liveListData != null ? liveListData.length : 0));
            if (heyshareCallback != null) {
                heyshareCallback.onLiveList(liveListData);
            }
        }

        @Override
        public void onMeetingInvitation(boolean result, String error, Meeting liveMeeting) {
            GBLog.i("CommonCtrl", "onMeetingInvitation, result="
                    + result + ",error:" + error);
            if (heyshareCallback != null) {
                heyshareCallback.onMeetingInvitation(result, error, liveMeeting);
            }
        }

        @Override
        public void onLiveSignup(boolean result, String error) {
            GBLog.i("CommonCtrl", "onLiveSignup, result="
                    + result + ",error:" + error);
            if (heyshareCallback != null) {
                heyshareCallback.onLiveSignup(result, error);
            }
        }


        @Override
        public void eventInvitedMeeting(InvitedMeeting meeting) {
            // A null meeting logs an empty id but is still forwarded.
            GBLog.i("CommonCtrl", "eventInvitedMeeting， meetingId=" + (meeting != null ? meeting.getMeetingId() : ""));

            if (heyshareCallback != null) {
                heyshareCallback.onInvited(meeting);
            }
        }

        @Override
        public void eventDifferentPlaceLogin(String errorInfo) {
            // A login from another place reaches the caller as a plain error string.
            GBLog.i("CommonCtrl", "eventDifferentPlaceLogin");
            if (heyshareCallback != null) {
                heyshareCallback.onError(errorInfo);
            }
        }

        @Override
        public void eventInvitingCancle(InviteCancledInfo cancledInfo) {
            GBLog.i("CommonCtrl", "eventInvitingCancle");
            if (heyshareCallback != null) {
                heyshareCallback.onInviteCancled(cancledInfo);
            }
        }

        @Override
        public void eventUserStateChanged(RefuseInfo[] refuseInfos, TimeoutInfo[] timeoutInfos) {
            GBLog.i("CommonCtrl", "eventUserStateChanged");
            if (heyshareCallback != null) {
                heyshareCallback.onRefuseAndTimeout(refuseInfos, timeoutInfos);
            }
        }
    };

}

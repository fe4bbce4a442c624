/*
 * Decides where the app goes at launch and sets up the messaging, call and map SDKs. If a main
 * screen is already running, onCreate only forwards a conference deep link over EventBus and
 * closes. Otherwise initNim sets up the NIM and call kits, and initJump chooses a route from
 * stored credentials and token age: reuse the stored token, log in again through loginExeCue, or
 * open the login screen. A successful path ends in exexute, which may detour through
 * device-binding or password screens before loginGo builds the main-screen intent. setMeetingData
 * copies push and deep-link meeting data into whichever intent is started, and WeakHandler shows
 * toasts for messages from the network callback.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.ActivityMgr;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.exebusiness.team.helper.TeamHelper;
import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.CustMessageContentBean;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.aessp.AesUtils;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.EndofaudioandvideoEvent;
import com.sylavex.lawwisdom.beans.JPushMessageNewBean;
import com.sylavex.lawwisdom.beans.PushMeetNewBean;
import com.sylavex.lawwisdom.dialogs.ConfirmDialog;
import com.sylavex.lawwisdom.dialogs.SecretDialog;
import com.sylavex.lawwisdom.events.EventInitMeeting;
import com.sylavex.lawwisdom.events.MsgEvent;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.bean.LoginNimExeEvent;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;
import com.sylavex.lawwisdom.execute.nim.push.ExecutePushContentProvider;
import com.sylavex.lawwisdom.execute.nim.session.SessionHelper;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.PreferenceUtil;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends AppCompatActivity {

    public static String FILE_DIR_NIM = "sdcard/lawinforce/message/nim/";

    /**
     * Request code for the phone-binding and device-replacement screens; onActivityResult
     * continues to loginGo only when that result comes back as RESULT_OK with this code.
     */
    private final static int LOGIN_CODE = 81;

    //声明一个Handler
    private WeakHandler mHandler;

    //声明一个Context对象;
    private Context mContext;

    //加载对话框
    private LoadDialog mLoadDialog;

    /**
     * The launching intent, kept so setMeetingData and loginGo can read its push extras and data
     * URI; it is assigned only on the normal startup path in onCreate.
     */
    private Intent mIntent;

    /**
     * Resolved by initJump, from encrypted storage first and plain preferences as a fallback;
     * loginExeCue sends all three in the login request.
     */
    private String usernameStr;
    private String passwordStr;
    private String fayuanId;

    private String courtName;

    private PreferenceUtil preferenceUtil;

    /**
     * Read back in exexute from encrypted storage, where a successful login writes them; values
     * equal to "yes" send the user to binding or verification screens.
     */
    private String modpass;
    private String newDevice;

    // 数据来源 string
    private String dataString = "";

    private String devices;

    /**
     * Shared by exexute and loginGo as the next screen to start; loginGo replaces it with the
     * main-screen intent before adding extras.
     */
    Intent intent;

    private String meetintData;

    /**
     * Created in initJump; when credentials are incomplete it only receives meeting data before
     * being aimed at the login screen.
     */
    private Intent jumpintent;

    /**
     * Returns true when any running process reported by ActivityManager has a name exactly equal
     * to processName, and false otherwise.
     */
    public static boolean isRunningTaskExist(Context context, String processName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataString = getIntent().getDataString(); // 网页跳转的链接（会议）
        // With the main screen already up, no SDK setup or login is repeated: only the exact
        // conference link is forwarded as EventInitMeeting, and this screen finishes either way.
        if (!Constants.ISMAINACTICITY) {
            mContext = SplashActivity.this;

            // The launch intent must be stored before initJump runs, because the login and meeting
            // paths read its extras through setMeetingData.
            mIntent = getIntent();

            //初始化SharedPreferencess
            preferenceUtil = PreferenceUtil.getInstance(getApplicationContext());

            //初始化Handler
            mHandler = new WeakHandler(this);

            // 初始化ViewDialog
            if (mLoadDialog == null) {
                mLoadDialog = new LoadDialog(SplashActivity.this, R.style.MyDialog, R.layout.dialog_loding_splash);
                mLoadDialog.setCanceledOnTouchOutside(false);
            }

            // Registers for MsgEvent here and unregisters in onDestroy. The NIM kits are set up
            // before initJump because initJump may already start the next screen and finish this
            // one.
            EventBus.getDefault().register(this);
            initNim();
            initJump();

        } else {
            PLog.i("dataSting。。。。。。。。。。" + dataString);
            if (!TextUtils.isEmpty(dataString) && dataString.equalsIgnoreCase("jumpscheme://com.sylavex.lawwisdom?type=conference")) {
                //发送消息跳转至智能会议
                EventBus.getDefault().post(new EventInitMeeting(true));
            }
            finish();
        }


    }

    /**
     * Initializes the map SDK with the application context and sets the coordinate type that later
     * map calls use.
     */
    public void initBaidu() {
        //初始化百度地图
        SDKInitializer.initialize(ContextApplicationLike.mApplication);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initJPUSh() {
        JPushInterface.setDebugMode(false);
    }

    /**
     * Shows the privacy dialog. Choice 2 records acceptance under "secret" and opens the welcome
     * guide. Choice 1 opens a confirmation dialog, where 3 shows the privacy dialog again and 4
     * closes the app screen.
     */
    private void showsecret() {
        SecretDialog dialog = new SecretDialog(SplashActivity.this);
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every key, including Back, so the dialog can only be
                // left through its own choices.
                return true;
            }
        });
        dialog.setknowlistener(new SecretDialog.knowlistener() {
            @Override
            public void knowlistener(int i) {
                if (i == 1) {
                    ConfirmDialog confirmdialog = new ConfirmDialog(SplashActivity.this);
                    confirmdialog.show();
                    confirmdialog.setknowlistener(new SecretDialog.knowlistener() {
                        @Override
                        public void knowlistener(int i) {
                            if (i == 3) {

                                showsecret();
                            } else if (i == 4) {
                                finish();
                            }
                        }
                    });

                } else if (i == 2) {
                    // Stored before leaving, so a later check of the "secret" flag sees that the
                    // privacy terms were accepted.
                    SpUtils.putBoolean("secret", true);
                    Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                    startActivity(intent);
                    finish();
                }

            }


        });
    }

    /**
     * nim初始化
     */
    private void initNim() {
        // Only the main process sets up the kits and the observer, so helper processes of the SDK
        // do not run this setup a second time.
        if (NIMUtil.isMainProcess(this)) {
            initUiKit();
            initAVChatKit();
            NIMClient.toggleNotification(true);
            // The observer is static, so it is first unregistered and then registered; this keeps
            // a repeated launch from adding the same observer twice.
            registerCustomNotificationObserver(false);
            registerCustomNotificationObserver(true);
        }
    }

    private void registerCustomNotificationObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    /**
     * Static, so it outlives this screen and starts calls through AVChatKit's context rather than
     * an activity. Gson yields null for empty content, and that notification is ignored.
     */
    static Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            PLog.e("--------------customNotificationObserver-------------------");
            PLog.e("YUNXIN", "推送：：：" + notification.getContent());
            Gson gson = new Gson();
            CustMessageContentBean bean = gson.fromJson(notification.getContent(), CustMessageContentBean.class);
            if (bean != null) {
                // A team call opens only when team id, room and team name are all non-empty. Any
                // other content is posted unchanged as EndofaudioandvideoEvent for whoever handles
                // call endings.
                if (!TextUtils.isEmpty(bean.getTeamId()) && !TextUtils.isEmpty(bean.getRoom()) && !TextUtils.isEmpty(bean.getTeamName())) {
                    TeamAVChatActivity.startActivity(AVChatKit.getContext(), true, bean.getTeamId(), bean.getRoom(), bean.getMembers(), bean.getTeamName(), bean.getChatType());
                } else {
                    EventBus.getDefault().post(new EndofaudioandvideoEvent(notification.getContent()));
                }
            }
        }
    };


    private void initUiKit() {
        // 初始化，需要传入 Context
        NimUIKit.init(ContextApplicationLike.mApplication);
        SessionHelper.init();
        // 添加自定义推送文案
        NimUIKit.setCustomPushContentProvider(new ExecutePushContentProvider());
    }

    private void initAVChatKit() {
        // 设置音视频通话配置与回调
        AVChatOptions options = new AVChatOptions() {
            @Override
            public void logout(Context context) {
            }
        };
        options.entranceActivity = ExecuteActivity.class;
        options.notificationIconRes = R.drawable.logo_main;
        ActivityMgr.INST.init(ContextApplicationLike.mApplication);
        AVChatKit.init(options);
        AVChatKit.setContext(getApplicationContext());

        // Both providers delegate to the UI kit helpers, so call screens show the same user and
        // team names as chat screens.
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }


    /**
     * 解析Fcm跳转推送消息
     *
     * @param messgae
     */
    private void parseFCMNotifyIntent(String messgae) {
        // The message argument is not read; the main screen opens with no extra intent.
        showMainActivity(null);
    }

    private void showMainActivity(Intent mIntent) {
        // ExecuteActivity.start receives the given intent, which may be null, and this screen
        // finishes so Back does not return here.
        ExecuteActivity.start(this, mIntent);
        finish();
    }

    /**
     * 初始化跳转页面
     */
    public void initJump() {

        // The username is read from encrypted storage first; when it is empty, all three
        // credentials come from plain preferences instead.
        String account = AESSPUtils.getString(Constants.USERNAME, "");
        String token = SpUtils.getString("token", "");
        if (!TextUtils.isEmpty(account)) {
            usernameStr = account;
            passwordStr = AESSPUtils.getString(Constants.PASSWORD, "");
            fayuanId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
            PLog.d("11账号：：" + account + "法院：：" + fayuanId);
        } else {
            usernameStr = preferenceUtil.getString(Constants.USERNAME, "");
            passwordStr = preferenceUtil.getString(Constants.PASSWORD, "");
            fayuanId = preferenceUtil.getString(Constants.GET_COURT_ID, "");
            PLog.d("22账号：：" + account + "法院：：" + fayuanId);
        }
        // On devices where supportFingerprint is true, a stored token is required before automatic
        // login is tried, and a valid token is reused only when the stored device username matches
        // the account.
        if (supportFingerprint(mContext)) {
            jumpintent = new Intent();
            // Every credential plus the token must be present; if any is missing, the user goes
            // straight to the login screen with meeting data attached.
            if (!TextUtils.isEmpty(usernameStr) && !TextUtils.isEmpty(passwordStr) && !TextUtils.isEmpty(fayuanId) && !TextUtils.isEmpty(token)) {
                try {
                    if (mLoadDialog != null) {
                        // Showing the dialog is wrapped in a try, so a failure to show it does not
                        // stop the login flow.
                        mLoadDialog.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                PLog.i("manny", "SplashActivity userName" + usernameStr);
                long spLong = SpUtils.getLong("token_date", 0);
                long cLong = System.currentTimeMillis();
                int expires_in = SpUtils.getInt("expires_in", 0);
                long deleLong = (cLong - spLong);
                PLog.e("token" + spLong + "cLong::" + cLong + "..." + "expires_in" + expires_in + "----" + deleLong);
                // A token_date of 0 means no login has been saved, so a fresh login is forced.
                if (spLong == 0) {
                    loginExeCue();
                } else {
                    // expires_in is in seconds and the age is in milliseconds. For example, with
                    // expires_in 7200 and a token saved 3 hours ago, 10,800,000 is greater than
                    // 7,200,000, so loginExeCue runs again.
                    if (deleLong > expires_in * 1000L) {
                        PLog.e("password cLong - spLong =" + deleLong);
                        loginExeCue();
                    } else {
                        PLog.e("password expires_in =" + expires_in);
                        PLog.e("token有效，免登陆，进入主界面1");
                        //token有效，免登陆，进入主界面
                        ContextApplicationLike.token = SpUtils.getString("token", "");
                        // Reads the username again from encrypted storage and compares it with the
                        // stored device username; any mismatch, including an empty stored value,
                        // forces a full login.
                        String usernameStr = AESSPUtils.getString(Constants.USERNAME, "");
                        String username_device = AESSPUtils.getString(Constants.USERNAME_DEVICE, "");
                        if (username_device.equalsIgnoreCase(usernameStr)) {
                            PLog.e("token有效，免登陆 设备号码一样 登录2.0 ");
                            // Marks the device as not new before exexute reads this flag, so the
                            // device-binding screens are skipped on this fast path.
                            AESSPUtils.saveString(Constants.NEW_DEVICE, "0");
                            exexute();
                        } else {
                            PLog.e("token有效，免登陆 设备号码不一样 登录2.0 3.0");
                            loginExeCue();
                        }
                    }
                }
            } else {
                setMeetingData(jumpintent);
                jumpintent.setClass(mContext, LoginNewActivity.class);
                startActivity(jumpintent);
                finish();
            }
        } else {
            jumpintent = new Intent();
            // Without fingerprint support, the token is not needed to attempt login; it is checked
            // below, and a missing token only forces a fresh login.
            if (!TextUtils.isEmpty(usernameStr) && !TextUtils.isEmpty(passwordStr) && !TextUtils.isEmpty(fayuanId)) {
                try {
                    if (mLoadDialog != null) {
                        mLoadDialog.show();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                PLog.i("manny", "SplashActivity userName" + usernameStr);
                long spLong = SpUtils.getLong("token_date", 0);
                long cLong = System.currentTimeMillis();
                int expires_in = SpUtils.getInt("expires_in", 0);
                long deleLong = (cLong - spLong);
                PLog.e("token" + spLong + "cLong::" + cLong + "..." + "expires_in" + expires_in + "----" + deleLong);
                // Unlike the fingerprint branch, an empty token here leads to a new login rather
                // than to the login screen.
                if (spLong == 0 || TextUtils.isEmpty(token)) {
                    loginExeCue();
                } else {
                    if (deleLong > expires_in * 1000L) {
                        PLog.e("password cLong - spLong =" + deleLong);
                        loginExeCue();
                    } else {
                        PLog.e("password expires_in =" + expires_in);
                        PLog.e("token有效，免登陆，进入主界面1");
                        //token有效，免登陆，进入主界面
                        ContextApplicationLike.token = SpUtils.getString("token", "");
                        exexute();
                    }
                }
            } else {
                setMeetingData(jumpintent);
                jumpintent.setClass(mContext, LoginNewActivity.class);
                startActivity(jumpintent);
                finish();
            }
        }

    }

    /**
     * Returns true only on API 23 or later when fingerprint hardware is detected, the keyguard is
     * secure (or no KeyguardManager was returned), and at least one fingerprint is enrolled.
     */
    public static boolean supportFingerprint(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            if (!fingerprintManagerCompat.isHardwareDetected()) {
                return false;
            } else if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                return false;
            } else if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
                return false;
            }
            return true;
        }
    }

    /**
     * 执法登陆GO
     */
    private void loginExeCue() {
        //检查网络
        if (!NetWorkUtils.checkEnable(SplashActivity.this)) {
            // With no network, no request is sent; the user lands on the login screen and any
            // meeting data from the launch is carried along.
            CustomToast.showToastLong("网络无连接");
            if (mLoadDialog != null) {
                mLoadDialog.dismiss();
            }
            Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
            setMeetingData(intent);
            startActivity(intent);
            finish();
            return;
        }

        String divicesNumbr = Utils.getDivicesNumbr(getApplicationContext());
        PLog.outPutLog("sbhm  " + divicesNumbr);
        //拼接请求参数
        HashMap map = new HashMap();
        // The body holds court id, code "2", grant_type "password", username, the AES-encrypted
        // password and the device number under "sbhm".
        map.put("courtId", fayuanId);
        map.put("code", "2");
        map.put("grant_type", "password");

        map.put("username", usernameStr);
        map.put("password", AesUtils.encrypt(passwordStr));
        map.put("sbhm", divicesNumbr);

        PLog.d("登录3.0" + map.toString());
        // The callback may run after this screen is gone; messages go through WeakHandler, which
        // drops them once the activity has been collected.
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN, map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                Message message = new Message();
                message.obj = "网络或服务器异常，请稍后重试";
                // Sent through the Handler created in onCreate, so Util.postMessae runs on the
                // main thread's looper even though this callback may run elsewhere.
                mHandler.sendMessage(message);

                Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                setMeetingData(intent);
                startActivity(intent);

                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // An OkHttp body can be read only once, so it is kept in json and reused by both
                // the success parse and the error parses in the catch.
                final String json = response.body().string();
                if (mLoadDialog != null && mLoadDialog.isShowing()) {
                    mLoadDialog.dismiss();
                }
                try {
                    PLog.i("manny", " response.code() ==" + response.code());
                    PLog.i("manny", "json ==" + json);

                    // Code 200 saves the session; 503 shows a fixed service message; any other
                    // code shows the server's msg field. Both error cases open the login screen.
                    if (code == 200) {
                        ExecuteLoginBean bean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                        ContextApplicationLike.executeLoginBean = bean;
                        //最近登录用户记录
                        AESSPUtils.saveString(Constants.USER_STR_EXECUE, json);

                        // newDevice and modpass are stored here so that exexute, called below, can
                        // read them back from storage.
                        AESSPUtils.saveString(Constants.NEW_DEVICE, ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice());
                        AESSPUtils.saveString(Constants.MODPASS, ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass());

                        //全局信息记录
                        ContextApplicationLike.token = bean.getToken_type() + " " + bean.getAccess_token();
                        PLog.outPutLog(" SplashActivity 登录3.0" + " newDevice:::" + ContextApplicationLike.getExecueUserInfo().getUser_info().getNewDevice()
                                + "modPass:::" + ContextApplicationLike.getExecueUserInfo().getUser_info().getModpass()
                                + "Id:::" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId()
                                + "name:::" + ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
                        // The stored token carries the token type prefix, and initJump's fast path
                        // restores this exact string into ContextApplicationLike.token.
                        SpUtils.putString("token", ContextApplicationLike.token);
                        PLog.d("token11");
                        SpUtils.putString("refresh_token", bean.getRefresh_token());
                        // Saving the current time together with expires_in is what allows initJump
                        // to judge token age on the next launch.
                        SpUtils.putLong("token_date", System.currentTimeMillis());
                        SpUtils.putInt("expires_in", bean.getExpires_in());
                        PLog.i("ze.zhang", "Splash  newDevices" + newDevice + "modPass>>" + modpass);
                        //跳转
                        exexute();
                    } else if (code == 503) {
                        Message message = new Message();
                        message.obj = "服务异常";
                        mHandler.sendMessage(message);

                        intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                    } else {
                        // If the error body does not parse, the catch below tries the same parse
                        // again and then falls back to a generic parse-error message.
                        ExecuteBaseBean errBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                        Message message = new Message();
                        message.obj = errBean.getMsg();
                        mHandler.sendMessage(message);
                        intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Any exception in the success path, including a missing user_info, ends here;
                    // the body is reread as an error bean before the generic message is used.
                    try {
                        ExecuteBaseBean errBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                        Message message = new Message();
                        message.obj = errBean.getMsg();
                        mHandler.sendMessage(message);
                        intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Message message = new Message();
                        message.obj = "解析异常";
                        mHandler.sendMessage(message);
                        intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before clearing the reference, so a dialog that is still showing is
        // not left attached to a destroyed activity.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
        mLoadDialog = null;
        preferenceUtil = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the activity only weakly, so a pending toast does not keep a finished activity alive;
     * every sender puts a String in obj.
     */
    static class WeakHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                String.valueOf(msg.obj);

                // Uses the application context, so the toast does not depend on the activity
                // window that may be closing.
                Util.postMessae(activity.getApplicationContext(), (String) msg.obj);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        PLog.i("manny", "SplashActivity toObservable msgEvent.isLogin()=" + msgEvent.toString());
        if (msgEvent.getCode() == 1) {
            loginExeCue();
            Constants.INTENTEMS = false;

        } else if (msgEvent.getCode() == 2) {
            Intent intent = new Intent(this, LoginNewActivity.class).putExtra("is_auto_fill_psw", false);
            setMeetingData(intent);
            startActivity(intent);
            finish();
        } else if (msgEvent.getCode() == 3) {
            finish();
        }
    }

    /**
     * Copies OpenClickData and decodes the last path segment of the data URI as Base64 text made
     * of key=value pairs joined by '&'. Any exception is logged, and the intent keeps whatever was
     * put before it.
     */
    private void setMeetingData(Intent intent) {
        PLog.d(PushMessageReceiver.TAG, " start Splactivity =" + getIntent().getStringExtra("OpenClickData"));
        if (mIntent.hasExtra("OpenClickData")) {
            intent.putExtra("OpenClickData", mIntent.getStringExtra("OpenClickData"));
        }
        try {
            Uri data = mIntent.getData();
            if (data != null) {
                String postData = data.toString();
                // For example, a URI ending in "/abc" yields "abc", which is Base64-decoded; a URI
                // ending in '/' gives an empty segment and nothing is parsed.
                int i = postData.lastIndexOf("/") + 1;
                String objectData = postData.substring(i);
                if (!TextUtils.isEmpty(objectData)) {
                    byte[] decode = Base64.decode(objectData.getBytes(), Base64.DEFAULT);
                    objectData = new String(decode);
                    PLog.d("manny", "objectData" + objectData);
                    CommandItemBean commandItemBean = new CommandItemBean();
                    if (objectData.length() != 0) {
                        // For example, decoded text "meetingid=12&type=1" sets mettingId to "12"
                        // and type to "1"; unknown keys are skipped. A pair without '=' throws on
                        // s2[1], which lands in the catch before the bean is added.
                        String[] s = objectData.split("&");
                        for (String s1 : s) {
                            String[] s2 = s1.split("=");


                            switch (s2[0]) {
                                case "meetingid":
                                    commandItemBean.mettingId = s2[1];
                                    break;
                                case "password":
                                    commandItemBean.mettingPassword = s2[1];
                                    break;
                                case "userid":
                                    commandItemBean.pkjudge = s2[1];
                                    break;
                                case "type":
                                    commandItemBean.type = s2[1];
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // isMsg is set even when the decoded text is empty, so a data URI always
                    // produces a CommandItemBean extra.
                    commandItemBean.isMsg = true;
                    intent.putExtra("CommandItemBean", commandItemBean);
                    // When the main screen already runs, the bean is also posted on EventBus after
                    // 500 ms, so a live subscriber can open the meeting without a new screen.
                    if (Constants.ISMAINACTICITY) {
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(commandItemBean);
                                PLog.d("JMessageOpenClickActivity", "通知栏 会议");
                            }
                        }, 500);

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("manny", " setMeetingData e" + e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the binding or replacement screens continues; cancelling
        // leaves the user on this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_CODE) {
                loginGo();
            }
        }
    }

    /**
     * Builds the main-screen intent (TestActivity when TYPE is 7) and copies push, meeting and
     * deep-link data into it before starting it and finishing.
     */
    private void loginGo() {
        devices = Utils.getDivicesNumbr(mContext);
        intent = getIntent();

        if (Constants.TYPE == 7) {
            intent = new Intent(this, TestActivity.class);
        } else {
            intent = new Intent(this, ExecuteActivity.class);
        }

        String pushMsgs = "";
        if (mIntent.hasExtra("OpenClickData")) {
            pushMsgs = mIntent.getStringExtra("OpenClickData");
        }
        PLog.d("未打开APP" + pushMsgs);
        //非空判断
        if (!TextUtils.isEmpty(pushMsgs)) {
            try {
                JPushMessageNewBean bean = ParseJsonUtils.parseByGson(pushMsgs, JPushMessageNewBean.class);
                String json = bean.getN_extras().getContent();
                PushMeetNewBean mssgbeans = ParseJsonUtils.parseByGson(json, PushMeetNewBean.class);
                PLog.e("推送数据：：" + bean.getN_content());
                if (bean.getN_extras().getContent() != null && pushMsgs.contains("source")) {
                    int source = Integer.valueOf(mssgbeans.getSource());
                    PLog.e("JMessageOpenClickActivity", "推送：：：" + source);
                    // The listed notice sources pass both source and notice; sources 3, 12 and 13
                    // pass only source. An unlisted source adds nothing, and a non-numeric source
                    // is caught below.
                    switch (source) {
                        case 14:
                        case 141:
                        case 142:
                        case 143:
                            intent.putExtra("source", source);
                            intent.putExtra("notice", mssgbeans.getNotice());

                            break;
                        case 33:
                            intent.putExtra("source", source);
                            intent.putExtra("notice", mssgbeans.getNotice());
                            PLog.e("JMessageOpenClickActivity", "期限预警推送内容" + json);
                            break;
                        case 31:
                            intent.putExtra("source", source);
                            intent.putExtra("notice", mssgbeans.getNotice());
                            PLog.e("JMessageOpenClickActivity", "交流园地推送内容" + json);
                            break;
                        case 25:
                            intent.putExtra("source", source);
                            intent.putExtra("notice", mssgbeans.getNotice());
                            PLog.e("JMessageOpenClickActivity", "督办推送内容" + json);
                            break;
                        case 3:
                        case 12:
                        case 13:
                            intent.putExtra("source", source);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Chat data is copied only when the payload has no "source" text or no extras
                    // content.
                    PLog.d("未打开APP进入聊天");
                    //进入聊天
                    dealChatMessage(bean.getN_extras(), intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        //主动会议推送（区别于极光框架区域）
        if (mIntent.hasExtra("CommandItemBean")) {
            // Copied before setMeetingData runs, so a bean decoded from the data URI replaces this
            // one under the same extra key.
            CommandItemBean commandItemBean = mIntent.getParcelableExtra("CommandItemBean");
            intent.putExtra("CommandItemBean", commandItemBean);
        }
        //web跳转
        if (!TextUtils.isEmpty(dataString) && dataString.equalsIgnoreCase("jumpscheme://com.sylavex.lawwisdom?type=conference")) {
            // The deep link is passed as both key and value, so the main screen only needs to
            // check that the key exists.
            intent.putExtra("jumpscheme://com.sylavex.lawwisdom?type=conference", "jumpscheme://com.sylavex.lawwisdom?type=conference");
        }
        setMeetingData(intent);
        // 与登录页相同：初始化会议 SDK，首页登录云信
        ExecuteActivity.initHSVideoSDK();
        // Sticky, so ExecuteActivity receives the NIM login event when it registers, even though
        // it registers after this post.
        EventBus.getDefault().postSticky(new LoginNimExeEvent());
        PLog.outPutLog("初次Splash初始化HSVideo...");
        startActivity(intent);
        finish();
    }

    /**
     * Fills the chat extras from the push payload; an empty group id becomes 0, and a non-numeric
     * one throws, which the caller catches before any chat extra is put.
     */
    private void dealChatMessage(JPushMessageNewBean.NExtrasBean extrasBean, Intent intent) {
        String targetId = extrasBean.getmTargetId();
        String gid = extrasBean.getGroupId();
        long groupId;
        if (TextUtils.isEmpty(gid)) {
            groupId = 0;
        } else {
            groupId = Long.parseLong(extrasBean.getGroupId());
        }
        String conv_title = extrasBean.getTitle();
        PLog.d(PushMessageReceiver.TAG, "聊天推送" + groupId + "---" + conv_title);
        intent.putExtra("targetId", targetId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("conv_title", conv_title);
        intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
    }

    /**
     * Routes after a successful login from the stored flags. TYPE 4 and 6 skip all checks. A new
     * device with modpass "yes" goes to phone replacement or binding for a result, while any case
     * where modpass is not "yes" goes to verification. A known device with modpass "yes" goes to
     * loginGo.
     */
    public void exexute() {

        newDevice = AESSPUtils.getString(Constants.NEW_DEVICE, "");
        modpass = AESSPUtils.getString(Constants.MODPASS, "");
        MeFragment.visiable = -1;
        // Types 4 and 6 go to the main screen directly, without reading the device or password
        // flags.
        if ((Constants.TYPE == 6 || Constants.TYPE == 4)) {
            loginGo();
            return;
        }
        if ("yes".equalsIgnoreCase(newDevice)) {
            if ("yes".equalsIgnoreCase(modpass)) {
                String phone = "";
                try {
                    phone = ContextApplicationLike.getExecueUserInfo().getUser_info().getPhone();
                } catch (Exception e) {
                }
                // A stored phone number means a device replacement is confirmed against that
                // phone; without one, the user must bind a phone first. A failing lookup counts as
                // no phone.
                if (!TextUtils.isEmpty(phone)) {
                    intent = new Intent(SplashActivity.this, ReplacementDeviceActivity.class);
                    intent.putExtra("originPhone", phone);

                    // Started for a result and not finished, so onActivityResult can continue to
                    // loginGo with LOGIN_CODE.
                    startActivityForResult(intent, LOGIN_CODE);
                } else {
                    intent = new Intent(SplashActivity.this, LoginBindPhoneActivity.class);
                    startActivityForResult(intent, LOGIN_CODE);
                }
            } else {
                // Here the verification screen takes over and this screen finishes; the result of
                // that screen never comes back here.
                intent = new Intent(SplashActivity.this, UpdateSendVerificationCodeActivity.class);
                startActivity(intent);
                finish();
            }


        } else {
            if ("yes".equalsIgnoreCase(modpass)) {
                loginGo();
            } else {
                intent = new Intent(SplashActivity.this, UpdateSendVerificationCodeActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    private void initthread() {
    }

}

/*
 * Serves as the app's Application object. On start it loads server endpoints from a bundled
 * properties file into the shared Constants and ExecuteConstants holders, starts crash handling,
 * and begins tracking activities. It also holds process-wide static state that screens read and
 * write directly, such as login beans, tokens, unread counters and request-code constants.
 * onCreate must keep its order: the context is stored before loadProperties reads it, and
 * loadProperties runs before YQApp.init uses the host it assigns. Lifecycle callbacks keep an
 * activity count that sets isForeground, and the network receiver checks that flag before starting
 * the task service. Login beans are decoded with Gson from strings read through AESSPUtils, then
 * kept in static fields.
 */
package com.sylavex.lawwisdom.Base;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sylavex.hsuimodule.activity.VideoActivity;
import com.sylavex.lawwisdom.activitys.SplashActivity;
import com.sylavex.lawwisdom.activitys.SplashActivitySH;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteMeetingForegroundActivity;
import com.sylavex.lawwisdom.execute.nim.config.Preferences;
import com.sylavex.lawwisdom.execute.nim.preferences.UserPreferences;
import com.sylavex.lawwisdom.execute.nim.session.ExeCache;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.mvp.showcourt.bean.CourtBean;
import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.ActivityManager;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CrashHandler;
import com.sylavex.lawwisdom.utils.CropImageView;
import com.sylavex.lawwisdom.utils.GlideImageLoader;
import com.sylavex.lawwisdom.utils.ImagePicker;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.utils.Utils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * Passes itself to registerActivityLifecycleCallbacks in onCreate, so its own lifecycle methods
 * below run alongside the anonymous callback added by registerActivityListener.
 */
public class ContextApplicationLike  extends Application implements Application.ActivityLifecycleCallbacks {


    /**
     * Assigned the application context in onCreate and null before that, so static helpers that
     * reach it through getContext must not run earlier.
     */
    public static Context mContext;
    protected static int mainThreadId;
    /**
     * Built in onCreate with the no-argument Handler constructor, which binds to the calling
     * thread's looper; onCreate runs on the main thread, so runnables posted here run there.
     */
    public static Handler mMainThreadHandler;
    public static LoginInfoBean loginInfoBean;
    /**
     * These start as empty strings rather than null, so readers can test them with isEmpty without
     * a null check.
     */
    public static String cookie = "";
    public static String cookieShanghai = "";
    public static String token = "";

    public static String THUMP_PICTURE_DIR;

    public static ActivityManager manager;

    public static List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<GridAssistTypeBean>();

    /**
     * Set to this in onCreate, along with instance, so both static fields point to the same object
     * once onCreate has run.
     */
    public static ContextApplicationLike mApplication;

    public static ArrayList<Node> selecedJudgeList = new ArrayList<>();

    public static HashMap<String, String> tokenMap = new HashMap<>();//主要存放多级登录中的token数据

    public static IMMessage forwardNimMsg;

    public static final String TAG = "ContextApplicationLike";

    public static final String ATALL = "atall";
    public static final String ATUSER = "atuser";
    public static final String CONV_TITLE = "conv_title";
    public static final String CONV_TYPE = "conversationType";
    public static final String DELETE_MODE = "deleteMode";
    public static final String DRAFT = "draft";
    public static final String GROUP_ID = "groupId";
    public static final String HAVA_SIZE = "havaSize";
    public static final String MEMBERS_COUNT = "membersCount";
    public static final String MSG_LIST_JSON = "msg_list_json";
    public static final String MsgIDs = "msgIDs";
    public static final String NAME = "name";
    public static final String POSITION = "position";
    public static final String ROOM_ID = "roomId";
    public static final String SEARCH_AT_APPKEY = "search_at_appkey";
    public static final String SEARCH_AT_MEMBER_NAME = "search_at_member_name";
    public static final String SEARCH_AT_MEMBER_USERNAME = "search_at_member_username";
    public static final String SOURCE = "source";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String TARGET_ID = "targetId";

    public final static int CAMERA_REQUEST_CODE_GONGAN = 4;
    public final static int ON_GROUP_EVENT = 3004;
    public final static int RESULT_CODE_BROWSER_PICTURE = 13;
    public final static int REQUEST_CODE_CHAT_DETAIL = 14;
    public final static int RESULT_CODE_CHAT_DETAIL = 15;
    public final static int REQUEST_CODE_FRIEND_INFO = 16;
    public final static int REQUEST_CODE_ALL_MEMBER = 21;
    public final static int RESULT_CODE_ALL_MEMBER = 22;
    public final static int RESULT_CODE_SELECT_FRIEND = 23;
    public final static int RESULT_CODE_SELECT_FRIEND_ll = 25;
    public final static int REQUEST_CODE_SEND_FILE = 26;
    public final static int RESULT_CODE_SEND_FILE = 27;
    public final static int REQUEST_CODE_AT_MEMBER = 30;
    public final static int RESULT_CODE_AT_MEMBER = 31;
    public final static int RESULT_CODE_AT_ALL = 32;
    public final static int SEARCH_AT_MEMBER_CODE = 33;
    public final static int RESULT_CODE_HEALTH_REPORT = 34;

    /**
     * These values overlap with the ones around them (2 and 3 each appear twice), so a handler
     * must tell them apart by the callback it receives them in, such as an activity result versus
     * a permission result.
     */
    public final static int TAKE_PHOTO_MESSAGE = 2;// 拍照发送
    public final static int TAKE_LOCATION = 3;
    public final static int CAMERA_REQUEST_CODE = 3; // 相机权限
    public final static int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0; // 读写权限
    public final static int READ_PHONE_STATE_REQUEST_CODE = 1; // 读取机器码权限
    public final static int CALL_PHONE_REQUEST_CODE = 2; // 拨打电话
    public static Map<Long, Boolean> isAtall = new HashMap<Long, Boolean>();
    public static Map<Long, Boolean> isAtMe = new HashMap<Long, Boolean>();


    public static String SELECT_PEOPLE_TYPE = "0";

    public static String PICTURE_DIR = "sdcard/lawinforce//message/pictures/";
    public static String FILE_DIR = "sdcard/lawinforce//message/recvFiles/";

    public static String FILE_DIR_NIM = "sdcard/lawinforce/message/nim/";

    public final static int IMAGE_MESSAGE = 1;
    public final static int FILE_MESSAGE = 4;
    public final static int TACK_VIDEO = 5;
    public final static int TACK_VOICE = 6;
    public final static int BUSINESS_CARD = 7;
    public final static int RESULT_CODE_SELECT_PICTURE = 8;
    public final static int TACK_CASE = 9;
    /**
     * initImagePicker reads this when it runs, so changing it afterwards does not change a picker
     * limit that is already set.
     */
    public static int maxImgCount = 9;


    public static ArrayList<String> selectedUser = new ArrayList<>();
    public static ArrayList<String> selectedUserName = new ArrayList<>();
    public static int noticeCount = 0;
    public static int systemCount = 0;


    public static ArrayList<CourtBean> mCourtBeanList = new ArrayList<>();// 用于显示多个法庭位置信息的集合


    public static Context ContextApplicationLike_2  = null;

    public static int TEAM_MESSAGE_NUM = 0;//群发消息数量

    public static boolean checkToken = false; // token是否校验成功，登录页使用

    private static String JCHAT_CONFIGS = "JChat_configs";


    public static int  JPushNum = 102121;
    public static int  numCer = 3;
    public static int  YQNum = 0; //舆情认领条数
    public static int CLueNum = 0; //线索认领条数
    public static int  MesNum = 0; //短信留证条数
    public static int  MailBoxNum = 0; //邮件留证条数
    public static int  StUnRead = 0; // 首页未读邮件数量
    public static int CommissonUnRead = 0;// 首页未读文件


    //--------------------用于给首页执法办案的数字控制-----------------------

    public static int  LeaveTraceingCount = 0; //案件线索未读数量
    public static boolean  isFirstNews = true; //是否第一次执行了消息刷卷

    public static int  FunctionNum = 0; //功能数量
    public static int TakeExamNums = 0; //采集提醒数字
    public static int CocheckNums = 0; //协查提醒数字
    public static int FeedbakNums = 0; //  反馈提醒数字
    //---------------------用于给首页执法办案的数字控制----------------------


    public static int NOTIFICATION_ID = 0;//用于移除Notifycation
    public static boolean isFaceZhiFuBao = false;
    public static boolean isZXHD = false;

    public static int onDownloadProgress = 0;
    public static boolean mIsInitTBSSuccess = false;
    public static boolean isX5Download = false;
    public static boolean iswangchafankui = false;
    public static boolean iswangluokongzhi = false;
    // 指挥会议状态（首页收到指令时设置）
    public static boolean isOpenMeeting = false;
    public static boolean isZhiLing = false;
    public static boolean isHuaYuChang = false;
    public static String meetingJoinCode;
    public static int publicServiceRoomNum;

    private PendingIntent pendingIntent;


    public static UserInfoBean userInfoBeanShanghai;
    /**
     * Decodes the stored user string only while the static field is still null; after the first
     * success the cached bean is returned without reading storage again. If nothing is stored it
     * returns the current field, which is null.
     */
    public static UserInfoBean getUserInfoBeanShanghai(Context context) {
        if (userInfoBeanShanghai != null) {
            return userInfoBeanShanghai;
        }
        String userInfo = AESSPUtils.getString(Constants.USER_STR_SHANGHAI,"");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            userInfoBeanShanghai = gson.fromJson(userInfo, UserInfoBean.class);
        }
        return userInfoBeanShanghai;
    }

    public static ExecuteLoginBean executeLoginBean;
    /**
     * Uses the same cache-first pattern as getUserInfoBeanShanghai. A JSON string that does not
     * match ExecuteLoginBean makes Gson throw, and nothing here catches that exception.
     */
    public static ExecuteLoginBean getExecueUserInfo() {
        if (executeLoginBean != null) {
            return executeLoginBean;
        }
        String userInfo = AESSPUtils.getString(Constants.USER_STR_EXECUE,"");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            executeLoginBean = gson.fromJson(userInfo, ExecuteLoginBean.class);
        }
        return executeLoginBean;
    }


    /**
     * Reads iexe.properties from assets. The numeric type key picks which set of property keys
     * fills the host fields, then the shared keys are read for every type. Types not matched below
     * leave the host fields at their earlier values.
     */
    public static void loadProperties(Context context) {
        // The start time is used only for the elapsed-time log at the end.
        long start=System.currentTimeMillis();
        try {
            // If the asset cannot be opened or read, the outer IOException handler prints the
            // trace and skips every assignment after this point.
            InputStream inputStream = context.getAssets().open(
                    "iexe.properties");
            Properties properties = new Properties();
            try {
                properties.load(inputStream);
            } finally {
                inputStream.close();
            }
            // A missing type key makes getProperty return null, and parseInt then throws
            // NumberFormatException, which the outer IOException handler does not catch.
            Constants.TYPE = Integer.parseInt(properties.getProperty("type"));
            // Types 1 and 2 read the same keys and turn analytics and PLog debug logging off.
            if(Constants.TYPE ==1){
                Constants.HOST = properties.getProperty("host");
                Constants.HOST_SH = properties.getProperty("host_shanghai");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host");
                Constants.MYBUCKET = properties.getProperty("host_oos");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang");
                ExecuteConstants.HOST = properties.getProperty("hosts_gis");
                ExecuteConstants.HOST_YQ = properties.getProperty("hosts_yq");
                ExecuteConstants.HOST_AKJG = properties.getProperty("host_akjg");
                ExecuteConstants.HOST_HPP = properties.getProperty("hosts_hpp");
                UMConfigure.setLogEnabled(false);
                PLog.setDebug(false);
            }else if(Constants.TYPE ==2){
                Constants.HOST = properties.getProperty("host");
                Constants.HOST_SH = properties.getProperty("host_shanghai");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host");
                Constants.MYBUCKET = properties.getProperty("host_oos");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang");
                ExecuteConstants.HOST = properties.getProperty("hosts_gis");
                ExecuteConstants.HOST_YQ = properties.getProperty("hosts_yq");
                ExecuteConstants.HOST_AKJG = properties.getProperty("host_akjg");
                ExecuteConstants.HOST_HPP = properties.getProperty("hosts_hpp");
                UMConfigure.setLogEnabled(false);
                PLog.setDebug(false);
            }else if(Constants.TYPE ==3){  //测试
                Constants.HOST =properties.getProperty("host_ceshi");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host_ceshi");
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                ExecuteConstants.HOST_YQ = properties.getProperty("hosts_ceshi_yq");
                PLog.setDebug(true);
            }else if(Constants.TYPE == 4){
                Constants.HOST =properties.getProperty("hosts_ceshi");  //测试
                Constants.HOST_SH = properties.getProperty("host_ceshi_shanghai");
                ExecuteConstants.HOST = properties.getProperty("hosts_ceshi_gis");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi");
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                ExecuteConstants.HOST_YQ = properties.getProperty("hosts_ceshi_yq");
                ExecuteConstants.HOST_AKJG = properties.getProperty("host_akjg_ceshi");
                ExecuteConstants.HOST_HPP = properties.getProperty("hosts_ceshi_hpp");
                UMConfigure.setLogEnabled(true);
                PLog.setDebug(true);
            }else if(Constants.TYPE ==9){
                Constants.HOST =properties.getProperty("host_qgfg");
                ExecuteConstants.HOST = properties.getProperty("hosts_gis_pre");
                Constants.HOST_SH = properties.getProperty("host_shanghai");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_host");
                Constants.MYBUCKET = properties.getProperty("host_oos");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang");
                ExecuteConstants.HOST_YQ = properties.getProperty("hosts_yq");
                ExecuteConstants.HOST_AKJG = properties.getProperty("host_akjg");
                ExecuteConstants.HOST_HPP = properties.getProperty("hosts_hpp");
                PLog.setDebug(true);
            }else if(Constants.TYPE == 6){
                Constants.HOST =properties.getProperty("hosts_ceshi");
                Constants.HOST_SH = properties.getProperty("host_ceshi_shanghai");
                ExecuteConstants.HOST = properties.getProperty("hosts_ceshi_gis");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi");
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                ExecuteConstants.HOST_YQ = properties.getProperty("hosts_ceshi_yq");
                ExecuteConstants.HOST_AKJG = properties.getProperty("host_akjg_ceshi");
                ExecuteConstants.HOST_HPP = properties.getProperty("hosts_ceshi_hpp");
                UMConfigure.setLogEnabled(true);
                PLog.setDebug(true);
            }
            else if(Constants.TYPE ==7){   //测试服务器
                Constants.HOST =properties.getProperty("hosts_ceshi");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi");
                Constants.MYBUCKET = properties.getProperty("host_oos_ceshi");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                PLog.setDebug(false);
            }
            else if(Constants.TYPE ==8){   //演示环境
                Constants.HOST =properties.getProperty("hosts_ceshi_ys");
                Constants.WEBSOCKET_CHAT_HOST = properties.getProperty("websocket_hosts_ceshi_ys");
                Constants.MYBUCKET = properties.getProperty("host_oos");
                Constants.HOST_HUIYIXIANG = properties.getProperty("host_huiyixiang_ceshi");
                PLog.setDebug(false);
            }
            // Everything from here on is read whatever the type is, including a type that matched
            // no branch.
            Constants.HOST_PHOTO = properties.getProperty("host_photo");

            Constants.FTP_SERVER_URL = properties.getProperty("ftp_host");
            Constants.FTP_USER = properties.getProperty("ftp_user_name");
            Constants.FTP_PASSWORD = properties.getProperty("ftp_user_pwd");
			Constants.ZHT_VERSION = properties.getProperty("zht_version");
			Constants.WEB_HOST = properties.getProperty("web_host");
            // Only types 1 and 2 use host_files; any other value, for example 9, reads
            // host_files_ceshi.
            Constants.HOST_FILES = properties.getProperty(Constants.TYPE == 1 || Constants.TYPE == 2 ? "host_files" : "host_files_ceshi");
			Constants.VIDEO_PATH = properties.getProperty("video");
            Constants.FAYUAN_TYPE = properties.getProperty("fayuan_type");
            Constants.NEW_TAB_VERSION = properties.getProperty("news_tab_version");
            Constants.RESET_WORK_CONFIG_VERSION = properties.getProperty("work_config");
            Constants.RESET_WORK_CONFIG_VERSION_LEADER = properties.getProperty("work_config_leader");

            // If any of the three parses fails, all three are reset to defaults, even ones that
            // parsed. For example, if upload_position_time is 20000 but get_faguan_update_time is
            // missing, the result is 30000, 90000 and 21.
            try {
                Constants.upload_position_time = Integer.parseInt(properties.getProperty("upload_position_time"));
                Constants.get_faguan_update_time = Integer.parseInt(properties.getProperty("get_faguan_update_time"));
                Constants.PORT = Integer.parseInt(properties.getProperty("ftp_port"));
            } catch (NumberFormatException e) {
                Constants.upload_position_time = 30000;
                Constants.get_faguan_update_time = 90000;
                Constants.PORT = 21;
                e.printStackTrace();
            }
            Constants.PERMISSION = properties.getProperty("ftp_permission");
            // These helpers are called only after every host field above has been assigned.
            Constants.setOOSUrl();
            Constants.initHost();
            ExecuteConstants.initHost();
            PLog.e("共耗时：" + (System.currentTimeMillis() - start));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raised on activity start and lowered on stop; isForeground only checks whether it is above
     * zero.
     */
    private int activityCount;
    public static boolean isForeground;
    /**
     * Created lazily by getProxy and kept for the life of the application object.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Casts the context's application context to this class, so it works only inside this app's
     * process. The first call creates the cache server and later calls return the same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        ContextApplicationLike application = (ContextApplicationLike) context.getApplicationContext();
        return application.proxy == null ? (application.proxy = (application.newProxy())) : application.proxy;
    }
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * Unlike the other getters, this one reads storage on every call. When nothing is stored, it
     * returns whatever loginInfoBean already holds instead of null.
     */
    public static LoginInfoBean getNewsLoginBean(Context context){
        String userInfo = AESSPUtils.getString(Constants.USER_NEWS_STR,"");
        if (!TextUtils.isEmpty(userInfo)){
            Gson gson=new Gson();
            loginInfoBean = gson.fromJson(userInfo,LoginInfoBean.class);
        }
        return loginInfoBean;
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mMainThreadHandler;
    }
    public static int getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static ContextApplicationLike instance;

    public static ContextApplicationLike getInstance() {
        return instance;
    }

    /**
     * The order of steps matters here: the static context is set first because loadProperties
     * receives it through getContext, and manager is assigned before registerActivityListener adds
     * callbacks that use it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        PLog.i("ContextApplicationLike", "Application onCreate");

        mContext = getApplicationContext();
        mApplication=this;
        instance = this;
        registerActivityLifecycleCallbacks(this);
        mMainThreadHandler = new Handler();
        loadProperties(getContext());
        // Must follow loadProperties, because HOST_YQ is assigned there; before that it holds
        // whatever value ExecuteConstants starts with.
        net.melvono.yq.YQApp.init(ExecuteConstants.HOST_YQ);
        // Crash handler setup runs through ThreadTask's network executor rather than on the main
        // thread, so onCreate does not wait for it.
        ThreadTask.getInstance().executorNetThread(new Runnable() {
            @Override
            public void run() {
                CrashHandler.getInstance().init();
            }
        },2);

        manager = com.sylavex.lawwisdom.utils.ActivityManager.getInstance();

        registerActivityListener();

        ExeCache.setContext(this);
        // The bundled training module's start-up (its own Application is not this app's).
        com.library.android.widget.outlet.OutletCenter.init(new com.library.android.happlibrary.outlet.HappOutletImpl(), this, "zgydzx");
        com.melvinex.android.zgydzx.utils.EntranceUtil.initProjectRouter();
    }

    /**
     * Builds credentials only when both the stored account and token are non-empty. The cache gets
     * the lower-cased account while LoginInfo keeps the original, so for example "Alice" is cached
     * as "alice".
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ExeCache.setAccount(account.toLowerCase());
            return new LoginInfo(account,token);
        } else {
            return null;
        }
    }
    /**
     * Builds the messaging SDK options. It uses Constants.TYPE, so it has to run after
     * loadProperties.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = false;

        // 正式环境与测试环境使用不同的appkey
        if (Constants.TYPE == 2 || Constants.TYPE == 1){
            // Only types 1 and 2 get the production key; every other type, including 9, gets the
            // test key.
            options.appKey = "YOUR_NIM_APP_KEY";  //正式appkey
        }else {
            options.appKey = "YOUR_NIM_TEST_APP_KEY";  //测试appkey
        }
        options.preloadAttach = false;

        // 配置SDK的存储根目录
        options.sdkStorageRootPath = FILE_DIR_NIM;

        options.mixPushConfig = buildMixPushConfig();

        initStatusBarNotificationConfig(options);

        return options;
    }

    /**
     * Starts from the built-in defaults. When the user has a saved config, its own settings stay,
     * but entrance, folding, fold style and color are always replaced by the defaults before it is
     * saved back and attached to the options.
     */
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();
        StatusBarNotificationConfig userConfig = UserPreferences.getStatusConfig();
        if (userConfig == null) {
            userConfig = config;
        } else {
            // Because the entrance is overwritten here, a saved config always follows the splash
            // screen that matches the current type.
            userConfig.notificationEntrance = config.notificationEntrance;
            userConfig.notificationFolded = config.notificationFolded;
            userConfig.notificationFoldStyle = config.notificationFoldStyle;
            userConfig.notificationColor = config.notificationColor;
        }

        UserPreferences.setStatusConfig(userConfig);
        options.statusBarNotificationConfig = userConfig;
    }
    /**
     * Also hands the new config to ExeCache, so the cache holds the defaults even when
     * initStatusBarNotificationConfig keeps a saved user config instead.
     */
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        if (Constants.TYPE == 2 || Constants.TYPE == 4){
            config.notificationEntrance = SplashActivitySH.class;
        }else {
            config.notificationEntrance = SplashActivity.class;
        }

        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        config.notificationFolded = true;
        config.notificationFoldStyle = NotificationFoldStyle.EXPAND;
        config.downTimeEnableNotification = true;

        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        ExeCache.setNotificationConfig(config);
        return config;
    }

    /**
     * Adds a second lifecycle callback. It keeps the activity count and passes created and
     * destroyed activities to the shared manager.
     */
    private void registerActivityListener() {
        // Lifecycle callbacks exist only from API 14 on; on older systems neither the count nor
        // the manager gets updated here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                @Override
                public void onActivityStopped(Activity activity) {
                    // Each stop lowers the count before the foreground flag is recomputed.
                    activityCount--;
                    PLog.e("ContextApplicationLike","-------onActivityStopped="+activityCount);
                    isForeground();
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activityCount++;
                    PLog.e("ContextApplicationLike","-------onActivityStarted="+activityCount);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity,
                                                        Bundle outState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    PLog.e("ContextApplicationLike","-------onActivityResumed="+activityCount);
                    isForeground();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Paired with addActivity in onActivityCreated, so the manager holds only
                    // activities that have not yet been destroyed.
                    manager.destroyeActivity(activity);
                }

                @Override
                public void onActivityCreated(Activity activity,
                                              Bundle savedInstanceState) {
                    manager.addActivity(activity);
                }
            });
        }
    }

    /**
     * Counts of one or more mean foreground, and zero or below means background. For example,
     * going from 2 to 0 when the last screen stops sets the flag to false.
     */
    private void isForeground() {
        if(activityCount>0){
            isForeground = true;
        }else{
            isForeground = false;
        }
    }


    /**
     * Sets up the shared picker: crop frame 800x800 px, saved output 1000x1000 px, with a
     * selection limit taken from maxImgCount when this runs.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Has to run here, before onCreate, so classes in secondary dex files can be loaded by the
        // rest of startup.
        MultiDex.install(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The anonymous callback changes this same field on each start, and this one does too.
        // Since isForeground only compares the count with zero, it still turns false only once
        // every started activity has stopped.
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Recomputes the flag on resume as well, so it is current even when no stop happened in
        // between.
        isForeground();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        isForeground();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 推送打开的会议页关闭后，下一个推送的会议才能打开
        if (activity instanceof ExecuteMeetingForegroundActivity || activity instanceof VideoActivity) {
            // Cleared only when one of the two meeting screens is destroyed; other activities
            // leave the join code unchanged.
            meetingJoinCode = null;
        }
    }

    // 通过反射屏蔽 Android P 上使用隐藏 API 时的警告弹窗
    public void closeAndroidPDialog(){
        // Each reflective step has its own try block, so if the first lookup fails the warning
        // flag below is still set.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver to get the
            // running instance.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting this flag on the live ActivityThread instance marks the hidden-API warning
            // as already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the QbSdk web kernel, but only in the main process. Download progress and install
     * success are written to static fields that other code can read.
     */
    public void initTBS() {
        boolean needInit = true;
        String processName = Utils.getCurrentProcessName(this);
        String packageName = this.getPackageName();
        // The main process is the one whose name equals the package name; any secondary process
        // skips setup.
        if (!processName.equals(packageName)) {
            needInit = false;
        }
        if (needInit) {
            // These settings are passed to QbSdk before the download policy and listener are set.
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {

                    Log.d("QbSdk","onDownloadFinish -->"+"下载X5内核完成："+i);
                }

                @Override
                public void onInstallFinish(int i) {
                    // Only these two install codes set the success flag; any other code leaves it
                    // as it was, and it is never reset to false here.
                    if (i == 200 || i == 232) {
                        mIsInitTBSSuccess = true;
                    }
                    Log.d("QbSdk","onInstallFinish -->"+"安装X5内核进度："+i);

                }

                @Override
                public void onDownloadProgress(int i) {
                    // Keeps the latest progress value and marks that a kernel download has
                    // started.
                    onDownloadProgress = i;
                    isX5Download = true;
                    Log.d("QbSdk","onDownloadProgress -->"+"下载X5内核进度："+i);
                }
            });
        }
    }

    //网络广播接受者
    public static BroadcastReceiver mNetBroadcastReceiver;

    /**
     * Each call creates a new receiver, registers it for connectivity changes, and replaces the
     * static reference to the old one.
     */
    public void regeisterNetReceiver() {

        mNetBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //deal net change～
                AppUtils.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs 1500 ms after the broadcast, so the network state read
                        // here is the state after that delay.
                        Intent taskIntent = new Intent(mContext, TaskManagerServer.class);
                        // With a network and the app in the foreground, the task service is
                        // started; with no network it is stopped; with a network but the app in
                        // the background, nothing happens.
                        if(NetWorkUtils.checkEnable(mContext)){
                            if(ContextApplicationLike.isForeground){
                                startService(taskIntent);
                            }
                        }else{
                            PLog.i("manny","  regeisterScreenOFFReceiver  onReceive " );
                            stopService(taskIntent);
                        }
                    }
                },1500);

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers the receiver dynamically, so it only receives broadcasts while the process is
        // alive.
        registerReceiver(mNetBroadcastReceiver, filter);
    }


    /**
     * Follows the same rules as getLoginInfo: both values must be non-empty, and only the cached
     * account is lower-cased.
     */
    private LoginInfo loginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ExeCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * Fills in the app ids, keys and certificate names for the two vendor push channels used by
     * the messaging SDK options.
     */
    private MixPushConfig buildMixPushConfig() {
        // 第三方推送配置
        MixPushConfig config = new MixPushConfig();

        // 小米推送
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "xiaomi";

        // 华为推送
        config.hwAppId = "YOUR_HUAWEI_APP_ID";
        config.hwCertificateName = "huawei";

        return config;
    }

    /**
     * Public wrapper so other code can add lifecycle callbacks to this application.
     */
    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks reg){
        registerActivityLifecycleCallbacks(reg);
    }

    /**
     * Initialises OkGo with this application, then configures a client builder with body-level
     * request logging.
     */
    private void initOkGo() {
        OkGo.getInstance().init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        // Read, write and connect timeouts are each 60000 ms, which is 60 seconds.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
    }
}

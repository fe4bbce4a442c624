package com.sylavex.lawwisdom.execute.home;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AsyncQueryHandler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.exebusiness.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.CustMessageContentBean;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.UsbConnect;
import com.sylavex.lawwisdom.activitys.bean.DuBangBean;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.hsuimodule.sdk.HSSDKListener;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.android.hsdatabean.json.InviteCancledInfo;
import com.sylavex.android.hsdatabean.json.InvitedMeeting;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.android.hsdatabean.json.Version;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.EndofaudioandvideoEvent;
import com.sylavex.lawwisdom.beans.MediaShowBean;
import com.sylavex.lawwisdom.beans.OffEndofaudioandvideoEvent;
import com.sylavex.lawwisdom.events.EventCalculateCount;
import com.sylavex.lawwisdom.events.EventInitMeeting;
import com.sylavex.lawwisdom.events.MiniEvent;
import com.sylavex.lawwisdom.events.ReconnectBean;
import com.sylavex.lawwisdom.execute.bean.DoInteractionBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.bean.GetPeiXunBean;
import com.sylavex.lawwisdom.execute.bean.LoginNimExeEvent;
import com.sylavex.lawwisdom.execute.bean.OffEndofaudioandvideoEventBean;
import com.sylavex.lawwisdom.execute.bean.PollingvalidityBean;
import com.sylavex.lawwisdom.execute.bean.TakeExamNumsBean;
import com.sylavex.lawwisdom.execute.bean.UpdateApkBean;
import com.sylavex.lawwisdom.execute.bean.YQBeanNum;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.cocheck.bean.UnReadBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.execute.me.CertificationActivity;
import com.sylavex.lawwisdom.execute.nim.config.Preferences;
import com.sylavex.lawwisdom.execute.nim.session.ExeCache;
import com.sylavex.lawwisdom.execute.nim.session.SessionHelper;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.execute.workbench.bean.ClueNumBean;
import com.sylavex.lawwisdom.execute.workbench.bean.MyTeamMessageEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.NumberMessageEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkTeamBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkrefreshBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivitySH;
import com.sylavex.lawwisdom.mvp.login.LoginVerficationCodeNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.CommissonUnReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.bean.MessageInfoEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeUnreadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.SystemMessageMeetingDetailActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemInfoNum;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineSuperviseWarningActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningBaoQuanActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise.NewSuperviseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise.SuperviseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.CaseReportListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.news.NewSubscribeActivity;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaHuaTiDetailActivity;
import com.sylavex.lawwisdom.mvp.news.bean.DeadlineWarningBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExchangeNoticeBean;
import com.sylavex.lawwisdom.mvp.websearchfeedback.GetCaseWebSearchFeedListBean;
import com.sylavex.lawwisdom.newwork.DownloadInfo;
import com.sylavex.lawwisdom.receivers.PushMessageCommandItemBean;
import com.sylavex.lawwisdom.services.DownloadIntentService;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.DownloadHelper;
import com.sylavex.lawwisdom.update.FileUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.activitys.ComandLineNoticActivity;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.MaterialDialogUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.CountDownView;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExecuteActivity extends MvpActivity<ExecutePresent> implements ExecuteView {
    private static final int CER_USER = 1018;

    @BindView(R.id.nav_view)
    BottomNavigationView navView;

    static Context mContext;
    private String bindId;
    private int count;
    int messageNum = 0;
    public String brand;
    private MaterialDialog dialogProgress;

    private PopupWindow popupWindowSfzExpired;
    public static boolean isHSVideoSDKInit;
    public static boolean isHSVideoSDKInitOver;
    public String launcherClassName;
    long jGPushtime = 0;
    private PopupWindow popupWindowShowProgress;
    private TextView tvPercentage;
    private TextView tvToalPre;
    private ProgressBar progressBar;
    long mJGMessage = 0;
    private static final String TAG = "ExecuteActivity";
    private static final int INSTALL_PERMISS_CODE = 1008;


    public static String hyxErrMsg = "正在连接中...";


    List<WorkTeamBean.DataBean> TeamList = new ArrayList<>();

    ServiceConnection conn = new ServiceConnection() {// 服务连接
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private Unbinder bind;
    private int allzhuomiam;
    private int allnumber;
    private String username;
    private String courtId;
    private UsbConnect usbConnect;
    public static String userPaw = "YOUR_PASSWORD";
    private boolean isShowVideoP = false;
    private int messageCount = 0;

    private String code;
    private String userId;
    private String typeUser;
    private CountDownTimer timer;
    private TextView tvToUploadSfz;
    private TextView tvCancelSfz;

    private static final int PERMISSON_REQUESTCODE = 0;

    private boolean isNeedCheck = true;

    private int unreadNum = 0;
    private String userid;
    private String isteam;
    private String isleader;
    private List<RecentContact> loadedRecents;
    private int messageId;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PLog.d("测试定时");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int expiresIn = SpUtils.getInt("expires_in", 0);
                        Long stateTime = SpUtils.getLong("token_date", 0L);
                        PLog.d("expires_in====" + expiresIn);
                        PLog.d("expires_in====sta" + stateTime);
                        Long endTime = stateTime + 7200000L;
                        PLog.d("expires_in====end" + endTime);
                        Long Sjc = endTime - System.currentTimeMillis();
                        PLog.d("expires_in====he" + Sjc);
                        if (Sjc <= 1000000) {
                            loginExeCue();
                        }
                    }
                }, 1000);
            }
        }
    };
    private static Intent mIntent;
    private Timer tokentimer = new Timer(true);
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    private long currentTime;
    private List<UploadFileTaskBean> bean;


    //发送消息观察者：重算最近联系人的未读数（群会话的另记），刷新消息角标
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                    loadedRecents = recents == null ? new ArrayList<>() : recents;
                    unreadNum = RecentContactsFragment.teamunreadCount = 0;
                    for (RecentContact recent : loadedRecents) {
                        unreadNum += recent.getUnreadCount();
                        RecentContactsFragment.teamunreadCount += recent.getSessionType() == SessionTypeEnum.Team ? recent.getUnreadCount() : 0;
                    }
                    EventBus.getDefault().post(new MessageInfoEvent(-1));
                }
            });
        }
    };

    public static void invitation(String invitee) {
        HashMap map = new HashMap<>();
        String userName = AESSPUtils.getString(Constants.USERNAME, "");
        String courtId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        map.put("yqrid", !courtId.equals("0") ? courtId + userName : userName);
        map.put("byqrid", invitee);
        map.put("meetingid", AESSPUtils.getString("mettingid", ""));
        HttpWorkUtils.getInstance().post(Constants.HYXINVITATION_INVITATION, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                PLog.i(TAG, "invitation onSuccess " + getBaseBean.message);
                CustomToast.showToast(getBaseBean.message);
            }

            @Override
            public void onFail(Error error) {
                PLog.i(TAG, "invitation onFail " + error.errorMessage);
                CustomToast.showToast(error.errorMessage);
            }
        }, GetBaseBean.class);
    }

    @Override
    protected ExecutePresent createPresenter() {
        return new ExecutePresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        ContextApplicationLike.YQNum = 0;
        ContextApplicationLike.CLueNum = 0;
        ContextApplicationLike.MesNum = 0;
        ContextApplicationLike.MailBoxNum = 0;
        ContextApplicationLike.StUnRead = 0;
        ContextApplicationLike.CommissonUnRead = 0;
        ContextApplicationLike.LeaveTraceingCount = 0;
        ContextApplicationLike.FunctionNum = 0;
        ContextApplicationLike.TakeExamNums = 0;
        typeUser = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp();

        setContentView(R.layout.e_activity_main_layout);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        strategy.setAppVersion(Util.getVersionName(mContext));
        strategy.setAppChannel(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + ContextApplicationLike.getExecueUserInfo().getUser_info().getUsername());
        strategy.setAppPackageName("com.sylavex.lawwisdom");
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", true, strategy);
        bind = ButterKnife.bind(this);

        if (!isOPen(ExecuteActivity.this)) {
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CustomToast.showToast("未开启GPS,某些功能将无法使用");
                }
            }, 6000);
        }


        Intent it = new Intent(ExecuteActivity.this, MainReportService.class);
        bindService(it, conn, Context.BIND_AUTO_CREATE); // 绑定服务

        EventBus.getDefault().register(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, true);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
        Intent intent = new Intent(mContext, TaskManagerServer.class);
        if (NetWorkUtils.checkEnable(mContext)) {
            boolean isRunning = ContextApplicationLike.isForeground;
            startService(intent);
        }
        setMessageNum();
        getUpdateApk();
        getMessageNoticeUnread();
        getSystemMessageNum();
        getCharacteristic();
        usbConnect = new UsbConnect();
        usbConnect.start(this);

        checkNotificationClickIntent();//查看极光推送跳转用户

        MobclickAgent.onProfileSignIn(ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        PLog.d("设备号" + UMConfigure.getTestDeviceInfo(this)[0] + "---" + UMConfigure.getTestDeviceInfo(this)[1]);

        getTrainingVersion();

        username = AESSPUtils.getString(Constants.USERNAME, "");

        AESSPUtils.saveString(Constants.USERNAME_DEVICE, username);


        AppUtils.getHandler().postDelayed(() -> {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            String saveDate = AESSPUtils.getString(Constants.USERNAME_SFZ_EXPIRED + userId, "");

            PLog.d("b.tester", "username_sfz_expired..." + saveDate);

            if (!(userId + DateUtil.getSimpleDateToStriping()).equalsIgnoreCase(saveDate)) { // 当天未提示过才执行
                getPollingvalidity(userId);
            }

        }, 2000);

        userid = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();

        loginOld2();

        tokentimer.schedule(task, 300000, 300000);

    }

    private void loginOld2() {
        HttpWorkUtils.postLogin2(Constants.LOGIN_USER);
    }

    private void getTakeExamNums() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTAKEEXAMNUMS, new BeanCallBack<TakeExamNumsBean>() {
            @Override
            public void onSuccess(TakeExamNumsBean takeExamNumsBean) {
                EventBus.getDefault().post(new NumberMessageEvent(takeExamNumsBean.getData(), 10));
                ContextApplicationLike.TakeExamNums = takeExamNumsBean.getData();
                EventBus.getDefault().post(new WorkrefreshBean(404));
            }

            @Override
            public void onFail(Error error) {

            }
        }, TakeExamNumsBean.class);
    }

    public void getMyWaitingBind(int currentPage, int nextPageNum) {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_MYWAITING_BIND + "?current=" + currentPage + "&size=" + nextPageNum,
                new BeanCallBack<ToRelatedBean>() {
                    @Override
                    public void onSuccess(ToRelatedBean toRelatedBean) {
                        setUploadAndBind(toRelatedBean);
                    }

                    public void setUploadAndBind(ToRelatedBean toRelatedBean) {
                        bindNum = toRelatedBean.getData().getTotal();
                        bean = AppDatabase.getSingleton(mContext).getUploadFileDao().getByState(1, userid);
                        if (bean != null && bean.size() > 0){
                            EventBus.getDefault().post(new NumberMessageEvent(bean.size() + bindNum, 9));
                            ContextApplicationLike.FunctionNum = bean.size() + bindNum;
                        }else {
                            EventBus.getDefault().post(new NumberMessageEvent(bindNum + 0, 9));
                            ContextApplicationLike.FunctionNum = bindNum+ 0;
                        }
                        EventBus.getDefault().post(new WorkrefreshBean(202));
                    }

                    @Override
                    public void onFail(Error error) {
                        CustomToast.showToastMultipleClicks(error.errorMessage);
                    }
                }, ToRelatedBean.class);
    }

    private int bindNum;
    /**
     * 统计代办任务、已完成任务、我发起的任务
     */
    public void getStUnRead() {
        Map<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.COUNTUNREAD, new BeanCallBack<TaskUnRead>() {
            @Override
            public void onSuccess(TaskUnRead taskUnRead) {
                setTaskUnRead(taskUnRead);
            }

            public void setTaskUnRead(TaskUnRead taskUnRead) {
                if ("3".equals(typeUser)) {
                    int sum = taskUnRead.getData().getDone() + taskUnRead.getData().getWait();
                    if (taskUnRead.getData() != null && sum != 0) {
                        EventBus.getDefault().post(new NumberMessageEvent(sum, 6));
                        ContextApplicationLike.StUnRead = sum;
                    } else {
                        EventBus.getDefault().post(new NumberMessageEvent(0, 6));
                        ContextApplicationLike.StUnRead = 0;
                    }
                } else {
                    int sum = taskUnRead.getData().getTodo() + taskUnRead.getData().getDone() + taskUnRead.getData().getCreate();
                    if (taskUnRead.getData() != null && sum != 0) {
                        EventBus.getDefault().post(new NumberMessageEvent(sum, 6));
                        ContextApplicationLike.StUnRead = sum;
                    } else {
                        EventBus.getDefault().post(new NumberMessageEvent(0, 6));
                        ContextApplicationLike.StUnRead = 0;
                    }
                }
                EventBus.getDefault().post(new WorkrefreshBean(204));
            }

            @Override
            public void onFail(Error errorInfo) {
                handleError(errorInfo);
            }
        }, TaskUnRead.class);

    }


    /**
     * 计算代办公会数量
     *
     * @param courtId
     */
    public void getLeaveTraceingCount(String courtId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("court", courtId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GETINDEXCOUNT, map, new BeanCallBack<GetLeaveTraceingCount>() {

            @Override
            public void onSuccess(GetLeaveTraceingCount getLeaveTraceingCount) {
                getLeaveTraceCount(getLeaveTraceingCount);
            }

            public void getLeaveTraceCount(GetLeaveTraceingCount getLeaveTraceingCount) {
                if (getLeaveTraceingCount != null && getLeaveTraceingCount.data != null) {
                    if (getLeaveTraceingCount.data.Command != null && !TextUtils.isEmpty(getLeaveTraceingCount.data.Command)) {
                        if ("0".equals(getLeaveTraceingCount.data.Command)) {
                        }
                    }
                    if (getLeaveTraceingCount.data.Conference != null && !TextUtils.isEmpty(getLeaveTraceingCount.data.Conference)) {
                        if ("0".equals(getLeaveTraceingCount.data.Conference)) {
                            EventBus.getDefault().post(new NumberMessageEvent(0, 8));
                            ContextApplicationLike.LeaveTraceingCount = 0;
                        } else {
                            EventBus.getDefault().post(new NumberMessageEvent(Integer.valueOf(TextUtils.isEmpty("" + getLeaveTraceingCount.data.Conference) ? "0" : "" + getLeaveTraceingCount.data.Conference), 8));
                            ContextApplicationLike.LeaveTraceingCount = Integer.valueOf(TextUtils.isEmpty("" + getLeaveTraceingCount.data.Conference) ? "0" : "" + getLeaveTraceingCount.data.Conference);
                        }
                    } else {
                        EventBus.getDefault().post(new NumberMessageEvent(0, 8));
                        ContextApplicationLike.LeaveTraceingCount = 0;
                    }
                    EventBus.getDefault().post(new WorkrefreshBean(101));
                }
            }


            @Override
            public void onFail(Error error) {

            }
        }, GetLeaveTraceingCount.class);
    }


    /**
     * 获取受托办理任务未阅读数量
     *
     * @param userId
     * @param courtId
     */
    public void getCommissonUnRead(String userId, String courtId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("courtId", courtId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FIND_ENTRUST_NO_READ_WT_ALL, map, new BeanCallBack<CommissonUnReadBean>() {
            @Override
            public void onSuccess(CommissonUnReadBean commissonUnReadBean) {
                setCommissonUnRead(commissonUnReadBean);
            }

            public void setCommissonUnRead(CommissonUnReadBean commissonUnReadBean) {
                if (commissonUnReadBean.getData() != null && commissonUnReadBean.getData().getCount() != 0) {
                    EventBus.getDefault().post(new NumberMessageEvent(commissonUnReadBean.getData().getCount(), 7));
                    ContextApplicationLike.CommissonUnRead = commissonUnReadBean.getData().getCount();
                } else {
                    EventBus.getDefault().post(new NumberMessageEvent(0, 7));
                    ContextApplicationLike.CommissonUnRead = 0;
                }
                EventBus.getDefault().post(new WorkrefreshBean(302));
            }

            @Override
            public void onFail(Error errorInfo) {
                handleError(errorInfo);
            }
        }, CommissonUnReadBean.class);
    }




    @Override
    protected void onDestroy() {
        if (conn != null) unbindService(conn);
        if (usbConnect != null) usbConnect.onDestory(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, false);
        super.onDestroy();
        try {
            Constants.ISMAINACTICITY = false;
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bind != null) {
            bind.unbind();
        }
        if (tokentimer != null) {
            tokentimer.cancel();
        }
    }




    @Override
    public void onBackPressed() {
        moveTaskToBack(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!(Constants.TYPE == 2 || Constants.TYPE == 4)) {
                moveTaskToBack(false);
            }else {
                PLog.outPutLog(" exit app  ");
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mainThord(AppManagerEvent event) {
        switch (event.getType()) {
            case 1:
                PLog.outPutLog(" back to login  ");
                Intent intent;
                if (!(Constants.TYPE == 2 || Constants.TYPE == 4)) {
                    intent = new Intent(mContext, LoginNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH, true);
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(mContext, LoginNewActivitySH.class).putExtra(Constants.IS_REGISTERJGPUSH, true);
                    startActivity(intent);
                    finish();
                }
                break;
            case 2:
                PLog.outPutLog(" exit app  ");
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
                // 继续执行跳转登录页
            case 4:
                Intent intent1 = new Intent(mContext, LoginNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH, true);
                intent1.putExtra("isStartLogin", true);
                startActivity(intent1);
                break;

            case 5:
                PLog.outPutLog(" back to login  ");
                intent = new Intent(mContext, LoginVerficationCodeNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH, true);
                startActivity(intent);
                finish();

            default:
                break;
        }

    }


    private TextView textViewNumber;
    int number1 = 0;
    int number2 = 0;
    int number3 = 0;
    int number4 = 0;
    int number5 = 0;
    private int number6;
    private int number7;
    private int number8;
    private int number9;
    private int number10;
    private int number11;
    private TextView textViewNumber3;

    public void setMessageNum() {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(0);
        View view = LayoutInflater.from(this).inflate(R.layout.e_text_number, menuView, false);
        itemView.addView(view);//这里将number加到第一个tab上
        textViewNumber = view.findViewById(R.id.message_number);

        BottomNavigationItemView itemView3 = (BottomNavigationItemView) ((BottomNavigationMenuView) navView.getChildAt(0)).getChildAt(3);
        View view1 = LayoutInflater.from(this).inflate(R.layout.e_text_number, menuView, false);
        itemView3.addView(view1);//这里将number加到第四个tab上
        textViewNumber3 = view1.findViewById(R.id.message_number);
    }


    /**
     * 获取我的团队切换信息
     */
    @Subscribe()
    public void onEventMainThread(MyTeamMessageEvent event) {
        int isselete = event.getIsselete();
        if (isselete == 1) {
            int numberMe = allnumber - number4 -RecentContactsFragment.teamunreadCount;
            AppUtils.getHandler().postAtTime(new Runnable() {
                @Override
                public void run() {
                    TextMessageUtils.setText(numberMe, textViewNumber3);
                }
            }, 1000);
            PLog.d("没团队=======" + numberMe);

            allzhuomiam = numberMe;
        } else if (isselete == 2) {
            int TeamNum = allnumber - number4;
            AppUtils.getHandler().postAtTime(new Runnable() {
                @Override
                public void run() {
                    TextMessageUtils.setText(TeamNum, textViewNumber3);
                }
            }, 1000);
            PLog.d("有团队=======" + TeamNum);

            allzhuomiam = TeamNum;
        } else if (isselete == 3) {
            AppUtils.getHandler().postAtTime(new Runnable() {
                @Override
                public void run() {
                    TextMessageUtils.setText(number4, textViewNumber3);
                }
            }, 1000);
            PLog.d("有团队=======" + allnumber);
            allzhuomiam = number4;
        }
        if (Constants.TYPE != 2) {
            setLaunchBadge();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberMessageEvent event) {

        if (event.getType() == 1) {
            number1 = event.getNumber();
        } else if (event.getType() == 2) {
            number2 = event.getNumber();
        } else if (event.getType() == 3) {
            number3 = event.getNumber();
        } else if (event.getType() == 4) {
            number4 = event.getNumber();
        } else if (event.getType() == 5) {
            number5 = event.getNumber();
        } else if (event.getType() == 6) {
            number6 = event.getNumber();
        } else if (event.getType() == 7) {
            number7 = event.getNumber();
        } else if (event.getType() == 8) {
            number8 = event.getNumber();
        } else if (event.getType() == 9) {
            number9 = event.getNumber();
        } else if (event.getType() == 10) {
            number10 = event.getNumber();
        }else if(event.getType()==11){
            number11=event.getNumber();
        }
        PLog.d("==舆情角标==" + number1 + "==线索角标==" + number2 + "==留言角标==" + number3 + "==领导信箱角标==" + number4
                + "==团队角标==" + RecentContactsFragment.teamunreadCount + "==流转角标==" + number6 + "==委托待办理角标==" + number7
                + "==执行会议角标==" + number8 + "==待上传+待关联角标==" + number9 + "==学习培训角标==" + number10 +"==支付宝协查=="+number11);
        allnumber = number1 + number2 + number3 + number4 + RecentContactsFragment.teamunreadCount + number6 + number7 + number8 + number9 + number10 + number11;
        PLog.d("==all==" + allnumber);
    }

    /**
     * 检查极光推送跳转
     */
    private void checkNotificationClickIntent() {
        Intent intent = this.getIntent();
        int source = intent.getIntExtra("source", -1);
        PLog.d("JMessageOpenClickActivity", "ExecuteActivity推送source：：：" + source);
        if (source == 13) {
            //留言跳转
            if (!ActivityManagerUtil.isActivityExist(LeaveMessageActivity.class))
                startActivity(new Intent(mContext, LeaveMessageActivity.class));
            PLog.d("JMessageOpenClickActivity", "进入留言");
        } else if (source == 12) {
            //线索跳转
            if (!ActivityManagerUtil.isActivityExist(NewPerformCluesActivity.class))
                startActivity(new Intent(mContext, NewPerformCluesActivity.class));
            PLog.d("JMessageOpenClickActivity", "进入线索");

        } else if (source == 31) {
            //话题消息
            if (intent.hasExtra("notice")) {
                try {
                    String reason = intent.getStringExtra("notice");
                    ExchangeNoticeBean notificationReason = ParseJsonUtils.parseByGson(reason, ExchangeNoticeBean.class);
                    Intent intent11 = new Intent(mContext, ExchangeAreaHuaTiDetailActivity.class);
                    intent11.putExtra("tast_str", ExecuteConstants.TOPIC_DETAILL);
                    intent11.putExtra("id", notificationReason.getTopicid());
                    intent11.putExtra("isUpdate", true);
                    intent11.putExtra("updateIsReadById", notificationReason.getMessageid());
                    startActivity(intent11);
                    PLog.d("JMessageOpenClickActivity", "话题详情");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (source == 33) {
            //期限预警保全/执行
            if (intent.hasExtra("notice")) {
                try {
                    String reason = intent.getStringExtra("notice");
                    DeadlineWarningBean deadlineWarningBean = ParseJsonUtils.parseByGson(reason, DeadlineWarningBean.class);
                    Intent intent11 = new Intent();
                    if (!TextUtils.isEmpty("" + deadlineWarningBean.getMessageType()) && deadlineWarningBean.getMessageType() == 331) {
                        intent11.setClass(mContext, DeadLineWarningBaoQuanActivity.class);
                    } else if (!TextUtils.isEmpty("" + deadlineWarningBean.getMessageType()) && deadlineWarningBean.getMessageType() == 332) {
                        intent11.setClass(mContext, DeadLineWarningActivity.class);
                    } else if (!TextUtils.isEmpty("" + deadlineWarningBean.getMessageType()) && deadlineWarningBean.getMessageType() == 333) {
                        intent11.setClass(mContext, DeadLineSuperviseWarningActivity.class);
                    }
                    intent11.putExtra("sourceId", deadlineWarningBean.getSourceId());
                    startActivity(intent11);
                    PLog.d("JMessageOpenClickActivity", "期限预警");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (source == 25) {
            //督办消息
            if (intent.hasExtra("notice")) {
                try {
                    String reason = intent.getStringExtra("notice");
                    DuBangBean.NExtrasBean nExtrasBean = ParseJsonUtils.parseByGson(reason, DuBangBean.NExtrasBean.class);
                    Intent intent1 = new Intent();
                    intent1.putExtra("fKey", "" + nExtrasBean.getSysMessageId());
                    intent1.putExtra("msgType", "" + nExtrasBean.getMessageType());
                    if (!TextUtils.isEmpty("" + nExtrasBean.getMessageType()) && nExtrasBean.getMessageType().equals("1")) {
                        intent1.setClass(mContext, SystemMessageMeetingDetailActivity.class);
                        intent1.putExtra("id", nExtrasBean.getSysMessageId());
                        startActivity(intent1);
                    } else if (!TextUtils.isEmpty("" + nExtrasBean.getMessageType()) && nExtrasBean.getMessageType().equals("4")) {
                        intent1.putExtra("emnId", nExtrasBean.getId());
                        intent1.setClass(mContext, SuperviseActivity.class);
                        startActivity(intent1);
                    } else if (!TextUtils.isEmpty("" + nExtrasBean.getMessageType()) && nExtrasBean.getMessageType().equals("11")) {
                        intent1.setClass(mContext, NewSuperviseActivity.class);
                        startActivity(intent1);
                    } else if (!TextUtils.isEmpty("" + nExtrasBean.getMessageType()) && nExtrasBean.getMessageType().equals("13")) {
                        intent1.setClass(mContext, NewSuperviseActivity.class);
                        startActivity(intent1);
                    }
                    PLog.d("JMessageOpenClickActivity", "督办");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (source == 14 || source == 141 || source == 144) {
            //公会进入公会详情
            if (intent.hasExtra("notice")) {
                String reason = intent.getStringExtra("notice");
                try {
                    CommandItemBean commandItemBean = ParseJsonUtils.parseByGson(reason, CommandItemBean.class);
                    commandNotification(new PushMessageCommandItemBean(commandItemBean));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PLog.d("JMessageOpenClickActivity", "即时会议");
            }
        } else if (source == 3) {
            //进入公会列表
            Intent intent1 = new Intent(mContext, MeetingListActivity.class);
            startActivity(intent1);
            PLog.d("JMessageOpenClickActivity", "进入会议列表");
        }

    }

    /**
     * 音频会议的地点，进入会议前记下
     */
    private void setMeetingAddress(String address) {
        SpUtils.putString("meeting_address", TextUtils.isEmpty(address) ? "" : address);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commandNotification(PushMessageCommandItemBean commandItemBean) {
        CommandItemBean commandItemBean1 = commandItemBean.getCommandItemBean();

        PermissionX.init((FragmentActivity) mContext)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //指令
                                Util.lingshiPauseMp3();
                                if (TextUtils.isEmpty(ContextApplicationLike.meetingJoinCode)) {
                                    ContextApplicationLike.isOpenMeeting = true;
                                    ContextApplicationLike.meetingJoinCode = commandItemBean1.getCommandCourtinfoId();
                                    ContextApplicationLike.isZhiLing = false;
                                    if (commandItemBean1.getCommandMeetingType() == 4) {
                                        if (LawUtils.getCommandMeetingZHST().equalsIgnoreCase("0")) {
                                            ContextApplicationLike.isHuaYuChang = true;
                                            initHSVideoSDKAgain(new CommandLineBean(commandItemBean1.getLatn(), String.valueOf(ContextApplicationLike.publicServiceRoomNum)), new Gson().toJson(ContextApplicationLike.getExecueUserInfo().getUser_info().getId()));
                                        } else {
                                            setMeetingAddress(commandItemBean1.getAddress());
                                            ContextApplicationLike.isHuaYuChang = false;
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, ExecuteMeetingForegroundActivity.class);
                                            intent.putExtra("who", "main");
                                            intent.putExtra("url", "pages/audioMeetting/audioMeetting?sid=" + commandItemBean1.getCommandCourtinfoId() + "&t=" + commandItemBean1.getChildcouruserId() + "&courtUuid=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
                                            intent.putExtra("childCourtId", commandItemBean1.getChildcouruserId());
                                            intent.putExtra("id", commandItemBean1.getCommandCourtinfoId());
                                            intent.putExtra("sessionTeamId", commandItemBean1.getCommandCourtinfoId());
                                            intent.putExtra("type", commandItemBean1.getCommandMeetingType());
                                            intent.putExtra("netType", ExecuteMeetingForegroundActivity.network_type.人民内网);
                                            intent.putExtra("name", commandItemBean1.getCommandMeetingName());
                                            startActivity(intent);
                                            // 会议不消失
                                            commandItemBean1.getHandleMessage();
                                        }
                                    }
                                    if (commandItemBean1.getCommandMeetingType() == 6 || commandItemBean1.getCommandMeetingType() == 2
                                            || commandItemBean1.getCommandMeetingType() == 7 || commandItemBean1.getCommandMeetingType() == 21
                                            || commandItemBean1.getCommandMeetingType() == 24 || commandItemBean1.getCommandMeetingType() == 26) {
                                        ContextApplicationLike.isHuaYuChang = true;
                                        initHSVideoSDKAgain(new CommandLineBean(commandItemBean1.getCommandCourtinfoId(), commandItemBean1.getCommandMeetingName()), new Gson().toJson(ContextApplicationLike.getExecueUserInfo().getUser_info().getId()));
                                    } else {
                                        if (commandItemBean1.getCommandMeetingType() == 0 || commandItemBean1.getCommandMeetingType() == 8 || commandItemBean1.getCommandMeetingType() == 9
                                                || commandItemBean1.getCommandMeetingType() == 20 || commandItemBean1.getCommandMeetingType() == 10
                                                || commandItemBean1.getCommandMeetingType() == 50 || commandItemBean1.getCommandMeetingType() == 51 || commandItemBean1.getCommandMeetingType() == 52
                                                || commandItemBean1.getCommandMeetingType() == 12 || commandItemBean1.getCommandMeetingType() == 13
                                                || commandItemBean1.getCommandMeetingType() == 14 || commandItemBean1.getCommandMeetingType() == 15) {
                                            isHSVideoSDKInitOver = false;
                                            ContextApplicationLike.isHuaYuChang = false;
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, ExecuteMeetingForegroundActivity.class);
                                            intent.putExtra("who", "main");
                                            if (commandItemBean1.getCommandMeetingType() == 20) {
                                                intent.putExtra("url", "pages/other_meeting_main/other_meeting_main?childCourtId=" + commandItemBean1.getChildcouruserId() + "&fkey=" + commandItemBean1.getCommandCourtinfoId() + "&isPC=1&userType=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp() + "&token=" + ContextApplicationLike.token + "&name=" + commandItemBean1.getCommandMeetingName());
                                                if (!TextUtils.isEmpty(ContextApplicationLike.meetingJoinCode)) {
                                                    intent.putExtra("isNewMeeting", false);
                                                } else {
                                                    intent.putExtra("isNewMeeting", true);
                                                }
                                            } else {
                                                intent.putExtra("url", "pages/command_meeting/command_meeting?sid=" + commandItemBean1.getCommandCourtinfoId() + "&isPC=2&px=" + commandItemBean1.getId() + "&courtUuid=" + commandItemBean1.getCommandCourtuserId() + "&meetingId=" + commandItemBean1.getId() + "&t=" + commandItemBean1.getChildcouruserId() + "&isTwoCasual=" + commandItemBean1.IsTwoCasual + "&px=" + commandItemBean1.getCommandPx() + "&salt=&address=" + commandItemBean1.getCommandAddress());
                                                if (!TextUtils.isEmpty(ContextApplicationLike.meetingJoinCode)) {
                                                    intent.putExtra("isNewMeeting", false);
                                                } else {
                                                    intent.putExtra("isNewMeeting", true);
                                                }
                                            }
                                            intent.putExtra("childCourtId", commandItemBean1.getChildcouruserId());
                                            intent.putExtra("id", commandItemBean1.getCommandCourtinfoId());
                                            intent.putExtra("netType", ExecuteMeetingForegroundActivity.network_type.人民内网);
                                            intent.putExtra("type", commandItemBean1.getCommandMeetingType());
                                            intent.putExtra("sessionTeamId", commandItemBean1.getCommandCourtinfoId());
                                            intent.putExtra("name", commandItemBean1.getCommandMeetingName());
                                            startActivity(intent);
                                        } else {
                                            ContextApplicationLike.isHuaYuChang = true;
                                            initHSVideoSDKAgain(new CommandLineBean(commandItemBean1.getCommandCourtinfoId(), commandItemBean1.getCommandMeetingName()), new Gson().toJson(ContextApplicationLike.getExecueUserInfo().getUser_info().getId()));
                                        }
                                    }
                                }
                            }
                        });

                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMessgaeNum(MessageInfoEvent messageInfoEvent) {
        AppUtils.getHandler().postAtTime(new Runnable() {
            @Override
            public void run() {
                if (messageInfoEvent != null && messageInfoEvent.getNum() > 0) {
                    if (messageInfoEvent.getNum() > 0 && messageInfoEvent.getNum() != 1) {
                        TextMessageUtils.setText(unreadNum + ContextApplicationLike.noticeCount + ContextApplicationLike.systemCount - RecentContactsFragment.teamunreadCount, textViewNumber);
                    }

                } else {
                    PLog.d("11111" + "总角标" + unreadNum + "团队" + RecentContactsFragment.teamunreadCount + "通知" + ContextApplicationLike.noticeCount + "系统" + ContextApplicationLike.systemCount);
                    TextMessageUtils.setText(unreadNum + ContextApplicationLike.noticeCount + ContextApplicationLike.systemCount - RecentContactsFragment.teamunreadCount, textViewNumber);
                    PLog.d("消息：：：：" + (unreadNum + ContextApplicationLike.noticeCount + ContextApplicationLike.systemCount - RecentContactsFragment.teamunreadCount));
                    count = unreadNum + ContextApplicationLike.noticeCount + ContextApplicationLike.systemCount;
                    if (Constants.TYPE != 2) {
                        setLaunchBadge();
                    }

                }
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventInitMeeting(EventInitMeeting meeting) {
        PLog.i("b.tester", "进入会议列表通知");
        if (meeting.isInit()) {
            Intent intent1 = new Intent(mContext, MeetingListActivity.class);
            startActivity(intent1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCaculateCount(EventCalculateCount count) {
        PLog.i("a.tester", "eventCaculateCount...messageNum:" + messageNum + "noticeCount:" + ContextApplicationLike.noticeCount + "systemCount:" + ContextApplicationLike.systemCount);
        messageCount = count.getCount();
        this.count = messageNum + ContextApplicationLike.noticeCount + ContextApplicationLike.systemCount;
    }

    private void setLaunchBadge() {
        this.brand = Build.BRAND;
        launcherClassName = "com.sylavex.lawwisdom.activitys.SplashActivity";
        int all = this.count + this.allzhuomiam - RecentContactsFragment.teamunreadCount;

        PLog.d("count" + count + "allzhuomiam" + allzhuomiam);
        PLog.d("桌面总角标" + "all" + all);
        if (brand.equalsIgnoreCase("HONOR") || brand.equalsIgnoreCase("HUAWEI")) {
            setHuaweiBadge(all);
        } else if (brand.equalsIgnoreCase("vivo")) {
            setVivoBadge(all);
        } else if (brand.equalsIgnoreCase("xiaomi")) {
            PLog.i("a.tester", "xiaom..........");
            setXiaomiBadge(all);
        } else if (brand.equalsIgnoreCase("OPPO")) {
            setOppoBadge(all);
        } else if (brand.equalsIgnoreCase("htc")) {
            setHTCBadge(all);
        } else if (brand.equalsIgnoreCase("sony")) {
            setSonyBadge(all, mContext, launcherClassName);
        } else if (brand.equalsIgnoreCase("Zuk")) {
            setZukBadge(all, mContext);
        } else if (brand.equalsIgnoreCase("Samsung")) {
            setSamsungBadge(all, mContext, launcherClassName);
        }
    }

    /**
     * @param count 角标
     */
    private void setHTCBadge(int count) {
        try {
            Intent intent = new Intent("com.htc.launcher.action.SET_NOTIFICATION");
            intent.putExtra("com.htc.launcher.extra.COMPONENT", mContext.getPackageName());
            intent.putExtra("com.htc.launcher.extra.COUNT", count);
            mContext.sendBroadcast(intent);
            Intent intent2 = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
            intent2.putExtra("packagename", mContext.getPackageName());
            intent2.putExtra("count", count);
            mContext.sendBroadcast(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setHuaweiBadge(int count) {
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "com.sylavex.lawwisdom");
            bunlde.putString("class", launcherClassName);
            bunlde.putInt("badgenumber", count);
            mContext.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVivoBadge(int count) {

        try {
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", mContext.getPackageName());
            intent.putExtra("className", launcherClassName);
            intent.putExtra("notificationNum", count);
            mContext.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOppoBadge(int count) {


        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            mContext.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount", String.valueOf(count), extras);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent("com.oppo.unsettledevent");
            intent.putExtra("packageName", mContext.getPackageName());
            intent.putExtra("number", count);
            intent.putExtra("upgradeNumber", count);

            List<ResolveInfo> infos = mContext.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (infos != null && infos.size() > 0) {
                mContext.sendBroadcast(intent);
            } else {
                Bundle extras = new Bundle();
                extras.putInt("app_badge_count", count);
                mContext.getContentResolver().call(Uri.parse("content://com.android.badge/badge"),
                        "setAppBadgeCount", null, extras);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyChannel(int all) {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "mi_push", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        Notification notification = new NotificationCompat.Builder(this, "mi_push")
                .setContentTitle("您收到一条消息")
                .setContentText("设置桌面角标")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();
        getMiBadge(notification, all);
        notificationManager.notify(1, notification);
    }

    private void setXiaomiBadge(int count) {
        PLog.d("a.tester", "xiaomi..........." + count);
        try {

            Intent intent = new Intent(mContext, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "badge")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setChannelId("badge")
                    .setNumber(count)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);

            Notification notification = builder.build();

            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, count);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getMiBadge(Notification notification, int count) {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            PLog.i("a.tester", "xiaomi count count " + count);
            Object miuiNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);
            miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, count);
            nm.notify(66, notification);
        } catch (Exception e) {
            e.printStackTrace();
            PLog.i("a.tester", "xiaomi " + e.getMessage());
        }
    }

    /**
     * 获取消息通知接口
     */
    public void getMessageNoticeUnread() {
        //新建一个空的键值对集合
        Map<String, String> params = new HashMap<>();
        String url = ExecuteConstants.NOTICE_MESSAGE_UNREAD + "?emnReceiveUserId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNoticeUnreadBean>() {

            @Override
            public void onSuccess(MessageNoticeUnreadBean messageNoticeUnreadBean) {
                if (messageNoticeUnreadBean != null) {
                    ContextApplicationLike.noticeCount = messageNoticeUnreadBean.getData().getUnreadSize();
                    EventBus.getDefault().post(new MessageInfoEvent(-1));
                } else {
                    ContextApplicationLike.noticeCount = 0;
                }
            }

            @Override
            public void onFail(Error errorInfo) {
                ContextApplicationLike.noticeCount = 0;
                EventBus.getDefault().post(new MessageInfoEvent(-1));
            }
        }, MessageNoticeUnreadBean.class);
    }

    public void getSystemMessageNum() {
        String userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        String url = ExecuteConstants.GET_MESSAGE_BY_TYPE_TOTAL + "?userid=" + userId;
        PLog.d("系统消息角标：：" + url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<SystemInfoNum>() {
            @Override
            public void onSuccess(SystemInfoNum systemInfoNum) {
                if (systemInfoNum != null) {
                    try {
                        ContextApplicationLike.systemCount = Integer.valueOf(systemInfoNum.getData().getIfUnread());

                        EventBus.getDefault().post(new MessageInfoEvent(-1));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    ContextApplicationLike.systemCount = 0;
                    EventBus.getDefault().post(new MessageInfoEvent(-1));
                }
            }

            @Override
            public void onFail(Error error) {
                ContextApplicationLike.systemCount = 0;
                EventBus.getDefault().post(new MessageInfoEvent(-1));
            }
        }, SystemInfoNum.class);

    }


    /**
     * sony
     *
     * @param badgeCount    角标数字
     * @param context       上下文对象
     * @param launcherClass 启动类名
     * @return 是否成功
     */
    private boolean setSonyBadge(int badgeCount, Context context, String launcherClass) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("badge_count", badgeCount);
            contentValues.put("package_name", context.getPackageName());
            contentValues.put("activity_name", launcherClass);
            SonyAsyncQueryHandler queryHandler = new SonyAsyncQueryHandler(context.getContentResolver());
            queryHandler.startInsert(0, null,
                    Uri.parse("content://com.sonymobile.home.resourceprovider/badge"),
                    contentValues);
            return true;
        } catch (Exception e) {
            try {
                Intent intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", badgeCount > 0);
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClass);
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(badgeCount));
                intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.getPackageName());
                context.sendBroadcast(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return false;
    }

    static class SonyAsyncQueryHandler extends AsyncQueryHandler {

        SonyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }
    }

    /**
     * zuk
     *
     * @param count   角标数量
     * @param context 上下文
     * @return 是否成功
     */
    private boolean setZukBadge(int count, Context context) {
        try {
            Bundle extra = new Bundle();
            ArrayList<String> ids = new ArrayList<>();
            extra.putStringArrayList("app_shortcut_custom_id", ids);
            extra.putInt("app_badge_count", count);
            Uri contentUri = Uri.parse("content://com.android.badge/badge");
            Bundle extras = context.getContentResolver().call(contentUri, "setAppBadgeCount", null, extra);

            return extras != null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * samsung
     *
     * @param badgeCount    角标数字
     * @param context       上下文对象
     * @param launcherClass 启动类名
     * @return 是否成功
     */
    private boolean setSamsungBadge(int badgeCount, Context context, String launcherClass) {
        try {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", badgeCount);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClass);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 版本更新
     */
    private void getUpdateApk() {
        String versionCode = "" + Util.getVersionCode(mContext);
        if (!(Constants.TYPE == 2 || Constants.TYPE == 4)) {
            code = "app_iexe";
        } else {
            code = "app_iexe_sh";
        }
        String url = ExecuteConstants.NEWEST_VERSION + "?appCode=" + code + "&appVersion=" + versionCode + "&mobileType=0";
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean updateApkBean) {
                try {
                    if (updateApkBean != null && updateApkBean.getData() != null) {
                        String versionCode2 = updateApkBean.getData().getAppVersion();
                        int serVersionCode = Integer.parseInt(versionCode2);
                        String remark = updateApkBean.getData().getRemark();
                        String downUrl = updateApkBean.getData().getUrl();
                        int subIndex = downUrl.indexOf('/', downUrl.indexOf("://") + 3) + 1;
                        Constants.HOST_DWON = downUrl.substring(0, subIndex);
                        String splitDownUrl = downUrl.substring(subIndex - 1);

                        PLog.i("a.tester", "serVersionCode::" + serVersionCode + "versionCode.." + versionCode);
                        if (serVersionCode > Integer.parseInt(versionCode)) {
                            //弹出对话框提示更新
                            boolean isForceUpdateApk = false;

                            isForceUpdateApk = updateApkBean.getData().isForceUpdate();

                            showPopwindowUpdate(splitDownUrl, serVersionCode, remark, isForceUpdateApk);
                        } else {
                            //删除缓存到本地的之前下载的apk
                            String urlFileName = DownloadHelper.getUrlFileName(splitDownUrl);
                            FileUtils.delFile(PathHolder.CATCH + "upload/" + urlFileName);
                            Log.i(TAG, PathHolder.CATCH + "upload/" + urlFileName);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, UpdateApkBean.class);

    }


    /**
     * @param downUrl        下载的连接
     * @param serVersionCode 版本码
     */
    private void startUpload(String downUrl, final int serVersionCode, boolean down_show) {
        String CLASS_NAME = "com.sylavex.lawwisdom.services.DownloadIntentService";
        boolean isserice = LawUtils.isServiceRunning(mContext, CLASS_NAME);
        if (isserice) {
            CustomToast.showToast("正在下载");
        } else {
            Intent intent = new Intent(mContext, DownloadIntentService.class);
            Bundle bundle = new Bundle();
            bundle.putString("download_url", downUrl);
            bundle.putInt("download_id", serVersionCode);
            bundle.putBoolean("down_show", down_show);
            String filename = downUrl.substring(downUrl.lastIndexOf('/') + 1);
            bundle.putString("download_file", filename);
            intent.putExtras(bundle);
            PLog.i(TAG, "startUpload");
            mContext.startService(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISS_CODE && info != null) {
            installApk(new File(info.getSavePath()));
        }
    }

    public void setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                MaterialDialogUtils.showMesage(mContext, "安装权限", "安装应用需要打开未知来源权限，请去设置中开启权限", false, (dialog, action) -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startInstallPermissionSettingActivity();
                    }
                });

            } else {
                if (info != null) {
                    installApk(new File(info.getSavePath()));
                }
            }
        } else {
            if (info != null) {
                installApk(new File(info.getSavePath()));
            }
        }
    }

    /**
     * 开启设置安装未知来源应用权限界面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    private void installApk(File saveFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(saveFile), "application/vnd.android.package-archive");
        } else {
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", saveFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /**
     * 下载进度更新、取消与安装
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadInfo info) {
        if (info.isCancelProgress()) {
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.dismiss();
                dialogProgress = null;
            }
            if (progressBar != null && !info.isInsatall()) {
                popupWindowShowProgress.dismiss();

                popupWindowShowProgress = null;
            }

        } else {
            if (dialogProgress != null && !info.isInsatall()) {
                dialogProgress.setProgress(info.getProgress());
            }
            if (progressBar != null && !info.isInsatall()) {
                progressBar.setProgress(info.getProgress());
                tvPercentage.setText(info.getProgress() + "%");
                tvToalPre.setText(info.getProgress() + "" + "/" + "100");
            }

            if (info.isInsatall()) {
                PLog.i(TAG, "--install apk");
                this.info = info;
                setInstallPermission();
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
                if (popupWindowShowProgress != null) {
                    popupWindowShowProgress.dismiss();
                }
            }
        }
    }

    private DownloadInfo info;

    private void showPopwindowUpdate(String downUrl, final int serVersionCode, String context2, boolean isForces) {
        //设置contentView
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvBackgroundUpdate = contentView.findViewById(R.id.tv_background_update);
        TextView tvNoUpdate = contentView.findViewById(R.id.tv_no_update);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvNowUpdate = contentView.findViewById(R.id.tv_now_update);
        RelativeLayout rlPop = contentView.findViewById(R.id.rl_pop);

        tvContent.setText(context2);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        //设置各个控件的点击响应
        if (!isForces) {
            tvNoUpdate.setText("暂不更新");
            tvNoUpdate.setVisibility(View.VISIBLE);
            tvBackgroundUpdate.setVisibility(View.VISIBLE);
            rlPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();

                }
            });
            tvNoUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            tvBackgroundUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                    startUpload(downUrl, serVersionCode, false);
                }
            });
        } else {
            tvNoUpdate.setText("");
            tvNoUpdate.setVisibility(View.INVISIBLE);
            tvBackgroundUpdate.setVisibility(View.INVISIBLE);
        }


        tvNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                startUpload(downUrl, serVersionCode, true);
                showProgress(downUrl, serVersionCode, context2, isForces);

            }
        });
        //显示PopupWindow
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    private void showProgress(String downUrl, final int serVersionCode, String context2, boolean isForces) {
        //设置contentView

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_upgrade_process, null);
        popupWindowShowProgress = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindowShowProgress.setBackgroundDrawable(new BitmapDrawable());
        TextView tvBackground = contentView.findViewById(R.id.tv_backgroud);
        tvPercentage = contentView.findViewById(R.id.tv_percentage);
        tvToalPre = contentView.findViewById(R.id.tv_total_percentage);
        progressBar = contentView.findViewById(R.id.progress_bar_h);
        //设置各个控件的点击响应
        if (!isForces) {
            tvBackground.setVisibility(View.VISIBLE);
            tvBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isForces) {
                        popupWindowShowProgress.dismiss();
                    }

                    startUpload(downUrl, serVersionCode, true);
                }
            });
        } else {
            tvBackground.setVisibility(View.GONE);
        }

        //显示PopupWindow
        popupWindowShowProgress.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.ISMAINACTICITY = true;
        getYQNum();
        getCLueNum("", userid);
        getUnreadChakong();
        getMesNum("", userid);


        if (Constants.TYPE == 2 || Constants.TYPE == 4) {
            getFeedBackCount();
        }
        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
            getMailBoxNum(courtId);
        }
        getTeamList(userid);
        getCommissonUnRead(userid, courtId);
        getLeaveTraceingCount(courtId);
        getStUnRead();
        getMyWaitingBind(1, 5);
        getTakeExamNums();
        if (!TextUtils.isEmpty(isleader = SpUtils.getString("work_switch"+userid,""))){
            if (isleader.equals("0")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MyTeamMessageEvent(3));
                    }
                },3000);
            }
        }
        if (!TextUtils.isEmpty(isteam = SpUtils.getString("work_team"+userid,""))){
            if (!TextUtils.isEmpty(isleader)){
                if (isleader.equals("0")){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MyTeamMessageEvent(3));
                        }
                    },3000);
                }else{
                    if (isteam.equals("2")){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MyTeamMessageEvent(2));
                            }
                        },3000);
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MyTeamMessageEvent(1));
                            }
                        },3000);
                    }
                }

            }else{
                if (isteam.equals("2")){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MyTeamMessageEvent(2));
                        }
                    },3000);
                }else{
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MyTeamMessageEvent(1));
                        }
                    },3000);
                }
            }
        }
        if (TextUtils.isEmpty(isleader)&&TextUtils.isEmpty(isteam)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MyTeamMessageEvent(2));
                }
            },3000);
        }
    }

    public void movieShow() {
        Map<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.MOVIE_SHOW, params, new BeanCallBack<MediaShowBean>() {
            @Override
            public void onSuccess(MediaShowBean mediaShowBean) {
                SpUtils.putString("mediaShow", mediaShowBean.getData());
                if ("0".equals(mediaShowBean.getData())) {
                    if (!isShowVideoP) {
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 100);
                    }
                    EventBus.getDefault().post(new MiniEvent());
                }

            }

            @Override
            public void onFail(Error error) {

            }
        }, MediaShowBean.class);
    }


    void showSkipPopwindow() {
        try {
            //设置contentView
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_skip, null);
            PopupWindow popupWindowLogin = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            fitPopupWindowOverStatusBar(popupWindowLogin, true);
            popupWindowLogin.setBackgroundDrawable(new BitmapDrawable());
            popupWindowLogin.setOutsideTouchable(false);
            popupWindowLogin.setFocusable(false);
            popupWindowLogin.setTouchable(true);


            //显示PopupWindow
            popupWindowLogin.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


            CountDownView mSkipView = contentView.findViewById(R.id.splshjumpView);
            RelativeLayout rlCONTENT = contentView.findViewById(R.id.rl_popwindow);

            rlCONTENT.setVisibility(View.VISIBLE);
            mSkipView.startCountDown();
            isShowVideoP = true;
            mSkipView.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                @Override
                public void countDownFinished() {
                    if (popupWindowLogin != null && popupWindowLogin.isShowing()) {
                        popupWindowLogin.dismiss();
                    }

                }
            });
            //进入
            rlCONTENT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExecuteActivity.this, NewSubscribeActivity.class);
                    startActivity(intent);

                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (popupWindowLogin != null && popupWindowLogin.isShowing()) {
                                popupWindowLogin.dismiss();
                            }
                        }
                    }, 800);

                }
            });

            //跳过
            mSkipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindowLogin != null && popupWindowLogin.isShowing()) {
                        popupWindowLogin.dismiss();
                    }
                    initSystemBar(false, R.color.theme_news_color);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            initSystemBar(false, R.color.theme_news_color);
        }

    }


    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(needFullScreen);
                mLayoutInScreen.set(popupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    private void getTrainingVersion() {
        showDialog();

        String url = ExecuteConstants.GET_TRAINING_VERSION;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetPeiXunBean>() {
            @Override
            public void onSuccess(GetPeiXunBean getpeixunbean) {
                disDialog();
                try {
                    if (getpeixunbean.getData() != null) {
                        boolean huayu = "huayu".equalsIgnoreCase(getpeixunbean.getData());
                        if (huayu) {
                            AESSPUtils.saveBoolean(Constants.GETTRAININGVERSION, true);
                        } else {
                            AESSPUtils.saveBoolean(Constants.GETTRAININGVERSION, false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AESSPUtils.saveBoolean(Constants.GETTRAININGVERSION, true);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                AESSPUtils.saveBoolean(Constants.GETTRAININGVERSION, true);
            }
        }, GetPeiXunBean.class);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setReconnectBean(ReconnectBean reconnectBean) {
        PLog.d(PushMessageReceiver.TAG, "掉线 reconnectBean.code =" + reconnectBean.code);
        if (reconnectBean.code == 1001) {
            if (!isHSVideoSDKInit) {
                PLog.outPutLog(" setReconnectBean initHSVideoSDK");
            }
        } else if (reconnectBean.code != 1002 && reconnectBean.code != 1003) {
            int code = reconnectBean.code;
        }
    }


    public static void initHSVideoSDK() {
        HSVideoSDK.getInstance().setSDKListener(new HSSDKListener() {
            public void onConnectState(boolean isOk, String message, User user) {
                isHSVideoSDKInit = isHSVideoSDKInitOver = isOk;
                hyxErrMsg = isOk ? "" : message;
                CommandLineBean line = againLine;
                againLine = null;
                if (isOk && line != null) {
                    initHSVideoSDKAgain(line, againNick);
                }
            }
            public void onMotifyPwd(boolean isSuccess, String message) {}
            public void checkVersion(boolean isSuccess, String message, Version version) {}
            public void onDisconnectState(boolean isOk, String message) { isHSVideoSDKInit = false; }
            public void onEventDifferentPlaceLogin(String message) {}
            public void onEventInvitingCancle(InviteCancledInfo cancelInfo) {}
            public void onEventInvitedMeeting(InvitedMeeting invitedMeeting) {
                CommandItemBean bean = new CommandItemBean();
                bean.content = TextUtils.isEmpty(invitedMeeting.getInviterDisplayName()) ? invitedMeeting.getInviter() : invitedMeeting.getInviterDisplayName();
                bean.sourceName = invitedMeeting.getMeetingName();
                bean.mettingId = invitedMeeting.getMeetingId();
                bean.mettingPassword = invitedMeeting.getPassword();
                ContextApplicationLike.mApplication.startActivity(new Intent(ContextApplicationLike.mApplication, ComandLineNoticActivity.class)
                        .putExtra("CommandItemBean", bean).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        HSVideoSDK.getInstance().Init(ContextApplicationLike.mApplication, Constants.HOST_HUIYIXIANG);
        // 会议账号：法院id加用户名，与上传日志时的名字相同
        HSVideoSDK.getInstance().connect(AESSPUtils.getString(Constants.GET_COURT_ID, "") + AESSPUtils.getString(Constants.USERNAME, ""),
                AESSPUtils.getString(Constants.PASSWORD_A, ""));
    }

    /** 会议 SDK 登录后要进的会议（登录结果到来时取走） */
    private static CommandLineBean againLine;
    private static String againNick;

    /**
     * 进入会议：SDK 已登录时直接进，否则重新初始化、登录，登录成功后再进
     */
    public static void initHSVideoSDKAgain(CommandLineBean commandLineBean, String nick) {
        if (isHSVideoSDKInit) {
            CommandLine.getInstance().enterLine(commandLineBean, "指挥连线", nick, new Setting());
            return;
        }
        againLine = commandLineBean;
        againNick = nick;
        initHSVideoSDK();
    }


    public final static boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gps;
    }

    private void showCharacteristic(DoInteractionBean doInteractionBean) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_characteristic, null);

        final PopupWindow popupCharacteristic = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupCharacteristic.setBackgroundDrawable(new BitmapDrawable());
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvLastLoginTime = (TextView) contentView.findViewById(R.id.tv_lastLoginTime);
        TextView tvLiaojie = (TextView) contentView.findViewById(R.id.tv_liaojie);
        TextView tvDoItNow = (TextView) contentView.findViewById(R.id.tv_do_it_now);

        tvContent.setText(doInteractionBean.getData().getContent());
        tvLastLoginTime.setText(doInteractionBean.getData().getLastLoginTime());
        updateDoInteraction(doInteractionBean.getData().getId());

        //了解
        tvLiaojie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupCharacteristic.dismiss();
            }
        });

        //立即处理
        tvDoItNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupCharacteristic.dismiss();
                Intent intent = new Intent();
                intent.setClass(mContext, DeadLineSuperviseWarningActivity.class);
                intent.putExtra("sourceId", doInteractionBean.getData().getSourceId());
                startActivity(intent);
            }
        });
        popupCharacteristic.setFocusable(true);
        popupCharacteristic.showAtLocation(this.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);

        LawUtils.backgroundAlpha(this, 0.4f);
        popupCharacteristic.setOnDismissListener(() -> LawUtils.backgroundAlpha(ExecuteActivity.this, 1f));
    }

    public void getCharacteristic() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_DOINTERACTION, hashMap, new BeanCallBack<DoInteractionBean>() {
            @Override
            public void onSuccess(DoInteractionBean data) {
                disDialog();
                if (data != null && data.getData() != null) {
                    showCharacteristic(data);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, DoInteractionBean.class);
    }

    /**
     * 更新提示消息状态
     */
    public void updateDoInteraction(String messageId) {
        String url = ExecuteConstants.UPDATE_DOINTERACTION + "?messageId=" + messageId;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
            }

            @Override
            public void onFail(Error error) {

            }
        }, ExecuteBaseBean.class);
    }

    private void doLoginNim() {
        String account = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        if (!(Constants.TYPE == 1 || Constants.TYPE == 2)) {
            account = "test_" + account;
        }
        PLog.d("bindId = " + account);
        final String password = "YOUR_NIM_TOKEN";
        final LoginInfo info = new LoginInfo(account, password);
        PLog.d("YUNXIN", "云信登录" + info.getAccount());
        final String finalAccount = account;
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                PLog.d("YUNXIN", "云信 登录成功" + param.getAccount());
                ContextApplicationLike.isZXHD = false;
                ExeCache.setAccount(info.getAccount());
                saveLoginInfo(finalAccount, password);
                messageReceiverObserver.onEvent(null);
            }

            @Override
            public void onFailed(int code) {
                PLog.d("YUNXIN", "云信登录失败：：" + code);
                if (code == 302) {
                    PLog.d("YUNXIN", "账号密码错误");
                }

            }

            @Override
            public void onException(Throwable exception) {
                PLog.e("xxxxxxxxxxxxxxx", exception.getMessage());
                PLog.d(exception.getMessage());
            }
        });
        AVChatKit.setAccount(account);

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                PLog.d("YUNXIN", "云信登录相关回调" + status.getValue() + "当前登录用户" + NimUIKit.getAccount());
                if (status == StatusCode.KICKOUT) {
                    if (!(Constants.TYPE == 2 || Constants.TYPE == 4)) {
                        NIMClient.getService(AuthService.class).logout();
                        Intent intent = new Intent(mContext, LoginNewActivity.class).putExtra(Constants.IS_REGISTERJGPUSH, true);
                        startActivity(intent);
                        CustomToast.showToastLong("本账户已在其他地方登录，如果非本人操作，请重新登录，并修改密码！");
                        PLog.outPutLog("HSVideoSDK disconnect");
                        HSVideoSDK.getInstance().disconnect();
                        PLog.outPutLog( "本账户在其他地方登录");
                        PLog.i("ContextApplicationLike" , "user_logout ");
                        isHSVideoSDKInitOver = false;
                        ContextApplicationLike.token = "";
                        SpUtils.putString("token", "");
                        finish();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ContextApplicationLike.isFaceZhiFuBao = false;
                                CustomToast.showToastMultipleClicks("本账户已在其他地方登陆，如果非本人操作，请重新进入。");
                            }
                        });
                        AppUtils.getHandler().postDelayed(() -> ContextApplicationLike.manager.exit(), 1500);
                        NIMClient.getService(AuthService.class).logout();
                    }
                }
            }
        }, true);
        // 更新用户资料

        String userName = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        if (!TextUtils.isEmpty(userName)) {
            Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
            fields.put(UserInfoFieldEnum.Name, userName);
            NIMClient.getService(UserService.class).updateUserInfo(fields);
        }
    }

    /**
     * 保存用户信息到SP
     *
     * @param account 用户id
     * @param token   密码
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 启动工作台页面
     */
    public static void start(Context context, Intent extras) {
        final Intent intent = new Intent();
        intent.setClass(context, ExecuteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
    }

    /**
     * 解析intent
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {

            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            PLog.d("收到=======================");
            PLog.d("messages.getContent" + message.getContent());
            PLog.d("messages.getSessionType" + message.getSessionType());
            PLog.d("messages" + new Gson().toJson(message));
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    public void customintent(int type) {
        if (type == 13) {
            Intent intent = new Intent();
            intent.setClass(this, LeaveMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            PLog.d("JMessageOpenClickActivity", "进入留言");
        } else if (type == 12) {
            //线索跳转
            Intent intent = new Intent();
            intent.setClass(this, NewPerformCluesActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            PLog.d("JMessageOpenClickActivity", "进入线索");

        } else if (type == 3) {
            Intent intent = new Intent();
            intent.setClass(this, MeetingListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            PLog.d("JMessageOpenClickActivity", "进入会议列表");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EndofaudioandvideoEvent stringEvent) {
        String userName = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        if (!(Constants.TYPE == 1 || Constants.TYPE == 2)) {
            userName = "test_" + userName;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", userName);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GETVIDEOROOMSTATUS, jsonObject.toString(), new BeanCallBack<OffEndofaudioandvideoEventBean>() {
            @Override
            public void onSuccess(OffEndofaudioandvideoEventBean value) {
                if (value.isData()) {
                    if (TeamAVChatActivity.instance != null) {
                        TeamAVChatActivity.instance.finish();
                    }
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, OffEndofaudioandvideoEventBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OffEndofaudioandvideoEvent(OffEndofaudioandvideoEvent stringEvent) {
        String userName = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        if (!(Constants.TYPE == 1 || Constants.TYPE == 2)) {
            userName = "test_" + userName;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", userName);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GETVIDEOROOMSTATUS, jsonObject.toString(), new BeanCallBack<OffEndofaudioandvideoEventBean>() {

            @Override
            public void onSuccess(OffEndofaudioandvideoEventBean value) {
                if (!value.isData()) {
                    CustMessageContentBean customMessageBean = new Gson().fromJson(stringEvent.getCode(), CustMessageContentBean.class);
                    TeamAVChatActivity.startActivity(AVChatKit.getContext(), true, customMessageBean.getTeamId(), customMessageBean.getRoom(), customMessageBean.getMembers(), customMessageBean.getTeamName(), customMessageBean.getChatType());
                }
            }

            @Override
            public void onFail(Error error) {
            }
        }, OffEndofaudioandvideoEventBean.class);
    }

    private void getFeedBackCount() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        params.put("pageSize", "15");
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCKFKCOUNT_SHANGHAI, params, new BeanCallBack<GetCaseWebSearchFeedListBean>() {
            @Override
            public void onSuccess(GetCaseWebSearchFeedListBean value) {
                disDialog();
                if (value.getData() != null && value.getData().getList() != null) {
                    ContextApplicationLike.FeedbakNums = value.getData().getCount();
                    setFeedBackNumber(ContextApplicationLike.FeedbakNums);
                }
            }

            private void setFeedBackNumber(int count) {
                EventBus.getDefault().post(new NumberMessageEvent(count, 12));
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, GetCaseWebSearchFeedListBean.class);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginYunXin(LoginNimExeEvent loginNimExeEvent) {
        doLoginNim();//登录云信
    }

    /**
     * 用refresh_token刷新登录token
     */
    private void loginExeCue() {
        if (!NetWorkUtils.checkEnable(mContext)) {
            CustomToast.showToastLong("网络无连接");
            return;
        }
        String refreshToken = SpUtils.getString("refresh_token", "");
        HashMap map = new HashMap<>();
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN + "?grant_type=refresh_token&refresh_token=" + refreshToken, map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.d("IOExceptiontoken===" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String json = response.body().string();
                try {
                    PLog.i("b.tester", " refresh_token=response.code() ==" + response.code());
                    if (code == 200) {
                        ExecuteLoginBean loginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                        ContextApplicationLike.token = loginBean.getToken_type() + " " + loginBean.getAccess_token();
                        SpUtils.putString("token", ContextApplicationLike.token);
                        SpUtils.putString("refresh_token", loginBean.getRefresh_token());
                        SpUtils.putLong("token_date", System.currentTimeMillis());
                        SpUtils.putInt("expires_in", loginBean.getExpires_in());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void logout() {

    }

    private void showSfzExpired() {
        AESSPUtils.saveString(Constants.USERNAME_SFZ_EXPIRED + userId, userId + DateUtil.getSimpleDateToStriping());
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_verified_date_expired, null);
        popupWindowSfzExpired = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowSfzExpired.setBackgroundDrawable(new BitmapDrawable());
        popupWindowSfzExpired.setOutsideTouchable(false);
        popupWindowSfzExpired.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindowSfzExpired.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindowSfzExpired.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(ExecuteActivity.this, 1f);
            }
        });

        if (timer == null) {
            initTimer();
        }
        timer.start();
        tvToUploadSfz = contentView.findViewById(R.id.tv_save);
        tvCancelSfz = contentView.findViewById(R.id.tv_cancel);
        ImageView ivDelete = contentView.findViewById(R.id.iv_delete);

        //设置各个控件的点击响应
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSfzExpired != null) {
                    popupWindowSfzExpired.dismiss();
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });

        tvToUploadSfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSfzExpired != null) {
                    popupWindowSfzExpired.dismiss();
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                Intent intent = new Intent(mContext, CertificationActivity.class);
                startActivityForResult(intent, CER_USER);
            }
        });

        tvCancelSfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowSfzExpired != null) {
                    popupWindowSfzExpired.dismiss();
                }
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        });

    }

    private void initTimer() {

        try {
            timer = new CountDownTimer(10 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvToUploadSfz.setText("去上传(" + (millisUntilFinished / 1000 + 1) + ")");
                }

                @Override
                public void onFinish() {
                    if (popupWindowSfzExpired != null) {
                        popupWindowSfzExpired.dismiss();
                    }
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    Intent intent = new Intent(mContext, CertificationActivity.class);
                    startActivityForResult(intent, CER_USER);
                }

            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getPollingvalidity(String displayUserId) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.POLLING_VALIDITY + "?userId=" + displayUserId, new BeanCallBack<PollingvalidityBean>() {
            @Override
            public void onSuccess(PollingvalidityBean pollingvalidityBean) {
                disDialog();
                try {
                    if ("1".equalsIgnoreCase("" + pollingvalidityBean.getData())) {
                        showSfzExpired();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Error error) {
                disDialog();
            }
        }, PollingvalidityBean.class);
    }


    /**
     * 获取舆情列表未读数量
     */
    public void getYQNum() {
        String finalToken = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId().trim() + "##" +
                ContextApplicationLike.getExecueUserInfo().getUser_info().getId().trim();
        String token = Base64.encodeToString(finalToken.getBytes(), Base64.DEFAULT);
        token = token.replace("\n","");
        HttpExcueWorkUtils.getInstance().getYQ(ExecuteConstants.HOST_YQ + "/yq_info/unHandleYqNumber",
                token, new BeanCallBack<YQBeanNum>() {
            @Override
            public void onSuccess(YQBeanNum yqBean) {
                setYQNumber(yqBean.getData());
                ContextApplicationLike.YQNum = yqBean.getData();
                EventBus.getDefault().post(new WorkrefreshBean(405));
            }

            private void setYQNumber(int data) {
                EventBus.getDefault().post(new NumberMessageEvent(data, 1));
            }

            @Override
            public void onFail(Error error) {

            }
        }, YQBeanNum.class);
    }

    /**
     * 获取线索列表未读数量
     */
    public void getCLueNum(String ajbs, String id) {
        HashMap map = new HashMap();
        map.put("userId", id);
        map.put("ajbs", ajbs);
        map.put("clueStateCode", "6");
        PLog.d("线索角标" + map.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_UN_CHECK_CLUE_NUM, map, new BeanCallBack<ClueNumBean>() {
            @Override
            public void onSuccess(ClueNumBean data) {
                if (!TextUtils.isEmpty(data.getData())) {
                    setClueNumber(Integer.valueOf(data.getData()));
                } else {
                    setClueNumber(0);
                }
            }

            private void setClueNumber(Integer data) {
                EventBus.getDefault().post(new NumberMessageEvent(data, 2));
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, ClueNumBean.class);
    }

    private void getUnreadChakong() {
        String url = ExecuteConstants.GET_ASSIST_UNREAD;
        HttpExcueWorkUtils.getInstance().get(url,new BeanCallBack<UnReadBean>(){
            @Override
            public void onSuccess(UnReadBean data) {
                try {
                    ContextApplicationLike.CocheckNums = data.getData();
                    setZXCKNumber(ContextApplicationLike.CocheckNums);
                } catch (Throwable e) {
                }
            }
            private void setZXCKNumber(int data) {
                EventBus.getDefault().post(new NumberMessageEvent(data, 11));
            }
            @Override
            public void onFail(Error error) {
            }
        },UnReadBean.class);

    }

    /**
     * 获取留言列表未读数量
     */
    public void getMesNum(String ajbs, String id) {
        PLog.d("留言角标" + ExecuteConstants.GET_UN_READ + "?id=" + id + "&anjianbiaoshi=" + ajbs);
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_UN_READ, new BeanCallBack<ClueNumBean>() {
            @Override
            public void onSuccess(ClueNumBean data) {
                try {
                    if (!TextUtils.isEmpty(data.getData())) {
                        setMesNumber(Integer.valueOf(data.getData()));
                    } else {
                        setMesNumber(0);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            private void setMesNumber(Integer data) {
                EventBus.getDefault().post(new NumberMessageEvent(data, 3));
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, ClueNumBean.class);
    }

    /**
     * 获取领导信箱列表未读数量
     */
    public void getMailBoxNum(String courtId) {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_LIST_EXREPORT + "?courtId=" + courtId + "&size=10&current=1&type=0&apptype=1", new BeanCallBack<CaseReportListBean>() {
            @Override
            public void onSuccess(CaseReportListBean data) {
                try {
                    if (data != null && !TextUtils.isEmpty(data.getData().getTotal())) {
                        setBoxNumber(Integer.valueOf(data.getData().getTotal()));
                        ContextApplicationLike.MailBoxNum = Integer.valueOf(data.getData().getTotal());
                    } else {
                        setBoxNumber(0);
                    }
                    EventBus.getDefault().post(new WorkrefreshBean(402));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            private void setBoxNumber(Integer data) {
                EventBus.getDefault().post(new NumberMessageEvent(data, 4));

            }

            @Override
            public void onFail(Error error) {

            }
        }, CaseReportListBean.class);
    }


    public void getTeamList(String userId) {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_TEAM_LIST + "?userId=" + userId, new BeanCallBack<WorkTeamBean>() {
            @Override
            public void onSuccess(WorkTeamBean data) {
                setTeamList(data);
            }

            private void setTeamList(WorkTeamBean data) {

                ContextApplicationLike.TEAM_MESSAGE_NUM = 0;
                PLog.d("获取到的团队数量" + data.getData().size());
                PLog.d("团队未读消息角标:::" + ContextApplicationLike.TEAM_MESSAGE_NUM);
                AppUtils.getHandler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageInfoEvent(-1));
                    }
                }, 1000);
                AppUtils.getHandler().postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new NumberMessageEvent(ContextApplicationLike.TEAM_MESSAGE_NUM, 5));
                    }
                }, 1000);
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, WorkTeamBean.class);
    }


    /*Android6.0动态权限 */

    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);//筛选
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    private List<String> findDeniedPermissions(String[] permission) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permission) {
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                PathHolder.mkAllPath();
            }
        }
    }

    /**
     * 启动应用的设置
     *
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

}

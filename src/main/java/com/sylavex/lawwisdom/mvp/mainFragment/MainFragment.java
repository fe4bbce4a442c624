/*
 * Drives the app's home dashboard. Each tile tap opens a screen or asks the presenter for work,
 * and each badge shows a count the presenter returns. A selected case (caseBean), chosen measure
 * (incidentType), judge record and case detail form shared state. Most case actions check that
 * state first. The case picker returns through onActivityResult with request 0; the fragment then
 * saves a judge record through the presenter, and the answer comes back in addJudgeRecord.
 * onCreateView binds views and registers the EventBus, the broadcast receiver and the video SDK
 * network listener before any callback can arrive, and onDestroyView undoes them. Badge updates
 * all pass through setText, which formats the number and then re-reads every badge in
 * calculateCount.
 */
package com.sylavex.lawwisdom.mvp.mainFragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.hsuimodule.sdk.HSSDKNetStateListener;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.Base.MeetingCase;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.activitys.CaseNumberSearchActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationActivity;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.OnSiteForensicsRecordActivity;
import com.sylavex.lawwisdom.activitys.PersonalInfoFragment;
import com.sylavex.lawwisdom.activitys.ScanONsiteForensicsActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CanlDoThisBean;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.FunctionControlBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.NumChangeBean;
import com.sylavex.lawwisdom.beans.TheGetUpdateInfo;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.events.BannerEvent;
import com.sylavex.lawwisdom.events.EventRefreshBean;
import com.sylavex.lawwisdom.events.ReconnectBean;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.command.myassist.MyAssistActivity;
import com.sylavex.lawwisdom.mvp.health.HealthReportActivity;
import com.sylavex.lawwisdom.mvp.health.HealthSelectActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter.ImageTitleAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.WarningMainActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling.CallingListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.GriderListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.executiveSpervision.ExecutiveSpervisionActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.NewLeaderMessageBoxActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.remark.CaseRemarkActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.reward.MyRewardListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory.TeleDicActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskChangeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.videoBack.VideoPlayBackActivity;
import com.sylavex.lawwisdom.mvp.mainService.MainReportService;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginSucessActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsPersonActivity;
import com.sylavex.lawwisdom.services.BackGroundTaskService;
import com.sylavex.lawwisdom.services.DownloadOtherIntentService;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.uploadfile.ToUploadActivity;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao;
import com.sylavex.lawwisdom.utils.Base64;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PermissionsUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainFragmentView, so the presenter created in createPresenter pushes results back
 * through the overridden view methods (loadMainNum, getJudgeRecord, getLeaveTraceCount,
 * setTaskUnRead and the rest). The static caseBean, incidentType and judegRecordBean fields
 * outlive a single instance, so a recreated fragment starts with the previous selection until
 * getJudgeRecord replaces or clears it.
 */
public class MainFragment extends MvpFragment<MainFragmentPersenter> implements MainFragmentView {

    private static final String TAG = MainFragment.class.getSimpleName();
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Broadcast action that MessageNumberReceiver is registered for in onCreateView; it must match
     * the action string senders use.
     */
    public static final String MSG_NUMBER_ACTION = "msg_action";
    @BindView(R.id.iv_message)
    RelativeLayout ivMessage;
    @BindView(R.id.message_number)
    TextView message_number;

    @BindView(R.id.current_line)
    LinearLayout currentLine;

    @BindView(R.id.ib_case_select)
    ImageButton caseSelectIB;

    @BindView(R.id.tv_case)
    TextView caseTV;
    @BindView(R.id.tv_case_title)
    TextView caseTVTitle;

    @BindView(R.id.tv_take_measure)
    TextView takeMeasureTV;
    @BindView(R.id.tv_take_measure_title)
    TextView takeMeasureTVTitle;

    @BindView(R.id.ib_leader_box)
    ImageView leaderMailBoxIB;

    @BindView(R.id.iv_header)
    ImageView ivHeader;

    @BindView(R.id.btn_title)
    Button btnTitle;

    @BindView(R.id.wating_the_case_number)
    TextView wating_the_case_number;//待办事项数量

    @BindView(R.id.overdue_case_number)
    TextView overdue_case_number;
    @BindView(R.id.term_warning_number)
    TextView term_warning_number;
    @BindView(R.id.term_huishang_number)
    TextView term_huishang_number;//会商数量
    /**
     * Not bound by ButterKnife. onCreateView looks it up by id, and setNumbers fills it with the
     * count of pending uploads.
     */
    private TextView term_unuplodefile_numberText;

    @BindView(R.id.term_unuplodefile_number11)
    TextView termUnuplodefileNumber11;//待办数量

    @BindView(R.id.term_collaboration_number)
    TextView termCollaborationNumber;//协助数量
    @BindView(R.id.term_iscalling_number)
    TextView term_iscalling_number;//远程指挥数量
    @BindView(R.id.term_isevidence_number)
    TextView term_isevidence_number;//执法音视频数量
    @BindView(R.id.lv_tel_dic)
    LinearLayout lvTelDic;

    @BindView(R.id.iv_tag0)
    ImageView ivTag0;
    @BindView(R.id.iv_tag1)
    ImageView ivTag1;
    @BindView(R.id.iv_tag2)
    ImageView ivTag2;
    @BindView(R.id.iv_tag3)
    ImageView ivTag3;
    @BindView(R.id.iv_tag4)
    ImageView ivTag4;
    @BindView(R.id.iv_tag5)
    ImageView ivTag5;
    @BindView(R.id.iv_tag6)
    ImageView ivTag6;
    @BindView(R.id.iv_tag7)
    ImageView ivTag7;
    @BindView(R.id.iv_tag8)
    ImageView ivTag8;
    @BindView(R.id.iv_tag_task)
    ImageView ivTagTask;

    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.ll_main_task)
    RelativeLayout llMainTask;
    @BindView(R.id.ll_todo_thecase)
    RelativeLayout llTodoThecase;
    @BindView(R.id.ll_overdue_thecase)
    RelativeLayout llOverdueThecase;
    @BindView(R.id.ll_early_warning)
    RelativeLayout llEarlyWarning;
    @BindView(R.id.ll_main_huishang)
    RelativeLayout llMainHuishang;
    @BindView(R.id.ll_commanding)
    RelativeLayout llCommanding;
    @BindView(R.id.ll_main_unuplod)
    RelativeLayout llMainUnuplod;
    @BindView(R.id.ll_main_isevidence)
    RelativeLayout llMainIsevidence;

    @BindView(R.id.ll_main_collaboration)
    RelativeLayout ll_main_collaboration;
    @BindView(R.id.personalinfo)
    RelativeLayout personalinfo;//个人信息修改
    RelativeLayout llTodoTask;
    @BindView(R.id.ll_reward)
    RelativeLayout llReward;

    @BindView(R.id.ll_yuqing)
    RelativeLayout llYuqing;

    @BindView(R.id.ll_peixun)
    RelativeLayout llPeixun;

    @BindView(R.id.ll_grid)
    RelativeLayout llGrid;

    @BindView(R.id.ll_assist)
    RelativeLayout llAssist;
    RelativeLayout ll_warning;
    RelativeLayout ll_overdue_thecase;
    RelativeLayout ll_outtime;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.ll_take_help)
    RelativeLayout llTakeHelp;//支援
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.law_star_new)
    ImageView law_star_new;
    @BindView(R.id.iv_personalinfo)
    ImageView ivPersonalinfo;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_video_play)
    LinearLayout llVideoPlayPlay;
    @BindView(R.id.lay_main_fragment)
    LinearLayout lay_main_fragment;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_leave_trace)
    LinearLayout llLeaveTrace;
    @BindView(R.id.ll_call_center)
    LinearLayout llCallCenter;
    @BindView(R.id.record_audio)
    LinearLayout recordAudio;
    @BindView(R.id.ll_incident_reporting)
    LinearLayout llIncidentReporting;
    @BindView(R.id.ll_locale)
    LinearLayout llLocale;
    @BindView(R.id.ll_excute_log)
    LinearLayout llExcuteLog;
    @BindView(R.id.ll_executive_specification)
    LinearLayout llExecutiveSpecification;
    @BindView(R.id.correlative_case_number)
    TextView correlativeCaseNumber;
    @BindView(R.id.ll_correlative_Case)
    LinearLayout llCorrelativeCase;//相关案件
    @BindView(R.id.ll_direct_survey)
    LinearLayout llDirectSurvey;//不动产调查
    @BindView(R.id.ll_auction)
    LinearLayout llAuction;//拍卖评估
    @BindView(R.id.ll_throughout_interview)
    LinearLayout llThroughoutInterview;//终本访谈
    @BindView(R.id.ll_coerive)
    LinearLayout llCoerive;//强制措施
    @BindView(R.id.expert_consultation)
    LinearLayout expertConsultation;//专家会诊
    @BindView(R.id.expert_consultation_number)
    TextView expert_consultation_number;//专家会诊
    @BindView(R.id.tv_assit_main)
    TextView tvAssitMain;
    @BindView(R.id.tv_video_huixiang)
    TextView tv_video_huixiang;
    @BindView(R.id.ll_video_playback)
    LinearLayout llVideoPlayback;
    @BindView(R.id.tv_case_click)
    TextView tvCaseClick;
    @BindView(R.id.ll_aj)
    LinearLayout llAj;
    @BindView(R.id.tv_case_close)
    TextView tvCaseClose;
    @BindView(R.id.ll_jkgl)
    LinearLayout llJkgl;
    @BindView(R.id.ll_law_star)
    RelativeLayout llLawStar;

    /**
     * Backgrounds for the case-select button; caseSelct swaps between them as isUnit flips, the
     * unit image for unit scope and the personal image otherwise.
     */
    Drawable imageUnitrRes, imagePerRes;

    /**
     * Counters copied from GetMainNumBean in loadMainNum. dsrly and zxxs are shown as badges, and
     * qayj and jdyj are forwarded as extras by warningMessage.
     */
    private int zxxs, qacq, jdcq, qayj, jdyj, dbsx, dsrly;
    MessageNumberReceiver mReceiver;
    private BroadcastReceiver mNetBroadcastReceiver;

    private DatabaseHelper helper;
    private Unbinder mUnbinder;
    Fragment mfragment;
    /**
     * Time of the last accepted case-scope toggle. It starts at 0, so the first tap always passes
     * the 5000 ms check in caseSelct.
     */
    long lastClickTime;
    /**
     * Current judge record. Its id is sent to the case picker, to modJudgeRecord when closing and
     * to updataMeasure. Being static, it survives view recreation.
     */
    private static JudegRecordBean judegRecordBean;
    /**
     * Chosen execution measure. null means none, and photo, audio, video and location actions
     * refuse to start without it.
     */
    public static IncidentType incidentType;
    Activity mActivity;
    /**
     * true means unit scope and false personal scope. caseSelct toggles it, and onResume
     * re-requests getMainNum(3) only in personal scope.
     */
    boolean isUnit = true;
    /**
     * Selected case. null means no case, and every case-bound action checks this before reading ah
     * or ajbs.
     */
    private static CaseBean caseBean;
    String zxcs = "";

    private String UserId;
    /**
     * Detail for caseBean, filled asynchronously by inithttpdetail. While it is null, the
     * closed-case test (sfja equal to "0") does not fire, so actions proceed.
     */
    private CaseDetailBean caseDetailBean;

    private ImageTitleAdapter imageTitleAdapter;
    /**
     * Permission request codes. The FIST and SECOND pairs chain camera then microphone for
     * leave-trace video and command-centre calls. The plain pair covers single-permission photo
     * and audio. onRequestPermissionsResult maps each code back to its next step.
     */
    private static final int CAMERA_FIST_REQUEST_DATA = 14;
    private static final int AUDIO_SECOND_REQUEST_DATA = 15;
    private static final int CAMERA_REQUEST_DATA = 12;
    private static final int AUDIO_REQUEST_DATA = 13;
    private static final int CENTER_CAMERA_FIST_REQUEST_DATA = 16;
    private static final int CENTER_AUDIO_SECOND_REQUEST_DATA = 17;

    /**
     * healAdmin decides which health screen ll_jkgl opens. unit_code is the logged-in court id,
     * used for function control, leave-trace counts and the assist label.
     */
    private String healAdmin, unit_code;
    private UserInfoBean infoBean;
    private String userId;
    private int messageNum;
    private int level;
    private String typeUser;
    /**
     * Label chosen in setFunctionControl and appended to the refusal toast in
     * junmToAssistActivity. It stays null until the first function-control response arrives.
     */
    private String assistStr;
    /**
     * Shared Intent reused by several launchers. Each use overwrites it before starting an
     * activity, so no state carries between them.
     */
    Intent intent;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Built without an explicit Looper, so it uses the looper of the thread constructing the
     * fragment. Posting message 2018 here moves the quit-and-restart off whatever thread the SDK
     * listener calls from.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // 2018 is the code the network-state listener posts when the network drops
            // mid-meeting. The meeting is quit first, then video recording restarts with the flag
            // true, unlike the false used for a user-initiated start.
            if (message.what == 2018) {
                PLog.d(TAG, " networkState  quitMeeting  ");
                PLog.outPutLog(" quitMeeting  ");
                HSVideoSDK.getInstance().quitMeeting();
                PLog.d(TAG, " networkState  take_video  ");
                mvpPresenter.take_video(caseBean, incidentType, true);
            }
            // Returning false lets the Handler's own handleMessage run too; it does nothing here.
            return false;
        }
    });
    /**
     * Backing list for imageTitleAdapter. setBannerData clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    List<BannerDataBean.DataBean> bannerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params from XML are not applied
        // against a container.
        View view = inflater.inflate(R.layout.main_fragment_layout, null);
        ll_overdue_thecase = (RelativeLayout) view.findViewById(R.id.ll_overdue_thecase);
        ll_overdue_thecase.setOnClickListener(onClickListener);
        mfragment = this;
        mActivity = this.getActivity();
        // Must run before any @BindView field is touched; the justify calls and visibility
        // settings below depend on it. mUnbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        TextMessageUtils.justifyTextString(caseTVTitle, 4);
        TextMessageUtils.justifyTextString(takeMeasureTVTitle, 4);

        // Registration is paired with unregister in onDestroyView. Registering twice on the same
        // instance would throw, so this stays in onCreateView only.
        EventBus.getDefault().register(this);
        helper = DatabaseHelper.getDaoHelp(mActivity);
        term_unuplodefile_numberText = (TextView) view.findViewById(R.id.term_unuplodefile_number);
        // Chains through the application's user info; if the login info is not ready, the first
        // null in this chain throws during view creation.
        unit_code = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // false asks only for the flags and the assist label. main_collaboration passes true to
        // also navigate once the response arrives.
        mvpPresenter.functionControl(unit_code, false);
        mvpPresenter.getJudgeRecord();


        // Requests the leave-trace, command and conference counts for the unit, which arrive in
        // getLeaveTraceCount.
        runTimer();
        canIDoThis();

        // Uses whatever level loadMainNum last stored. The int default 0 falls in the visible set
        // {0, 1, 6}, so a fresh instance shows the mailbox and case-select buttons.
        if (0 == level || 1 == level || 6 == level) {
            leaderMailBoxIB.setVisibility(View.VISIBLE);
            caseSelectIB.setVisibility(View.VISIBLE);
            caseSelectIB.setBackground(imageUnitrRes);
        } else {
            leaderMailBoxIB.setVisibility(View.INVISIBLE);
            caseSelectIB.setVisibility(View.INVISIBLE);
            caseSelectIB.setBackground(imageUnitrRes);
        }
        PLog.e("manny", Constants.HTTPIMAGEURL);
        // Receiver for MSG_NUMBER_ACTION, registered on the activity and released in
        // onDestroyView. Creating a new one per view keeps the register/unregister pair balanced.
        mReceiver = new MessageNumberReceiver();
        IntentFilter iF = new IntentFilter();
        iF.addAction(MSG_NUMBER_ACTION);
        mActivity.registerReceiver(mReceiver, iF);
        // When the SDK reports NETWORK_UNAVAILABLE while the presenter is in a meeting, the
        // restart goes through mhandler. onDestroyView sets the listener back to null so it no
        // longer references this fragment.
        HSVideoSDK.getInstance().setNetStateListener(new HSSDKNetStateListener() {
            @Override
            public void networkState(String state) {
                PLog.d(TAG, " networkState = " + state);
                PLog.outPutLog(" networkState = " + state);
                if (state.equals("NETWORK_UNAVAILABLE")) {
                    if (mvpPresenter.isMeeting) {
                        mhandler.sendEmptyMessage(2018);
                    }

                }
            }
        });
        // Pattern for every tile below: throttleFirst(2, SECONDS) passes the first tap and drops
        // further taps within two seconds. For example, taps at 0 s, 1.5 s and 2.5 s fire twice,
        // at 0 s and 2.5 s. Subscriptions go through addDisposable.
        addDisposable(RxView.clicks(personalinfo)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            toPersonal();
                        }));
        addDisposable(RxView.clicks(ivMessage)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            message();
                        }));
        addDisposable(RxView.clicks(rlTool)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            tool();
                        }));
        addDisposable(RxView.clicks(leaderMailBoxIB)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            leaderMailBox();
                        }));
        addDisposable(RxView.clicks(llMainTask)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            toTask();
                        }));
        addDisposable(RxView.clicks(llTodoThecase)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            todoTheCase();
                        }));
        // This tile opens client messages (toMessageFromClient), not the overdue list its id
        // suggests.
        addDisposable(RxView.clicks(llOverdueThecase)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            toMessageFromClient();
                        }));
        // This tile opens other-case clues (toOtherPerformClues).
        addDisposable(RxView.clicks(llEarlyWarning)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            toOtherPerformClues();
                        }));
        addDisposable(RxView.clicks(llMainHuishang)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            toHuiShang();
                        }));
        addDisposable(RxView.clicks(llCommanding)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            toCommanding();
                        }));
        addDisposable(RxView.clicks(llMainUnuplod)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_main_unuplod();
                        }));
        addDisposable(RxView.clicks(ll_main_collaboration)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            main_collaboration();
                        }));

        addDisposable(RxView.clicks(caseTV)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            caseSlect();
                        }));
        addDisposable(RxView.clicks(takeMeasureTV)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_implementation_measures();
                        }));
        addDisposable(RxView.clicks(tvCaseClose)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            closeCase();
                        }));
        addDisposable(RxView.clicks(llLeaveTrace)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_leave_trace();
                        }));
        addDisposable(RxView.clicks(llCallCenter)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            callCenter();
                        }));
        addDisposable(RxView.clicks(llPhoto)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            takePhoto();
                        }));
        addDisposable(RxView.clicks(recordAudio)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            record_audio();
                        }));
        addDisposable(RxView.clicks(llIncidentReporting)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            incident_reporting();
                        }));
        addDisposable(RxView.clicks(llLocale)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_locale();
                        }));
        addDisposable(RxView.clicks(llExcuteLog)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_excute_log();
                        }));

        // The four case-work tiles share addFim, which branches on the view id passed in.
        addDisposable(RxView.clicks(llDirectSurvey)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            addFim(llDirectSurvey);
                        }));
        addDisposable(RxView.clicks(llCorrelativeCase)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            correlativeCase();
                        }));
        addDisposable(RxView.clicks(llAuction)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            addFim(llAuction);
                        }));
        addDisposable(RxView.clicks(llThroughoutInterview)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            addFim(llThroughoutInterview);
                        }));
        addDisposable(RxView.clicks(llCoerive)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            addFim(llCoerive);
                        }));
        addDisposable(RxView.clicks(llYuqing)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_yuqing();
                        }));
        addDisposable(RxView.clicks(llPeixun)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_peixun();
                        }));
        addDisposable(RxView.clicks(llVideoPlayback)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_video_playback();
                        }));
        addDisposable(RxView.clicks(llVideoPlayPlay)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_video_play();
                        }));

        // Opens the command package's MyAssistActivity with no case extras, unlike ll_assist which
        // passes the selected case.
        addDisposable(RxView.clicks(llTakeHelp)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            llTakeHelp();
                        }));
        addDisposable(RxView.clicks(llGrid)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_grid();
                        }));
        addDisposable(RxView.clicks(llAssist)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_assist();
                        }));
        addDisposable(RxView.clicks(llReward)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_reward();
                        }));
        addDisposable(RxView.clicks(llJkgl)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_jkgl();
                        }));
        addDisposable(RxView.clicks(llAj)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_aj();
                        }));
        addDisposable(RxView.clicks(llLawStar)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒钟之内只取一个点击事件，防抖操作
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            ll_LawStar();
                        }));

        return view;
    }

    @Override
    public void setMessageUnReadNumber(UnReadMessageBean bean) {
    }


    /**
     * Passes the two warning counters last stored by loadMainNum, or 0 before any response.
     */
    private void warningMessage() {
        Intent intent = new Intent(mActivity, WarningMainActivity.class);
        intent.putExtra("jdyj", jdyj);
        intent.putExtra("qayj", qayj);
        startActivity(intent);
    }

    @Override
    public void setUserloginstatus(LoginStateBean bean) {
    }

    /**
     * Navigates through the activity's navigation graph, so the host activity must contain
     * R.id.nav_host_fragment or findNavController throws.
     */
    void toPersonal() {
        androidx.navigation.Navigation.findNavController(mActivity, R.id.nav_host_fragment).navigate(R.id.navigation_personal);
    }

    /**
     * Setting "law_str" makes onResume hide the "new" marker on the law-star tile from then on.
     */
    void ll_LawStar() {
        startActivity(new Intent(mActivity, LawStarNewActivity.class));
        SpUtils.putBoolean("law_str", true);
    }

    private void toSuperviseList() {
        startActivity(new Intent(mActivity, ExecutiveSpervisionActivity.class));
    }

    void tool() {
        startActivity(new Intent(mActivity, AccountUtilActivity.class));
    }

    void todoTheCase() {
        startActivity(new Intent(mActivity, CommissNewActivity.class));
    }

    /**
     * Re-fetches function control with isassiate true; setFunctionControl then decides whether to
     * open the assist screen.
     */
    void main_collaboration() {
        mvpPresenter.functionControl(unit_code, true);
    }

    /**
     * Filters on the case number ah. It passes when ah contains "执恢", or when it contains none of
     * "执保", "执异", "执复", "执监", "执协", "执他". For example, an ah with "执异" and no "执恢" is refused with
     * a toast, while one with both passes. With no case selected, the screen opens without case
     * extras.
     */
    private void junmToAssistActivity() {
        if (caseBean != null) {
            if (caseBean.ah.contains("执恢") || !caseBean.ah.contains("执保") && !caseBean.ah.contains("执异") && !caseBean.ah.contains("执复") && !caseBean.ah.contains("执监") && !caseBean.ah.contains("执协") && !caseBean.ah.contains("执他")) {
                Intent intent = new Intent(getContext(), MyAssistActivity.class);
                intent.putExtra("isMessage", caseBean.isMessage); //是否企业执行协助的标志
                intent.putExtra("isClue", caseBean.isClue); //是否是有奖举报
                intent.putExtra("isCcck", caseBean.isCcck);
                intent.putExtra("isSingle", caseBean.isSingle);
                intent.putExtra("isReward", caseBean.isReward);
                intent.putExtra("ajbs", caseBean.ajbs);
                intent.putExtra("ah", caseBean.ah);
                startActivity(intent);
            } else {
                CustomToast.showToastMultipleClicks("此功能仅支持执和执恢类型案件发起" + assistStr);
            }
        } else {
            startActivity(new Intent(getContext(), MyAssistActivity.class));
        }
    }

    /**
     * Opens the pending-upload list whose count setNumbers shows on this tile.
     */
    void ll_main_unuplod() {
        intent = new Intent(mActivity, ToUploadActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lv_tel_dic)
    void judgeTelDic() {
        Intent intent = new Intent(this.getActivity(), TeleDicActivity.class);
        this.getActivity().startActivity(intent);
    }

    /**
     * Needs both a case and a measure, and refuses a case whose detail says sfja "0". When a
     * runtime prompt is needed, the flow resumes in onRequestPermissionsResult under
     * CAMERA_REQUEST_DATA.
     */
    void takePhoto() {
        if (incidentType == null || caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件和执行措施");
        } else if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.sfja) && "0".equals(caseDetailBean.sfja)) {
            CustomToast.showToastMultipleClicks("此案件已结案");
        } else {
            if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.CAMERA)) {
                PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.CAMERA, CAMERA_REQUEST_DATA);
            } else {
                enterTakePhotoByPermission();
            }
        }
    }

    /**
     * Runs after the runtime grant. isCameraUseable also probes the device camera, and a failure
     * shows a settings-style dialog instead of capturing.
     */
    private void enterTakePhotoByPermission() {
        if (!PermissionsUtils.isCameraUseable()) {
            PermissionsUtils.showPermissionsDialog(mActivity, "摄像头");
        } else {
            //具备权限
            if (NetWorkUtils.checkEnable(mActivity)) {
                mvpPresenter.take_photo(caseBean, incidentType);
            } else {
                mvpPresenter.take_photo(caseBean, incidentType);
            }
        }
    }

    @OnClick(R.id.current_line)
    void currentLine() {
        startActivity(new Intent(mActivity, CommandingActivity.class));
    }

    /**
     * Builds a launch URI for a separate meeting app. The court id is prefixed to the user name
     * unless it is "0", so court "12" and user "abc" give "12abc". The MeetingCase is written as
     * JSON and Base64-encoded from UTF-8 bytes. Each '=' is replaced by a fixed token, and the
     * result is wrapped in 'a' and 'z'.
     */
    public void ll_video_play() {
        String userName = AESSPUtils.getString(Constants.USERNAME, "");
        String courtId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        if (!courtId.equals("0")) {
            userName = courtId + userName;
        }
        MeetingCase mc = new MeetingCase();
        mc.setUsername(userName);
        mc.setPwd(MainActivity.userPaw);
        mc.setToken("YOUR_MEETING_TOKEN");
        Gson gson = new Gson();
        String data = gson.toJson(mc);
        try {
            String lau = "a" + Base64.encode(data.getBytes("UTF-8")).replaceAll("=", "Pdcss") + "z";
            String url = "jumpscheme://com.sylavex.android.gbel.sg.duty/" + lau;
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the package means only that app can handle the URI. If the scheme does
            // not validate or nothing resolves, the download prompt appears instead.
            intent.setPackage("com.sylavex.android.gbel.sg.duty");
            if (LawUtils.schemeValid(mActivity, url)
                    && intent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivity(intent);
            } else {
                showPopwindow();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    void ll_video_playback() {
        startActivity(new Intent(mActivity, VideoPlayBackActivity.class));
    }

    /**
     * Dims the activity to 0.4 alpha while the prompt shows, and the dismiss listener restores 1.
     * Confirm closes the prompt and starts getHYXAppUpdate; cancel only closes it. Focusable lets
     * the popup take key input.
     */
    private void showPopwindow() {
        View contentview = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_tips, null);
        final PopupWindow popupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(mActivity, 0.4f);

        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
        TextView tv_cancel = contentview.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });

        TextView tv_confir = contentview.findViewById(R.id.tv_confir);
        tv_confir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                getHYXAppUpdate();
            }
        });
    }

    /**
     * Same case, measure and closed-case checks as the photo action, but no runtime permission is
     * requested here before take_local.
     */
    void ll_locale() {
        if (incidentType == null || caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件和执行措施");
        } else {
            if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.sfja) && "0".equals(caseDetailBean.sfja)) {
                CustomToast.showToastMultipleClicks("此案件已结案");
            } else {
                mvpPresenter.take_local(caseBean, incidentType);
            }
        }
    }

    /**
     * CountDownTimer with no-op callbacks. reset cancels and starts again, so the countdown
     * restarts from its full millisInFuture.
     */
    public class TakeCaseTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TakeCaseTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }

        public void reset() {
            cancel();
            start();
        }
    }

    /**
     * Rate-limited to one toggle per 5000 ms. A tap at t=0 toggles, at t=3000 it shows a toast, at
     * t=6000 it toggles back. Unit scope re-requests only leave-trace counts, and personal scope
     * also requests getMainNum(3).
     */
    @OnClick(R.id.ib_case_select)
    void caseSelct() {
        if ((System.currentTimeMillis() - lastClickTime) < 5000) {
            CustomToast.showToastMultipleClicks("切换过于频繁，请稍后再试");
            return;
        }
        lastClickTime = System.currentTimeMillis();
        isUnit = !isUnit;
        if (isUnit) {
            caseSelectIB.setBackground(imageUnitrRes);
            mvpPresenter.getLeaveTraceingCount(unit_code);
        } else {
            caseSelectIB.setBackground(imagePerRes);
            mvpPresenter.getMainNum(3);
            mvpPresenter.getLeaveTraceingCount(unit_code);
        }

    }

    @Override
    protected MainFragmentPersenter createPresenter() {
        return new MainFragmentPersenter(this);
    }

    /**
     * A null bean or data leaves all counters and level untouched. The server's dbaj is stored as
     * dbsx, and only dsrly and zxxs reach badges here.
     */
    @Override
    public void loadMainNum(int level, GetMainNumBean bean) {
        if (bean != null && bean.data != null) {
            this.level = level;
            qacq = bean.data.qacq;
            jdcq = bean.data.jdcq;
            qayj = bean.data.qayj;
            jdyj = bean.data.jdyj;
            dbsx = bean.data.dbaj;
            dsrly = bean.data.dsrly;
            zxxs = bean.data.zxxs;
            setText(dsrly, overdue_case_number);
            setText(zxxs, term_warning_number);
        }
    }

    public class MessageNumberReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }

    }

    /**
     * Same preconditions as takePhoto. A needed prompt returns through AUDIO_REQUEST_DATA to
     * enterRecordeAudioByPermission.
     */
    void record_audio() {
        if (incidentType == null || caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件和执行措施");
            return;
        }
        if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.sfja) && "0".equals(caseDetailBean.sfja)) {
            CustomToast.showToastMultipleClicks("此案件已结案");
            return;
        }
        if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.RECORD_AUDIO)) {
            PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.RECORD_AUDIO, AUDIO_REQUEST_DATA);
        } else {
            enterRecordeAudioByPermission();
        }
    }

    /**
     * isAudioUseable probes the microphone after the grant. The presenter call is posted to the UI
     * thread because this can run from a permission callback.
     */
    private void enterRecordeAudioByPermission() {
        if (!PermissionsUtils.isAudioUseable()) {
            PermissionsUtils.showPermissionsDialog(mActivity, "麦克风");
        } else {
            //具备权限
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (NetWorkUtils.checkEnable(mActivity)) {
                        mvpPresenter.record_audio(caseBean, incidentType);
                    } else {
                        mvpPresenter.record_audio(caseBean, incidentType);
                    }
                }
            });
        }
    }

    /**
     * Needs a case but not a measure or an open case, so remarks can be added to closed cases.
     */
    void incident_reporting() {

        if (caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件");
            return;
        }

        Intent intent = new Intent(getContext(), CaseRemarkActivity.class);
        intent.putExtra("ajbs", caseBean.ajbs);
        intent.putExtra("caseBeanAh", caseBean.ah);
        startActivity(intent);
    }

    @OnClick(R.id.ll_executive_specification)
    void ll_executive_specification() {
        Intent intent = new Intent(mActivity, ExecutiveSpecificationActivity.class);
        intent.putExtra("isRoot", true);
        intent.putExtra("name", "执行规范");
        startActivity(intent);
    }

    void llTakeHelp() {
        startActivity(new Intent(mActivity, com.sylavex.lawwisdom.mvp.command.myassist.MyAssistActivity.class));
    }

    @OnClick(R.id.expert_consultation)
    void expert_consultation() {
        CustomToast.showToast("正在开发中");
    }

    /**
     * 领导信箱
     */
    void leaderMailBox() {
        startActivity(new Intent(this.getActivity(), NewLeaderMessageBoxActivity.class));
    }

    /**
     * Request code 0 is handled in onActivityResult. Passing the current record id lets the picker
     * know the existing record, and select_type marks multi-select mode.
     */
    void caseSlect() {
        Intent intent = new Intent(getContext(), CaseNumberSearchActivity.class);
        intent.putExtra("add_case_show", true);
        if (judegRecordBean != null) {
            intent.putExtra("id", judegRecordBean.getId());
        }
        // 使用select_type进行归类，多选为multi_select
        intent.putExtra("select_type", "multi_select");
        startActivityForResult(intent, 0);
    }

    /**
     * Does nothing without a record id. caseBean is cleared at once so case actions stop, and the
     * rest of the state is cleared when the presenter calls setCaseClose.
     */
    void closeCase() {
        if (judegRecordBean != null && !TextUtils.isEmpty(judegRecordBean.getId())) {
            caseBean = null;
            mvpPresenter.modJudgeRecord(judegRecordBean.getId());
        }
    }

    /**
     * Case numbers containing "执异", "执复", "执监", "执他" or "执协" go to the newer measure screen, and
     * all others to ExecutiveMeasureActivity. Either returns under request 1010.
     */
    void ll_implementation_measures() {
        if (caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件");
            return;
        }
        if (caseBean.ah.contains("执异") || caseBean.ah.contains("执复") || caseBean.ah.contains("执监") || caseBean.ah.contains("执他") || caseBean.ah.contains("执协")) {
            intent = new Intent(mActivity, NewExecutiveMeasureActivity.class);
            intent.putExtra("caseBean", caseBean);
        } else {
            intent = new Intent(mActivity, ExecutiveMeasureActivity.class);
            intent.putExtra("caseBean", caseBean);
        }
        startActivityForResult(intent, 1010);
    }

    void toHuiShang() {
        Intent intent = new Intent(mActivity, MeetingListActivity.class);
        if (caseBean != null) {
            intent.putExtra("ah", caseBean.ah);
            intent.putExtra("ajbs", caseBean.ajbs);
        }

        startActivity(intent);
    }

    void toCommanding() {
        startActivity(new Intent(mActivity, CallingListActivity.class));
    }

    /**
     * Request 0 comes from the case picker and 1010 from the measure screens. Any other code or a
     * non-OK result goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // With no caseBean extra, the previous case stays selected while the measure below
                // is still replaced or cleared.
                if (intent.hasExtra("caseBean")) {
                    caseBean = intent.getParcelableExtra("caseBean");
                    // Cleared so the previous case's closed state is not applied to the new case
                    // until inithttpdetail refills it.
                    caseDetailBean = null;
                    caseTV.setText(caseBean.ah);
                    inithttpdetail(caseBean.ajbs);
                    mvpPresenter.getCorrlatveCaseNumber(caseBean.ajbs);
                    AESSPUtils.saveString(Constants.REAL_NUM, caseBean.ah);
                }
                // A missing incidentType extra clears the measure, so choosing a new case without
                // a measure resets the measure text.
                if (intent.hasExtra("incidentType")) {
                    incidentType = intent.getParcelableExtra("incidentType");
                    takeMeasureTV.setText(incidentType.label);
                } else {
                    incidentType = null;
                    takeMeasureTV.setText("请选择执行措施");
                }
                // Stores the selection server-side; addJudgeRecord receives the result. Only when
                // a measure was chosen does it jump straight to that measure's screen.
                if (caseBean != null) {
                    if (incidentType == null) {
                        mvpPresenter.addjudgeRecord(caseBean.ajbs, caseBean.ah, null, null);
                    } else {
                        mvpPresenter.addjudgeRecord(caseBean.ajbs, caseBean.ah, incidentType.value, incidentType.label);
                        toMeasure();
                    }
                }
            }
        } else if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            // Only updates when the measure screen returned a measure; a result without one leaves
            // the current measure as is.
            if (intent.hasExtra("incidentType")) {
                incidentType = intent.getParcelableExtra("incidentType");
                takeMeasureTV.setText(incidentType.label);
                toMeasure();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Only the first record is used. Only type 0 restores a case, its measure and the reporting
     * service's case id. An empty or null list resets every selection field and the UI text.
     */
    @Override
    public void getJudgeRecord(List<JudegRecordBean> list) {
        if (list != null && list.size() > 0) {
            judegRecordBean = list.get(0);
            if (judegRecordBean.getType() == 0) {
                caseBean = new CaseBean(judegRecordBean.getAh(), judegRecordBean.getAjbs());
                MainReportService.ajbs = judegRecordBean.getAjbs();
                // MainReportService.ajbs is set first so the location report is tagged with this
                // case.
                mvpPresenter.reportLocation();
                inithttpdetail(caseBean.ajbs);
                mvpPresenter.getCorrlatveCaseNumber(caseBean.ajbs);
                caseTV.setText(caseBean.ah);
                if (!TextUtils.isEmpty(judegRecordBean.getMeasurename())) {
                    // The measure is rebuilt from the record's name and type, so a record without
                    // a measure name leaves incidentType as it was.
                    incidentType = new IncidentType(judegRecordBean.getMeasurename(), judegRecordBean.getMeasuretype());

                    takeMeasureTV.setText(incidentType.label);
                }
            }
        } else {
            caseTV.setText("请选择案件");
            takeMeasureTV.setText("请选择执行措施");
            correlativeCaseNumber.setVisibility(View.INVISIBLE);
            caseBean = null;
            incidentType = null;
            judegRecordBean = null;
            caseDetailBean = null;
            MainReportService.ajbs = "";
        }
    }


    public void toTask() {
        startActivity(new Intent(mActivity, TaskChangeActivity.class));
    }

    /**
     * If the detail has not loaded, a minimal CaseDetailBean holding only ah and ajbs is created
     * and kept. Later closed-case checks then see an empty sfja until inithttpdetail replaces it.
     */
    public void correlativeCase() {
        if (caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件");
            return;
        }
        Intent intent = new Intent(mActivity, CorrelativeCaseActivity.class);
        if (caseDetailBean == null) {
            caseDetailBean = new CaseDetailBean();
            caseDetailBean.ah = caseBean.ah;
            caseDetailBean.ajbs = caseBean.ajbs;
        }
        intent.putExtra("caseBean", caseDetailBean);
        startActivity(intent);
    }

    /**
     * Shares the case and closed-case checks with the measure flow, then opens the screen for the
     * tapped tile. Ids outside the four cases open nothing. Only auction and coercive pass cbrbs,
     * and only when the detail has one.
     */
    public void addFim(View view) {
        if (caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件");
            return;
        }
        if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.sfja) && "0".equals(caseDetailBean.sfja)) {
            CustomToast.showToastMultipleClicks("此案件已结案");
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_direct_survey:
                intent = new Intent(mActivity, SurveyItemListActivity.class);
                intent.putExtra("ajbs", caseBean.ajbs);
                intent.putExtra("ah", caseBean.ah);
                startActivity(intent);
                break;
            case R.id.ll_auction:
                intent = new Intent(mActivity, EvaluationListActivity.class);
                intent.putExtra("ajbs", caseBean.ajbs);
                intent.putExtra("ah", caseBean.ah);
                if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.cbrbs)) {
                    intent.putExtra("cbrbs", caseDetailBean.cbrbs);
                }
                startActivity(intent);
                break;
            case R.id.ll_throughout_interview:
                intent = new Intent(mActivity, DirectInvestigationActivity.class);
                intent.putExtra("ajbs", caseBean.ajbs);
                intent.putExtra("ah", caseBean.ah);
                startActivity(intent);
                break;
            case R.id.ll_coerive:
                intent = new Intent(mActivity, CoerciveMeasureActivity.class);
                if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.cbrbs)) {
                    intent.putExtra("cbrbs", caseDetailBean.cbrbs);
                }
                intent.putExtra("ajbs", caseBean.ajbs);
                intent.putExtra("ah", caseBean.ah);
                startActivity(intent);
                break;
        }

    }

    /**
     * Counts local uploads in state 1. When some are pending and the network is up, it starts the
     * background upload service.
     */
    void setNumbers() {
        UploadFileBeanDao dao = new UploadFileBeanDao(mActivity);
        int count = dao.queryAllUpload(1).size();
        if (count == 0) {
            term_unuplodefile_numberText.setVisibility(View.INVISIBLE);
            setText(0, term_unuplodefile_numberText);
        } else {
            term_unuplodefile_numberText.setVisibility(View.VISIBLE);
            setText(count, term_unuplodefile_numberText);
            if (NetWorkUtils.checkEnable(mActivity)) {
                Intent backGroundTaskService = new Intent(mActivity, BackGroundTaskService.class);
                // From Android O, a service started this way must call startForeground shortly
                // after starting or the system stops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mActivity.startForegroundService(backGroundTaskService);
                } else {
                    mActivity.startService(backGroundTaskService);
                }
            }
        }
    }

    /**
     * Badge formatting: 5 shows "5", while 99 and 150 both show "99+". Zero or negative hides the
     * badge and sets the text to "0", so calculateCount can still parse it. Each call then posts
     * calculateCount to the UI thread.
     */
    void setText(int number, TextView textView) {
        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            if (number >= 99) {
                textView.setText("99+");
            } else {
                textView.setText(String.valueOf(number));
            }
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("0");
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                calculateCount();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadNum(UnReadMessageEvent bean) {
    }

    /**
     * Reverses onCreateView's registrations. Removing pending 2018 messages stops a queued meeting
     * restart from running after the view is gone. Unbinding comes last because the steps above do
     * not touch bound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
        }
        if (mNetBroadcastReceiver != null) {
            mActivity.unregisterReceiver(mNetBroadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
        HSVideoSDK.getInstance().setNetStateListener(null);
        mhandler.removeMessages(2018);
        mUnbinder.unbind();

    }

    /**
     * Refreshes every time the fragment returns: the law-star marker, the video tile label and
     * local upload counts. Network requests follow only when online.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SpUtils.getBoolean("law_str", false)) {
            law_star_new.setVisibility(View.GONE);
        }
        boolean isOpenTrace = AESSPUtils.getBoolean(Constants.ISOPENTRACE, false);
        tv_video_huixiang.setText(isOpenTrace ? "直播" : "视频取证");
        setNumbers();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        String unitCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        typeUser = ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp();
        // A type-"0" user queries unread items by user id with a blank unit. Any other type
        // queries by unit with a blank user id.
        if ("0".equals(typeUser)) {
            unitCode = "";
        } else {
            userId = "";
        }
        mvpPresenter.getCommissonUnRead(userId, unitCode);
        if (NetWorkUtils.checkEnable(mActivity)) {
            mvpPresenter.getStUnRead();
            if (!isUnit) {
                mvpPresenter.getMainNum(3);
            }
            runTimer();
            // When the presenter is still flagged in a meeting with a leave-trace id, the trace is
            // closed on the server and the flag cleared. This runs once per return from the
            // meeting.
            if (mvpPresenter.isMeeting && !TextUtils.isEmpty(mvpPresenter.leaveTraceId)) {
                mvpPresenter.updateLeaveTrace(mvpPresenter.leaveTraceId);
                mvpPresenter.isMeeting = false;
            }
        }
    }

    /**
     * Only requests leave-trace counts for the unit; it is called on create, on resume while
     * online and when the fragment is shown again.
     */
    private void runTimer() {
        mvpPresenter.getLeaveTraceingCount(unit_code);
    }

    /**
     * Hidden and shown toggles do not trigger onResume, so counts are refreshed here when the
     * fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            runTimer();
        }
    }

    /**
     * Reconnect code 1001 reloads the judge record, so the selection re-syncs with the server
     * after reconnecting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReconnectBean bean) {
        if (bean.code == 1001) {
            mvpPresenter.getJudgeRecord();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BannerEvent event) {
        PLog.d("manny", "刷新轮播图");
    }

    /**
     * Only events flagged as upload-count changes recount pending uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NumChangeBean numChangeBean) {
        if (numChangeBean.isuplodenum) {
            setNumbers();
        }
    }

    /**
     * Keeps the video tile label in step with the ISOPENTRACE setting without waiting for
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRefreshBean(EventRefreshBean bean) {
        boolean isOpenTrace = AESSPUtils.getBoolean(Constants.ISOPENTRACE, false);
        tv_video_huixiang.setText(isOpenTrace ? "直播" : "视频取证");
    }

    private void toOtherPerformClues() {
        Intent intent = new Intent(mActivity, NewPerformCluesActivity.class);
        intent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        startActivity(intent);

    }

    private void toMessageFromClient() {
        Intent intent = new Intent(mActivity, LeaveMessageActivity.class);
        intent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        startActivity(intent);
    }

    /**
     * Opens the scan forensics screen for the given spec item id.
     */
    private void scanToForensicsRecord(String specitemid) {
        Intent intent = new Intent(mActivity, ScanONsiteForensicsActivity.class);
        intent.putExtra("specitemid", specitemid);
        startActivity(intent);
    }

    /**
     * Handles two tile ids and ignores the rest. It is attached to the overdue tile in
     * onCreateView.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_overdue_thecase:
                    toMessageFromClient(); //客户留言
                    break;
                case R.id.ll_early_warning:
                    toOtherPerformClues();//他案线索
                    break;
            }
        }
    };

    /**
     * Loads the case detail asynchronously. Success with data replaces caseDetailBean. A failure
     * or empty data leaves it as it was, which is null right after a new selection.
     */
    void inithttpdetail(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (bean.data != null) {
                    caseDetailBean = bean.data;
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * A null bean keeps the old record. The reporting service is repointed and a location report
     * sent only when the record carries a case id.
     */
    @Override
    public void addJudgeRecord(JudegRecordBean bean) {
        if (bean != null) {
            judegRecordBean = bean;
            if (!TextUtils.isEmpty(bean.getAjbs())) {
                MainReportService.ajbs = bean.getAjbs();
                mvpPresenter.reportLocation();
            }
        }
    }

    /**
     * Each of the three string counts maps to one badge. null, empty or "0" hides it, and any
     * other value is parsed, so "12" shows "12" and "150" shows "99+". A non-numeric value would
     * throw NumberFormatException from Integer.parseInt.
     */
    @Override
    public void getLeaveTraceCount(GetLeaveTraceingCount bean) {
        if (bean != null && bean.data != null) {
            if (bean.data.LeaveTrace == null || TextUtils.isEmpty(bean.data.LeaveTrace) || "0".equals(bean.data.LeaveTrace)) {
                setText(0, term_isevidence_number);
            } else {
                int count = 0;
                String str = "" + bean.data.LeaveTrace;
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                count = Integer.parseInt(str);
                setText(count, term_isevidence_number);

            }
            if (bean.data.Command == null || TextUtils.isEmpty(bean.data.Command) || "0".equals(bean.data.Command)) {
                setText(0, term_iscalling_number);

            } else {
                int count = 0;
                String str = "" + bean.data.Command;
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                count = Integer.parseInt(str);
                setText(count, term_iscalling_number);

            }
            if (bean.data.Conference == null || TextUtils.isEmpty(bean.data.Conference) || "0".equals(bean.data.Conference)) {
                setText(0, term_huishang_number);
            } else {
                int count = 0;
                String str = "" + bean.data.Conference;
                if (TextUtils.isEmpty(str)) {
                    str = "0";
                }
                count = Integer.parseInt(str);
                setText(count, term_huishang_number);
            }
        }
    }

    /**
     * 指挥连线
     */
    @Override
    public void getCenterCuserid(String cuserid) {
        PLog.i("manny", cuserid);
        // hasTime counts down the 10 s cooldown set by startTimer. A call with, say, 6 seconds
        // left shows a retry-in-6 toast, and 0 means no cooldown.
        if (hasTime > 0 && hasTime < 10) {
            CustomToast.showToastMultipleClicks("操作过于频繁，请于" + hasTime + "秒后重试");
        } else {
            // An empty centre user id is treated as bad data. Otherwise the cooldown starts and a
            // call is opened, tied to the selected case when there is one.
            if (!TextUtils.isEmpty(cuserid)) {
                startTimer();
                if (caseBean != null) {
                    lunchLineHaveCase(cuserid, caseBean.ah, caseBean.ajbs);
                } else {
                    lunchLineNoCase(cuserid);
                }
            } else {
                CustomToast.showToastMultipleClicks("数据异常，请联系后台工作人员");
            }
        }

    }

    /**
     * Saves six function flags, then derives the assist label. For example, gongAn "yes" with both
     * grid flags "no" gives "公安协助". gongAn "no" with either grid flag "yes" gives "网格协助", or
     * "网格陪执" for unit 3020. Other combinations keep "执行协作". A null flag throws and is caught and
     * logged, so navigation is skipped.
     */
    @Override
    public void setFunctionControl(FunctionControlBean.DataBean bean, boolean isassiate) {
        try {
            SpUtils.putString("gongAn", bean.getGongAn());
            SpUtils.putString("wanggeSc", bean.getWanggeSc());
            SpUtils.putString("wanggeTb", bean.getWanggeTb());
            SpUtils.putString("qkl", bean.getQkl());
            SpUtils.putString("xinhuayuqing", bean.getXinhuayuqing());
            SpUtils.putString("huayupeixun", bean.getHuayupeixun());
            assistStr = "执行协作";
            if (bean.getGongAn().equals("yes") && bean.getWanggeSc().equals("no") && bean.getWanggeTb().equals("no")) {
                assistStr = "公安协助";
            } else if (bean.getGongAn().equals("yes") && (bean.getWanggeSc().equals("yes") || bean.getWanggeTb().equals("yes"))) {
                assistStr = "执行协作";
            } else if (bean.getGongAn().equals("no") && (bean.getWanggeSc().equals("yes") || bean.getWanggeTb().equals("yes"))) {
                if ("3020".equals(unit_code)) {
                    assistStr = "网格陪执";
                } else {
                    assistStr = "网格协助";
                }
            }
            PLog.i("manny", bean.getGongAn() + bean.getWanggeSc() + bean.getWanggeTb());
            // With isassiate true, any flag "yes" opens the assist screen through the case-type
            // filter; all "no" shows a not-enabled toast.
            if (isassiate) {
                if (bean.getGongAn().equals("yes") || bean.getWanggeSc().equals("yes") || bean.getWanggeTb().equals("yes")) {
                    junmToAssistActivity();
                } else {
                    CustomToast.showToastMultipleClicks("对不起，本区域暂未开通执行协作");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("setFunctionControl  " + e.getMessage());
        }
    }

    @Override
    public void setTaskUnRead(TaskUnRead taskUnRead) {
        if (taskUnRead.getData() == null) {
            termUnuplodefileNumber11.setVisibility(View.GONE);
            setText(0, termUnuplodefileNumber11);
            return;
        }
        int total = 0;
        if ("0".equals(typeUser)) {
            int todo = taskUnRead.getData().getTodo();
            int done = taskUnRead.getData().getDone();
            int create = taskUnRead.getData().getCreate();
            total = todo + done + create;
            if (taskUnRead.getData() == null || total == 0) {
                termUnuplodefileNumber11.setVisibility(View.GONE);
                setText(0, termUnuplodefileNumber11);
            } else {
                setText(total, termUnuplodefileNumber11);
                termUnuplodefileNumber11.setVisibility(View.VISIBLE);
            }
        } else {
            int done = taskUnRead.getData().getDone();
            int wait = taskUnRead.getData().getWait();
            total = done + wait;
            if (taskUnRead.getData() == null || total == 0) {
                termUnuplodefileNumber11.setVisibility(View.GONE);
                setText(0, termUnuplodefileNumber11);
            } else {
                setText(total, termUnuplodefileNumber11);
                termUnuplodefileNumber11.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null data or a count of 0 clears the badge; otherwise the count is shown through setText.
     */
    @Override
    public void setCommissonUnRead(CommissonUnReadBean bean) {
        PLog.e("setCommissonUnRead =" + (bean.getData() != null ? bean.getData().getCount() : 0));
        if (bean.getData() == null || bean.getData().getCount() == 0) {
            wating_the_case_number.setVisibility(View.GONE);
            setText(0, wating_the_case_number);
        } else {
            setText(bean.getData().getCount(), wating_the_case_number);
            wating_the_case_number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Presenter callback after modJudgeRecord succeeds; resets all selection state and clears the
     * case id used by location reports.
     */
    @Override
    public void setCaseClose() {
        caseTV.setText("请选择案件");
        takeMeasureTV.setText("请选择执行措施");
        caseBean = null;
        incidentType = null;
        judegRecordBean = null;
        caseDetailBean = null;
        correlativeCaseNumber.setVisibility(View.INVISIBLE);
        MainReportService.ajbs = "";
    }

    /**
     * Assumes getData() is non-null; the total goes through setText, so 0 hides the badge.
     */
    @Override
    public void setCorrlateCaseNumber(GetCaseListNumberBean getCaseListNumberBean) {
        setText(getCaseListNumberBean.getData().getTotal(), correlativeCaseNumber);
    }

    /**
     * Replaces the list contents and redraws; it relies on imageTitleAdapter having been created
     * before banner data arrives.
     */
    @Override
    public void setBannerData(BannerDataBean bean) {
        bannerList.clear();
        bannerList.addAll(bean.getData());
        imageTitleAdapter.notifyDataSetChanged();
    }

    /**
     * The number comes from stored settings; an empty value shows a toast instead of dialing.
     */
    void callPhone() {
        String warningNum = AESSPUtils.getString(Constants.SET_WARNING_NUM, "");
        if (TextUtils.isEmpty(warningNum)) {
            CustomToast.showToastMultipleClicks("未查询到呼叫中心电话");
        } else {
            IntentUtils.callPhone(warningNum, mActivity);
        }
    }


    /**
     * Each request in this class asks for one permission, so grantResults[0] carries the verdict.
     * The first-stage camera codes then ask for the microphone under the matching second-stage
     * code when still needed, so a flow only continues after both prompts succeed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意，打电话
                callPhone();
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有打电话的权限");
            }
        } else if (requestCode == CAMERA_FIST_REQUEST_DATA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //具备摄像头权限,并需要询问录音权限
                if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.RECORD_AUDIO)) {
                    PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.RECORD_AUDIO, AUDIO_SECOND_REQUEST_DATA);
                } else {
                    enterLeaveTraceByPermission();
                }
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有使用摄像头的权限");
            }
        } else if (requestCode == AUDIO_SECOND_REQUEST_DATA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //是否具备麦克风权限
                enterLeaveTraceByPermission();
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有使用麦克风的权限");
            }
        } else if (requestCode == CAMERA_REQUEST_DATA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //具备摄像头权限
                enterTakePhotoByPermission();
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有使用摄像头的权限");
            }
        } else if (requestCode == AUDIO_REQUEST_DATA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //具备麦克风权限
                enterRecordeAudioByPermission();
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有使用麦克风的权限");
            }
        } else if (requestCode == CENTER_CAMERA_FIST_REQUEST_DATA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //具备摄像头权限,并需要询问录音权限
                if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.RECORD_AUDIO)) {
                    PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.RECORD_AUDIO, CENTER_AUDIO_SECOND_REQUEST_DATA);
                } else {
                    enterCenterByPermission();
                }
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有使用摄像头的权限");
            }
        } else if (requestCode == CENTER_AUDIO_SECOND_REQUEST_DATA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //是否具备麦克风权限
                enterCenterByPermission();
            } else {
                //被拒绝，给提示
                CustomToast.showToastMultipleClicks("没有使用麦克风的权限");
            }
        }
    }

    /**
     * Opens the grid-member list; no case is needed.
     */
    void ll_grid() {
        startActivity(new Intent(mActivity, GriderListActivity.class));
    }

    /**
     * Unlike junmToAssistActivity, no case-type filter is applied, so any selected case is passed
     * along.
     */
    void ll_assist() {
        if (caseBean != null) {
            PLog.i("ah" + caseBean.ah);
            Intent intent = new Intent(mActivity, MyAssistActivity.class);
            intent.putExtra("isMessage", caseBean.isMessage); //是否企业执行协助的标志
            intent.putExtra("isClue", caseBean.isClue); //是否是有奖举报
            intent.putExtra("isCcck", caseBean.isCcck);
            intent.putExtra("isSingle", caseBean.isSingle);
            intent.putExtra("isReward", caseBean.isReward);
            intent.putExtra("ajbs", caseBean.ajbs);
            intent.putExtra("ah", caseBean.ah);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), MyAssistActivity.class));
        }
    }

    /**
     * Camera and microphone are asked for one at a time. If the camera prompt is shown, this
     * returns, and the microphone prompt follows from onRequestPermissionsResult under
     * CAMERA_FIST_REQUEST_DATA.
     */
    void ll_leave_trace() {
        if (incidentType == null || caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件和执行措施");
            return;
        }
        if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.sfja) && "0".equals(caseDetailBean.sfja)) {
            CustomToast.showToastMultipleClicks("此案件已结案");
            return;
        }
        //权限判断
        if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.CAMERA)) {
            PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.CAMERA, CAMERA_FIST_REQUEST_DATA);
            return;
        }
        //是否具备麦克风权限
        if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.RECORD_AUDIO)) {
            PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.RECORD_AUDIO, AUDIO_SECOND_REQUEST_DATA);
            return;
        }
        enterLeaveTraceByPermission();
    }

    /**
     * Offline opens video locally with flag false. Online with ISOPENTRACE set, the presenter
     * chooses the mode by network speed; otherwise it records video with flag false.
     */
    private void enterLeaveTraceByPermission() {
        if (!PermissionsUtils.isCameraUseable()) {
            PermissionsUtils.showPermissionsDialog(mActivity, "摄像头");
        } else if (!PermissionsUtils.isAudioUseable()) {
            PermissionsUtils.showPermissionsDialog(mActivity, "麦克风");
        } else {
            //具备权限
            if (!NetWorkUtils.checkEnable(mActivity)) {
                mvpPresenter.open_Video(caseBean, incidentType, false);
            } else {
                if (AESSPUtils.getBoolean(Constants.ISOPENTRACE, false)) {
                    mvpPresenter.chooseLeaveTraceByNetSpeed(caseBean, incidentType);
                } else {
                    mvpPresenter.take_video(caseBean, incidentType, false);
                }


            }
        }
    }

    @OnClick(R.id.ll_main_isevidence)
    void main_iservidence() {
    }

    /**
     * Seconds left on the command-call cooldown, and the timer that counts them down. timer is
     * null whenever no cooldown is running.
     */
    private int hasTime = 0;
    private CountDownTimer timer = null;

    /**
     * Same two-stage camera-then-microphone prompt as leave-trace, but under the CENTER codes and
     * with no case or measure required.
     */
    void callCenter() {
        if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.CAMERA)) {
            PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.CAMERA, CENTER_CAMERA_FIST_REQUEST_DATA);
            return;
        }
        //是否具备麦克风权限,或同时需要
        if (PermissionsUtils.shouldShowPermissionsDialog(mActivity, Manifest.permission.RECORD_AUDIO)) {
            PermissionsUtils.showFramentSysPermissionsDialog(this, Manifest.permission.RECORD_AUDIO, CENTER_AUDIO_SECOND_REQUEST_DATA);
            return;
        }
        enterCenterByPermission();

    }

    /**
     * After the device checks, the network is tested on the UI thread. The presenter then looks up
     * the centre user id, which arrives in getCenterCuserid.
     */
    private void enterCenterByPermission() {
        if (!PermissionsUtils.isCameraUseable()) {
            PermissionsUtils.showPermissionsDialog(mActivity, "摄像头");
        } else if (!PermissionsUtils.isAudioUseable()) {
            PermissionsUtils.showPermissionsDialog(mActivity, "麦克风");
        } else {
            //具备权限
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!NetWorkUtils.checkEnable(mActivity)) {
                        CustomToast.showToastMultipleClicks("网络无连接");
                        return;
                    }
                    mvpPresenter.getCenterCuserid(true);
                }
            });
        }
    }

    /**
     * Syncs the measure to the stored record, then maps its label to a screen. "评估" and "拍卖" both
     * open the evaluation list, and an unknown label maps to -1 and opens nothing. Callers must
     * already have set caseBean.
     */
    private void toMeasure() {
        if (incidentType != null && !TextUtils.isEmpty(incidentType.label)) {
            if (judegRecordBean != null) {
                mvpPresenter.updataMeasure(judegRecordBean.getId(),incidentType);
            }
            int measureType = -1;
            switch (incidentType.label) {
                case "拍卖":
                    measureType = 4;
                    break;
                case "终本约谈":
                    measureType = 2;
                    break;
                case "评估":
                    measureType = 3;
                    break;
                case "强制措施":
                    measureType = 0;
                    break;
                case "财产查扣":
                    measureType = 1;
                    break;
            }
            switch (measureType) {
                case 0:
                    //强制措施
                    intent = new Intent(mActivity, CoerciveMeasureActivity.class);
                    if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.cbrbs)) {
                        intent.putExtra("cbrbs", caseDetailBean.cbrbs);
                    }
                    intent.putExtra("ajbs", caseBean.ajbs);
                    intent.putExtra("ah", caseBean.ah);
                    startActivity(intent);
                    break;
                case 1:
                    //财产查扣
                    intent = new Intent(mActivity, SurveyItemListActivity.class);
                    intent.putExtra("ajbs", caseBean.ajbs);
                    intent.putExtra("ah", caseBean.ah);
                    startActivity(intent);
                    break;
                case 2:
                    //终本约谈
                    intent = new Intent(mActivity, DirectInvestigationActivity.class);
                    intent.putExtra("ajbs", caseBean.ajbs);
                    intent.putExtra("ah", caseBean.ah);
                    startActivity(intent);
                    break;
                case 3:
                case 4:
                    //评估/拍卖
                    intent = new Intent(mActivity, EvaluationListActivity.class);
                    intent.putExtra("ajbs", caseBean.ajbs);
                    intent.putExtra("ah", caseBean.ah);
                    if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.cbrbs)) {
                        intent.putExtra("cbrbs", caseDetailBean.cbrbs);
                    }
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Starts a 10 s countdown with 1 s ticks only if none is running, storing whole seconds left
     * in hasTime. onFinish resets hasTime to 0 and drops the timer so the next call can start a
     * new one.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    hasTime = (int) (millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    hasTime = 0;
                    timer.cancel();
                    timer = null;
                }
            };
            timer.start();
        }
    }

    /**
     * Shows a progress dialog, which is dismissed on both outcomes. On success it enters the first
     * line in the response with the main view on, the mic unmuted, the video not maximised and the
     * default camera.
     */
    private void lunchLineNoCase(String cuserid) {

        showDialog();
        CommandLine.lunchLineNoCase(cuserid, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                if (bean == null) {
                    CustomToast.showToastMultipleClicks("会议未能创建");
                } else {
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine.getInstance().enterLine(bean.data.get(0), "指挥连线", "  ", setting);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        });

    }

    /**
     * Same flow as lunchLineNoCase, but the line is created with the case number and case id.
     */
    private void lunchLineHaveCase(String cuserid, String ah, String ajbs) {

        showDialog();
        CommandLine.lunchLineHaveCase(cuserid, ah, ajbs, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                if (bean == null) {
                    CustomToast.showToastMultipleClicks("会议未能创建");
                } else {
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine.getInstance().enterLine(bean.data.get(0), "指挥连线", "  ", setting);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        });

    }

    /**
     * With a case selected, passes its flags and identifiers; otherwise opens the reward list
     * unfiltered.
     */
    @OnClick(R.id.ll_reward)
    void ll_reward() {
        if (caseBean != null) {
            PLog.i("ah" + caseBean.ah);
            Intent intent = new Intent(mActivity, MyRewardListActivity.class);
            intent.putExtra("isMessage", caseBean.isMessage); //是否企业执行协助的标志
            intent.putExtra("isClue", caseBean.isClue); //是否是有奖举报
            intent.putExtra("isCcck", caseBean.isCcck);
            intent.putExtra("isSingle", caseBean.isSingle);
            intent.putExtra("isReward", caseBean.isReward);
            intent.putExtra("ajbs", caseBean.ajbs);
            intent.putExtra("ah", caseBean.ah);
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), MyRewardListActivity.class));
        }
    }

    void ll_peixun() {
    }

    void ll_yuqing() {
    }

    void message() {
    }

    @OnClick(R.id.ll_excute_log)
    void ll_excute_log() {
        if (caseBean == null) {
            CustomToast.showToastMultipleClicks("请选择案件");
            return;
        }
        Intent intent = new Intent(mActivity, OnSiteForensicsRecordActivity.class);
        intent.putExtra("specitemid", caseBean.ajbs);
        if (caseDetailBean != null && !TextUtils.isEmpty(caseDetailBean.sfja)) {
            intent.putExtra("sfja", caseDetailBean.sfja);
        }
        startActivity(intent);
    }

    /**
     * An empty healAdmin is treated as "0". Only "1", in any letter case, opens the selection
     * screen; anything else opens the report screen.
     */
    @OnClick(R.id.ll_jkgl)
    void ll_jkgl() {
        PLog.i("manny", "healAdmin" + healAdmin);
        if (TextUtils.isEmpty(healAdmin)) {
            healAdmin = "0";
        }
        if (healAdmin.equalsIgnoreCase("1")) {
            startActivity(new Intent(mActivity, HealthSelectActivity.class));
        } else {
            startActivity(new Intent(mActivity, HealthReportActivity.class));
        }
    }

    /**
     * A saved news login with a non-empty name opens the logged-in screen. A missing name or any
     * exception, such as a null login bean, falls back to the person screen.
     */
    @OnClick(R.id.ll_aj)
    void ll_aj() {
        try {
            if (!TextUtils.isEmpty(ContextApplicationLike.getNewsLoginBean(mActivity).getData().getName())) {
                intent = new Intent(mActivity, NewsLoginSucessActivity.class);
            } else {
                intent = new Intent(mActivity, NewsPersonActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            intent = new Intent(mActivity, NewsPersonActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Asks the server whether the playback feature is allowed. The result is saved under
     * CANI_DO_THIS and shows or hides the playback tile. A failure both hides it and saves false.
     */
    private void canIDoThis() {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "1");

                HttpWorkUtils.getInstance().post(Constants.CANIDOTHIS, params, new BeanCallBack<CanlDoThisBean>() {
                    @Override
                    public void onSuccess(CanlDoThisBean bean) {
                        AESSPUtils.saveBoolean(Constants.CANI_DO_THIS, bean.isData());
                        if (bean.isData()) {
                            llVideoPlayback.setVisibility(View.VISIBLE);
                        } else {
                            llVideoPlayback.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                        AESSPUtils.saveBoolean(Constants.CANI_DO_THIS, false);
                        llVideoPlayback.setVisibility(View.GONE);
                    }
                }, CanlDoThisBean.class);
            }
        });
    }

    /**
     * 获取可更新的版本信息
     */
    private void getHYXAppUpdate() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", "com.sylavex.android.gbel.sg.duty");
        HttpWorkUtils.getInstance().post(Constants.APP_CHECK_UPDATE, params, new BeanCallBack<TheGetUpdateInfo>() {
            @Override
            public void onSuccess(TheGetUpdateInfo bean) {
                TheGetUpdateInfo.DataBean dateBean = bean.getData();
                int newVerCode = Integer.parseInt(bean.getData().getValue());
                String result = dateBean.getMemo();
                String[] resPortArray = result.split("##");
                String downUrl = resPortArray[0];
                String[] heBings = downUrl.split("/");
                Constants.HOST_DWON = downUrl.substring(0, downUrl.indexOf(":")) + "://" + heBings[2];
                downUrl = downUrl.replace(Constants.HOST_DWON, "");
                PLog.d(TAG," Constants.HOST_DWON ="+Constants.HOST_DWON+" downUrl="+downUrl);
                //开启service服务
                if (LawUtils.isServiceRunning(ContextApplicationLike.mContext, DownloadOtherIntentService.class.getName())) {
                    CustomToast.showToast("正在下载");
                } else {
                    Intent intent = new Intent(ContextApplicationLike.mContext, DownloadOtherIntentService.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("download_url", downUrl);
                    bundle.putString("download_file", downUrl.substring(downUrl.lastIndexOf('/') + 1));
                    intent.putExtras(bundle);
                    mActivity.startService(intent);
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, TheGetUpdateInfo.class);
    }

    /**
     * Passes the case flags and id plus the measure when one is chosen; with no case it only shows
     * a toast.
     */
    @OnClick(R.id.tv_case_click)
    public void onCaseClicked() {
        if (caseBean != null) {
            Intent intent = new Intent(getContext(), CaseActivity.class);
            intent.putExtra("isMessage", caseBean.isMessage); //是否企业执行协助的标志
            intent.putExtra("isClue", caseBean.isClue); //是否是有奖举报
            intent.putExtra("isCcck", caseBean.isCcck);
            intent.putExtra("isSingle", caseBean.isSingle);
            intent.putExtra("isReward", caseBean.isReward);
            intent.putExtra("ajbs", caseBean.ajbs);
            if (incidentType != null) {
                intent.putExtra("measure", incidentType);
            }
            getActivity().startActivity(intent);
        } else {
            CustomToast.showToastMultipleClicks("请选择案件");
        }
    }

    /**
     * Re-reads every badge's text as a number. Badges showing "99+" are skipped because they
     * contain '+', and an empty text counts as 0. This relies on setText writing plain digits or
     * "0", since any other text would make Integer.valueOf throw.
     */
    private void calculateCount() {
        int doing = 0;
        int judgeTake = 0;
        int wait = 0;
        int huidan = 0;
        int zhibo = 0;
        int service = 0;
        int chuci = 0;
        int sum1 = 0;
        if (!termUnuplodefileNumber11.getText().toString().contains("+")) {
            String todoStr = TextUtils.isEmpty(termUnuplodefileNumber11.getText().toString()) ? "0" : termUnuplodefileNumber11.getText().toString();
            doing = Integer.valueOf(todoStr);
        }

        if (!wating_the_case_number.getText().toString().contains("+")) {
            String waitStr = TextUtils.isEmpty(wating_the_case_number.getText().toString()) ? "0" : wating_the_case_number.getText().toString();
            wait = Integer.valueOf(waitStr);
        }
        if (!overdue_case_number.getText().toString().contains("+")) {
            String overduStr = TextUtils.isEmpty(overdue_case_number.getText().toString()) ? "0" : overdue_case_number.getText().toString();
            chuci = Integer.valueOf(overduStr);
        }
        if (!term_warning_number.getText().toString().contains("+")) {
            String warningStr = TextUtils.isEmpty(term_warning_number.getText().toString()) ? "0" : term_warning_number.getText().toString();
            judgeTake = Integer.valueOf(warningStr);
        }
        if (!term_huishang_number.getText().toString().contains("+")) {
            String huishang = TextUtils.isEmpty(term_huishang_number.getText().toString()) ? "0" : term_huishang_number.getText().toString();
            huidan = Integer.valueOf(huishang);
        }
        if (!term_iscalling_number.getText().toString().contains("+")) {
            String callingStr = TextUtils.isEmpty(term_iscalling_number.getText().toString()) ? "0" : term_iscalling_number.getText().toString();
            zhibo = Integer.valueOf(callingStr);
        }
        if (!termCollaborationNumber.getText().toString().contains("+")) {
            String collaborationStr = TextUtils.isEmpty(termCollaborationNumber.getText().toString()) ? "0" : termCollaborationNumber.getText().toString();
            service = Integer.valueOf(collaborationStr);
        }
        if (!term_unuplodefile_numberText.getText().toString().contains("+")) {
            String dohttpTaskStr = TextUtils.isEmpty(term_unuplodefile_numberText.getText().toString()) ? "0" : term_unuplodefile_numberText.getText().toString();
            sum1 = Integer.valueOf(dohttpTaskStr);
        }
    }
}

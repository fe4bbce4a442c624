/*
 * Routes a tapped push notification to the screen or in-app event it refers to, then closes itself
 * without showing any UI of its own. onCreate reads the raw payload through getPushData. If
 * Constants.ISMAINACTICITY is set, handleOpenClick parses the payload and picks one of four
 * branches by searching the raw JSON text for marker keys; each branch builds a TheGetMessageBean
 * with a numeric source and a notice JSON string. dealWithNotice then switches on that source to
 * start an activity or post an EventBus event. If the flag is not set, the app is started from a
 * splash screen and the raw payload is handed on as an extra. mContext is assigned before any of
 * this runs, and every start goes through this activity's context.
 */
package com.sylavex.lawwisdom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.SitePositionActivity;
import com.sylavex.lawwisdom.activitys.SplashActivity;
import com.sylavex.lawwisdom.activitys.SplashActivitySH;
import com.sylavex.lawwisdom.activitys.bean.DuBangBean;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.beans.JPushMessageNewBean;
import com.sylavex.lawwisdom.beans.PushMeetNewBean;
import com.sylavex.lawwisdom.events.BannerEvent;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigrationdetails.ImmigrationDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo.NeedApproveInfoActivity;
import com.sylavex.lawwisdom.mvp.command.myassist.grid.details.feedabckDetail.GridAssistFeedbackDetailsActivity;
import com.sylavex.lawwisdom.mvp.health.HealthReportActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessageBoxActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.bean.MessageInfoEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.SystemMessageMeetingDetailActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineSuperviseWarningActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningBaoQuanActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise.NewSuperviseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise.SuperviseActivity;
import com.sylavex.lawwisdom.mvp.mainService.AssistNoticBean;
import com.sylavex.lawwisdom.mvp.mainService.CooNotice;
import com.sylavex.lawwisdom.mvp.mainService.RewardNoticBean;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaHuaTiDetailActivity;
import com.sylavex.lawwisdom.mvp.news.bean.DeadlineWarningBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExchangeNoticeBean;
import com.sylavex.lawwisdom.receivers.PushMessageCommandItemBean;
import com.sylavex.lawwisdom.services.TheGetMessageBean;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;

import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.YQApp;

import org.greenrobot.eventbus.EventBus;

/**
 * Short-lived trampoline activity: onCreate always calls finish(), so everything here runs once
 * per notification tap.
 */
public class JMessageOpenClickActivity extends BaseActivity {
    public static final String TAG = "JMessageOpenClickActivity";
    private String healAdmin;
    /**
     * Only case 9 of dealWithNotice writes to this list, appending the coordination notice id;
     * nothing in this class reads it back.
     */
    private List<String> reversedMessages = new ArrayList<>();
    /**
     * Set to this activity at the very start of onCreate, because handleOpenClick and
     * dealWithNotice use it as the context for every Intent and start.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The static flag decides the path. When set, the payload is dispatched to its target
        // screen right away. Otherwise the splash screen receives it as an extra and handles it
        // later.
        if (Constants.ISMAINACTICITY) {//如果存在 跳转到相应界面
            handleOpenClick();
        } else {
            Intent intent;
            // Constants.TYPE values 2 and 4 select SplashActivitySH; any other value selects
            // SplashActivity.
            if (Constants.TYPE == 2 || Constants.TYPE == 4) {
                intent = new Intent(mContext, SplashActivitySH.class);
            } else {
                intent = new Intent(mContext, SplashActivity.class);//启动应用的闪屏页。
            }
            String openClickData = getPushData();
            // The extra is added only for a non-empty payload, so a launch with no push data
            // starts the splash screen with no "OpenClickData" key at all.
            if (!TextUtils.isEmpty(openClickData)) {
                intent.putExtra("OpenClickData", openClickData);
                PLog.d(TAG, " start Splactivity =" + openClickData);
            }
            // startOpenActivity overwrites the intent's flags with NEW_TASK and CLEAR_TOP before
            // starting the splash screen.
            startOpenActivity(mContext, intent);
        }
        // Runs on both paths, after the target has been started, so this activity never stays in
        // the back stack.
        finish();
    }

    /**
     * 处理通知点击，要先判断主界面是否存在。
     */
    private void handleOpenClick() {
        try {
            // Returns the data URI string or the "JMessageExtra" extra, or null if neither holds
            // anything. An empty or null result skips all routing below.
            String openClickData = getPushData();//获取第三方推送过来的数据
            PLog.d(TAG, "点击通知栏数据：：：" + openClickData);
            if (!TextUtils.isEmpty(openClickData)) {
                // The whole payload is parsed once. Each branch then takes the string from
                // n_extras.content and parses it again as a PushMeetNewBean, so the content is
                // itself a JSON document.
                JPushMessageNewBean jPushMessageNewBean = ParseJsonUtils.parseByGson(openClickData, JPushMessageNewBean.class);
                // Branches are chosen by plain substring search on the raw payload, and the order
                // matters. A payload holding both "mettingId" and "topicid" takes this first
                // branch. A "mettingId" payload whose content is null skips it and is tested
                // against the later markers.
                if (jPushMessageNewBean.getN_extras().getContent() != null && openClickData.contains("mettingId")) {//会议
                    PLog.e(TAG, jPushMessageNewBean.getN_title());
                    if (jPushMessageNewBean != null && jPushMessageNewBean.getN_extras() != null && jPushMessageNewBean.getN_extras().getContent() != null) {
                        String notice = jPushMessageNewBean.getN_extras().getContent();
                        PLog.e(TAG, "推送内容" + notice);
                        PushMeetNewBean preMeetingBean = ParseJsonUtils.parseByGson(notice, PushMeetNewBean.class);
                        PLog.e(TAG, "source:::" + preMeetingBean.getSource());
                        PLog.e(TAG, "notice:::" + preMeetingBean.getNotice());
                        TheGetMessageBean theGetMessageBean = new TheGetMessageBean();
                        theGetMessageBean.source = preMeetingBean.getSource();
                        theGetMessageBean.notice = preMeetingBean.getNotice();
                        // From here on, every branch behaves the same: only source and notice are
                        // passed on, and dealWithNotice decides the target from source alone.
                        dealWithNotice(theGetMessageBean, mContext);
                    }
                } else if (openClickData.contains("topicid")) {//话题推送
                    String notice = jPushMessageNewBean.getN_extras().getContent();
                    PLog.e(TAG, "推送内容" + notice);
                    PushMeetNewBean preMeetingBean = ParseJsonUtils.parseByGson(notice, PushMeetNewBean.class);
                    PushMeetNewBean.DataBean dataBean = ParseJsonUtils.parseByGson(preMeetingBean.getNotice(), PushMeetNewBean.DataBean.class);
                    PLog.e(TAG, "source:::" + preMeetingBean.getSource());
                    PLog.e(TAG, "notice:::" + preMeetingBean.getNotice());
                    TheGetMessageBean theGetMessageBean = new TheGetMessageBean();
                    theGetMessageBean.source = preMeetingBean.getSource();
                    theGetMessageBean.notice = preMeetingBean.getNotice();
                    dealWithNotice(theGetMessageBean, mContext);
                } else if (openClickData.contains("sysMessageId")) {//系统消息
                    String notice = jPushMessageNewBean.getN_extras().getContent();
                    PLog.e(TAG, "推送内容" + notice);
                    PushMeetNewBean preMeetingBean = ParseJsonUtils.parseByGson(notice, PushMeetNewBean.class);
                    PushMeetNewBean.DataBean dataBean = ParseJsonUtils.parseByGson(preMeetingBean.getNotice(), PushMeetNewBean.DataBean.class);
                    PLog.e(TAG, "source:::" + preMeetingBean.getSource());
                    PLog.e(TAG, "notice:::" + preMeetingBean.getNotice());
                    TheGetMessageBean theGetMessageBean = new TheGetMessageBean();
                    theGetMessageBean.source = preMeetingBean.getSource();
                    theGetMessageBean.notice = preMeetingBean.getNotice();
                    dealWithNotice(theGetMessageBean, mContext);
                } else if (openClickData.contains("messageType")) {
                    String notice = jPushMessageNewBean.getN_extras().getContent();
                    PLog.e(TAG, "推送内容" + notice);
                    PushMeetNewBean preMeetingBean = ParseJsonUtils.parseByGson(notice, PushMeetNewBean.class);
                    PushMeetNewBean.DataBean dataBean = ParseJsonUtils.parseByGson(preMeetingBean.getNotice(), PushMeetNewBean.DataBean.class);
                    PLog.e(TAG, "source:::" + preMeetingBean.getSource());
                    PLog.e(TAG, "notice:::" + preMeetingBean.getNotice());
                    TheGetMessageBean theGetMessageBean = new TheGetMessageBean();
                    theGetMessageBean.source = preMeetingBean.getSource();
                    theGetMessageBean.notice = preMeetingBean.getNotice();
                    dealWithNotice(theGetMessageBean, mContext);
                }

            }
        } catch (Throwable e) {
            // Catches Throwable, so parse errors, null dereferences and failed starts are all
            // logged and swallowed. onCreate then still reaches finish().
            PLog.d("点击通知栏异常" +e.getMessage());
            e.printStackTrace();
        }

    }

    private String getPushData() {
        String openClickData = null;
        // The intent's data URI takes precedence. Its full toString() form is returned as the
        // payload text.
        if (getIntent().getData() != null) {
            //点击推送数据
            openClickData = getIntent().getData().toString();
            PLog.d(TAG, openClickData);
        }
        // The "JMessageExtra" extra is consulted only when the data URI is absent or gives an
        // empty string. If the intent has neither, the method returns null.
        if (TextUtils.isEmpty(openClickData)) {
            if (getIntent().getExtras() != null) {
                openClickData = getIntent().getExtras().getString("JMessageExtra");
                PLog.d(TAG, openClickData);
            }
        }
        return openClickData;
    }

    private void goToExecuteActivity() {
        // ExecuteActivity is started only when ActivityManagerUtil reports no existing instance,
        // so an instance already running is left untouched rather than brought forward.
        boolean executeActivity = ActivityManagerUtil.isActivityExist(ExecuteActivity.class);
        if (!executeActivity) {
            Intent executeIntent = new Intent(mContext, ExecuteActivity.class);
            startOpenActivity(mContext, executeIntent);
        }
    }

    /**
     * 处理推送之后，主界面专用
     *
     * @param message
     */
    private void dealWithNotice(TheGetMessageBean message, final Context context) {
        PLog.i(TAG, "message.." + message.source);
        PLog.i(TAG, "message..dealWithNotice dealWithNotice dealWithNotice" + message.source);
        // Each case parses message.notice into its own bean type. A source value with no matching
        // case does nothing, and the activity then just finishes.
        switch (message.source) {
            case 3:
                try {
                    // Opens the meeting list without any extras. The notice content is not used
                    // for source 3.
                    Intent intent = new Intent(context, MeetingListActivity.class);
                    startOpenActivity(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =3 ," + e.getMessage());
                }
                break;
            case 9:
                try {
                    // CooNotice supplies the fields below. Its state and type pick the screen, and
                    // sourceId and noticeid travel as extras.
                    CooNotice cooNotice = ParseJsonUtils.parseByGson(message.notice, CooNotice.class);
                    reversedMessages.add(cooNotice.noticeid);
                    int status = cooNotice.state;
                    int type = cooNotice.type;
                    NotificationManagerCompat instance = NotificationManagerCompat.from(context);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    Intent intent2 = new Intent();
                    // State 0 opens the approval screen. There the NeedApproveBean is serialized
                    // into a nested Bundle stored under "bundle", and its id is also sent at the
                    // top level as "id".
                    if (status == 0) {
                        NeedApproveBean data = new NeedApproveBean();
                        data.setAnhao(cooNotice.anhao);
                        data.setBeizhixingren(cooNotice.beizhixingren);
                        data.setRequesttime(cooNotice.sendTime);
                        data.setChengbanren(cooNotice.chengbanren);
                        data.setType(cooNotice.type + "");
                        data.setState(cooNotice.state);
                        data.setId(cooNotice.sourceId);
                        data.setDiyishenpiren(cooNotice.diyishenpiren);
                        data.setDiershenpiren(cooNotice.diershenpiren);
                        intent2.setClass(context, NeedApproveInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("needApproveBean", data);
                        intent2.putExtra("bundle", bundle);
                        intent2.putExtra("id", data.getId());
                    } else {
                        // For any other state, type picks the detail screen: 0 goes to
                        // BeExcuterInfoDetailsActivity, 1 to ImmigrationDetailsActivity, 2 to
                        // SearchCarInfoDetailsActivity and 3 to JudicialDetentionDetailsActivity.
                        // Every target in this case gets "id" set to sourceId.
                        switch (type) {
                            case 0:
                                intent2.setClass(context, BeExcuterInfoDetailsActivity.class);
                                break;
                            case 1:
                                intent2.setClass(context, ImmigrationDetailsActivity.class);
                                break;
                            case 2:
                                intent2.setClass(context, SearchCarInfoDetailsActivity.class);
                                break;
                            case 3:
                                intent2.setClass(context, JudicialDetentionDetailsActivity.class);
                                break;
                        }
                        intent2.putExtra("id", cooNotice.sourceId);
                    }
                    // Added after both branches, so every screen started for source 9 receives the
                    // notice id.
                    intent2.putExtra("noticeid", cooNotice.noticeid);
                    startOpenActivity(context, intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source = 9" + e.getMessage());
                }
                break;
            case 11://领导留言
                try {
                    // The leader-message screen gets the case number vcaseno as "ah", the
                    // identifier ajbs, and the READED constant as its "type" extra.
                    CommandItemBean cib = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    Intent intent = new Intent(context, LeaderMessageActivity.class);
                    intent.putExtra("ah", cib.vcaseno);
                    intent.putExtra("ajbs", cib.ajbs);
                    intent.putExtra("type", LeaderMessageBoxActivity.READED);
                    startOpenActivity(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source = 11" + e.getMessage());
                }
                break;
            case 12://线索
                try {
                    // A successful start reaches the break inside the try. Only an exception here
                    // lets control continue into case 13.
                    Intent i = new Intent(context, NewPerformCluesActivity.class);
                    startOpenActivity(context, i);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source = 12" + e.getMessage());
                }
                // on failure, fall through to the leave-message screen
            case 13://给执行局留言
                try {
                    Intent intent3 = new Intent(context, LeaveMessageActivity.class);
                    startOpenActivity(context, intent3);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =13 ," + e.getMessage());
                }
                break;
            case 16:
                try {
                    // The whole CommandItemBean is attached as the "cib" extra. isFromNotification
                    // tells SitePositionActivity that it was opened from a notification tap.
                    CommandItemBean cib = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    Intent intent = new Intent(context, SitePositionActivity.class);
                    intent.putExtra("cib", cib);
                    intent.putExtra("isFromNotification", true);
                    startOpenActivity(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =16 ," + e.getMessage());
                }
                break;
            case 20:// 网格协助反馈详情
                try {
                    AssistNoticBean notics = ParseJsonUtils.parseByGson(message.notice, AssistNoticBean.class);
                    Intent intent = new Intent(context, GridAssistFeedbackDetailsActivity.class);
                    // batchNumber is filled from the notice's messageType, and newflag is always
                    // sent as the string "0".
                    intent.putExtra("id", notics.getSourceId());
                    intent.putExtra("batchNumber", notics.getMessageType());
                    intent.putExtra("newflag", "0");
                    startOpenActivity(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =20 ," + e.getMessage());

                }
                break;
            case 22:// 悬赏通缉
                try {
                    // The bounty detail screen gets the notice's sourceId as "id" and its toId as
                    // "fbrid".
                    RewardNoticBean notics = ParseJsonUtils.parseByGson(message.notice, RewardNoticBean.class);
                    Intent intent = new Intent(context, BountyInfoDetailsActivity.class);
                    intent.putExtra("id", notics.getSourceId());
                    intent.putExtra("fbrid", notics.getToId());
                    startOpenActivity(context, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =22 ," + e.getMessage());

                }
                break;
            case 25:// 督办
                try {
                    // fKey and msgType are built by string concatenation, so a null id or type
                    // reaches the extra as the text "null". If getMessageType() returns null, the
                    // equals calls below throw, and the catch ends the case without starting a
                    // screen.
                    DuBangBean.NExtrasBean dunBangBean = ParseJsonUtils.parseByGson(message.notice, DuBangBean.NExtrasBean.class);
                    Intent intent = new Intent();
                    intent.putExtra("fKey", "" + dunBangBean.getSysMessageId());
                    intent.putExtra("msgType", "" + dunBangBean.getMessageType());
                    // Message type "1" opens meeting detail with sysMessageId as "id". "4" opens
                    // SuperviseActivity with the bean id as "emnId". "11" and "13" both open
                    // NewSuperviseActivity. Any other type starts nothing. These starts use this
                    // activity's own startActivity, so the NEW_TASK and CLEAR_TOP flags are not
                    // set.
                    if (!TextUtils.isEmpty("" + dunBangBean.getMessageType()) && dunBangBean.getMessageType().equals("1")) {//会议通知
                        intent.setClass(context, SystemMessageMeetingDetailActivity.class);
                        intent.putExtra("id", dunBangBean.getSysMessageId());
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty("" + dunBangBean.getMessageType()) && dunBangBean.getMessageType().equals("4")) {//督办
                        intent.putExtra("emnId", dunBangBean.getId());
                        intent.setClass(context, SuperviseActivity.class);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty("" + dunBangBean.getMessageType()) && dunBangBean.getMessageType().equals("11")) {//督办
                        intent.setClass(context, NewSuperviseActivity.class);
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty("" + dunBangBean.getMessageType()) && dunBangBean.getMessageType().equals("13")) {//督办
                        intent.setClass(context, NewSuperviseActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PLog.d("============25");
                break;
            case 26:
                try {
                    // Started directly on this activity rather than through startOpenActivity, so
                    // no task flags are set.
                    Intent intent = new Intent(context, HealthReportActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.e(TAG, " message.source =26 ," + e.getMessage());

                }
                break;
            case 27:
                // Built outside the try. If the stored user info or any part of its chain is null,
                // the exception leaves dealWithNotice and is caught by handleOpenClick's Throwable
                // handler. Example: court id "C9" and user id "42" give the key "C9##42".
                final String extkey = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId()
                        + "##" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                PLog.i(TAG, " token = " + extkey + ",josn=" + message.notice);
                try {
                    // Both the key and the notice JSON go through Base64 with the DEFAULT flags,
                    // which adds line breaks to the encoded output. Both are passed to
                    // YQApp.openClickActivity with the application context, and any Throwable from
                    // that call is printed and ignored.
                    YQApp.openClickActivity(context.getApplicationContext(), Base64.encodeToString(extkey.getBytes(), Base64.DEFAULT),
                            Base64.encodeToString(message.notice.getBytes(), Base64.DEFAULT));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            // Sources 141 and 14 share one handler. It wraps the parsed CommandItemBean in a
            // PushMessageCommandItemBean and posts it on the default EventBus. No screen is
            // started, so the effect depends on whichever subscribers are registered at that
            // moment.
            case 141:
            case 14:
                try {
                    CommandItemBean cib = ParseJsonUtils.parseByGson(message.notice, CommandItemBean.class);
                    EventBus.getDefault().post(new PushMessageCommandItemBean(cib));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                // Posts a BannerEvent that carries no data from the notice. Like cases 28, 14 and
                // 141, it only notifies EventBus subscribers.
                EventBus.getDefault().post(new BannerEvent());
                break;
            case 28:// 刷新消息角标
                // Posts a MessageInfoEvent with the value 1 for subscribers that refresh the
                // message badge. The notice content is ignored.
                EventBus.getDefault().post(new MessageInfoEvent(1));
                PLog.d("刷新消息角标");
                break;
            case 31:
                try {
                    ExchangeNoticeBean exchangeNoticeBean = ParseJsonUtils.parseByGson(message.notice, ExchangeNoticeBean.class);
                    // Opens the topic detail screen with the TOPIC_DETAILL task marker, the topic
                    // id, and isUpdate set to true. updateIsReadById carries the message id so
                    // that this message can be marked as read.
                    Intent intent = new Intent(context, ExchangeAreaHuaTiDetailActivity.class);
                    intent.putExtra("tast_str", ExecuteConstants.TOPIC_DETAILL);
                    intent.putExtra("id", exchangeNoticeBean.getTopicid());
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("updateIsReadById", exchangeNoticeBean.getMessageid());
                    PLog.d("id.." + exchangeNoticeBean.getTopicid());
                    PLog.d("updateIsReadById.." + exchangeNoticeBean.getMessageid());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 33:// 待办预警信息
                try {
                    DeadlineWarningBean deadlineWarningBean = ParseJsonUtils.parseByGson(message.notice, DeadlineWarningBean.class);
                    Intent intent = new Intent();
                    // getMessageType() is compared with == against int codes. 331 selects
                    // DeadLineWarningBaoQuanActivity, 332 selects DeadLineWarningActivity and 333
                    // selects DeadLineSuperviseWarningActivity.
                    if (!TextUtils.isEmpty("" + deadlineWarningBean.getMessageType()) && deadlineWarningBean.getMessageType() == 331) {//保全待办列表
                        intent.setClass(context, DeadLineWarningBaoQuanActivity.class);
                    } else if (!TextUtils.isEmpty("" + deadlineWarningBean.getMessageType()) && deadlineWarningBean.getMessageType() == 332) {
                        intent.setClass(context, DeadLineWarningActivity.class);
                    }else if (!TextUtils.isEmpty("" + deadlineWarningBean.getMessageType()) && deadlineWarningBean.getMessageType() == 333) {
                        intent.setClass(context, DeadLineSuperviseWarningActivity.class);
                    }
                    // sourceId is attached whichever warning screen was chosen. As with sources 25
                    // and 31, the start uses this activity directly without the task flags.
                    intent.putExtra("sourceId", deadlineWarningBean.getSourceId());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Starts the activity in a new task, clearing activities above it.
     *
     * @param context
     * @param intent
     */
    public void startOpenActivity(Context context, Intent intent) {
        // setFlags replaces any flags the caller already put on the intent instead of adding to
        // them. NEW_TASK allows the start from a context that might not be an activity. CLEAR_TOP
        // means that if the target is already in the task, the activities above it are finished
        // and it is brought to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Goes through the given context rather than this activity. Callers in this class pass
        // mContext or the context handed to dealWithNotice, and both refer to this activity.
        context.startActivity(intent);
    }
}

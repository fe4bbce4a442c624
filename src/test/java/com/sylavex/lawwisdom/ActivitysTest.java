/*
 * Robolectric tests that drive the screens of the activitys part against the canned backend
 * inherited from BackendTest. A typical test signs in, registers replies for the paths a screen
 * calls, opens the screen and clicks its views. It then checks the started intent, the toast, the
 * request body or the result the screen handed back. The push tests feed a built payload to the
 * open-click activity through clickPush and name the started screen with screen. Several tests
 * chain screens: they take the intent one screen started, or the result it set, and open the next
 * screen with it or hand the result back to the caller.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;

import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.sylavex.lawwisdom.activitys.CaseManchActivity;
import com.sylavex.lawwisdom.activitys.CaseNumberSearchActivity;
import com.sylavex.lawwisdom.activitys.ClassificationChildActivity;
import com.sylavex.lawwisdom.activitys.ConsultationAppointmentActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationDetailActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.activitys.MessageFromClientActivity;
import com.sylavex.lawwisdom.mediaselector.MediaActivity;
import com.sylavex.lawwisdom.activitys.OnSiteForensicsRecordActivity;
import com.sylavex.lawwisdom.activitys.OverdueCaseCaseActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.SiteCommandActivity;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.beans.SendMessageBean;
import com.sylavex.lawwisdom.activitys.SitePositionActivity;
import com.sylavex.lawwisdom.activitys.StaffServiceActivity;
import com.sylavex.lawwisdom.activitys.SystemOperationGuide;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.fragments.main.DateCalculationActivity;
import com.sylavex.lawwisdom.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.activitys.HaveAQuestionActivity;
import com.sylavex.lawwisdom.activitys.ImmediatelyMeetingActivity;
import com.sylavex.lawwisdom.activitys.IncidentReportingActivity;
import com.sylavex.lawwisdom.mvp.command.IncidentListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningActivity;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activitys part: the push-click router, the shared screens and the site command screens. */
public class ActivitysTest extends BackendTest {

    /** Clicks a push of the given source and notice (the home screen running) and returns the screen it starts. */
    private static Intent clickPush(int source, String notice) throws Exception {
        // The notice is serialised to text and nested as the content string, so the payload
        // carries JSON inside a JSON string; that nesting is why the splash check later looks for
        // escaped quotes.
        String content = new JSONObject().put("source", source).put("notice", notice).toString();
        // n_extras carries the message id and the nested content, and the whole outer object is
        // passed as the JMessageExtra string extra.
        String push = new JSONObject().put("n_title", "通知")
                .put("n_extras", new JSONObject().put("sysMessageId", "5").put("content", content)).toString();
        // setup() runs create, start and resume, so the router has already handled the click and
        // started its target before the next line reads it.
        Robolectric.buildActivity(JMessageOpenClickActivity.class, new Intent().putExtra("JMessageExtra", push)).setup();
        // The start is read from the application's shadow; getNextStartedActivity also removes it
        // from the queue, so each push is checked once and a push that starts nothing yields null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Keeps only what follows the last dot of the short class name, so
     * ".activitys.MeetingListActivity" becomes "MeetingListActivity" and assertions do not depend
     * on packages; a null intent would throw here.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** With the app not running a push restarts it from the splash screen; otherwise its source names the screen. */
    @Test
    public void aPushOpensTheScreenOfItsSource() throws Exception {
        // Before ISMAINACTICITY is set, the push is routed to the splash screen, which receives
        // the whole payload as OpenClickData.
        Intent splash = clickPush(3, "{}");
        assertEquals("SplashActivity", screen(splash));
        // Inside OpenClickData the content is still an escaped string, so the source appears with
        // backslash-escaped quotes rather than as a plain field.
        assertEquals(true, splash.getStringExtra("OpenClickData").contains("\\\"source\\\":3"));

        // From here the router acts as if the home screen is running, so each source maps straight
        // to its own screen.
        Constants.ISMAINACTICITY = true;
        assertEquals("MeetingListActivity", screen(clickPush(3, "{}")));
        // Source 11 copies the notice's vcaseno into the ah extra, checked below.
        Intent leader = clickPush(11, "{\"vcaseno\":\"(2026)示执1号\",\"ajbs\":\"9\"}");
        assertEquals("LeaderMessageActivity", screen(leader));
        assertEquals("(2026)示执1号", leader.getStringExtra("ah"));
        assertEquals("NewPerformCluesActivity", screen(clickPush(12, "{}")));
        assertEquals("LeaveMessageActivity", screen(clickPush(13, "{}")));
        // Source 16 sets isFromNotification true on the map's intent.
        Intent site = clickPush(16, "{\"ajbs\":\"9\"}");
        assertEquals("SitePositionActivity", screen(site));
        assertEquals(true, site.getBooleanExtra("isFromNotification", false));
        // Source 20 passes the notice's messageType on as batchNumber, and source 22 passes its
        // toId on as fbrid.
        Intent grid = clickPush(20, "{\"sourceId\":\"7\",\"messageType\":\"b1\"}");
        assertEquals("GridAssistFeedbackDetailsActivity", screen(grid));
        assertEquals("b1", grid.getStringExtra("batchNumber"));
        Intent bounty = clickPush(22, "{\"sourceId\":\"8\",\"toId\":\"1001\"}");
        assertEquals("BountyInfoDetailsActivity", screen(bounty));
        assertEquals("1001", bounty.getStringExtra("fbrid"));
        assertEquals("HealthReportActivity", screen(clickPush(26, "{}")));
        // Source 31 carries topicid on as the id extra.
        Intent topic = clickPush(31, "{\"topicid\":\"40\",\"messageid\":\"41\"}");
        assertEquals("ExchangeAreaHuaTiDetailActivity", screen(topic));
        assertEquals("40", topic.getStringExtra("id"));
        // Source 28 starts nothing, so the queue is empty and clickPush yields null.
        assertEquals(null, clickPush(28, "{}"));
    }

    /** For assistance, supervision and deadline pushes the notice's own state or type picks the screen. */
    @Test
    public void theNoticeTypePicksTheScreenWithinASource() throws Exception {
        Constants.ISMAINACTICITY = true;
        // Source 9 with state 0 (here type 1) opens the approval screen and passes sourceId on as
        // id.
        Intent approve = clickPush(9, "{\"noticeid\":\"n1\",\"sourceId\":\"6\",\"state\":0,\"type\":1,\"anhao\":\"(2026)示执1号\"}");
        assertEquals("NeedApproveInfoActivity", screen(approve));
        assertEquals("6", approve.getStringExtra("id"));
        // With state 1 the notice type indexes this table: type 0 opens the first screen and type
        // 3 the last, and each keeps the noticeid.
        String[] details = {"BeExcuterInfoDetailsActivity", "ImmigrationDetailsActivity", "SearchCarInfoDetailsActivity",
                "JudicialDetentionDetailsActivity"};
        for (int type = 0; type < 4; type++) {
            Intent detail = clickPush(9, "{\"noticeid\":\"n1\",\"sourceId\":\"6\",\"state\":1,\"type\":" + type + "}");
            assertEquals(details[type], screen(detail));
            assertEquals("n1", detail.getStringExtra("noticeid"));
        }
        // For source 25, messageType picks the screen: 1 opens the meeting detail, 4 opens
        // supervision with id as emnId, and 13 opens the newer supervision screen.
        assertEquals("SystemMessageMeetingDetailActivity", screen(clickPush(25, "{\"sysMessageId\":\"5\",\"messageType\":\"1\"}")));
        Intent supervise = clickPush(25, "{\"sysMessageId\":\"5\",\"messageType\":\"4\",\"id\":\"e1\"}");
        assertEquals("SuperviseActivity", screen(supervise));
        assertEquals("e1", supervise.getStringExtra("emnId"));
        assertEquals("NewSuperviseActivity", screen(clickPush(25, "{\"sysMessageId\":\"5\",\"messageType\":\"13\"}")));
        // Source 33 splits on a numeric messageType: 331, 332 and 333 each open their own deadline
        // screen.
        assertEquals("DeadLineWarningBaoQuanActivity", screen(clickPush(33, "{\"messageType\":331,\"sourceId\":\"3\"}")));
        Intent deadline = clickPush(33, "{\"messageType\":332,\"sourceId\":\"3\"}");
        assertEquals("DeadLineWarningActivity", screen(deadline));
        // The 332 intent is then opened for real after signing in, so the deadline screen loads
        // its content by the sourceId it was given.
        MessagesTest.signIn();
        server.answer("/clue/sysmessagepreservation/getInfoBySourceId", "{\"code\":0,\"data\":{\"content\":\"保全期限已届满，请及时续保\"}}");
        DeadLineWarningActivity warning = NewsTest.open(DeadLineWarningActivity.class, deadline);
        waitUntil(() -> MessagesTest.shows(warning, "保全期限已届满，请及时续保"));
        // The query is exactly the sourceId from the push, 3.
        assertEquals("sourceId=3", lastRequest("/clue/sysmessagepreservation/getInfoBySourceId").query);
        // The loaded content is drawn in the notice colour resource.
        assertEquals(warning.getColor(R.color.notice_corlor), ((TextView) warning.findViewById(R.id.tv_content)).getCurrentTextColor());
        assertEquals("DeadLineSuperviseWarningActivity", screen(clickPush(33, "{\"messageType\":333,\"sourceId\":\"3\"}")));
    }

    /** Tile 101 lists the ongoing meetings and marks the meeting notices read. */
    @Test
    public void theMeetingListShowsTheOngoingMeetings() throws Exception {
        OtherScreensTest.signedIn();
        // One record on a single page, so the list needs only one request.
        server.answer("/cl/executiveMeeting/getMyAppointment", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"m1\","
                + "\"meetingid\":\"900\",\"conferencename\":\"财产处置会商\",\"creatorname\":\"张法官\",\"starttime\":\"2026-12-18 15:00:00\",\"endtime\":\"2026-12-18 16:00:00\"}]}}");
        MeetingListActivity screen = NewsTest.open(MeetingListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_meeting);
        waitUntil(() -> NewsTest.rows(list).contains("财产处置会商"));
        // The first page is asked for with page size 10 and only the going state; the request
        // log's text form is searched for the path followed by its query.
        assertTrue(server.requests().toString().contains("getMyAppointment pageIndex=1&pageSize=10&state=going"));
        // Opening the list also marks the notices read, which is checked only by that call having
        // been made.
        assertTrue(lastRequest("/clue/sysmessage/updateIsReadByuserid") != null);
    }

    /** Opens the screen that the meeting list's button starts and hands it one picked participant. */
    private static <T extends android.app.Activity> T fromMeetingList(int button, Class<T> type) throws Exception {
        // An empty list is enough, since only the list's buttons are used.
        server.answer("/cl/executiveMeeting/getMyAppointment", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[]}}");
        MeetingListActivity list = NewsTest.open(MeetingListActivity.class, new Intent());
        // The button starts the target screen; its recorded intent is then used to open that
        // screen, so the screen sees the same extras.
        list.findViewById(button).performClick();
        T screen = NewsTest.open(type, shadowOf(list).getNextStartedActivity());
        // add_expert starts a picker for a result; the picker is never opened, and its result is
        // supplied by hand below.
        screen.findViewById(R.id.add_expert).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<ExpertBean> experts = new ArrayList<>();
        // One ExpertBean is returned under experts with RESULT_OK, so the screen holds one
        // participant before the caller fills in the form.
        experts.add(new ExpertBean("e1", "李法官", "120", "li"));
        shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("experts", experts));
        return screen;
    }

    /** A booked meeting is checked for the participants' status, then sent with them and the case-free name. */
    @Test
    public void aConsultationMeetingIsBooked() throws Exception {
        OtherScreensTest.signedIn();
        // data false tells the screen that no participant is busy, so the booking goes ahead.
        server.answer("/cl/hyxstatus/getUserDisplay", "{\"code\":0,\"data\":false}");
        server.answer("/cl/executiveMeeting/appointment", "{\"code\":0}");
        // commit_appointment on the list opens the booking screen, and the same id is also the
        // booking screen's own submit button.
        ConsultationAppointmentActivity screen = fromMeetingList(R.id.commit_appointment, ConsultationAppointmentActivity.class);
        ((EditText) screen.findViewById(R.id.et_appoint_name)).setText("财产 处置会商");
        ((EditText) screen.findViewById(R.id.meeting_content)).setText("议定拍卖");
        // The typed name contains a space, and the submitted form must carry it without that
        // space.
        screen.findViewById(R.id.commit_appointment).performClick();
        // The screen finishes only after the booking succeeds, so waiting on isFinishing waits for
        // the reply.
        waitUntil(screen::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The status check body holds the expert's third and fourth ExpertBean values joined
        // together, 120 and li.
        assertTrue(lastRequest("/cl/hyxstatus/getUserDisplay").body.contains("120li"));
        // The form is URL-encoded, so it is decoded before the Chinese name and the invited id e1
        // are matched; the form is also passed as the assertion message, so a failure prints it.
        String form = java.net.URLDecoder.decode(lastRequest("/cl/executiveMeeting/appointment").body, "UTF-8");
        assertTrue(form, form.contains("invitedusers=e1") && form.contains("conferencename=财产处置会商"));
    }

    /** An immediate meeting is refused while a participant is busy, and created once all are free. */
    @Test
    public void anImmediateMeetingIsCreatedWhenTheParticipantsAreFree() throws Exception {
        OtherScreensTest.signedIn();
        // A busy reply with a msg: the screen shows the msg as a toast and must not create the
        // meeting.
        server.answer("/cl/hyxstatus/getUserDisplay", "{\"code\":0,\"data\":true,\"msg\":\"李法官正在会议中\"}");
        ImmediatelyMeetingActivity screen = fromMeetingList(R.id.immed_meeting, ImmediatelyMeetingActivity.class);
        ((EditText) screen.findViewById(R.id.et_appoint_name)).setText("紧急会商");
        screen.findViewById(R.id.commit_appointment).performClick();
        waitUntil(() -> "李法官正在会议中".equals(ShadowToast.getTextOfLatestToast()));
        // No creation request was made while a participant was busy.
        assertEquals(null, lastRequest("/cl/command/jishihuishang"));

        // The status now reports everyone free, and a fresh screen with one picked participant is
        // built from the list again.
        server.answer("/cl/hyxstatus/getUserDisplay", "{\"code\":0,\"data\":false}");
        server.answer("/cl/command/jishihuishang", "{\"code\":0,\"data\":[{\"meetingid\":\"901\",\"conferencename\":\"紧急会商\"}]}");
        ImmediatelyMeetingActivity again = fromMeetingList(R.id.immed_meeting, ImmediatelyMeetingActivity.class);
        ((EditText) again.findViewById(R.id.et_appoint_name)).setText("紧急会商");
        again.findViewById(R.id.commit_appointment).performClick();
        waitUntil(again::isFinishing);
        // The creation request names the picked expert by its first ExpertBean value.
        assertTrue(lastRequest("/cl/command/jishihuishang").body.contains("invitedUserIds=e1"));
    }

    /** The immediate meeting's case picker lists the user's cases; the picked one names the meeting. */
    @Test
    public void aCaseNumberIsPickedForAMeeting() throws Exception {
        OtherScreensTest.signedIn();
        // A one-case page whose count drives the total line on the picker.
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":1,\"pageIndex\":1,\"last\":1,"
                + "\"list\":[{\"ah\":\"(2026)示执7号\",\"ajbs\":\"77\"}]}}");
        ImmediatelyMeetingActivity meeting = NewsTest.open(ImmediatelyMeetingActivity.class, new Intent());
        meeting.findViewById(R.id.tv_select_case).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(meeting).getNextStartedActivityForResult();
        // The picker is opened with the intent the meeting started for a result, so that it can
        // finish with a result for it.
        CaseNumberSearchActivity search = NewsTest.open(CaseNumberSearchActivity.class, pick.intent);
        TextView total = search.findViewById(R.id.case_number_tv);
        // The total text is built from count; contentEquals compares the CharSequence without
        // converting it.
        waitUntil(() -> "案件总数：1 件".contentEquals(total.getText()));
        // The list is asked for the signed-in user's cases, by renyuanbiaoshi 1001.
        assertTrue(lastRequest("/api/getCaseList").body.contains("renyuanbiaoshi=1001"));
        // The pull-to-refresh wrapper holds the real ListView; clicking at the header count hits
        // the first data row, whatever headers the list adds.
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertTrue(search.isFinishing());
        // The picker's result code and intent are handed back to the meeting by hand.
        shadowOf(meeting).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The picked case number with a fixed suffix becomes the meeting name.
        assertEquals("(2026)示执7号会议", ((EditText) meeting.findViewById(R.id.et_appoint_name)).getText().toString());
    }

    /** The case picker's own number field searches for the typed number. */
    @Test
    public void aTypedCaseNumberIsSearchedInThePicker() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":1,\"pageIndex\":1,\"last\":1,"
                + "\"list\":[{\"ah\":\"(2026)示执7号\",\"ajbs\":\"77\"}]}}");
        ImmediatelyMeetingActivity meeting = NewsTest.open(ImmediatelyMeetingActivity.class, new Intent());
        meeting.findViewById(R.id.tv_select_case).performClick();
        CaseNumberSearchActivity search = NewsTest.open(CaseNumberSearchActivity.class, shadowOf(meeting).getNextStartedActivityForResult().intent);
        // The first load is awaited so that the later search request can be told apart from it.
        waitUntil(() -> "案件总数：1 件".contentEquals(((TextView) search.findViewById(R.id.case_number_tv)).getText()));
        ((EditText) search.findViewById(R.id.et_number)).setText("7");
        search.findViewById(R.id.iv_search).performClick();
        // Typing 7 and pressing search sends it as keyWorld and starts again from page 1.
        waitUntil(() -> lastRequest("/api/getCaseList").body.contains("keyWorld=7"));
        assertTrue(lastRequest("/api/getCaseList").body.contains("pageIndex=1"));
    }

    /** The measures of the case are laid out as its process; the tapped one goes back to the caller, here the legacy on-site forensics (更多外勤). */
    @Test
    public void anExecutionMeasureIsPickedFromTheProcess() throws Exception {
        OtherScreensTest.signedIn();
        // Builds 19 measures whose labels end in 0 to 18 and whose values run from 100 to 118, so
        // label n has value 100+n; the measure ending in 3 has value 103.
        StringBuilder measures = new StringBuilder();
        for (int i = 0; i < 19; i++) {
            measures.append(i == 0 ? "" : ",").append("{\"label\":\"措施").append(i).append("\",\"value\":\"").append(100 + i).append("\"}");
        }
        // The measures dictionary is fetched per case, with ajbs 9 in the path.
        server.answer("/cm/forensicRecord/getMeasuresDictByAjbs/9", "{\"code\":0,\"data\":[" + measures + "]}");
        // The legacy forensics screen is given a case whose ajbs is 9, which selects the
        // dictionary path above, together with a flow name.
        com.sylavex.lawwisdom.beans.CaseDetailBean lawCase = new com.sylavex.lawwisdom.beans.CaseDetailBean();
        lawCase.ajbs = "9";
        lawCase.ah = "(2026)示执1号";
        android.app.Activity field = NewsTest.open(com.sylavex.lawwisdom.activitys.OnsiteForensicsActivity.class,
                new Intent().putExtra("case", lawCase).putExtra("flowName", "财产调查"));
        // Tapping the measures row asks ExecutiveMeasureActivity for a result, and the picker is
        // opened with that intent.
        field.findViewById(R.id.ll_implementation_measures).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(field).getNextStartedActivityForResult();
        ExecutiveMeasureActivity screen = NewsTest.open(ExecutiveMeasureActivity.class, pick.intent);
        android.view.View root = screen.findViewById(R.id.process_view);
        // The process view is searched by text until the measures from the reply have been laid
        // out.
        waitUntil(() -> ScreenViews.withText(root, "措施3") != null);
        ScreenViews.withText(root, "措施3").performClick();
        // A single tap finishes the picker and returns the measure as the incidentType parcelable.
        assertTrue(screen.isFinishing());
        ExexutiveMeasureBean.DataBean chosen = shadowOf(screen).getResultIntent().getParcelableExtra("incidentType");
        // 103 is the value paired with label 3 by the loop above.
        assertEquals("103", chosen.getValue());
        shadowOf(field).receiveResult(pick.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Back on the caller, the measure's label is shown, not its value.
        assertEquals("措施3", ((TextView) field.findViewById(R.id.implementation_measures)).getText().toString());
    }

    /** The tools menu (tile 403) opens the dishonest-debtor query as a web page. */
    @Test
    public void theToolsMenuOpensTheDebtorQueryPage() {
        // This test opens the tools menu without signing in.
        AccountUtilActivity tools = NewsTest.open(AccountUtilActivity.class, new Intent());
        tools.findViewById(R.id.lay_lost_credit_query).performClick();
        Intent page = shadowOf(tools).getNextStartedActivity();
        // The page title travels as the title extra; WebViewActivity loads the query address,
        // which the web view's shadow records as its last loaded URL.
        assertEquals("失信被执行人查询", page.getStringExtra("title"));
        WebView web = NewsTest.open(WebViewActivity.class, page).findViewById(R.id.webview);
        assertEquals("http://zxgk.court.gov.cn/shixin/", shadowOf(web).getLastLoadedUrl());
    }

    /** A site-command push accepts the invitation and shows the judges; the incident room describes the incident, shows its messages and looks up its line. */
    @Test
    public void aSiteCommandPushOpensTheIncidentRoom() throws Exception {
        OtherScreensTest.signedIn();
        // Both the invitation acceptance and the judges' positions are answered before the push
        // arrives, because the map calls both once it opens.
        server.answer("/api/siteAcceptInvited", "{\"iserror\":false}");
        server.answer("/api/onsiteForensicsGetAllJudgePosition", "{\"iserror\":false,\"data\":[{\"pkJudge\":\"1002\",\"vjudgename\":\"李法官\","
                + "\"vlat\":\"31.2\",\"vlng\":\"121.4\"}]}");
        Constants.ISMAINACTICITY = true;
        // The pushed fields, including the invitation and emergency keys, reach the map as intent
        // extras.
        Intent push = clickPush(16, "{\"pkEmergency\":\"e9\",\"pkInvitenote\":\"inv1\",\"vcaseno\":\"(2026)示执1号\",\"vposition\":\"示例路1号\"}");
        SitePositionActivity map = NewsTest.open(SitePositionActivity.class, push);
        // The two calls may finish in any order, so both are awaited together.
        waitUntil(() -> lastRequest("/api/siteAcceptInvited") != null && lastRequest("/api/onsiteForensicsGetAllJudgePosition") != null);
        assertTrue(lastRequest("/api/siteAcceptInvited").body.contains("pk_invitenote=inv1"));
        // command0 starts the incident room, passing position 0.
        map.findViewById(R.id.command0).performClick();
        Intent room = shadowOf(map).getNextStartedActivity();
        assertEquals(0, room.getIntExtra("position", -1));
        SiteCommandActivity incident = NewsTest.open(SiteCommandActivity.class, room);
        // The room's first view shows the incident place given in the push.
        assertTrue(ScreenViews.withText(incident.findViewById(R.id.container), "发生地点：示例路1号") != null);
        // The messages reply is registered only now, just before command1 asks for it.
        server.answer("/api/getIncidentMessages", "{\"iserror\":false,\"data\":[{\"id\":\"1\",\"fromId\":\"1002\",\"fromName\":\"李法官\","
                + "\"content\":\"增援已出发\",\"sendTime\":\"2026-12-18 10:00:00\"}]}");
        incident.findViewById(R.id.command1).performClick();
        waitUntil(() -> NewsTest.rows(incident.findViewById(R.id.container)).contains("增援已出发"));
        // The body is exactly the emergency key from the push.
        assertEquals("pk_emergency=e9", lastRequest("/api/getIncidentMessages").body);
        // An empty line list leaves nothing to join, so the room reports by toast that the meeting
        // could not be created.
        server.answer("/cl/command/emergencyLine", "{\"code\":0,\"data\":[]}");
        incident.findViewById(R.id.command4).performClick();
        waitUntil(() -> "会议未能创建".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("pk_emergency=e9", lastRequest("/cl/command/emergencyLine").body);
    }

    /** What the chat screen hands to the chat socket. */
    public static class Sent {
        /**
         * Collects each SendMessageBean posted while this object is registered, in posting order;
         * the test reads only the first one.
         */
        final List<SendMessageBean> messages = new ArrayList<>();

        /**
         * With no threadMode set, EventBus calls this on the posting thread, so the list is filled
         * before performClick returns.
         */
        @Subscribe
        public void on(SendMessageBean message) {
            messages.add(message);
        }
    }

    /** The chat with a judge from the phone book shows the history and hands a typed message to the chat socket. */
    @Test
    public void aChatShowsTheHistoryAndSendsAMessage() throws Exception {
        OtherScreensTest.signedIn();
        // The history is answered as one page holding a single message from the peer.
        server.answer("/api/getEmergencyMessages", "{\"iserror\":false,\"data\":{\"pageIndex\":1,\"last\":1,\"list\":["
                + "{\"id\":\"1\",\"fromId\":\"1002\",\"fromName\":\"李法官\",\"content\":\"现场已到达\",\"sendTime\":\"2026-12-18 10:00:00\"}]}}");
        // The peer is passed as the user extra; its cuserid becomes toid in the history request
        // and toId on the sent message.
        OnLineUserBean peer = new OnLineUserBean();
        peer.cuserid = "1002";
        peer.userName = "李法官";
        MessageActivity chat = NewsTest.open(MessageActivity.class, new Intent().putExtra("user", peer));
        android.widget.ListView history = chat.findViewById(R.id.list);
        waitUntil(() -> NewsTest.rows(history).contains("现场已到达"));
        assertTrue(lastRequest("/api/getEmergencyMessages").body.contains("toid=1002"));
        Sent sent = new Sent();
        // Registered just before sending and unregistered right after, so only this message is
        // caught.
        EventBus.getDefault().register(sent);
        android.view.View input = chat.findViewById(R.id.messageView);
        // The edit field is found by walking every descendant of the input view rather than by id,
        // and each EditText found gets the text.
        List<android.view.View> views = new ArrayList<>();
        OtherScreensTest.collect(input, views);
        for (android.view.View view : views) {
            if (view instanceof EditText) {
                ((EditText) view).setText("收到");
            }
        }
        // The send button is found by its label, and the message goes out through EventBus rather
        // than as a request.
        ScreenViews.withText(input, "发送").performClick();
        EventBus.getDefault().unregister(sent);
        assertEquals("收到", sent.messages.get(0).content);
        assertEquals("1002", sent.messages.get(0).toId);
    }

    /** A case's legacy forensic records list each uploaded item with its chain state, beside the case's log. */
    @Test
    public void theLegacyForensicRecordsAndLogOfACase() throws Exception {
        OtherScreensTest.signedIn();
        // One record with one uploaded item, stored at path m/a.jpg on the server.
        server.answer("/api/onsiteForensics", "{\"iserror\":false,\"data\":[{\"pkforensicrecord\":\"r1\",\"ah\":\"(2026)示执1号\","
                + "\"forensicRecordBody\":[{\"pk\":\"a1\",\"vpath\":\"m/a.jpg\",\"ccreatorname\":\"张法官\",\"tcreatetime\":\"2026-12-18 09:00\"}]}]}");
        server.answer("/api/getExecutiveLog", "{\"iserror\":false,\"data\":[{\"czsj\":\"2026-12-18\",\"czr\":\"张法官\",\"czlx\":\"查封\",\"cznr\":\"查封房产一处\"}]}");
        // specitemid 9 is sent to the list request as ajbs.
        OnSiteForensicsRecordActivity screen = NewsTest.open(OnSiteForensicsRecordActivity.class, new Intent().putExtra("specitemid", "9"));
        android.view.View pages = screen.findViewById(R.id.viewpager);
        // The file itself is answered so that the screen can load it.
        server.answer("/m/a.jpg", "picture");
        // The rows are read until the item's chain-state label appears.
        waitUntil(() -> NewsTest.rows((android.view.ViewGroup) pages).contains("未上链"));
        assertTrue(lastRequest("/api/onsiteForensics").body.contains("ajbs=9"));
        waitUntil(() -> lastRequest("/m/thumbnail_a.jpg") != null); // the thumbnail beside the stored file
        android.widget.ListView files = pages.findViewById(R.id.list);
        files.performItemClick(null, 0, 0);
        // The viewer may be started after other work, so it is peeked for without being removed
        // and only then taken.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ViewPagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lastRequest("/m/a.jpg") != null);
        ((androidx.viewpager.widget.ViewPager) pages).setCurrentItem(1);
        // The pager's second page holds the case log, whose content text is awaited after
        // switching to it.
        waitUntil(() -> NewsTest.rows((android.view.ViewGroup) pages).contains("查封房产一处"));
    }

    /** A picture of the phone picked for the case from the workbench's 上传 goes into the upload queue. */
    @Test
    public void aLocalPictureIsQueuedForUpload() throws Exception {
        OtherScreensTest.signedIn();
        // A one-byte file under the cache's DCIM folder is enough to serve as the picked picture.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        java.nio.file.Files.write(photo.toPath(), new byte[]{1});
        // The media store is made to list the file as a JPEG image.
        WorkbenchEvidenceTest.mediaStoreLists(photo.getPath(), android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/jpeg", 0L);
        // Storage permissions are granted up front so the picker can read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The case bean is built from JSON with Gson; its id 9 is what is later queued as ajbs.
        ExecuteCaseListBean.DataBean.RecordsBean caseBean = new com.google.gson.Gson().fromJson(
                "{\"id\":\"9\",\"anhao\":\"(2026)示执1号\"}", ExecuteCaseListBean.DataBean.RecordsBean.class);
        LocaleMediaFileTypeActivity kinds = NewsTest.open(LocaleMediaFileTypeActivity.class, new Intent().putExtra("caseBean", caseBean));
        kinds.findViewById(R.id.cardview_picture).performClick();
        // The picture card starts the picker for a result, possibly after other work, so the start
        // is awaited first.
        waitUntil(() -> shadowOf(kinds).peekNextStartedActivityForResult() != null);
        MediaActivity media = NewsTest.open(MediaActivity.class, shadowOf(kinds).getNextStartedActivityForResult().intent);
        RecyclerView days = media.findViewById(R.id.rc);
        // Rows are grouped by day, and a header containing the year character shows that the
        // grouping is done.
        waitUntil(() -> NewsTest.rows(days).contains("年"));
        RecyclerView photos = days.findViewById(R.id.recycle_photo);
        NewsTest.rows(photos);
        // The first photo in the first day's grid is selected.
        photos.getChildAt(0).performClick();
        // Completing the choice queues the upload and finishes the picker.
        media.findViewById(R.id.tv_media_complete).performClick();
        assertTrue(media.isFinishing());
        // The queued task is read straight from the app database singleton; it keeps the local
        // path and the case id as ajbs.
        com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean queued = com.sylavex.lawwisdom.execute.db.AppDatabase
                .getSingleton(media).getUploadFileDao().getAllUploadFileBean().get(0);
        assertEquals(photo.getPath(), queued.getLocalPath());
        assertEquals("9", queued.getAjbs());
        // Queuing also starts TaskManagerServer, compared by the tail of its short class name.
        assertEquals("TaskManagerServer", shadowOf(media).getNextStartedService().getComponent().getShortClassName().replaceFirst(".*\\.", ""));
    }

    /** The legacy party messages of a judge are listed, and the unread ones are marked read. */
    @Test
    public void partyMessagesAreListedAndMarkedRead() throws Exception {
        OtherScreensTest.signedIn();
        // Of the two messages only the first is unread (isread 0), so only pkmessage 7 is to be
        // marked.
        server.answer("/api/getMainpartiesMessages", "{\"iserror\":false,\"data\":[{\"pkmessage\":\"7\",\"vcaseno\":\"(2026)示执1号\",\"party\":\"王五\","
                + "\"origin\":1,\"isread\":0,\"ts\":\"2026-12-18 08:00\"},{\"pkmessage\":\"8\",\"origin\":2,\"isread\":1}]}");
        server.answer("/api/updateStatusPartiesMessages", "{\"iserror\":false}");
        MessageFromClientActivity screen = NewsTest.open(MessageFromClientActivity.class, new Intent().putExtra("userid", "1001"));
        android.widget.ListView list = screen.findViewById(R.id.list);
        // The first message's party is shown with a prefix.
        waitUntil(() -> NewsTest.rows(list).contains("申请人:王五"));
        waitUntil(() -> lastRequest("/api/updateStatusPartiesMessages") != null);
        // Marking happens on its own after the list loads, and the body lists only the unread key,
        // 7.
        assertEquals("isread=1&pk_messages=7", lastRequest("/api/updateStatusPartiesMessages").body);
    }

    /** A category of the legal guide lists its children; a child that is no leaf opens the next level. */
    @Test
    public void theLegalGuideOpensItsCategories() throws Exception {
        OtherScreensTest.signedIn();
        // One child that is not a leaf, so clicking it opens another level.
        server.answer("/api/getFaxinMenuById", "{\"iserror\":false,\"data\":[{\"id\":\"31\",\"name\":\"财产保全\",\"leaf\":false}]}");
        ClassificationChildActivity screen = NewsTest.open(ClassificationChildActivity.class,
                new Intent().putExtra("specitemid", "3").putExtra("name", "执行程序").putExtra("title", "执行程序"));
        android.widget.ListView list = screen.findViewById(R.id.list);
        waitUntil(() -> NewsTest.rows(list).contains("财产保全"));
        // specitemid 3 from the intent is sent as id.
        assertEquals("id=3", lastRequest("/api/getFaxinMenuById").body);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The next level is the same activity again, given the child's id as its specitemid.
        assertEquals("31", next.getStringExtra("specitemid"));
        assertEquals("ClassificationChildActivity", screen(next));
    }

    /** A question to the experts is refused without a title, and sent under the chosen label. */
    @Test
    public void aQuestionIsPutToTheExperts() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/admin/question/addQuestion", "{\"code\":0,\"msg\":\"ok\"}");
        HaveAQuestionActivity screen = NewsTest.open(HaveAQuestionActivity.class, new Intent().putExtra("vlabs", "L5"));
        // With the title and content empty, the commit is refused by toast before any request is
        // sent.
        screen.findViewById(R.id.tv_commit).performClick();
        assertEquals("标题和问题内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_title)).setText("续封期限");
        ((EditText) screen.findViewById(R.id.et_content)).setText("查封到期前如何续封?");
        // Once filled in, the question is sent and a success toast follows the code 0 reply.
        screen.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String form = java.net.URLDecoder.decode(lastRequest("/admin/question/addQuestion").body, "UTF-8");
        // The vlabs extra L5 becomes pkClassId in the form.
        assertTrue(form, form.contains("title=续封期限") && form.contains("pkClassId=L5"));
    }

    /** An incident reported from the command list is sent with its type, description and date. */
    @Test
    public void anIncidentIsReported() throws Exception {
        OtherScreensTest.signedIn();
        // The incident list, the type dictionary and the report are all answered before the
        // screens open.
        server.answer("/api/getIncidentEvents", "{\"iserror\":false,\"data\":[]}");
        server.answer("/api/getIncidentType", "{\"iserror\":false,\"data\":[{\"label\":\"暴力抗法\",\"value\":\"3\"}]}");
        server.answer("/api/addIncidentEvent", "{\"iserror\":false}");
        IncidentListActivity incidents = NewsTest.open(IncidentListActivity.class, new Intent());
        incidents.findViewById(R.id.incident_reporting).performClick();
        IncidentReportingActivity report = NewsTest.open(IncidentReportingActivity.class, shadowOf(incidents).getNextStartedActivity());
        // The type row is clicked again until a dialog appears, since the types may still be
        // loading.
        waitUntil(() -> {
            report.findViewById(R.id.rl_event_type).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog;
        });
        com.afollestad.materialdialogs.MaterialDialog types = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // rows() is applied to the dialog's list before its first type, value 3, is picked.
        NewsTest.rows(types.getRecyclerView());
        types.getRecyclerView().getChildAt(0).performClick();
        // Idling the main looper runs the posted selection work before the description dialog is
        // opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        report.findViewById(R.id.go_event_describe).performClick();
        // The description dialog's input is filled in and confirmed with its positive button.
        com.afollestad.materialdialogs.MaterialDialog describe = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        describe.getInputEditText().setText("当事人阻挠查封");
        describe.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        report.findViewById(R.id.incident_reporting).performClick();
        waitUntil(report::isFinishing);
        String form = java.net.URLDecoder.decode(lastRequest("/api/addIncidentEvent").body, "UTF-8");
        // The type is sent by its value 3, not by its label, together with the description.
        assertTrue(form, form.contains("vtype=3") && form.contains("vdescribe=当事人阻挠查封"));
    }

    /** The background service turns a command-centre invitation into a notification that opens the site map. */
    @Test
    public void anInvitationFoundByTheServiceIsNotified() throws Exception {
        OtherScreensTest.signedIn();
        // A polled item with source 1 carries an invitation, which the service accepts without any
        // click.
        server.answer("/api/getNewData", "{\"iserror\":false,\"data\":[{\"source\":1,\"pkEmergency\":\"e9\",\"pkInvitenote\":\"inv2\"}]}");
        server.answer("/api/siteAcceptInvited", "{\"iserror\":false}");
        // Only create() is run; the accept call is then awaited.
        org.robolectric.android.controller.ServiceController<com.sylavex.lawwisdom.services.LocationReportService> service =
                org.robolectric.Robolectric.buildService(com.sylavex.lawwisdom.services.LocationReportService.class).create();
        waitUntil(() -> lastRequest("/api/siteAcceptInvited") != null);
        assertTrue(lastRequest("/api/siteAcceptInvited").body.contains("pk_invitenote=inv2"));
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // All shown notifications are scanned for the command-centre call by title; the last match
        // wins, and if none matches call stays null and the next step throws.
        android.app.Notification call = null;
        for (android.app.Notification shown : shadowOf(manager).getAllNotifications()) {
            if ("指挥中心呼叫".equals(String.valueOf(shadowOf(shown).getContentTitle()))) {
                call = shown;
            }
        }
        // The PendingIntent's saved intent is what a tap on the notification would start.
        Intent opens = shadowOf(call.contentIntent).getSavedIntent();
        assertEquals("SitePositionActivity", screen(opens));
        assertTrue(opens.getBooleanExtra("isFromNotification", false));
        service.destroy(); // its chat socket reconnects on each close until then, into the tests after this one
    }

    /** The background service uploads each fix as the signed-in judge. */
    @Test
    @org.robolectric.annotation.Config(shadows = LawJobsTest.DeviceGeocoder.class)
    public void theServiceReportsAFixAsTheSignedInJudge() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/api/posttionReport", "{\"iserror\":false}");
        // Fine location is granted before the service is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.android.controller.ServiceController<com.sylavex.lawwisdom.services.LocationReportService> service =
                org.robolectric.Robolectric.buildService(com.sylavex.lawwisdom.services.LocationReportService.class).create();
        // gpsFix delivers a fix once the service exists.
        LawJobsTest.gpsFix();
        waitUntil(() -> lastRequest("/api/posttionReport") != null);
        String form = java.net.URLDecoder.decode(lastRequest("/api/posttionReport").body, "UTF-8");
        // The fix is reported under the signed-in judge's key and name, with the latitude taken
        // from the fix.
        assertTrue(form, form.contains("pk_judge=1001") && form.contains("vjudgename=张法官") && form.contains("vlat=31.2304"));
        service.destroy();
    }
}

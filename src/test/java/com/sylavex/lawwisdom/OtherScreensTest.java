/*
 * Robolectric tests that drive many of the app's screens against the stub backend inherited from
 * BackendTest. Most tests follow the same steps: signedIn stores a login, server.answer queues a
 * canned JSON reply for a path, and the screen is opened. waitUntil then polls until the reply
 * shows in the views, and the test checks both what is shown and the form or query the screen
 * sent, read back with lastRequest. The helpers pickDate, collect and tap simulate widget input,
 * and recordingNotUploaded seeds the app's ORMLite database. Tests share static application
 * fields, stored preferences and the server's request log, so each test sets these before it opens
 * its screen.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.command.myassist.MyAssistActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.CaseAttentionListActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.mvp.health.HealthReportActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.DelayInterestActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.MyNoticeDetailActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.CaseTiAnActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.MyTiAnDetailActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.NPCDownFileActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.ApplicantBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.mvp.msgpush.MessagePushActivity;
import com.sylavex.lawwisdom.mvp.command.IncidentListActivity;
import com.sylavex.lawwisdom.mvp.commissioned.CommissionedActivity;
import com.sylavex.lawwisdom.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.lawwisdom.mvp.enforcementnotice.EnforcementnoticeActivity;
import com.sylavex.lawwisdom.mvp.property.AscertainedPropertyListActivity;
import com.sylavex.lawwisdom.mvp.security.SecuritySettingsActivity;
import com.sylavex.lawwisdom.mvp.trusteecourtenquiries.TrusteeCourtEnquiriesActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.mvp.mainFragment.notupload.UnUpLoadActivity;
import com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord.AddRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.sylavex.lawwisdom.NewsTest.open;
import static com.sylavex.lawwisdom.NewsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other mvp screens: security settings, H5 pages, property, assistance, liaison, calculators, measures... */
public class OtherScreensTest extends BackendTest {

    /** A stored login of the sample judge, as the login screen leaves it. */
    static void signedIn() {
        // Stores the login JSON under the key the login screen uses. Its values show up in later
        // assertions: user id 1001 appears as createBy, userId and pk_judge; court id 120 appears
        // as courtId and as the "/120/" part of object-store keys; access token t1 appears as
        // token=t1.
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"token_type\":\"bearer\","
                + "\"provinceCourtCode\":\"100\",\"user_info\":{\"id\":\"1001\",\"username\":\"judge\",\"name\":\"张法官\","
                + "\"phone\":\"13800000000\",\"courtId\":\"120\",\"userType\":1,"
                + "\"court\":{\"courtId\":\"120\",\"name\":\"示例区人民法院\",\"grade\":3}}}");
        // Nulls the application's cached login bean, so a bean cached by an earlier test in the
        // same process does not stay in place beside the newly stored string.
        ContextApplicationLike.executeLoginBean = null;
        // The token is kept in two places, the preference and the static field, both as the token
        // type plus the access token ("bearer t1").
        SpUtils.putString("token", "bearer t1");
        ContextApplicationLike.token = "bearer t1";
    }

    /** The security settings show the user and whether a phone is bound; 修改密码 opens its screen. */
    @Test
    public void securitySettingsShowTheAccount() {
        signedIn();
        SecuritySettingsActivity screen = open(SecuritySettingsActivity.class, new Intent());
        // The shown name is the user_info name from the stored login.
        assertEquals("张法官", ((TextView) screen.findViewById(R.id.tv_login_name)).getText().toString());
        // The stored login has a non-empty phone, which is why the phone row reads 已绑定.
        assertEquals("已绑定", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        // tv1 is the change-password row. The started activity is checked by class name string, so
        // that class needs no import here.
        screen.findViewById(R.id.tv1).performClick();
        assertEquals("com.sylavex.lawwisdom.activitys.UpdatePasswordActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fingerprint switch of the security settings shows the stored choice that the login screen reads. */
    @Test
    public void securitySettingsShowTheStoredFingerprintChoice() {
        signedIn();
        // A stored true for finger_flg must make the switch show its "on" drawable when the screen
        // opens.
        AESSPUtils.saveBoolean("finger_flg", true);
        SecuritySettingsActivity screen = open(SecuritySettingsActivity.class, new Intent());
        assertTrue(ScreenViews.shows(screen.findViewById(R.id.iv_fingerprint), R.drawable.main_take_case_on_bt));
    }

    /** The workbench tiles 234 and 1501 open the H5 pages with the user's token. */
    @Test
    public void trusteeCourtAndEnforcementNoticePagesLoadWithTheToken() {
        signedIn();
        // The trustee-court page URL is the fixed base plus the access token (t1) and court id
        // (120) from the stored login.
        WebView trustee = open(TrusteeCourtEnquiriesActivity.class, new Intent()).findViewById(R.id.webview);
        assertEquals(ExecuteConstants.ENTRUSTEDCOURTLIST + "?token=t1&courtId=120", shadowOf(trustee).getLastLoadedUrl());

        // The notice screen takes its address from the "url" extra, and the assertion requires it
        // to load that address unchanged.
        String url = ExecuteConstants.ZHIXINGTONGZHIDAI + "?token=t1&userId=1001";
        WebView notice = open(EnforcementnoticeActivity.class, new Intent().putExtra("url", url)).findViewById(R.id.webview);
        assertEquals(url, shadowOf(notice).getLastLoadedUrl());
    }

    /** The workbench tile 230 with a case lists the property found for the case number. */
    @Test
    public void ascertainedPropertyOfACase() throws Exception {
        // No signedIn here, so this screen is expected to load from its intent extras alone. The
        // answer lists one property row for the case number.
        server.answer("/yichamingcaichanShanghai", "{\"iserror\":false,\"data\":[{\"bzxr\":\"李四\",\"cclx\":\"房产\","
                + "\"ccmc\":\"示例路1号\",\"ah\":\"(2026)示执1号\"}]}");
        AscertainedPropertyListActivity screen = open(AscertainedPropertyListActivity.class,
                new Intent().putExtra("ajbs", "9").putExtra("ah", "(2026)示执1号"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test polls the adapter rows until the property
        // name appears, rather than asserting right away.
        waitUntil(() -> rows(list).contains("示例路1号"));
        assertTrue(rows(list), rows(list).contains("房产") && rows(list).contains("李四"));
        // The case number goes out as a form field named ah.
        assertTrue(lastRequest("/yichamingcaichanShanghai").body.contains("ah="));
    }

    /** Tile 301, with police and grid assistance open in the region, shows both tabs and asks for the user's police requests. */
    @Test
    public void executionAssistanceShowsTheOpenedKindsOfAssistance() throws Exception {
        signedIn();
        // Police assistance and grid reporting are switched on with "yes" and grid filling is
        // switched off with "no". The adapter is then expected to hold exactly two pages.
        SpUtils.putString("gongAn", "yes");
        SpUtils.putString("wanggeSc", "yes");
        SpUtils.putString("wanggeTb", "no");
        server.answer("/api/getAllPoliceAssist", "{\"iserror\":false,\"data\":[]}");
        // Answers the per-user count request with one state bucket, so that loading does not fail
        // while the tabs are checked.
        server.answer("/api/getListDataNumbyuserid", "{\"iserror\":false,\"data\":[{\"STATE\":0,\"COOLGRIDNUM\":2}]}");
        MyAssistActivity screen = open(MyAssistActivity.class, new Intent());
        // Two pages, police then grid. The title of page index 1 confirms the grid tab comes
        // second.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("网格协助", ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).getAdapter().getPageTitle(1));
        // The police list is requested after the screen opens, so the test waits for the request
        // before reading its body, which must carry the user id 1001.
        waitUntil(() -> lastRequest("/api/getAllPoliceAssist") != null);
        assertTrue(lastRequest("/api/getAllPoliceAssist").body.contains("createBy=1001"));
    }

    /** Tile 407 lists the cases the deputy follows; 更多 lists them too, and a case's progress opens the platform's progress page. */
    @Test
    public void npcLiaisonListsTheFollowedCases() throws Exception {
        signedIn();
        // A single page (current 1 of pages 1) holding one followed case. The record's ajbs and
        // undertakeCourt feed the progress URL checked later.
        server.answer("/pub/npc/case/attention/getFoucsCaseList", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,"
                + "\"total\":1,\"records\":[{\"id\":\"5\",\"ajbs\":\"9\",\"ah\":\"(2026)示执2号\",\"undertakeCourt\":\"示例区人民法院\"}]}}");
        CaseAttentionListActivity screen = open(CaseAttentionListActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> rows(list).contains("(2026)示执2号"));
        // The followed-cases request carries the stored user id as userId.
        assertTrue(lastRequest("/pub/npc/case/attention/getFoucsCaseList").body.contains("userId=1001"));

        // 更多 starts the full followed-cases screen, which the test then opens from the intent that
        // was started.
        screen.findViewById(R.id.tv_more).performClick();
        android.app.Activity cases = open(com.sylavex.lawwisdom.mvp.contactdesk.activity.CaseAttentionActivity.class, shadowOf(screen).getNextStartedActivity());
        // The full screen has two tabs, in progress and done. ScreenViews.withText returns null
        // when a tab lacks its label.
        assertTrue(ScreenViews.withText(cases.findViewById(R.id.ll_tab_left), "办理中") != null && ScreenViews.withText(cases.findViewById(R.id.ll_tab1_right), "已办理") != null);
        RecyclerView followed = cases.findViewById(R.id.recycle);
        waitUntil(() -> rows(followed).contains("(2026)示执2号"));
        // view_tab2 inside the first row is the progress button of that case.
        followed.getChildAt(0).findViewById(R.id.view_tab2).performClick();
        WebView progress = open(com.sylavex.lawwisdom.mvp.recption.CaseProgressActivity.class, shadowOf(cases).getNextStartedActivity()).findViewById(R.id.wv_law_start);
        // The progress URL is the server base plus the H5 route, with the record's ajbs (9) as
        // anjianbiaoshi and its undertakeCourt as jingbanfayuan.
        assertEquals(server.url() + "/h5/#/sunshine/progress?anjianbiaoshi=9&jingbanfayuan=示例区人民法院", shadowOf(progress).getLastLoadedUrl());
    }

    /** A later page that comes back empty (cases left the list meanwhile) keeps the followed cases shown. */
    @Test
    public void anEmptyLaterPageKeepsTheFollowedCases() throws Exception {
        signedIn();
        String path = "/pub/npc/case/attention/getFoucsCaseList";
        // The first page reports two pages and a total of 11. This leaves more to load and gives
        // the later page a different total to show.
        server.answer(path, "{\"code\":0,\"data\":{\"current\":1,\"pages\":2,\"total\":11,"
                + "\"records\":[{\"id\":\"5\",\"ajbs\":\"9\",\"ah\":\"(2026)示执2号\",\"undertakeCourt\":\"示例区人民法院\"}]}}");
        android.app.Activity cases = open(com.sylavex.lawwisdom.mvp.contactdesk.activity.CaseAttentionActivity.class, new Intent());
        // The first fragment of the activity is the list page. The test calls its load-more hook
        // directly instead of scrolling to the footer.
        com.sylavex.lawwisdom.mvp.contactdesk.fragment.ContactCaseragment page = (com.sylavex.lawwisdom.mvp.contactdesk.fragment.ContactCaseragment)
                ((androidx.fragment.app.FragmentActivity) cases).getSupportFragmentManager().getFragments().get(0);
        RecyclerView followed = page.getView().findViewById(R.id.recycle);
        waitUntil(() -> rows(followed).contains("(2026)示执2号"));

        // The new answer for the same path is used for the page-2 request: no records and a total
        // of 10.
        server.answer(path, "{\"code\":0,\"data\":{\"current\":2,\"pages\":2,\"total\":10,\"records\":[]}}");
        page.onLoadMoreRequested(); // the list's footer asks for page 2
        // The tab count must follow the later page's total, shown as "(10)". This is also how the
        // test knows page 2 was handled.
        waitUntil(() -> "(10)".contentEquals(((TextView) cases.findViewById(R.id.tv_tab1_left_num)).getText()));
        assertTrue(lastRequest(path).body.contains("pageIndex=2"));
        // An empty later page must not clear what page 1 put in the list.
        assertTrue(rows(followed), rows(followed).contains("(2026)示执2号"));
    }

    /** The measures offered for the picked case; tapping one returns it to the caller. */
    @Test
    public void anExecutionMeasureIsChosenForTheCase() throws Exception {
        signedIn();
        // The measure dictionary is fetched by case id in the path (9, the id of the case bean
        // below). It lists four measures with values 1 to 4.
        server.answer("/cm/forensicRecord/getMeasuresDictByAjbs/9", "{\"code\":0,\"data\":[{\"label\":\"查封\",\"value\":\"1\"},"
                + "{\"label\":\"扣押\",\"value\":\"2\"},{\"label\":\"冻结\",\"value\":\"3\"},{\"label\":\"搜查\",\"value\":\"4\"}]}");
        // Gson builds the case bean from JSON, so only id and anhao are set and every other field
        // stays at its default.
        ExecuteCaseListBean.DataBean.RecordsBean caseBean = new com.google.gson.Gson().fromJson(
                "{\"id\":\"9\",\"anhao\":\"(2026)示执1号\"}", ExecuteCaseListBean.DataBean.RecordsBean.class);
        NewExecutiveMeasureActivity screen = open(NewExecutiveMeasureActivity.class, new Intent().putExtra("caseBean", caseBean));
        TextView second = screen.findViewById(R.id.tv_text_2);
        // tv_text_2 shows the second measure's label once the dictionary has arrived. Waiting for
        // it makes sure the tap below selects a loaded measure.
        waitUntil(() -> "扣押".contentEquals(second.getText()));
        // Tapping the second row ends the screen with the picked measure under the incidentType
        // extra. That measure's value is "2", the one for 扣押.
        screen.findViewById(R.id.rv_two).performClick();
        assertTrue(screen.isFinishing());
        ExexutiveMeasureBean.DataBean chosen = shadowOf(screen).getResultIntent().getParcelableExtra("incidentType");
        assertEquals("2", chosen.getValue());
    }

    /** The health report that the home screen opens for a user who is no health admin sends the day's report. */
    @Test
    public void theHealthReportIsSent() throws Exception {
        signedIn();
        // Answers with no error, so submitting should show the success toast and move on.
        server.answer("/api/addHealth", "{\"iserror\":false}");
        HealthReportActivity screen = open(HealthReportActivity.class, new Intent());
        ((android.widget.EditText) screen.findViewById(R.id.et_temperature)).setText("36.5");
        ((android.widget.RadioButton) screen.findViewById(R.id.rb_healthy)).setChecked(true);
        // The typed temperature and the checked healthy button must go out as temperature=36.5 and
        // healthy=1 in the submitted form.
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "填报成功".equals(ShadowToast.getTextOfLatestToast()));
        String form = lastRequest("/api/addHealth").body;
        assertTrue(form, form.contains("temperature=36.5") && form.contains("healthy=1"));
        // After a successful report the screen opens the user's health record list, checked by
        // class name.
        assertEquals("com.sylavex.lawwisdom.activitys.MyHealthRecordActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Shanghai login keeps the Shanghai user; with a record of the day 去向选择's report button opens step three. */
    @Test
    public void theShanghaiLoginKeepsTheUserThatHealthSelectReports() throws Exception {
        // The Login helpers answer the court list and token requests. The Shanghai user request is
        // answered next.
        Login.serveCourtsAndToken();
        // The Shanghai user reply gives unit code 3020 and healthAdmin "1". The unit code is what
        // the health selection screen must send later.
        server.answer("/loginUserSh", "{\"iserror\":false,\"user_id\":\"u1\",\"unit_code\":\"3020\",\"grade\":2,\"healthAdmin\":\"1\"}");
        // Builds and sets up the Shanghai login screen, then enters the user name and password
        // through the shared helper.
        Login.fillIn(org.robolectric.Robolectric.buildActivity(com.sylavex.lawwisdom.mvp.login.LoginNewActivitySH.class).setup().get(), "judge", "secret");
        // A successful login starts the execution home screen.
        assertEquals(com.sylavex.lawwisdom.execute.home.ExecuteActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
        String form = lastRequest("/loginUserSh").body;
        // The login form carries the Shanghai marker, crop=120 and the typed user name as
        // userCode.
        assertTrue(form, form.contains("jumpfrom=jumpfromshanghai") && form.contains("crop=120") && form.contains("userCode=judge"));

        // The static Shanghai user is cleared here. The unit code asserted below must therefore
        // come from whatever the login kept outside this field.
        ContextApplicationLike.userInfoBeanShanghai = null;
        // Today's statistics record comes back with id s7. Once it has arrived, the report button
        // leads to step three.
        server.answer("/api/getStatiscsInfo", "{\"iserror\":false,\"data\":{\"id\":\"s7\"}}");
        android.app.Activity select = open(com.sylavex.lawwisdom.mvp.health.HealthSelectActivity.class, new Intent());
        // The report button shows the unit-report drawable, which the test expects for this user.
        assertTrue(ScreenViews.shows(select.findViewById(R.id.iv_health_report), R.drawable.word_danweitianbao));
        waitUntil(() -> lastRequest("/api/getStatiscsInfo") != null);
        // The statistics request asks by unit code 3020, taken from the Shanghai login reply.
        assertTrue(lastRequest("/api/getStatiscsInfo").body.contains("unitCode=3020"));
        // Until the record id has arrived the button opens the first step; once it has, step three.
        waitUntil(() -> {
            // Each poll taps again and takes the next started intent. Intents from taps made
            // before the record arrived point at the first step and are thrown away, so polling
            // stops at the first tap that starts step three.
            select.findViewById(R.id.iv_health_report).performClick();
            Intent next = shadowOf(select).getNextStartedActivity();
            return next != null && next.getComponent().getClassName()
                    .equals(com.sylavex.lawwisdom.mvp.health.HealthReportReportThreeStepActivity.class.getName());
        });
    }

    /** Picks a date in the open date picker: the year wheel turned by the given steps, then 确定. */
    static void pickDate(android.app.Activity screen, int years) {
        // Lays out the content at a fixed 720 by 1280, so the picker's views have sizes before the
        // wheel is scrolled and the confirm button is clicked.
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        content.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        // The open picker is taken to be the last child of the content view, the view added most
        // recently.
        android.view.ViewGroup picker = (android.view.ViewGroup) content.getChildAt(content.getChildCount() - 1);
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        // collect flattens the picker's view tree depth-first, each parent before its children, so
        // the first NumberPicker found in tree order is the one turned.
        collect(picker, views);
        for (android.view.View view : views) {
            // Only the first NumberPicker is turned: years is set to 0 after it, so later wheels
            // are skipped. A call with 0 years turns nothing and keeps the picker's initial date.
            if (view instanceof android.widget.NumberPicker && years > 0) {
                android.widget.NumberPicker year = (android.widget.NumberPicker) view;
                int before = year.getValue();
                // Scrolls in 10-pixel steps until the wheel has moved forward by the requested
                // count. For example, a value v with years 1 stops at v+1.
                while (year.getValue() < before + years) {
                    year.scrollBy(0, 10);
                }
                years = 0;
            }
        }
        for (android.view.View view : views) {
            // Every TextView reading 确定 in the picker is clicked, which confirms the date.
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
    }

    /**
     * Adds the view itself, then recurses into each child in index order, so the whole subtree
     * ends up in out.
     */
    static void collect(android.view.View view, java.util.List<android.view.View> out) {
        out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The late-payment interest of 10 万元 over one year: no agreed rate, the doubled part at 1.75‱ a day. */
    @Test
    public void delayInterestIsComputedFromTheDates() {
        // The calculator needs no login; the capital is entered in 万元, so "10" means 100000 元.
        DelayInterestActivity screen = open(DelayInterestActivity.class, new Intent());
        ((android.widget.EditText) screen.findViewById(R.id.et_capital_dept_sum)).setText("10");
        // The start date is picked with 0 years, which keeps the picker's initial date.
        screen.findViewById(R.id.tv_data_begin).performClick();
        pickDate(screen, 0);
        // Runs the main looper so the picked date is applied to the view before the next field is
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_data_end).performClick();
        // The end date is picked one year after the picker's initial date.
        pickDate(screen, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_account).performClick();

        TextView begin = screen.findViewById(R.id.tv_data_begin), end = screen.findViewById(R.id.tv_data_end);
        // The day count is taken from the dates the screen shows, which must be in the ISO form
        // that LocalDate.parse accepts.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(begin.getText()),
                java.time.LocalDate.parse(end.getText()));
        // One year ahead gives 365 or 366 days, depending on the dates. The expected amounts below
        // use the same count, so either case passes.
        assertTrue(days >= 365);
        // With no agreed rate the ordinary interest is zero.
        assertEquals("0.00", ((TextView) screen.findViewById(R.id.tv_ordinary_debt_interest)).getText().toString());
        // 100000 元 at 1.75‱ a day is 17.5 元 a day. Over 365 days this is 17.5 × 365 = 6387.50,
        // formatted to two decimals.
        String doubled = new java.text.DecimalFormat("0.00").format(17.5 * days);
        assertEquals(doubled, ((TextView) screen.findViewById(R.id.tv_multiple_dept_interest)).getText().toString());
        // The total late interest equals the doubled part alone, because the ordinary part is
        // zero.
        assertEquals(doubled, ((TextView) screen.findViewById(R.id.tv_delay_dept_interest)).getText().toString());
    }

    /** The tools' loan calculator: 36000 元 at 3.6% a year, the end date (a later year) picked before the start date. */
    @Test
    public void loanInterestCountsEveryDayWhenTheEndDateIsPickedFirst() throws Exception {
        com.sylavex.lawwisdom.mvp.utilFragment.LoanInterestActivity screen =
                open(com.sylavex.lawwisdom.mvp.utilFragment.LoanInterestActivity.class, new Intent());
        ((android.widget.EditText) screen.findViewById(R.id.et_loan_sum)).setText("36000");
        ((android.widget.EditText) screen.findViewById(R.id.et_loan_rate)).setText("3.6");
        // The end date is picked first, one year after the picker's initial date.
        screen.findViewById(R.id.tv_data_end).performClick();
        pickDate(screen, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sleep makes the start date's time of day later than the end's, so a count taken from
        // the raw times would be one day short.
        Thread.sleep(20); // the start date is picked a moment later in the day
        screen.findViewById(R.id.tv_data_begin).performClick();
        pickDate(screen, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Computes the interest with the start date picked after the end date.
        screen.findViewById(R.id.tv_account).performClick();

        TextView begin = screen.findViewById(R.id.tv_data_begin), end = screen.findViewById(R.id.tv_data_end);
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(begin.getText()),
                java.time.LocalDate.parse(end.getText()));
        assertTrue(days >= 365);
        // 36000 元 at 3.6% a year is 1296 元 a year, which is 3.6 元 a day on a 360-day basis. Over
        // 365 days this gives 3.6 × 365 = 1314.00.
        assertEquals(new java.text.DecimalFormat("0.00").format(3.6 * days),
                ((TextView) screen.findViewById(R.id.tv_loan_interest)).getText().toString());
    }

    /** The liaison screen lists the deputy's liaison notices; one opens with its read counts, and its attachment opens while the file server is slow to answer. */
    @Test
    public void npcLiaisonNoticeOpensWithReadCounts() throws Exception {
        signedIn();
        // The latch holds back the file server's reply until the test counts it down.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        okhttp3.mockwebserver.MockWebServer slow = new okhttp3.mockwebserver.MockWebServer(); // a file server that answers when told, or after 5 s
        // This dispatcher answers every request the same way, after the latch opens or the wait
        // times out.
        slow.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) throws InterruptedException {
                answer.await(5, java.util.concurrent.TimeUnit.SECONDS);
                // The reply is 2048 zero bytes, which the file screen shows as 2.0 KB.
                return new okhttp3.mockwebserver.MockResponse().setBody(new okio.Buffer().write(new byte[2048]));
            }
        });
        // The liaison notice list has one notice with id 44. Its id must be in the detail request
        // made after the tap.
        server.answer("/pub/npc/can/findCANList", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"total\":1,"
                + "\"records\":[{\"id\":\"44\",\"title\":\"代表视察通知\"}]}}");
        // The detail reply carries the read counts and one attachment whose path points at the
        // slow file server, so opening the attachment waits on that server.
        server.answer("/pub/npc/can/getCANInfo", "{\"code\":0,\"data\":{\"title\":\"代表视察通知\",\"content\":\"周五视察\","
                + "\"publishBy\":\"示例法院\",\"publishTime\":\"2026-12-01 09:00:00\",\"allCount\":5,\"readCount\":3,\"notRead\":2,"
                + "\"cmmFile\":[{\"fileName\":\"视察安排.pdf\",\"filePath\":\"" + slow.url("/视察安排.pdf") + "\"}]}}");
        CaseAttentionListActivity liaison = open(CaseAttentionListActivity.class, new Intent());
        RecyclerView notices = liaison.findViewById(R.id.rc_notice);
        waitUntil(() -> rows(notices).contains("代表视察通知"));
        // Tapping the first notice row starts the notice detail screen.
        notices.getChildAt(0).performClick();
        Intent intent = shadowOf(liaison).getNextStartedActivity();
        assertEquals(MyNoticeDetailActivity.class.getName(), intent.getComponent().getClassName());

        MyNoticeDetailActivity detail = open(MyNoticeDetailActivity.class, intent);
        TextView read = detail.findViewById(R.id.tv_read);
        // readCount 3 is shown as "3人已读".
        waitUntil(() -> "3人已读".contentEquals(read.getText()));
        assertEquals("周五视察", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The detail is fetched with the notice id in the query string, not in a form body.
        assertTrue(lastRequest("/pub/npc/can/getCANInfo").query.contains("id=44"));

        RecyclerView files = detail.findViewById(R.id.rc_fujian);
        waitUntil(() -> rows(files).contains("视察安排.pdf"));
        files.getChildAt(0).performClick();
        NPCDownFileActivity file = open(NPCDownFileActivity.class, shadowOf(detail).getNextStartedActivity());
        // The size line is still empty while the file server holds its reply, which shows the file
        // screen opened without waiting for the download.
        assertEquals("", ((TextView) file.findViewById(R.id.tv_total_size)).getText().toString()); // open before the size comes
        // Releases the held reply so the download can complete.
        answer.countDown();
        // The size line must read "、2.0 KB", separator included, once the 2048 bytes have arrived.
        waitUntil(() -> "、2.0 KB".contentEquals(((TextView) file.findViewById(R.id.tv_total_size)).getText()));
        // Stops the extra server started for this test. The shared server is handled by
        // BackendTest.
        slow.shutdown();
    }

    /** A followed-cases or notice reply that holds no data leaves the liaison screen open with its empty lists. */
    @Test
    public void npcLiaisonStaysOpenWhenAListComesBackWithoutData() throws Exception {
        signedIn();
        // A reply with code 0 and a message but no data field, the case the screen must get
        // through.
        server.answer("/pub/npc/case/attention/getFoucsCaseList", "{\"code\":0,\"msg\":\"无数据\"}");
        server.answer("/pub/npc/can/findCANList", "{\"code\":0,\"msg\":\"无数据\"}");
        CaseAttentionListActivity liaison = open(CaseAttentionListActivity.class, new Intent());
        // Both lists are requested when the screen opens, so the test waits until both requests
        // are recorded.
        waitUntil(() -> lastRequest("/pub/npc/case/attention/getFoucsCaseList") != null && lastRequest("/pub/npc/can/findCANList") != null);
        // There is no view change to poll for when the lists stay empty, so the test waits a fixed
        // second of wall time after the requests.
        long answered = System.currentTimeMillis() + 1000; // the stand-in's answers reach the screen
        waitUntil(() -> System.currentTimeMillis() > answered);
        // The screen must still be open and the notice list empty after both data-less replies.
        assertTrue(!liaison.isFinishing() && rows(liaison.findViewById(R.id.rc_notice)).isEmpty());
    }

    /** 代表建议 from the liaison screen lists the deputy's proposals; 详情 opens one. */
    @Test
    public void deputyProposalsAreListed() throws Exception {
        signedIn();
        // One proposal record with id 61. Its number and title must both appear in the row.
        server.answer("/pub/exnpcjianyitian/getMyJianyiTian", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"total\":1,"
                + "\"records\":[{\"id\":\"61\",\"tianhao\":\"第12号\",\"laiwentimu\":\"关于加强执行的建议\",\"niandu\":\"2026\"}]}}");
        CaseTiAnActivity screen = open(CaseTiAnActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> rows(list).contains("关于加强执行的建议"));
        assertTrue(rows(list).contains("第12号"));
        // The proposal list is requested with userId in the query string.
        assertTrue(lastRequest("/pub/exnpcjianyitian/getMyJianyiTian").query.contains("userId=1001"));

        // view_tab1 in the first row is the 详情 button. It starts the detail screen with the record
        // id under the "id" extra.
        list.getChildAt(0).findViewById(R.id.view_tab1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyTiAnDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("61", detail.getStringExtra("id"));
    }

    /** A forensic record's SMS notice goes to the checked applicant with the public attachments. */
    @Test
    public void smsNoticeIsSentToTheApplicant() throws Exception {
        signedIn();
        server.answer("/cm/forensicRecord/sendForensicMessage", "{\"code\":0,\"msg\":\"发送成功\"}");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        java.util.ArrayList<ApplicantBean.DataBean> applicants = new java.util.ArrayList<>();
        // Only this applicant is marked checked; the message must reach the phone number of this
        // checked applicant.
        applicants.add(gson.fromJson("{\"mingcheng\":\"王五\",\"falvdiweiText\":\"申请人\",\"lianxidianhua\":\"13900000000\",\"checked\":true}",
                ApplicantBean.DataBean.class));
        java.util.ArrayList<ExecutForensicDatailsBean.DataBean.AttachmentsBean> attachments = new java.util.ArrayList<>();
        // An attachment with isVisible 1, the public kind that the message must include.
        attachments.add(gson.fromJson("{\"id\":\"71\",\"isVisible\":1,\"itemType\":2}", ExecutForensicDatailsBean.DataBean.AttachmentsBean.class));
        // pk is the forensic record id (88). The case, attachments and applicants travel as
        // Parcelable extras under the keys the screen reads.
        Intent intent = new Intent().putExtra("pk", "88")
                .putExtra("caseBean", gson.fromJson("{\"id\":\"9\",\"anhao\":\"(2026)示执1号\"}", ExecuteCaseListBean.DataBean.RecordsBean.class))
                .putParcelableArrayListExtra("pkCaseAttachment", attachments).putParcelableArrayListExtra("ApplicantBean", applicants);
        MessagePushActivity screen = open(MessagePushActivity.class, intent);
        // The message template is filled with the case number from the case bean.
        assertTrue(((TextView) screen.findViewById(R.id.tv_case_template)).getText().toString().contains("(2026)示执1号"));
        screen.findViewById(R.id.iv_message_send).performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/cm/forensicRecord/sendForensicMessage").body;
        // The send request is a JSON body carrying forensicId 88, the checked applicant's phone
        // and attachment id 71.
        assertTrue(body, body.contains("\"forensicId\":\"88\"") && body.contains("13900000000") && body.contains("\"attachment\":\"71\""));
        // The screen closes after the send succeeds.
        assertTrue(screen.isFinishing());
    }

    /** The incident list shows the judge's reported incidents with their state. */
    @Test
    public void incidentsAreListed() throws Exception {
        signedIn();
        // One incident in state nstate 1, which the row must show as 处置中.
        server.answer("/api/getIncidentEvents", "{\"iserror\":false,\"data\":[{\"vcaseno\":\"(2026)示执3号\",\"veventdesc\":\"现场阻挠执行\","
                + "\"sendTime\":\"2026-12-18 10:00\",\"nstate\":1,\"vjudgename\":\"张法官\",\"vexecutepsn\":\"李四\"}]}");
        IncidentListActivity screen = open(IncidentListActivity.class, new Intent());
        android.widget.ListView list = screen.findViewById(R.id.list);
        waitUntil(() -> rows(list).contains("现场阻挠执行"));
        // The case number is shown with its 案号： label.
        assertTrue(rows(list), rows(list).contains("案号：(2026)示执3号") && rows(list).contains("处置中"));
        // Incidents are requested for the stored user id under pk_judge.
        assertTrue(lastRequest("/api/getIncidentEvents").body.contains("pk_judge=1001"));
    }

    /** The old commissions screen lists the commissions with their state and courts. */
    @Test
    public void oldCommissionsAreListed() throws Exception {
        signedIn();
        // One commission of type "1" on a single page. Type "1" is shown as 状态:指定办理人.
        server.answer("/api/entrustedFindlist", "{\"iserror\":false,\"data\":{\"pageIndex\":1,\"last\":1,\"list\":[{\"id\":\"3\","
                + "\"ah\":\"(2026)示执委1号\",\"type\":\"1\",\"entrustedFayuanName\":\"示例区人民法院\",\"beEntrustedFayuanName\":\"邻区人民法院\"}]}}");
        CommissionedActivity screen = open(CommissionedActivity.class, new Intent());
        android.view.ViewGroup list = screen.findViewById(R.id.pull_refresh_list);
        waitUntil(() -> rows(list).contains("(2026)示执委1号"));
        assertTrue(rows(list), rows(list).contains("状态:指定办理人"));
        // The list request marks itself as coming from the app with forApp=true.
        assertTrue(lastRequest("/api/entrustedFindlist").body.contains("forApp=true"));
    }

    /** An old commission's detail offers to call its handler from the phone icon beside the handler's number. */
    @Test
    public void anOldCommissionsHandlerCanBeCalled() throws Exception {
        signedIn();
        // The detail reply has an empty attachment string, no affers and the handler's number.
        // That number must appear both in the label and in the call dialog.
        server.answer("/api/getentrustedbyid", "{\"iserror\":false,\"data\":{\"ah\":\"(2026)示执委1号\",\"type\":\"1\",\"fujian\":\"\","
                + "\"affers\":[],\"beEntrustedUserName\":\"李法官\",\"beEntrustedPhone\":\"13900000002\"}}");
        // The type extra is an int (1), while the id extra is a string.
        android.app.Activity screen = open(com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.CommissionedDetailActivity.class,
                new Intent().putExtra("id", "3").putExtra("type", 1));
        // The handler's number is shown with its 联系电话: label once the detail has arrived.
        waitUntil(() -> "联系电话:13900000002".contentEquals(((TextView) screen.findViewById(R.id.wtrlxdh)).getText()));
        screen.findViewById(R.id.img_call_phone).performClick();
        // Tapping the phone icon shows a dialog whose message is the bare number, asking whether
        // to call it.
        android.app.Dialog call = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(call != null && call.isShowing());
        assertEquals("13900000002", ((TextView) call.findViewById(android.R.id.message)).getText().toString());
    }

    /** The grid assistance tab lists each request of the first page once, though the page is asked for both at start and on resume. */
    @Test
    public void gridAssistanceListsEachRequestOnce() throws Exception {
        signedIn();
        // Only grid reporting is switched on, so the screen shows just the grid tab and its list.
        SpUtils.putString("gongAn", "no");
        SpUtils.putString("wanggeSc", "yes");
        SpUtils.putString("wanggeTb", "no");
        // A non-null, empty list of grid assistance types is set before the screen opens.
        ContextApplicationLike.mGridAssistTypeBeens = new java.util.ArrayList<>();
        server.answer("/api/getGridAssistList", "{\"iserror\":false,\"data\":{\"count\":\"1\",\"last\":1,\"pageIndex\":1,"
                + "\"list\":[{\"id\":\"g1\",\"ah\":\"(2026)示执3号\",\"bzxr\":\"王五\",\"state\":0}]}}");
        server.answer("/api/getListDataNumbyuserid", "{\"iserror\":false,\"data\":[{\"STATE\":0,\"COOLGRIDNUM\":1}]}");
        MyAssistActivity screen = open(MyAssistActivity.class, new Intent());
        android.view.ViewGroup list = screen.findViewById(R.id.pull_refresh_list);
        // The first page is requested twice, once at start and once on resume. The test waits for
        // both requests and for the row to appear.
        waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("/api/getGridAssistList")).count() == 2
                && rows(list).contains("(2026)示执3号"));
        // Half a second more lets a late reply to the second request reach the list before the
        // rows are counted.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the occurrences. One occurrence gives two pieces, which gives 1.
        assertEquals(1, rows(list).split("示执3号", -1).length - 1);
    }

    static void tap(android.view.View view, float x, float y) {
        // A down event at time 0 and an up event at 10 ms at the same point, with no meta state,
        // which the view sees as a tap.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on the map looks the address up; where none is known (no geocoder here) the screen says so and stays. */
    @Test
    public void aTapOnTheMapLooksUpTheAddress() {
        signedIn();
        PositionSelectActivity screen = open(PositionSelectActivity.class, new Intent());
        android.view.View map = screen.findViewById(R.id.bmapView);
        // Lays the map out at 720 by 1000, so the tap at (360, 500) lands at its centre.
        map.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 720, 1000);
        tap(map, 360, 500);
        // Without a geocoder no address is found, and the screen reports this with a toast instead
        // of closing.
        waitUntil(() -> "抱歉，未能找到结果".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
    }

    /** A recording (name.3gp) of the case AJ1 that is not uploaded yet, as the recorder keeps it in the app's database. */
    static void recordingNotUploaded(String name) throws Exception {
        // The file is written at the external storage root with the .3gp suffix. Its content is
        // the word "recording", which the upload tests read back from the object store.
        java.io.File recording = new java.io.File(android.os.Environment.getExternalStorageDirectory(), name + ".3gp");
        java.nio.file.Files.write(recording.toPath(), "recording".getBytes("UTF-8"));
        MediaFileBean row = new MediaFileBean();
        row.path = recording.getPath();
        row.mediaType = Constants.MEDIA_TYPE_3GP;
        // The size is taken after writing, so it matches the bytes on disk.
        row.fileSize = recording.length();
        row.createTime = System.currentTimeMillis();
        row.ajbs = "AJ1";
        row.ah = "(2026)示01执1号";
        // The measure type "3" and its name, as the recorder stores them with each row.
        row.measureType = "3";
        row.measureName = "现场调查";
        // Inserts the row through the ORMLite DAO of the app's database helper, where the
        // not-uploaded lists read it.
        DatabaseHelper.getDaoHelp(org.robolectric.RuntimeEnvironment.getApplication()).getDao(MediaFileBean.class).create(row);
    }

    /**
     * Two recordings not uploaded yet, of two cases (the second's record known, its pk kept), go to the object store and
     * each is attached once, with its own file, to its own case's record; the list empties.
     */
    @Test
    public void aRecordingNotUploadedYetIsPutInTheObjectStoreAndAttachedToItsRecord() throws Exception {
        signedIn();
        // The record-id request is answered with FR9. Only the recording without a kept pk should
        // need it.
        server.answer("/api/getforensicrecordpk", "{\"iserror\":false,\"data\":\"FR9\"}");
        server.answer("/api/forensicrecordAddfratt", "{\"iserror\":false}");
        recordingNotUploaded("scene");
        recordingNotUploaded("door");
        com.j256.ormlite.dao.Dao<MediaFileBean, Integer> dao = DatabaseHelper.getDaoHelp(org.robolectric.RuntimeEnvironment.getApplication()).getDao(MediaFileBean.class);
        // Finds the door recording by its path, moves it to case AJ2 and gives it pk FR2. It then
        // already has a record, and only scene must ask for one.
        MediaFileBean door = dao.queryForEq("path", new java.io.File(android.os.Environment.getExternalStorageDirectory(), "door.3gp").getPath()).get(0);
        door.ajbs = "AJ2";
        door.pk = "FR2";
        dao.update(door);
        // Built with Robolectric directly and set up, so the screen goes through its full start
        // before the taps.
        UnUpLoadActivity screen = org.robolectric.Robolectric.buildActivity(UnUpLoadActivity.class).setup().get();
        screen.findViewById(R.id.ll_uploadallselect).performClick();
        // Runs the main looper so select-all has marked the rows before upload is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_uploadupload).performClick();

        java.util.List<String> names = new java.util.ArrayList<>();
        // Waits until both attach requests are recorded, because each recording is attached with
        // its own request.
        waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("/api/forensicrecordAddfratt")).count() == 2);
        for (backend.StubServer.Request request : server.requests()) {
            if (request.path.equals("/api/getforensicrecordpk")) {
                // The only record-id request is for AJ1, since the AJ2 recording already had its
                // pk.
                assertTrue(request.body, request.body.contains("ajbs=AJ1"));
            } else if (request.path.equals("/api/forensicrecordAddfratt")) {
                // The form is URL-decoded first, so the key and ids can be matched as plain text.
                String form = java.net.URLDecoder.decode(request.body, "UTF-8");
                // The pattern matches the whole form: an optional prefix ending in &, then files=,
                // then the value up to the next &. The replace leaves only that value, so
                // "frPK=FR9&files=k/120/scene.3gp&ajbs=AJ1" gives "k/120/scene.3gp".
                String key = form.replaceAll("(?:.*&)?files=([^&]*).*", "$1");
                // Object keys contain the court id 120 of the stored login as a path segment.
                assertTrue(form, key.contains("/120/"));
                // stored reads the object back from the store, and its bytes must match what was
                // written to the file.
                assertEquals("recording", new String(stored(key), "UTF-8"));
                // Builds "record case file" for each attach request, so one sorted comparison can
                // check every pairing.
                names.add(form.replaceAll("(?:.*&)?frPK=([^&]*).*", "$1") + " " + form.replaceAll("(?:.*&)?ajbs=([^&]*).*", "$1")
                        + " " + key.substring(key.lastIndexOf('/') + 1));
            }
        }
        // Sorted because the two uploads may finish in either order.
        java.util.Collections.sort(names);
        assertEquals("[FR2 AJ2 door.3gp, FR9 AJ1 scene.3gp]", names.toString());
        // After both uploads the list empties and shows its empty-view text.
        waitUntil(() -> "暂无数据".contentEquals(((TextView) screen.findViewById(R.id.empty_view)).getText()));
    }

    /** More recordings are added to an open forensic record (its pk given): they go to the object store and are attached to it. */
    @Test
    public void moreRecordingsArePutInTheObjectStoreAndAddedToTheGivenRecord() throws Exception {
        signedIn();
        server.answer("/api/forensicrecordAddfratt", "{\"iserror\":false}");
        recordingNotUploaded("scene");
        // The record pk FR9 comes in the intent, so no record-id request is answered or needed.
        AddRecordActivity screen = org.robolectric.Robolectric.buildActivity(AddRecordActivity.class, new Intent().putExtra("pk", "FR9")).setup().get();
        screen.findViewById(R.id.ll_allselect).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_upload).performClick();

        waitUntil(() -> lastRequest("/api/forensicrecordAddfratt") != null);
        String form = java.net.URLDecoder.decode(lastRequest("/api/forensicrecordAddfratt").body, "UTF-8");
        String key = form.replaceAll("(?:.*&)?files=([^&]*).*", "$1");
        // The attach request names the given record and a key ending in the court segment and the
        // file name.
        assertTrue(form, form.contains("frPK=FR9") && key.endsWith("/120/scene.3gp"));
        assertEquals("recording", new String(stored(key), "UTF-8"));
        // showedToast looks for the completion toast among the toasts shown so far, not just the
        // latest one.
        waitUntil(() -> ShadowToast.showedToast("文件上传完成"));
        // The uploaded recording leaves the add-record list, so its count drops to zero.
        assertEquals(0, ((android.widget.ListView) screen.findViewById(R.id.lv_add_record)).getCount());
    }

    /** A picture picked for a specification item goes to the object store, is added as a mark, and the item's marks are listed again. */
    @Test
    public void aPickedPictureIsPutInTheObjectStoreAndAddedAsAStandardMark() throws Exception {
        signedIn();
        server.answer("/api/takeMarksAdd", "{\"iserror\":false,\"message\":\"取证成功\"}");
        // The marks list for the item holds one body. After adding, the list is fetched again and
        // must show exactly that one row.
        server.answer("/api/getTakeMarks", "{\"iserror\":\"false\",\"data\":{\"pkforensicrecord\":\"FR5\",\"forensicRecordBody\":[{\"pk\":\"B1\","
                + "\"vpath\":\"oss/mark.jpg\",\"ccreatorname\":\"张法官\",\"tcreatetime\":\"2026-12-18 10:00\"}]}}");
        // The picture is written under DCIM on external storage, with the word "picture" as
        // content, which is later read back from the object store.
        java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/mark.jpg");
        picture.getParentFile().mkdirs();
        java.nio.file.Files.write(picture.toPath(), "picture".getBytes("UTF-8"));
        // Registers the file as an image in the media store, so the picked content URI resolves to
        // its path.
        WorkbenchEvidenceTest.mediaStoreLists(picture.getPath(), android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/jpeg", 0);
        com.sylavex.lawwisdom.beans.CaseDetailBean aCase = new com.sylavex.lawwisdom.beans.CaseDetailBean();
        aCase.ah = "(2026)示0101执100号";
        aCase.ajbs = "AJ1";
        android.app.Activity marks = org.robolectric.Robolectric.buildActivity(com.sylavex.lawwisdom.mvp.standard.takeMarks.StandardMarksActivity.class,
                new Intent().putExtra("case", aCase).putExtra("specitemmid", "S7")).setup().get();
        marks.findViewById(R.id.ll_selete_photo).performClick();
        // Tapping select-photo starts a picker for result with ACTION_PICK.
        Intent pick = shadowOf(marks).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a media-store image URI as the picked result, the row registered above.
        shadowOf(marks).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));

        waitUntil(() -> { // the GPS reports a fix while the screen asks for one
            // Each poll reports another fix, so one arrives whenever the screen starts listening.
            LawJobsTest.gpsFix();
            return lastRequest("/api/takeMarksAdd") != null;
        });
        String form = java.net.URLDecoder.decode(lastRequest("/api/takeMarksAdd").body, "UTF-8");
        String key = form.replaceAll("(?:.*&)?files=([^&]*).*", "$1");
        // The mark form carries the case, the item, the stored user id as ccreator and an object
        // key ending in the court segment and the file name.
        assertTrue(form, form.contains("ajbs=AJ1") && form.contains("specitemmid=S7") && form.contains("ccreator=1001") && key.endsWith("/120/mark.jpg"));
        // The object under the sent key must hold the picture's bytes.
        assertEquals("picture", new String(stored(key), "UTF-8"));
        waitUntil(() -> ShadowToast.showedToast("取证成功"));
        // The refreshed list is awaited while fixes keep coming, in case the refresh also waits
        // for one.
        waitUntil(() -> {
            LawJobsTest.gpsFix();
            return ((android.widget.ListView) marks.findViewById(R.id.list_take_marks)).getCount() == 1;
        });
        // The list is fetched again for the same item after the mark is added.
        assertTrue(lastRequest("/api/getTakeMarks").body.contains("specitemmid=S7"));
    }

    /** The standard marks of a specification item list the files already taken for the case, fetched where the judge stands. */
    @Test
    public void theStandardMarksOfAnItemListTheTakenFiles() throws Exception {
        signedIn();
        server.answer("/api/getTakeMarks", "{\"iserror\":\"false\",\"data\":{\"pkforensicrecord\":\"F1\",\"forensicRecordBody\":[{\"pk\":\"B1\","
                + "\"vpath\":\"marks/1.jpg\",\"ccreatorname\":\"张法官\",\"tcreatetime\":\"2026-01-10 09:00\"}]}}");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Grants fine location, so the screen can ask for a position without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.sylavex.lawwisdom.beans.CaseDetailBean item = new com.sylavex.lawwisdom.beans.CaseDetailBean();
        item.ah = "(2026)示01执1号";
        item.ajbs = "AJ1";
        android.app.Activity marks = open(com.sylavex.lawwisdom.mvp.standard.takeMarks.StandardMarksActivity.class,
                new Intent().putExtra("case", item).putExtra("specitemmid", "S7"));
        // A GPS fix at latitude 31.2 and longitude 121.5. The latitude must appear as vlat in the
        // marks request.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        waitUntil(() -> {
            // The fix is simulated again on each poll, so it reaches the screen whenever it starts
            // asking for location.
            shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
            // The row shows the creator name and 未上链, with no chain status in the reply.
            return MessagesTest.shows(marks, "张法官") && MessagesTest.shows(marks, "未上链");
        });
        String form = lastRequest("/api/getTakeMarks").body;
        // The marks request carries the item, the case and the latitude of the simulated fix.
        assertTrue(form, form.contains("specitemmid=S7") && form.contains("ajbs=AJ1") && form.contains("vlat=31.2"));
    }
}

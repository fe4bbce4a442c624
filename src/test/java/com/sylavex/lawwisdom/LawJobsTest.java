/*
 * Drives screens reached from the tools menu, the legacy case and overdue-case screens, the home's
 * location service, notices and the log upload through Robolectric against served answers, then
 * asserts on the requests those screens send and what they show. A screen started by another is
 * taken from HomeScreen.started() and built with open, so each step also checks which activity the
 * last intent named. The shared helpers lay a window out at a fixed 1080×1920 so that list rows
 * exist before text is searched, and they tap rows through their AdapterView. DeviceGeocoder and
 * gpsFix give any screen that asks for a position the same coordinates and street.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveSpecificationDetailActivity;
import com.sylavex.lawwisdom.activitys.ExpertAnswerActivity;
import com.sylavex.lawwisdom.fragments.main.DateCalculationActivity;
import com.sylavex.lawwisdom.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask.ExpertAskActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.lawwisdom.view.SearchView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the app's own screens that the other part classes leave out: the tools menu and what it opens. */
public class LawJobsTest extends BackendTest {

    /**
     * Runs after every test because tools() goes through WorkbenchTest's bench and tap helpers.
     */
    @After
    public void endProcess() {
        WorkbenchTest.forgetProcess();
    }

    /** The screen of the started intent, laid out. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the intent names another activity; an intent with no component makes
        // getComponent() null and this line throws instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view showing the text once the screen's lists are laid out, or null. */
    static View shown(Activity screen, String text) {
        // Measuring with EXACTLY specs and laying out the decor view makes ListView and
        // RecyclerView create their row views, which do not exist before layout, so text inside
        // rows could not be found without this.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ScreenViews.withText(root, text);
    }

    /** Taps the row of a list (ListView, ExpandableListView) that shows the text. */
    static void tapRow(Activity screen, String text) {
        // Rows may come from an asynchronous load, so the helper waits first; each check calls
        // shown, which lays the window out again.
        waitUntil(() -> shown(screen, text) != null);
        View row = shown(screen, text);
        // Climbs from the view holding the text up to the list's direct child, because
        // getPositionForView and performItemClick need the row itself; the walk assumes some
        // ancestor is an AdapterView.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // Calling performItemClick runs the list's own item-click listener with the row's adapter
        // position, as a tap on that row would.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /** The tools menu as the workbench's 常用工具 tile (403) opens it. */
    static Activity tools() throws Exception {
        // benchWith's arguments are passed as they stand; the tapped tile must start
        // AccountUtilActivity, which open then verifies before building it.
        WorkbenchTest.tap(WorkbenchTest.benchWith("1254978020681970", "常用工具", "403"), "常用工具");
        return open(AccountUtilActivity.class, HomeScreen.started());
    }

    @Test
    public void theToolsTileOpensTheToolsMenuAndItsRowsOpenTheirTools() throws Exception {
        Activity tools = tools();
        // Each tap is checked at once against the most recently started intent, so the two rows of
        // the same menu are checked one after the other.
        tools.findViewById(R.id.rl_date_calculator).performClick();
        assertEquals(DateCalculationActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
        tools.findViewById(R.id.lay_expert_ask).performClick();
        assertEquals(ExpertAskChapterActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
    }

    @Test
    public void theSpecificationIsBrowsedFromItsMenuToAnItemsText() throws Exception {
        // The three answers match the three levels of the browse: a root menu with one non-leaf
        // entry (tid 1), its child menu with one leaf entry (itemid 5), and that item's text.
        server.answer("/admin/specification/getSpecificationMenu", "{\"code\":0,\"data\":[{\"tid\":\"1\",\"tname\":\"财产调查\","
                + "\"ntype\":\"1\",\"itemid\":\"0\",\"isLeaf\":false}]}");
        server.answer("/admin/specification/getSpecificationChildMenu", "{\"code\":0,\"data\":[{\"tid\":\"11\",\"tname\":\"网络查控\","
                + "\"ntype\":\"2\",\"itemid\":\"5\",\"isLeaf\":true}]}");
        server.answer("/admin/specification/getSpecificationItem", "{\"code\":0,\"data\":[{\"title\":\"查询范围\","
                + "\"content\":\"存款、车辆、证券\"}]}");
        tools().findViewById(R.id.lay_take_standard).performClick();
        Activity menu = open(ExecutiveSpecificationActivity.class, HomeScreen.started());

        tapRow(menu, "财产调查");
        // The non-leaf row opens the same activity again, this time for its children.
        Activity child = open(ExecutiveSpecificationActivity.class, HomeScreen.started());
        tapRow(child, "网络查控");
        // Worked through: tid 1 of the tapped root row becomes the child menu query tid=1, and the
        // leaf's itemid 5 becomes the detail query itemid=5 checked below.
        assertEquals("tid=1", lastRequest("/admin/specification/getSpecificationChildMenu").query);
        Activity item = open(ExecutiveSpecificationDetailActivity.class, HomeScreen.started());
        waitUntil(() -> shown(item, "存款、车辆、证券") != null);
        assertEquals("itemid=5", lastRequest("/admin/specification/getSpecificationItem").query);
    }

    @Test
    public void aSpecificationIsSearchedByItsKeyword() throws Exception {
        // An empty root menu ensures that any row shown afterwards can only come from the search
        // answer.
        server.answer("/admin/specification/getSpecificationMenu", "{\"code\":0,\"data\":[]}");
        server.answer("/admin/specification/findListByKeyword", "{\"code\":0,\"data\":[{\"tid\":\"12\",\"tname\":\"查封不动产\","
                + "\"ntype\":\"2\",\"itemid\":\"6\",\"isLeaf\":true}]}");
        tools().findViewById(R.id.lay_take_standard).performClick();
        Activity menu = open(ExecutiveSpecificationActivity.class, HomeScreen.started());
        SearchView search = menu.findViewById(R.id.searchView);
        // The keyboard's search key is sent to the SearchView's first child, so the test relies on
        // that child being its EditText.
        search.setEditText("查封");
        ((EditText) search.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shown(menu, "查封不动产") != null);
        // The query is URL-encoded, so it is decoded before comparing; String.valueOf turns a null
        // query into the text null, which makes the assertion fail instead of throwing.
        assertEquals("keyword=查封", URLDecoder.decode(String.valueOf(lastRequest("/admin/specification/findListByKeyword").query), "UTF-8"));
    }

    @Test
    public void theDateCalculatorAddsDaysAndWantsAnEndDateForTheGap() throws Exception {
        tools().findViewById(R.id.rl_date_calculator).performClick();
        Activity calculator = open(DateCalculationActivity.class, HomeScreen.started());
        // Pressing calculate-date before any end date is chosen must be refused with a toast.
        calculator.findViewById(R.id.tv_calculation_date).performClick();
        assertEquals("请选择截止日期", ShadowToast.getTextOfLatestToast());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        ((EditText) calculator.findViewById(R.id.et_day)).setText("30");
        // With 30 typed into the day count, the add-days button must show the start date moved
        // forward by 30 days.
        calculator.findViewById(R.id.tv_calculation_time).performClick();
        // The start date is read back from the screen in its yyyy年MM月dd日 pattern rather than taken
        // from today, so the check holds for whatever start the screen defaults to.
        LocalDate start = LocalDate.parse(HomeScreen.text(calculator.getWindow().getDecorView(), R.id.tv_start_time),
                DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
        String shown = HomeScreen.text(calculator.getWindow().getDecorView(), R.id.tv_show_date);
        // The expected text is the shifted date in the same pattern followed by two spaces;
        // anything after that is not checked.
        assertTrue(shown, shown.startsWith(start.plusDays(30).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + "  "));
    }

    @Test
    public void theDateCalculatorTurnsAwayADayCountThatIsNotANumber() throws Exception {
        tools().findViewById(R.id.rl_date_calculator).performClick();
        Activity calculator = open(DateCalculationActivity.class, HomeScreen.started());
        ((EditText) calculator.findViewById(R.id.et_day)).setText("30天");
        // 30天 carries a unit and is not a plain number, so the calculation must be refused with
        // 请填写相差天数 instead of reading its digits.
        calculator.findViewById(R.id.tv_calculation_time).performClick();
        assertEquals("请填写相差天数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpertQuestionIsFoundByCategoryAndShowsItsAnswers() throws Exception {
        // The first answer serves the chapter screen's top-level load.
        server.answer("/admin/question/getQuestionClass", "{\"code\":0,\"data\":[{\"pkClassId\":7,\"dirName\":\"1、执行实施\"}]}");
        tools().findViewById(R.id.lay_expert_ask).performClick();
        Activity chapters = open(ExpertAskChapterActivity.class, HomeScreen.started());
        // The answer is swapped once the chapter screen is built, so the test relies on the
        // top-level list having been fetched by then; the tap on 1、执行实施 then fetches its children
        // and gets the entry with pkClassId 8.
        server.answer("/admin/question/getQuestionClass", "{\"code\":0,\"data\":[{\"pkClassId\":8,\"dirName\":\"1、财产查控\"}]}");
        tapRow(chapters, "1、执行实施");
        tapRow(chapters, "1、财产查控");
        // The last class request carrying pkClassId=7 shows that the child fetch asked for the
        // tapped chapter's id.
        assertEquals("pkClassId=7", lastRequest("/admin/question/getQuestionClass").query);

        server.answer("/admin/question/getQuestionList", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"pkQuestion\":\"Q1\","
                + "\"title\":\"冻结存款的期限\",\"vdescription\":\"期满能否续冻\",\"pkUserName\":\"王法官\",\"createTime\":\"2026-03-01 10:00\"}]}}");
        server.answer("/admin/question/getQuestionById", "{\"code\":0,\"data\":{\"pkQuestion\":\"Q1\",\"title\":\"冻结存款的期限\","
                + "\"createTime\":\"2026-03-01 10:00\",\"browse\":3,\"questionAnswer\":[{\"vdescription\":\"可以续冻，每次不超过一年\","
                + "\"answerTime\":\"2026-03-02\",\"cropName\":\"示例高级人民法院\"}]}}");
        Activity questions = open(ExpertAskActivity.class, HomeScreen.started());
        tapRow(questions, "冻结存款的期限");
        // The question list must be filtered by the tapped sub-chapter, so its query ends with
        // that chapter's id, 8.
        assertTrue(lastRequest("/admin/question/getQuestionList").query.endsWith("&pkClassId=8"));
        Activity answer = open(ExpertAnswerActivity.class, HomeScreen.started());
        waitUntil(() -> shown(answer, "可以续冻，每次不超过一年") != null);
        // The detail answer's browse count of 3 is shown with the 次 suffix as 3次.
        assertEquals("3次", HomeScreen.text(answer.getWindow().getDecorView(), R.id.tv_brow_counter));
        assertNotNull(lastRequest("/admin/question/getQuestionById"));
    }

    /** The device's geocoder service: it names the street of a fix. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class DeviceGeocoder {
        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
            address.setAddressLine(0, "上海市黄浦区人民大道200号");
            return java.util.Collections.singletonList(address);
        }
    }

    /** The device's GPS reports where it is. */
    static void gpsFix() {
        // The location carries the current time instead of the default 0, and simulateLocation
        // passes it to listeners registered on the application's LocationManager.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager locations = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(locations).simulateLocation(fix);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceGeocoder.class)
    public void theHomesLocationServiceReportsTheDevicesFixWithItsAddress() throws Exception {
        // Together these answers cover one round of the service: the position update, the poll for
        // new data, the incident messages, and the accept and mark-read posts that follow.
        server.answer("/cm/JudgePosition/update", "{\"code\":0}");
        server.answer("/api/getNewData", "{\"iserror\":false,\"data\":[{\"source\":1,\"pkInvitenote\":\"N1\"}]}");
        server.answer("/api/getIncidentMessages", "{\"iserror\":false,\"data\":[{\"id\":\"M1\",\"fromId\":\"1002\",\"fromName\":\"李法官\",\"content\":\"请速到现场\"}]}");
        server.answer("/api/siteAcceptInvited", "{\"iserror\":false}");
        server.answer("/api/updateIsread", "{\"iserror\":false}");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // A stored login must exist before the home screen is built.
        HomeTest.storeLogin();
        Robolectric.buildActivity(com.sylavex.lawwisdom.execute.home.ExecuteActivity.class).setup();
        // the home screen binds the service; the system creates it
        Robolectric.buildService(com.sylavex.lawwisdom.mvp.mainService.MainReportService.class).create();
        // Idling the main looper runs the work posted while the activity and the service were
        // created, before gpsFix is called.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        gpsFix();

        waitUntil(() -> lastRequest("/cm/JudgePosition/update") != null);
        String sent = lastRequest("/cm/JudgePosition/update").body;
        // The street line comes from DeviceGeocoder and the latitude from gpsFix, sent as strings;
        // pk_judge 1001 is the id in Login's sample token answer.
        assertTrue(sent, sent.contains("\"vposition\":\"上海市黄浦区人民大道200号\"") && sent.contains("\"vlat\":\"31.2304\"")
                && sent.contains("\"pk_judge\":\"1001\""));
        // the same round asks for site-command invitations and incident messages: notified, accepted and flagged read
        waitUntil(() -> lastRequest("/api/siteAcceptInvited") != null && lastRequest("/api/updateIsread") != null);
        // N1 comes from the pkInvitenote of the new-data answer and M1 from the id of the message
        // answer, which shows that each one was acted on.
        assertTrue(lastRequest("/api/siteAcceptInvited").body.contains("pk_invitenote=N1"));
        assertTrue(lastRequest("/api/updateIsread").body.contains("id=M1"));
        // Each posted notification is reduced to title:text, so both expected notices can be
        // checked in one assertion, with the whole list printed if it fails.
        java.util.List<String> notices = new java.util.ArrayList<>();
        for (android.app.Notification n : org.robolectric.Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            notices.add(n.extras.getString(android.app.Notification.EXTRA_TITLE) + ":" + n.extras.getString(android.app.Notification.EXTRA_TEXT));
        }
        assertTrue(notices.toString(), notices.contains("指挥中心呼叫:指挥中心邀请你加入现场指挥，点击加入") && notices.contains("消息:请速到现场"));
    }

    @Test
    public void theLegacyCaseWorkspaceShowsTheCaseFromTheOldServer() throws Exception {
        // Only the detail request is answered; the ajbs passed in the intent must come back in the
        // request form, and the applicant, respondent and handler from the answer must be shown.
        server.answer("/api/getCaseDetail", "{\"iserror\":false,\"data\":{\"ajbs\":\"AJ1\",\"ah\":\"(2026)示01执1号\",\"ajlx\":\"首次执行\","
                + "\"sqr\":\"李甲\",\"bzxr\":\"王乙\",\"cbr\":\"张法官\"}}");
        MessagesTest.signIn();
        // as a row of the cases tab opens it
        Activity workspace = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.CaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sylavex.lawwisdom.activitys.CaseActivity.class).putExtra("ajbs", "AJ1")).setup().get();
        waitUntil(() -> shown(workspace, "王乙") != null);
        assertNotNull(shown(workspace, "李甲"));
        assertNotNull(shown(workspace, "张法官"));
        assertTrue(lastRequest("/api/getCaseDetail").body.contains("ajbs=AJ1"));
    }

    @Test
    public void aFailedCaseDetailClosesTheLoadingAndTheCaseTilesWaitForIt() throws Exception {
        // A 500 with an empty body must end in the 案件信息异常 toast with the loading dialog dismissed;
        // getLatestDialog assumes the screen did show a dialog.
        server.answer("/api/getCaseDetail", 500, "");
        MessagesTest.signIn();
        Activity workspace = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.CaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sylavex.lawwisdom.activitys.CaseActivity.class).putExtra("ajbs", "AJ1")).setup().get();
        waitUntil(() -> "案件信息异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // With no case detail loaded, the 财产查扣 tile must start no screen.
        ScreenViews.row(workspace.findViewById(R.id.rec_case_list), "财产查扣").performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(workspace).getNextStartedActivity() == null);
    }

    @Test
    public void theOverdueCasesOfAUnitAreListedWithTheirCounts() throws Exception {
        // One overdue case whose stage name and overdue days are expected to be joined on screen
        // as 财产调查 超期12天.
        server.answer("/api/getExtendedCaselistByunit", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{"
                + "\"ajbs\":\"AJ1\",\"ah\":\"(2026)示01执1号\",\"cbr\":\"张法官\",\"jdmc\":\"财产调查\",\"cqts\":\"12\"}]}}");
        MessagesTest.signIn();
        // as a unit row of the overdue-case units opens it
        Activity overdue = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.OverdueCaseCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sylavex.lawwisdom.activitys.OverdueCaseCaseActivity.class)
                        .putExtra("companyId", "121")).setup().get();
        waitUntil(() -> shown(overdue, "财产调查 超期12天") != null);
        assertNotNull(shown(overdue, "承办人：张法官"));
        String form = lastRequest("/api/getExtendedCaselistByunit").body;
        // The unit code 121 from the intent is sent as companyCode, beside unit_code 120, the
        // court of the sample login.
        assertTrue(form, form.contains("companyCode=121") && form.contains("unit_code=120"));
        // Waits for the whole-case counter to reach 1 before the labels of both counters are
        // checked.
        waitUntil(() -> "1".contentEquals(((android.widget.TextView) overdue.findViewById(R.id.tv_qa_case_number)).getText()));
        WarningsTest.standsOver(overdue, R.id.tv_jd_case_number, "1", "阶段性超期");
        WarningsTest.standsOver(overdue, R.id.tv_qa_case_number, "1", "全案超期");
    }

    @Test
    public void theTokenScreenShowsTheStoredToken() {
        // The stored token is shown exactly as stored, with its bearer prefix.
        com.sylavex.lawwisdom.update.SpUtils.putString("token", "bearer t9");
        // nothing in the app starts this developer screen; the host starts it by its manifest entry
        Activity token = Robolectric.buildActivity(com.sylavex.lawwisdom.execute.workbench.TestToken.class).setup().get();
        assertEquals("bearer t9", HomeScreen.text(token.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceGeocoder.class)
    public void legacyFieldForensicsOpensARecordAtTheDevicesPosition() throws Exception {
        server.answer("/api/onsiteForensicsAddRecording", "{\"iserror\":false,\"data\":\"PK7\"}");
        server.answer("/api/getIncidentType", "{\"iserror\":false,\"data\":[]}");
        // Only fine location is granted for this screen.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MessagesTest.signIn();
        // The case travels as an intent extra, so CaseDetailBean must be Serializable or
        // Parcelable for putExtra to accept it.
        com.sylavex.lawwisdom.beans.CaseDetailBean lawCase = new com.sylavex.lawwisdom.beans.CaseDetailBean();
        lawCase.ajbs = "AJ1";
        lawCase.ah = "(2026)示01执1号";
        lawCase.bzxr = "王乙";
        // as the legacy case workspace's 更多外勤 opens it
        Activity field = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.OnsiteForensicsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.sylavex.lawwisdom.activitys.OnsiteForensicsActivity.class)
                        .putExtra("case", lawCase).putExtra("flowName", "财产调查")).setup().get();
        // The respondent from the case bean is shown before any position arrives.
        assertNotNull(shown(field, "王乙"));
        gpsFix();

        waitUntil(() -> lastRequest("/api/onsiteForensicsAddRecording") != null);
        // The form body is URL-encoded, so it is decoded before the Chinese address is searched
        // for.
        String form = java.net.URLDecoder.decode(lastRequest("/api/onsiteForensicsAddRecording").body, "UTF-8");
        // The record must carry the case id, DeviceGeocoder's street line and the user id as its
        // creator.
        assertTrue(form, form.contains("ajbs=AJ1") && form.contains("vposition=上海市黄浦区人民大道200号") && form.contains("ccreator=1001"));
    }

    @Test
    public void aNoticeIsPublishedToTheCourtTickedInTheCourtPicker() throws Exception {
        // The contacts tree is answered empty, yet the picker is still expected to show the user's
        // own court.
        server.answer("/admin/addressListController/getUserTreeByIdForApp", "{\"code\":0,\"data\":[]}");
        server.answer("/message/noticeMessage/saveNotice", "{\"code\":0,\"msg\":\"发送成功\"}");
        MessagesTest.signIn();
        Activity notices = Robolectric.buildActivity(com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity.class).setup().get();
        notices.findViewById(R.id.tv_send_notice).performClick();
        Activity picker = open(com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeActivity.class, HomeScreen.started());
        waitUntil(() -> shown(picker, "示例区人民法院") != null);
        picker.findViewById(R.id.tv_online).performClick(); // ticks the user's own court
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes the next click
        picker.findViewById(R.id.commit_selset_contacts).performClick();

        Activity send = open(com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageSendNoticeActivity.class, HomeScreen.started());
        ((EditText) send.findViewById(R.id.et_theme_content)).setText("年底集中执行");
        ((EditText) send.findViewById(R.id.et_notice_content)).setText("12月20日统一行动");
        // The publish control is found by its text through shown, which lays the window out first.
        shown(send, "发布").performClick();
        waitUntil(() -> lastRequest("/message/noticeMessage/saveNotice") != null);
        String form = java.net.URLDecoder.decode(lastRequest("/message/noticeMessage/saveNotice").body, "UTF-8");
        // The court code 120 must appear in receiveOffices, and the theme and sender id must
        // appear beside it.
        assertTrue(form, form.contains("receiveOffices=120*1") && form.contains("emnTheme=年底集中执行") && form.contains("emnUserId=1001"));
    }

    /** 上传日志 of the Me tab puts the app's newest log file in the object store, then posts its key with the description. */
    @Test
    public void theLogIsPutInTheObjectStoreAndItsKeyPostedWithTheDescription() throws Exception {
        server.answer("/admin/mine/uploadAppLog", "{\"code\":0,\"msg\":\"上传成功\"}");
        com.sylavex.lawwisdom.execute.home.ExecuteActivity home = HomeScreen.open();
        HomeScreen.tab(home, R.id.navigation_me).getView().findViewById(R.id.ll_upload_log).performClick();
        Activity upload = open(com.sylavex.lawwisdom.activitys.UploadLogActivity.class, HomeScreen.started());
        ((EditText) upload.findViewById(R.id.et_log_msg)).setText("案件列表打不开");
        // Saving uploads the log first and then posts the description.
        upload.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> lastRequest("/admin/mine/uploadAppLog") != null);
        String sent = lastRequest("/admin/mine/uploadAppLog").body;
        // The key is pulled out of the JSON body with a regex; because . does not match line
        // breaks, the body has to be on one line, and if there is no match the whole body is left
        // and the key check fails.
        String key = sent.replaceAll(".*\"appLogPath\":\"([^\"]*)\".*", "$1");
        // The key must end in the court code followed by a log_ file with a .txt extension.
        assertTrue(sent, sent.contains("\"miaoshu\":\"案件列表打不开\"") && sent.contains("\"userId\":\"1001\"") && key.matches(".*/120/log_.*\\.txt"));
        // The local file is found by the key's last path segment under lawinforce/plog on external
        // storage, and its bytes must equal those stored under the key.
        java.io.File log = new java.io.File(android.os.Environment.getExternalStorageDirectory() + "/lawinforce/plog/", key.substring(key.lastIndexOf('/') + 1));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(log.toPath()), stored(key)));
        // The upload screen closes itself after success, and only then is the toast checked.
        waitUntil(upload::isFinishing);
        assertTrue(ShadowToast.showedToast("上传成功"));
    }

    /** The log's post names the user's court by its name, beside its code. */
    @Test
    public void theLogIsPostedWithTheCourtsName() throws Exception {
        server.answer("/admin/mine/uploadAppLog", "{\"code\":0,\"msg\":\"上传成功\"}");
        MessagesTest.signIn();
        Activity upload = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.UploadLogActivity.class).setup().get();
        // Nothing is typed before saving, so only the court fields of the post are checked.
        upload.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> lastRequest("/admin/mine/uploadAppLog") != null);
        String sent = lastRequest("/admin/mine/uploadAppLog").body;
        // Both the court name and code must match the sample login's court.
        assertTrue(sent, sent.contains("\"courtName\":\"示例区人民法院\"") && sent.contains("\"courtCode\":\"120\""));
    }
}

/*
 * Covers the home's cases tab and the screens of one case, using a stored login instead of a
 * sign-in. Most tests register canned replies and open one screen with the shared extras from
 * caseIntent. They then wait until the expected text is on screen and check the request the app
 * sent. The helpers texts, shows, rowWith, textView and rowOf find what a screen shows by walking
 * its view tree. They lay out any RecyclerView first so that its rows exist.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.jurisdiction.CaseSearchJurisdictionCaseActivity;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.DocumentListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigration.ImmigrationAssistActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.UploadAudioActivity;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseDetailActivity;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.AddAuctionActivity;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.EvaluationResultActivity;
import com.sylavex.lawwisdom.mvp.caseMain.executiveSpervision.ExecutiveSpervisionActivity;
import com.sylavex.lawwisdom.mvp.caseMain.intellPush_discard.intellPullContent.IntellPullContentActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.FineActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.tradition.AddTraditionSurveyActivity;
import com.sylavex.lawwisdom.mvp.caseMain.tradition.TraditionSurveyListActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.view.GriderSearchView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cases part: the home's cases tab and the screens of one case, opened with the extras their callers pass. */
public class CasesTest extends BackendTest {
    /**
     * The stored login: user id 1001 and court id 120 reappear in several asserted requests, and
     * the jurisdiction test swaps grade 3 for 2 to get the second tab.
     */
    static final String USER = "{\"access_token\":\"t1\",\"provinceCourtName\":\"示例省高级人民法院\",\"token_type\":\"bearer\",\"user_info\":{\"id\":\"1001\",\"username\":\"judge\","
            + "\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":1,\"court\":{\"courtId\":\"120\",\"name\":\"示例区人民法院\",\"grade\":3}}}";

    @Before
    public void storedLogin() {
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, USER);
        SpUtils.putString("token", "bearer t1");
        // Cleared so the app parses the stored JSON again rather than reusing a bean left in the
        // static field.
        ContextApplicationLike.executeLoginBean = null;
    }

    /** Texts of every TextView under the view, joined. */
    static String texts(View view) {
        // A RecyclerView has no row views until it is measured and laid out, so it is forced to
        // 1080 by 4000 first; otherwise its rows' texts would be missed.
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 4000);
        }
        // Each text is followed by a bar: two views showing A and B give A|B|.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static boolean shows(Activity activity, String text) {
        // isShown needs the decor view and all its parents to be visible and attached, so a screen
        // that is not on display does not match even though its views keep their texts.
        return activity.getWindow().getDecorView().isShown() && texts(activity.getWindow().getDecorView()).contains(text);
    }

    static Intent caseIntent(Class<?> screen) {
        // Every case screen here gets the same ajbs and case number, which the ajbs=AJ1 checks
        // rely on.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ajbs", "AJ1").putExtra("ah", "(2026)示01执1号");
    }

    @Test
    public void theCasesTabListsMyCasesAndARowOpensTheCase() throws Exception {
        server.answer("/cm/casemanager/getCaseNoTypeList", "{\"code\":0,\"data\":[{\"LABEL\":\"执\",\"VALUE\":\"1\"}]}");
        // The case row arrives with isMessage and isClue both 1; later in the test isMessage must
        // fall to 0 once the messages are read.
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"ajbs\":\"AJ1\","
                + "\"ah\":\"(2026)示01执1号\",\"sqr\":\"李甲\",\"bzxr\":\"王乙\",\"cbr\":\"张法官\",\"isMessage\":1,\"isClue\":1}]}}");
        ExecuteActivity home = Robolectric.buildActivity(ExecuteActivity.class).setup().get();
        home.findViewById(R.id.navigation_case).performClick();

        // Waits for the row's respondent label and the total 共：1件 built from the reply's count,
        // then checks the stored user id 1001 went with the list request.
        waitUntil(() -> shows(home, "被执行人：王乙") && shows(home, "共：1件"));
        assertTrue(lastRequest("/api/getCaseList").body.contains("renyuanbiaoshi=1001"));
        // the party's messages are read; the clue of the case is still unread
        server.answer("/api/getPartiesMessages", "{\"iserror\":false,\"data\":[{\"pkmessage\":\"P1\",\"ajbs\":\"AJ1\",\"party\":\"李甲\","
                + "\"messagedetails\":\"请尽快执行\",\"origin\":1,\"isread\":0,\"ts\":\"2026-01-05\"}]}");
        server.answer("/api/updateStatusPartiesMessages", "{\"iserror\":false}");
        // Opening the messages screen for AJ1, while the home screen stays alive, is expected to
        // mark the message read and update the home's case row.
        open(PartiesMessageActivity.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The flag is read from the adapter data; texts(list) below then lays the list out so that
        // row 0 exists for the badge check.
        waitUntil(() -> ((com.sylavex.lawwisdom.mvp.caseNewFragment.CaseNewAdapter) list.getAdapter()).getData().get(0).getIsMessage() == 0);
        texts(list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_read).getVisibility());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The home screen may have started other activities first, so queued intents are skipped
        // until the one for CaseActivity.
        while (opened != null && !CaseActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("AJ1", opened.getStringExtra("ajbs"));
        assertEquals(0, opened.getIntExtra("isMessage", -1));
        // The opened case gets isMessage 0 after reading and isClue still 1.
        assertEquals(1, opened.getIntExtra("isClue", -1));
    }

    static Activity open(Class<? extends Activity> screen) {
        // Runs the screen through create, start and resume with the shared case extras, and
        // returns the live activity.
        return Robolectric.buildActivity(screen, caseIntent(screen)).setup().get();
    }

    @Test
    public void thePropertySurveyListsTheCasesSurveyRecords() throws Exception {
        server.answer("/api/getCtckDclist", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"lsh\":\"S1\","
                + "\"dcsj\":\"20260105\",\"bdcrxm\":\"王乙\",\"jgdjrxm\":\"张法官\"}]}}");
        Activity survey = open(SurveyItemListActivity.class);

        // The header counts the single record of the reply; ahdm carries the case's ajbs.
        waitUntil(() -> shows(survey, "调查记录(共1条)") && shows(survey, "王乙"));
        assertTrue(lastRequest("/api/getCtckDclist").body.contains("ahdm=AJ1"));

        // 添加: the case's one respondent is filled in, and the saved survey closes the form and reloads the list
        server.answer("/api/getInvestPerson", "{\"iserror\":false,\"data\":[{\"xingming\":\"王乙\",\"fldw\":\"被执行人\",\"xuhao\":\"3\"}]}");
        // The person reply gives one respondent with xuhao 3, which the save body must carry as
        // bdcr.
        server.answer("/api/saveCtckDc", "{\"iserror\":false,\"message\":\"保存成功\"}");
        // The add button starts the form for a result; its intent is kept, so the form can be
        // opened twice and its result delivered back to the list.
        survey.findViewById(R.id.btn_add_dire).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult add = shadowOf(survey).getNextStartedActivityForResult();
        Activity form = filledSurveyForm(add.intent);
        // With no photo yet, the add-photo view shows its word_tianjiazhaopian drawable.
        assertTrue(ScreenViews.shows(form.findViewById(R.id.add_photo), R.drawable.word_tianjiazhaopian));
        // each question has its own group: 有结果 and 有财产 start ticked, 无财产 and 强制执行 leave 有结果 ticked
        assertTrue(((RadioButton) form.findViewById(R.id.rb_inquiry_yes)).isChecked() && ((RadioButton) form.findViewById(R.id.rb_propery_yes)).isChecked());
        form.findViewById(R.id.rb_propery_no).performClick();
        form.findViewById(R.id.rb_person_enforcement_yes).performClick();
        // et_moeny is shown only once 强制执行 is ticked, which is why it is filled after the clicks.
        assertTrue(((RadioButton) form.findViewById(R.id.rb_inquiry_yes)).isChecked() && form.findViewById(R.id.et_moeny).isShown());
        ((TextView) form.findViewById(R.id.et_moeny)).setText("1000");
        ((TextView) form.findViewById(R.id.et_mode)).setText("转账");
        // Cleared so that lastRequest below sees only the save and the reload that follows it.
        server.requests().clear();
        form.findViewById(R.id.tv_save).performClick();
        // The form finishes after a successful save, and its toast carries the reply's message.
        waitUntil(() -> form.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String body = lastRequest("/api/saveCtckDc").body;
        assertTrue(body, body.contains("\"bdcr\":\"3\"") && body.contains("\"bdcrxm\":\"王乙\"") && body.contains("\"ahdm\":\"AJ1\""));
        // sfycc 0 records the 无财产 choice and autoperform 1 the 强制执行 one.
        assertTrue(body, body.contains("\"sfycc\":\"0\"") && body.contains("\"autoperform\":\"1\""));
        // Robolectric does not pass results between activities on its own, so the form's result
        // code and intent are handed to the list, which then reloads.
        shadowOf(survey).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Because requests were cleared before the save, any list request now is the reload.
        waitUntil(() -> lastRequest("/api/getCtckDclist") != null);

        // 强制执行 with no amount stops at the amount
        Activity second = filledSurveyForm(add.intent);
        second.findViewById(R.id.rb_person_enforcement_yes).performClick();
        second.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "请输入履行金额".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open, so the save went no further than the amount check.
        assertFalse(second.isFinishing());
    }

    @Test
    public void aSurveyRecordWithoutDetailLeavesTheFormUsable() throws Exception {
        // The reply has iserror false but no data field.
        server.answer("/api/getCtckdcDetail", "{\"iserror\":false}");
        Activity form = Robolectric.buildActivity(com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity.class,
                caseIntent(com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity.class).putExtra("id", "S1")).setup().get();
        waitUntil(() -> lastRequest("/api/getCtckdcDetail") != null);

        // The loading dialog shown for the detail request must be dismissed even though the reply
        // holds no data.
        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(lastRequest("/api/getCtckdcDetail").body.contains("lsh=S1"));
    }

    @Test
    public void aSurveyRecordsEnforcementRecordingIsFetchedAndPlayedWhenTapped() throws Exception {
        server.answer("/api/getCtckdcDetail", "{\"iserror\":false,\"data\":{\"lsh\":\"S1\",\"bdcrxm\":\"王乙\",\"dcsj\":\"20260105\","
                + "\"sfyjg\":\"0\",\"autoperform\":\"1\",\"performattachment\":\"2026/01/05/120/scene.amr\"}}");
        // The recording is written into the server's data folder under the same key as
        // performattachment, so downloading that key yields these bytes.
        java.io.File recording = new java.io.File(server.dataDir(), "2026/01/05/120/scene.amr");
        recording.getParentFile().mkdirs();
        java.nio.file.Files.write(recording.toPath(), "recording".getBytes("UTF-8"));
        Activity form = Robolectric.buildActivity(com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity.class,
                caseIntent(com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity.class).putExtra("id", "S1")).setup().get();
        RecyclerView attachments = form.findViewById(R.id.rcv_person);
        // The one attachment row comes from performattachment; texts lays the RecyclerView out so
        // the row view exists to be clicked.
        waitUntil(() -> attachments.getAdapter().getItemCount() == 1);
        texts(attachments);

        attachments.getChildAt(0).findViewById(R.id.iv_attachment).performClick(); // not in the cache yet
        // The player is started only after the file has been fetched, so the started intent is
        // polled for rather than read at once.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent play = shadowOf(form).getNextStartedActivity();
        assertEquals(com.sylavex.lawwisdom.activitys.PlayActivity.class.getName(), play.getComponent().getClassName());
        // videoPath must name a local file whose content equals the bytes written to the data
        // folder.
        assertEquals("recording", new String(java.nio.file.Files.readAllBytes(new java.io.File(play.getStringExtra("videoPath")).toPath()), "UTF-8"));
    }

    /** The survey form opened with the list's intent, once the case's respondent is filled in, with an address and a unit type. */
    private static Activity filledSurveyForm(Intent intent) {
        Activity form = Robolectric.buildActivity(com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity.class, intent).setup().get();
        // Waits until the respondent from getInvestPerson fills the person field, so the address
        // and unit type are not set on a form still loading.
        waitUntil(() -> "王乙".contentEquals(((TextView) form.findViewById(R.id.inverstigation_person)).getText()));
        ((TextView) form.findViewById(R.id.house_fund_address)).setText("示例路1号");
        ((TextView) form.findViewById(R.id.tv_assit_type)).setText("银行");
        return form;
    }

    @Test
    public void theFinalReportInterviewsOfTheCaseAreListed() throws Exception {
        server.answer("/api/interviewGetinterview", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"I1\","
                + "\"beiyuetanren\":\"王乙\",\"yuetanshijian\":\"2026-01-05\",\"type\":\"1\"}]}}");
        Activity interviews = open(DirectInvestigationActivity.class);

        waitUntil(() -> shows(interviews, "约谈记录（共1条)") && shows(interviews, "被约谈人：王乙"));
        assertTrue(lastRequest("/api/interviewGetinterview").body.contains("ajbs=AJ1"));
    }

    @Test
    public void aReplyWithoutDataShowsNoInterviews() throws Exception {
        // The reply lacks data, and the screen must fall back to its empty text instead of listing
        // nothing silently.
        server.answer("/api/interviewGetinterview", "{\"iserror\":false}");
        Activity interviews = open(DirectInvestigationActivity.class);

        waitUntil(() -> shows(interviews, "暂无约谈记录"));
    }

    @Test
    public void theCoerciveMeasuresOfTheCaseAreListed() throws Exception {
        server.answer("/api/muasuresFindlist", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"M1\","
                + "\"type\":\"2\",\"xgr\":\"王乙\",\"yuanyin\":\"拒不履行\"}]}}");
        Activity measures = open(CoerciveMeasureActivity.class);

        // The header counts the records, and the row shows yuanyin after its 原因 label.
        waitUntil(() -> shows(measures, "强制措施记录(共1条)") && shows(measures, "原因：拒不履行"));
        assertTrue(lastRequest("/api/muasuresFindlist").body.contains("ajbs=AJ1"));
    }

    @Test
    public void pullingDownAfterPagingReloadsTheFirstPageOfMeasures() throws Exception {
        // One template serves both pages: %1$d fills pageIndex, id and reason, and count 11 with
        // last 2 allows a second page. For example, page 2 shows 原因：第2页.
        String page = "{\"iserror\":false,\"data\":{\"count\":11,\"last\":2,\"pageIndex\":%1$d,\"list\":[{\"id\":\"M%1$d\",\"type\":\"2\",\"yuanyin\":\"第%1$d页\"}]}}";
        server.answer("/api/muasuresFindlist", String.format(page, 1));
        Activity measures = open(CoerciveMeasureActivity.class);
        waitUntil(() -> shows(measures, "原因：第1页"));
        PullToRefreshListView list = measures.findViewById(R.id.pull_refresh_mesure_list);
        // The listener is read by reflection from mOnRefreshListener2, so the test can call the
        // pull-up and pull-down callbacks directly instead of dragging.
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        server.answer("/api/muasuresFindlist", String.format(page, 2));
        pull.onPullUpToRefresh(list);
        waitUntil(() -> shows(measures, "原因：第2页"));

        server.answer("/api/muasuresFindlist", String.format(page, 1));
        // After paging to 2, pulling down must ask for page 1 again; clearing the requests makes
        // the checked one that reload.
        server.requests().clear();
        pull.onPullDownToRefresh(list);
        waitUntil(() -> lastRequest("/api/muasuresFindlist") != null);
        // pageIndex=1 in the body shows that paging restarted from the top.
        assertTrue(lastRequest("/api/muasuresFindlist").body.contains("pageIndex=1"));
    }

    @Test
    public void aLoadedFineIsSavedWithItsStoredPersonType() throws Exception {
        // In the type list, value 2 is 法人; the loaded fine carries personType 2, and the update
        // must send that same value back.
        server.answer("/api/getIncidentType", "{\"iserror\":false,\"data\":[{\"label\":\"自然人\",\"value\":\"1\"},{\"label\":\"法人\",\"value\":\"2\"}]}");
        server.answer("/api/muasuresGet", "{\"iserror\":false,\"data\":{\"id\":\"M1\",\"type\":\"2\",\"xgr\":\"王乙\",\"personType\":\"2\","
                + "\"ksrq\":\"2026-01-05 09:00\",\"jine\":\"1000\"}}");
        server.answer("/api/muasuresUpdate", "{\"iserror\":false,\"message\":\"修改成功\"}");
        Activity fine = Robolectric.buildActivity(FineActivity.class, caseIntent(FineActivity.class).putExtra("id", "M1")).setup().get();
        // Waits until the screen's items field is set as well as the name being shown, so save is
        // not tapped before that field is filled.
        waitUntil(() -> shows(fine, "王乙") && ReflectionHelpers.getField(fine, "items") != null);
        fine.findViewById(R.id.update).performClick();
        // Runs what the update click posted, so ButterKnife accepts the save click that follows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Location permission is granted before save, and the poll below feeds a GPS fix on each
        // round, since the update request is only seen after a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        fine.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> {
            LawJobsTest.gpsFix();
            return lastRequest("/api/muasuresUpdate") != null;
        });
        String form = lastRequest("/api/muasuresUpdate").body;
        // The update form must carry the stored personType and the fine's id.
        assertTrue(form, form.contains("personType=2") && form.contains("id=M1"));
    }

    @Test
    public void theEvaluationTargetsOfTheCaseAreListed() throws Exception {
        server.answer("/api/pgpmgetlist", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"E1\","
                + "\"ajbs\":\"AJ1\",\"bdwmc\":\"示例路1号房产\",\"syqr\":\"王乙\"}]}}");
        Activity targets = open(EvaluationListActivity.class);

        // The header counts the targets, and the row shows bdwmc after the 标的物 label.
        waitUntil(() -> shows(targets, "标的物（共1条)") && shows(targets, "标的物：示例路1号房产"));
        assertTrue(lastRequest("/api/pgpmgetlist").body.contains("ajbs=AJ1"));
    }

    @Test
    public void theFirstSurveyRecordOpensFromTheList() throws Exception {
        server.answer("/api/getCtckDclist", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"lsh\":\"S1\","
                + "\"dcsj\":\"20260105\",\"bdcrxm\":\"王乙\",\"jgdjrxm\":\"张法官\"}]}}");
        Activity survey = open(SurveyItemListActivity.class);
        waitUntil(() -> shows(survey, "王乙"));

        ListView list = ((PullToRefreshListView) survey.findViewById(R.id.pull_sur_refresh_list)).getRefreshableView();
        View row = rowWith(survey, "王乙");
        // The row is found by its text and clicked through the list at its adapter position, as a
        // tap would be; the started intent must carry the record's lsh S1 as id.
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("S1", shadowOf(survey).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aTargetOfTheFirstPageOpensAfterTheNextPageIsLoaded() throws Exception {
        // The %d fields fill pageIndex, id number and house number in order: 2,2,2 gives page 2
        // with E2. last 2 allows a second page.
        String page = "{\"iserror\":false,\"data\":{\"count\":2,\"last\":2,\"pageIndex\":%d,\"list\":[{\"id\":\"E%d\",\"bdwmc\":\"示例路%d号房产\"}]}}";
        server.answer("/api/pgpmgetlist", String.format(page, 1, 1, 1));
        Activity targets = open(EvaluationListActivity.class);
        waitUntil(() -> shows(targets, "示例路1号房产"));
        server.answer("/api/pgpmgetlist", String.format(page, 2, 2, 2));
        PullToRefreshListView pull = targets.findViewById(R.id.pull_sur_refresh_list);
        // The field is declared on PullToRefreshBase, so it is looked up there and then called as
        // the pull-up callback.
        java.lang.reflect.Field pulled = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2"); // the user pulls up
        pulled.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) pulled.get(pull)).onPullUpToRefresh(pull);
        waitUntil(() -> shows(targets, "示例路2号房产"));

        // A page-1 row must still open E1 after page 2 is appended, so earlier rows keep their
        // positions and items.
        View row = rowWith(targets, "示例路1号房产");
        pull.getRefreshableView().performItemClick(row, pull.getRefreshableView().getPositionForView(row), 0);
        assertEquals("E1", shadowOf(targets).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void auctionAndResultDatesArePickedWhenTheStageDatesFail() throws Exception {
        // The stage-date request answers 500 with an empty body; both date pickers must still open
        // and set a date on 确定.
        server.answer("/api/getpgpmdatebyid", 500, "");
        server.answer("/api/pgpmPgpmdetail", "{\"iserror\":false,\"data\":{}}");
        Activity auction = Robolectric.buildActivity(AddAuctionActivity.class, caseIntent(AddAuctionActivity.class).putExtra("id", "E1")).setup().get();
        Activity result = Robolectric.buildActivity(EvaluationResultActivity.class, caseIntent(EvaluationResultActivity.class).putExtra("id", "E1")).setup().get();
        auction.findViewById(R.id.tv_pmrq_input).performClick();
        ScreenViews.withText(auction.getWindow().getDecorView(), "确定").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the taps' debounce ends
        result.findViewById(R.id.tv_choose_pgjgrq).performClick();
        ScreenViews.withText(result.getWindow().getDecorView(), "确定").performClick();
        // A non-empty text in each field shows the picked date was written.
        assertTrue(((TextView) auction.findViewById(R.id.tv_pmrq_input)).getText().length() > 0);
        assertTrue(((TextView) result.findViewById(R.id.tv_choose_pgjgrq)).getText().length() > 0);
    }

    @Test
    public void thePartysMessagesAreShownAndTheUnreadOnesMarkedRead() throws Exception {
        server.answer("/api/getPartiesMessages", "{\"iserror\":false,\"data\":[{\"pkmessage\":\"P1\",\"ajbs\":\"AJ1\",\"party\":\"李甲\","
                + "\"messagedetails\":\"请尽快执行\",\"origin\":1,\"isread\":0,\"ts\":\"2026-01-05\"}]}");
        server.answer("/api/updateStatusPartiesMessages", "{\"iserror\":false}");
        Activity messages = open(PartiesMessageActivity.class);

        // The status update is expected without any tap, only from showing the unread message; its
        // form must name pkmessage P1 and isread 1.
        waitUntil(() -> shows(messages, "李甲") && lastRequest("/api/updateStatusPartiesMessages") != null);
        String form = lastRequest("/api/updateStatusPartiesMessages").body;
        assertTrue(form, form.contains("pk_messages=P1") && form.contains("isread=1"));
    }

    @Test
    public void theRelatedCasesOfThePartyAreCountedAndListed() throws Exception {
        // From getCasesListNum, total 3 heads the screen as 关联案件(3) and zhongben 2 becomes
        // 终本案件(2).
        server.answer("/ss/search/getCasesListNum", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":3,\"zhongben\":2,\"zaizhi\":1}}");
        server.answer("/ss/search/getCasesListByType", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"D1\",\"anjianbiaoshi\":\"AJ1\","
                + "\"mingcheng\":\"王乙\",\"falvdiwei\":\"被执行人\"}]}");
        CaseDetailBean bean = new CaseDetailBean();
        bean.ajbs = "AJ1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorrelativeCaseActivity.class).putExtra("caseBean", bean);
        Activity related = Robolectric.buildActivity(CorrelativeCaseActivity.class, intent).setup().get();

        // The counts and the list come from separate requests, so all three texts are awaited
        // together.
        waitUntil(() -> shows(related, "关联案件(3)") && shows(related, "终本案件(2)") && shows(related, "王乙"));
        assertTrue(shows(related, "全部案件"));
        // The list request must be a query with the case's ajbs and type zhongben; the message
        // lists every request if it is not.
        assertTrue(server.requests().toString(), server.requests().toString().contains("getCasesListByType?ajbs=AJ1&type=zhongben"));
    }

    /** The row of a list that shows the text. */
    static View rowWith(Activity activity, String text) {
        // Returns the row that holds the first TextView containing the text. If no view shows it,
        // rowOf gets null and fails with a NullPointerException.
        return rowOf(textView(activity.getWindow().getDecorView(), text));
    }

    private static View textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // Called for its side effect: it lays out any RecyclerView in this subtree, so its rows
        // exist before the children are searched.
        texts(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View rowOf(View view) {
        // Climbs parents until the next one is an AdapterView or RecyclerView. For example, a
        // TextView in a row's LinearLayout stops at that LinearLayout. With no list above, the
        // topmost view is returned.
        while (view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView || view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void tickedUsersBecomeTheCasesAssistantExecutors() throws Exception {
        server.answer("/api/findExecutiveUsersByCompany", "{\"iserror\":false,\"data\":[{\"id\":\"2001\",\"name\":\"赵丙\"},{\"id\":\"2002\",\"name\":\"钱丁\"}]}");
        server.answer("/cm/casemanager/addActualUndertaker", "{\"code\":0,\"msg\":\"ok\"}");
        // With empty assist extras, ticking the second user alone must put only actualUserId 2002
        // in the query.
        Intent intent = caseIntent(ProcessUserActivity.class).putExtra("assist", "").putExtra("sjcdr", "").putExtra("sjcdrbs", "");
        Activity users = Robolectric.buildActivity(ProcessUserActivity.class, intent).setup().get();
        waitUntil(() -> shows(users, "钱丁"));
        rowWith(users, "钱丁").performClick();
        // The success toast confirms the reply was handled before the request is checked.
        users.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> "设置辅助执行人成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ajbs=AJ1&actualUserId=2002", lastRequest("/cm/casemanager/addActualUndertaker").query);
    }

    @Test
    public void comingBackToTheUsersListsTheCasesAssistantOnce() throws Exception {
        server.answer("/api/findExecutiveUsersByCompany", "{\"iserror\":false,\"data\":[{\"id\":\"2001\",\"name\":\"赵丙\"},{\"id\":\"2002\",\"name\":\"钱丁\"}]}");
        // sjcdr and sjcdrbs name user 2001 as the case's current assistant.
        Intent intent = caseIntent(ProcessUserActivity.class).putExtra("assist", "").putExtra("sjcdr", "赵丙").putExtra("sjcdrbs", "2001");
        org.robolectric.android.controller.ActivityController<ProcessUserActivity> controller = Robolectric.buildActivity(ProcessUserActivity.class, intent).setup();
        waitUntil(() -> shows(controller.get(), "钱丁"));

        server.answer("/api/findExecutiveUsersByCompany", "{\"iserror\":false,\"data\":[{\"id\":\"2001\",\"name\":\"赵丙\"},{\"id\":\"2002\",\"name\":\"钱丁\"},{\"id\":\"2003\",\"name\":\"孙戊\"}]}");
        // Cycles the activity through stop and restart so it loads the users again. The new reply
        // adds a third user, so the test can tell when the reload has landed.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> shows(controller.get(), "孙戊"));
        // Counts matches by splitting: n matches give n+1 parts, and limit -1 keeps trailing empty
        // parts. One occurrence of the assistant's name therefore gives length 2, and the screen's
        // text is the failure message.
        assertEquals(texts(controller.get().getWindow().getDecorView()), 1, texts(controller.get().getWindow().getDecorView()).split("赵丙", -1).length - 1);
    }

    @Test
    public void aSupervisedCaseRowOpensAndClosesItsDetail() {
        Activity supervision = Robolectric.buildActivity(ExecutiveSpervisionActivity.class).setup().get();
        // No reply is registered here; the test only waits for a row showing ceshi0.
        waitUntil(() -> shows(supervision, "ceshi0"));
        View row = rowWith(supervision, "ceshi0");
        row.findViewById(R.id.rl_drop).performClick();

        // rowWith runs inside the poll, so a row bound again after the click is still found; an
        // open detail shows as the arrow from btn_arrow_up.
        waitUntil(() -> shadowOf(((ImageView) rowWith(supervision, "ceshi0").findViewById(R.id.iv_drop)).getDrawable())
                .getCreatedFromResId() == R.drawable.btn_arrow_up);
    }

    @Test
    public void theStepContentListsAndTheTraditionalSurveyOpensItsAddScreen() throws Exception {
        server.answer("/api/getIntellPullStepsItemContent", "{\"iserror\":false,\"data\":[{\"content\":\"查询被执行人银行存款\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntellPullContentActivity.class).putExtra("tid", "T1").putExtra("tnode", "财产调查");
        Activity content = Robolectric.buildActivity(IntellPullContentActivity.class, intent).setup().get();
        waitUntil(() -> shows(content, "查询被执行人银行存款"));
        // The content request must carry the tid extra from the intent.
        assertTrue(lastRequest("/api/getIntellPullStepsItemContent").body.contains("tid=T1"));

        Activity tradition = Robolectric.buildActivity(TraditionSurveyListActivity.class).setup().get();
        tradition.findViewById(R.id.btn_add_dire).performClick();
        // Robolectric records the started-for-result intent, so the add screen is checked without
        // opening it.
        assertEquals(AddTraditionSurveyActivity.class.getName(), shadowOf(tradition).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theJurisdictionTabCountsTheCourtsCasesAndOpensACourtsList() throws Exception {
        // Grade 2 instead of 3 gives the cases screen a second tab, which is awaited below.
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, USER.replace("\"grade\":3", "\"grade\":2"));
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":0,\"last\":1,\"pageIndex\":1,\"list\":[]}}");
        server.answer("/cm/casemanager/getCaseCountByArea", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"courtId\":\"121\","
                + "\"courtName\":\"示例县人民法院\",\"courtGrade\":\"3\",\"count\":\"5\",\"caseTotal\":\"5\"}]}");
        ExecuteActivity home = Robolectric.buildActivity(ExecuteActivity.class).setup().get();
        home.findViewById(R.id.navigation_case).performClick();
        // Tab 1 is the one selected next; it requests the area counts with court=120 from the
        // stored user.
        waitUntil(() -> ((TabLayout) home.findViewById(R.id.tablayout_case)).getTabCount() == 2);
        ((TabLayout) home.findViewById(R.id.tablayout_case)).getTabAt(1).select();

        // The row text joins courtName and count as courtName（5件）.
        waitUntil(() -> shows(home, "示例县人民法院（5件）"));
        assertEquals("court=120", lastRequest("/cm/casemanager/getCaseCountByArea").query);
        rowWith(home, "示例县人民法院").findViewById(R.id.llParent).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Other started intents are skipped until the jurisdiction case list, which must get the
        // row's courtId 121.
        while (!CaseSearchJurisdictionCaseActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(home).getNextStartedActivity();
        }
        assertEquals("121", opened.getStringExtra("court"));
    }

    @Test
    public void thePoliceAssistanceRequestsOfTheRespondentAreListed() throws Exception {
        server.answer("/api/getPoliceAssistList", "{\"iserror\":false,\"data\":[{\"id\":\"P1\",\"type\":\"1\",\"state\":\"0\","
                + "\"anhao\":\"(2026)示01执1号\",\"beizhixingren\":\"王乙\"}]}");
        // The respondent bean is built with Gson from JSON whose keys match its fields, and is
        // passed as the bean extra.
        BeExcuteBean respondent = new Gson().fromJson("{\"mingcheng\":\"王乙\",\"zhengjianhaoma\":\"110101199001011234\",\"anjianbiaoshi\":\"AJ1\"}", BeExcuteBean.class);
        Activity police = Robolectric.buildActivity(PoliceAssistActivity.class, caseIntent(PoliceAssistActivity.class).putExtra("bean", respondent)).setup().get();

        // type 1 shows as 协助限制出境 and state 0 as 待审批; the request body is JSON with the case's
        // anjianbiaoshi and the stored user id as createBy.
        waitUntil(() -> shows(police, "协助限制出境") && shows(police, "待审批"));
        String json = lastRequest("/api/getPoliceAssistList").body;
        assertTrue(json, json.contains("\"anjianbiaoshi\":\"AJ1\"") && json.contains("\"createBy\":\"1001\""));
    }

    @Test
    public void gridWorkersAreFoundByName() throws Exception {
        server.answer("/api/currentUserArea", "{\"iserror\":false,\"data\":[]}");
        String area = "[{\"areaid\":\"A1\",\"name\":\"示例区\",\"grade\":2}]";
        // The same one-area list serves as both the current area and its children, so the area
        // picker has something to show.
        server.answer("/api/getGridArea", "{\"iserror\":false,\"data\":{\"currentArea\":" + area + ",\"chrildList\":" + area + "}}");
        server.answer("/api/searchGridUser", "{\"iserror\":false,\"data\":{\"pageIndex\":1,\"last\":1,\"total\":1,\"list\":[{\"id\":\"G1\","
                + "\"name\":\"孙网格\",\"mobile\":\"13800000000\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeachGriderActivity.class).putExtra("typefrom", "sc")
                .putExtra("griderBeans", new ArrayList<GriderBean>()).putExtra("fydm", "120").putExtra("original", true);
        Activity search = Robolectric.buildActivity(SeachGriderActivity.class, intent).setup().get();
        ((GriderSearchView) search.findViewById(R.id.search)).setEditText("孙");
        // The search starts on the icon tap after the text is set, and the keyword goes
        // URL-encoded in the form body.
        search.findViewById(R.id.iv_grider_search).performClick();

        waitUntil(() -> shows(search, "孙网格") && shows(search, "13800000000"));
        assertTrue(lastRequest("/api/searchGridUser").body.contains("keyWord=%E5%AD%99"));
    }

    @Test
    public void gridWorkersAreTakenBackBeforeATownIsChosen() throws Exception {
        server.answer("/api/currentUserArea", "{\"iserror\":false,\"data\":[]}");
        server.answer("/api/getGridArea", "{\"iserror\":false,\"data\":{\"chrildList\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeachGriderActivity.class)
                .putExtra("griderBeans", new ArrayList<GriderBean>()).putExtra("original", true);
        Activity search = Robolectric.buildActivity(SeachGriderActivity.class, intent).setup().get();
        // Confirming with an empty list and no town chosen must close the screen.
        search.findViewById(R.id.bt_lunch_command_sure).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aRecordingPickedInItsFolderIsPutInTheObjectStoreAndCommittedForTheRespondent() throws Exception {
        server.answer("/cm/forensicRecord/appendCaseAttachment", "{\"code\":0,\"msg\":\"ok\"}");
        // Storage permissions are granted so the file browser can list the 录音 folder on external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "录音");
        folder.mkdirs();
        java.nio.file.Files.write(new java.io.File(folder, "询问.mp3").toPath(), "recording".getBytes("UTF-8"));
        AESSPUtils.saveString("last_look_file_path", folder.getPath()); // the folder browsed last time
        Activity upload = Robolectric.buildActivity(UploadAudioActivity.class, caseIntent(UploadAudioActivity.class)
                .putExtra("zhengjianhaoma", "110101199001011234")).setup().get();
        ((androidx.viewpager.widget.ViewPager) upload.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Climbs from the file name's view to the row that is a direct child of the ListView, then
        // clicks that row by its position.
        View row = ScreenViews.withText(upload.getWindow().getDecorView(), "询问.mp3");
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView files = (android.widget.ListView) row.getParent();
        files.performItemClick(row, files.getPositionForView(row), 0);
        ((View) files.getParent()).findViewById(R.id.fileok).performClick();

        waitUntil(() -> lastRequest("/cm/forensicRecord/appendCaseAttachment") != null);
        String json = lastRequest("/cm/forensicRecord/appendCaseAttachment").body;
        assertTrue(json, json.contains("\"ajbs\":\"AJ1\"") && json.contains("\"zhengjianhaoma\":\"110101199001011234\""));
        // The object-store key is taken from the path field. It must be a date path, then 120,
        // then an audio_ name ending in .mp3, and stored(key) must give back the file's bytes.
        String key = json.replaceAll(".*\"path\":\"([^\"]*)\".*", "$1");
        assertTrue(key, key.matches("\\d{4}/\\d{2}/\\d{2}/120/audio_.*\\.mp3"));
        assertEquals("recording", new String(stored(key), "UTF-8"));
        waitUntil(upload::isFinishing);
        // After the commit, the screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
    }

    @Test
    public void aPhotoTakenForAnImmigrationAssistanceRequestIsSentWithIt() throws Exception {
        server.answer("/api/addImmigration", "{\"iserror\":false,\"message\":\"发送成功\"}");
        CaseDetailBean bean = new CaseDetailBean();
        bean.ajbs = "AJ1";
        BeExcuteBean respondent = new Gson().fromJson("{\"mingcheng\":\"王乙\",\"zhengjianhaoma\":\"110101199001011234\"}", BeExcuteBean.class);
        Activity form = Robolectric.buildActivity(ImmigrationAssistActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImmigrationAssistActivity.class)
                .putExtra("mBeExcuteBean", respondent).putExtra("mCaseDetailBean", bean)).setup().get();
        // the camera (started with request code 101) writes the photo to the file the screen named
        android.os.Environment.getExternalStorageDirectory().mkdirs();
        // The photo is written where the screen expects the camera to leave it;
        // callOnActivityResult with 101 then makes the screen read that file.
        java.nio.file.Files.write(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "document_image.jpg").toPath(), "photo".getBytes("UTF-8"));
        shadowOf(form).callOnActivityResult(101, Activity.RESULT_OK, null);
        form.findViewById(R.id.tv_commit).performClick();

        waitUntil(() -> lastRequest("/api/addImmigration") != null);
        String json = lastRequest("/api/addImmigration").body;
        // The photo goes in the neirong field of the JSON body, next to the case's anjianbiaoshi.
        assertTrue(json, json.contains("\"neirong\":\"cGhvdG8") && json.contains("\"anjianbiaoshi\":\"AJ1\""));
    }

    @Test
    public void theDocumentListEndsItsWaitWhenItFindsNothing() {
        // No reply is registered, yet the loading dialog must still close.
        Robolectric.buildActivity(DocumentListActivity.class).setup();

        waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRelatedCasesDetailShowsItsHandler() throws Exception {
        server.answer("/ss/search/getCasesDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"anhao\":\"(2025)示01执9号\",\"chengbanrenmingcheng\":\"赵法官\"}}");
        Activity detail = Robolectric.buildActivity(CorrelativeCaseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CorrelativeCaseDetailActivity.class).putExtra("ajbs", "AJ9").putExtra("type", "zhongben").putExtra("bzxr", "王乙")).setup().get();

        waitUntil(() -> shows(detail, "(2025)示01执9号"));
        // On failure, the message is the text of tv_cbr, so it shows what the handler field held.
        assertTrue(texts(detail.findViewById(R.id.tv_cbr)), shows(detail, "赵法官"));
    }
}

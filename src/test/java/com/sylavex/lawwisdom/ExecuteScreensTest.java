/*
 * Drives the execute screens through Robolectric: case search and detail, jurisdiction case lists,
 * clues, party messages, related cases, co-check and the face check. Each test sets the server's
 * answers for the paths the screen will call, opens the screen with the extras its entry point
 * would pass, waits for the text to appear, then taps rows or buttons and checks the next started
 * intent, the request that was sent or the values that were stored. The local open helper runs
 * HomeScreen.open first, and CASES with aCase supply one shared case row for several tests. Some
 * tests change an answer partway through, so a retry or a second tap gets a different reply.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import com.sylavex.lawwisdom.execute.cocheck.CocheckoutAliCertificationActivity;
import java.io.File;
import android.content.Intent;
import android.view.View;

import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.update.SpUtils;

import android.widget.EditText;

import com.sylavex.lawwisdom.execute.clue.CluesDeatailsActivity;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;

import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.execute.caserelated.CaseRelatedActivity;
import com.sylavex.lawwisdom.execute.jurisdiction.CaseSearchJurisdictionCaseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list.JurisdictionCaseListActivity;

import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;

import com.sylavex.lawwisdom.utils.Constants;

import com.sylavex.lawwisdom.execute.cocheck.ApplyDetailActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckCaseActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckFaceRecognitionActivity;
import com.sylavex.lawwisdom.execute.cocheck.CommitSuccessActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckPassActivity;
import com.sylavex.lawwisdom.execute.me.CertificationActivity;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The execute screens reached from the workbench and the case screens: cases, clues, messages, co-check. */
public class ExecuteScreensTest extends BackendTest {
    /**
     * One page holding one case record; used directly as a server answer and parsed by aCase into
     * the bean the detail screen takes.
     */
    static final String CASES = "{\"code\":0,\"data\":{\"total\":\"1\",\"pages\":\"1\",\"records\":[{\"id\":\"AJ1\","
            + "\"anhao\":\"(2026)沪0101执100号\",\"lianriqi\":\"2026-01-05\",\"manual\":\"0\",\"chengbanren\":\"1001\","
            + "\"sqr\":[{\"mingcheng\":\"甲公司\"}],\"zhixingzhuti\":[{\"mingcheng\":\"乙某\"}]}]}}";

    /**
     * The intent must not be null, since setClass is called on it; callers with no extras pass an
     * empty Intent. setup() takes the activity through create, start and resume before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        HomeScreen.open();
        return Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The case as the case search hands it to the detail screen. */
    static ExecuteCaseListBean.DataBean.RecordsBean aCase() {
        // Parses CASES with Gson into ExecuteCaseListBean and returns the first and only record.
        return new Gson().fromJson(CASES, ExecuteCaseListBean.class).getData().getRecords().get(0);
    }

    @Test
    public void caseDetailShowsTheCaseAndItsGridOpensTheCluesOfTheCase() throws Exception {
        // The function list has a single 案件 group with one child, 执行线索, so the detail grid holds
        // just that entry.
        server.answer("/admin/function", "{\"code\":0,\"data\":[{\"name\":\"案件\",\"path\":\"2\",\"children\":["
                + "{\"id\":9,\"name\":\"执行线索\",\"path\":\"209\"}]}]}");
        server.answer("/cm/casemanager/getCaseDetailByAjbs", "{\"code\":0,\"data\":{\"anjianbiaoshi\":\"AJ1\","
                + "\"anhao\":\"(2026)沪0101执100号\",\"chengbanren\":\"张法官\",\"chengbanrenId\":\"1001\","
                + "\"liananyoumiaoshu\":\"借款合同纠纷\",\"applicant\":\"甲公司\",\"yzxbdje\":\"5000\"}}");
        HomeScreen.open();
        // The detail screen is built only after this, so the grid row for 执行线索 can be found
        // further down.
        waitUntil(() -> !SpUtils.getString("all_function", "").isEmpty()); // the workbench stores the functions
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("caseInfo", aCase())).setup().get();
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> "借款合同纠纷".equals(HomeScreen.text(root, R.id.case_reason)));
        assertEquals("张法官", HomeScreen.text(root, R.id.tv_undertaker));
        // The amount 5000 from the answer is shown with the 元 suffix.
        assertEquals("5000元", HomeScreen.text(root, R.id.money));
        // The detail is asked for by the case id from aCase, AJ1.
        assertTrue(lastRequest("/cm/casemanager/getCaseDetailByAjbs").query.contains("ajbs=AJ1"));

        ScreenViews.row(root, "执行线索").performClick();
        Intent clues = HomeScreen.started();
        assertEquals(NewPerformCluesActivity.class.getName(), clues.getComponent().getClassName());
        // The clue list receives the case number as the ah extra.
        assertEquals("(2026)沪0101执100号", clues.getStringExtra("ah"));
    }

    @Test
    public void documentMakingOfACaseWhoseDetailDidNotComeOpensNothing() throws Exception {
        server.answer("/admin/function", "{\"code\":0,\"data\":[{\"name\":\"案件\",\"path\":\"2\",\"children\":["
                + "{\"id\":20,\"name\":\"文书制作\",\"path\":\"220\"}]}]}");
        HomeScreen.open();
        waitUntil(() -> !SpUtils.getString("all_function", "").isEmpty());
        // no answer for the case detail
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("caseInfo", aCase())).setup().get();
        View root = detail.getWindow().getDecorView();
        // Both conditions are needed: the detail request has gone out with no answer, and the grid
        // row exists to tap.
        waitUntil(() -> lastRequest("/cm/casemanager/getCaseDetailByAjbs") != null && ScreenViews.row(root, "文书制作") != null);

        ScreenViews.row(root, "文书制作").performClick();
        // Tapping 文书制作 while the detail is missing must start no activity.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void caseSearchListsTheCasesAndATapOpensTheDetail() throws Exception {
        server.answer("/ss/search/serachCaseManagerData", CASES);
        CaseSearchActivity search = open(CaseSearchActivity.class, new Intent()); // tile 206 passes no extras
        View root = search.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执100号") != null);
        // The search is filtered by userId 1001, the same value as chengbanren in CASES.
        assertTrue(lastRequest("/ss/search/serachCaseManagerData").query.contains("userId=1001"));

        ScreenViews.row(root, "(2026)沪0101执100号").performClick();
        Intent detail = HomeScreen.started();
        assertEquals(CaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the tapped case as the parcelable caseInfo extra.
        assertNotNull(detail.getParcelableExtra("caseInfo"));
    }

    @Test
    public void cluesListTheServersCluesAndATapOpensTheCluesOfThatCase() throws Exception {
        server.answer("/clue/excluehead/getClueListForJudge", "{\"code\":0,\"pages\":1,\"records\":[{\"id\":\"C1\","
                + "\"anjianbiaoshi\":\"AJ1\",\"anhao\":\"(2026)沪0101执100号\",\"clueDetails\":\"被执行人在某小区有房产\","
                + "\"creatorName\":\"甲公司\",\"clueStateCode\":\"0\",\"clueStateName\":\"未核查\",\"clueReplyNum\":\"0\","
                + "\"verifiedNum\":\"0\",\"clueNum\":\"1\"}]}");
        NewPerformCluesActivity clues = open(NewPerformCluesActivity.class, new Intent()); // tile 209
        View root = clues.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "被执行人在某小区有房产") != null);
        // The clue list request sends clueStateCode in its form body, here with no value checked.
        assertTrue(lastRequest("/clue/excluehead/getClueListForJudge").body.contains("clueStateCode="));

        ScreenViews.row(root, "被执行人在某小区有房产").performClick();
        Intent detail = HomeScreen.started();
        assertEquals(CluesDeatailsActivity.class.getName(), detail.getComponent().getClassName());
        // The clue row passes its anjianbiaoshi to the case's clue screen as ajbs.
        assertEquals("AJ1", detail.getStringExtra("ajbs"));
    }

    @Test
    public void partyMessagesListTheWaitingOnesAndAReplyIsSent() throws Exception {
        server.answer("/clue/exmessagetheme/getMessageJudge", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":[{"
                + "\"id\":\"M1\",\"anjianbiaoshi\":\"AJ1\",\"anhao\":\"(2026)沪0101执100号\",\"creatorId\":\"P1\","
                + "\"creator\":\"乙某\",\"content\":\"请问案件进展如何\",\"ts\":\"2026-02-01\",\"n\":0,\"m\":1}]}}");
        server.answer("/clue/exmessageback/save", "{\"code\":0,\"msg\":\"ok\"}");
        LeaveMessageActivity messages = open(LeaveMessageActivity.class, new Intent().putExtra("userid", "1001")); // tile 208
        View root = messages.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "请问案件进展如何") != null);
        // The userid extra is sent as judgeId.
        assertTrue(lastRequest("/clue/exmessagetheme/getMessageJudge").query.contains("judgeId=1001"));

        // tv_huifu is the reply control inside the tapped row, and it opens the reply popup.
        ScreenViews.row(root, "请问案件进展如何").findViewById(R.id.tv_huifu).performClick();
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_message)).setText("已在执行中");
        pop.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> lastRequest("/clue/exmessageback/save") != null);
        String sent = lastRequest("/clue/exmessageback/save").body;
        // The reply is sent as JSON with the typed text as content and the message id M1 as
        // commentId.
        assertTrue(sent, sent.contains("\"content\":\"已在执行中\"") && sent.contains("\"commentId\":\"M1\""));
    }

    @Test
    public void aReplyWithoutTextKeepsTheReplyBoxOpen() throws Exception {
        server.answer("/clue/exmessagetheme/getMessageJudge", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":[{"
                + "\"id\":\"M1\",\"anjianbiaoshi\":\"AJ1\",\"anhao\":\"(2026)沪0101执100号\",\"creatorId\":\"P1\","
                + "\"creator\":\"乙某\",\"content\":\"请问案件进展如何\",\"ts\":\"2026-02-01\",\"n\":0,\"m\":1}]}}");
        LeaveMessageActivity messages = open(LeaveMessageActivity.class, new Intent().putExtra("userid", "1001"));
        View root = messages.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "请问案件进展如何") != null);

        ScreenViews.row(root, "请问案件进展如何").findViewById(R.id.tv_huifu).performClick();
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Pressing OK with the text box left empty must not send anything or close the popup.
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        assertTrue(pop.isShowing()); // the box stays for the text the toast asks for
    }

    @Test
    public void aJurisdictionCaseListsOnlyTheNamedApplicants() throws Exception {
        // A second applicant with a null name is added to the case row.
        server.answer("/ss/search/serachJurisdictionCaseManagerData", CASES.replace("[{\"mingcheng\":\"甲公司\"}]",
                "[{\"mingcheng\":\"甲公司\"},{\"mingcheng\":null}]"));
        CaseSearchJurisdictionCaseActivity cases = open(CaseSearchJurisdictionCaseActivity.class,
                new Intent().putExtra("court", "130").putExtra("courtName", "示例县人民法院"));
        View root = cases.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执100号") != null);
        // The applicant text is just "甲公司", so the null name adds no text and no separator.
        assertEquals("甲公司", HomeScreen.text(ScreenViews.row(root, "(2026)沪0101执100号"), R.id.tv_sqr));
    }

    @Test
    public void jurisdictionCasesOfACourtOpenTheDetailWithoutTheFunctionGrid() throws Exception {
        server.answer("/ss/search/serachJurisdictionCaseManagerData", CASES);
        // as the 辖区案件 tab's court list opens it
        CaseSearchJurisdictionCaseActivity cases = open(CaseSearchJurisdictionCaseActivity.class,
                new Intent().putExtra("court", "130").putExtra("courtName", "示例县人民法院"));
        View root = cases.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执100号") != null);
        // The court extra of 130 is sent as courtId.
        assertTrue(lastRequest("/ss/search/serachJurisdictionCaseManagerData").query.contains("courtId=130"));

        ScreenViews.row(root, "(2026)沪0101执100号").performClick();
        Intent detail = HomeScreen.started();
        assertEquals(CaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A case opened from a court's list marks the detail with isJurisdictionCase set to true.
        assertTrue(detail.getBooleanExtra("isJurisdictionCase", false));
    }

    @Test
    public void aCourtsCaseListShowsItsRows() throws Exception {
        // This list uses a different answer shape, with iserror and data.list instead of code and
        // records.
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"ajbs\":\"AJ1\","
                + "\"ah\":\"(2026)沪0101执100号\",\"sqr\":\"甲公司\",\"bzxr\":\"乙某\",\"cbr\":\"张法官\"}]}}");
        JurisdictionCaseListActivity cases = open(JurisdictionCaseListActivity.class,
                new Intent().putExtra("court", "130").putExtra("courtName", "示例县人民法院"));
        View root = cases.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.withText(root, "(2026)沪0101执100号") != null);
        // Applicant and undertaker from the list entry are both shown on the screen.
        assertTrue(ScreenViews.withText(root, "甲公司") != null && ScreenViews.withText(root, "张法官") != null);
    }

    @Test
    public void relatedCasesPickACaseAndOpenItsRelatedCases() throws Exception {
        server.answer("/ss/search/serachCaseManagerData", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"id\":\"AJ1\","
                + "\"anhao\":\"(2026)沪0101执100号\",\"guanliananjian\":\"2\",\"zhixingzhuti\":[{\"mingcheng\":\"乙某\"}],"
                + "\"sqr\":[{\"mingcheng\":\"甲公司\"}]}]}}");
        CaseRelatedActivity related = open(CaseRelatedActivity.class, new Intent()); // tile 207
        View root = related.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执100号") != null);
        // A guanliananjian of 2 is shown as "2件".
        assertEquals("2件", HomeScreen.text(ScreenViews.row(root, "(2026)沪0101执100号"), R.id.tv_count));

        ScreenViews.row(root, "(2026)沪0101执100号").performClick();
        Intent next = HomeScreen.started();
        assertEquals(CorrelativeCaseActivity.class.getName(), next.getComponent().getClassName());
        // The tapped case goes to CorrelativeCaseActivity as a CaseDetailBean whose ajbs is the
        // record id AJ1.
        assertEquals("AJ1", ((CaseDetailBean) next.getParcelableExtra("caseBean")).ajbs);
    }

    /** 关联案件: a page that fails to load is asked for again on the next pull-up, not skipped. */
    @Test
    public void aFailedPageOfRelatedCasesIsAskedForAgain() throws Exception {
        String path = "/ss/search/serachCaseManagerData";
        // pages is 2, so one more page may be loaded after the first.
        server.answer(path, "{\"code\":0,\"data\":{\"pages\":2,\"records\":[{\"id\":\"AJ1\",\"anhao\":\"(2026)沪0101执100号\"}]}}");
        CaseRelatedActivity related = open(CaseRelatedActivity.class, new Intent());
        View root = related.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执100号") != null);

        // The next request for this path gets HTTP 500.
        server.answer(path, 500, "{}");
        related.onLoadMoreRequested();
        // The wait ends only once page 2 has been asked for and the loading dialog has closed, so
        // the second pull-up starts after the failure has been handled.
        waitUntil(() -> lastRequest(path).query.contains("pageIndex=2") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        server.answer(path, "{\"code\":0,\"data\":{\"pages\":2,\"records\":[{\"id\":\"AJ2\",\"anhao\":\"(2026)沪0101执101号\"}]}}");
        // If the failure had advanced the page counter, this request would ask for page 3; the
        // assertion below requires page 2 again.
        related.onLoadMoreRequested();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执101号") != null);
        assertTrue(lastRequest(path).query.contains("pageIndex=2"));
        // The first page's row stays after the failed load and the retried one.
        assertTrue(ScreenViews.row(root, "(2026)沪0101执100号") != null);
    }

    @Test
    public void caseGroupChatStoresThePickedCase() throws Exception {
        server.answer("/ss/search/serachCaseManagerData", CASES);
        // With is_a_group_of_cases set, tapping a row stores the case instead of opening its
        // detail.
        CaseSearchActivity search = open(CaseSearchActivity.class, new Intent().putExtra("is_a_group_of_cases", true)); // tile 212
        View root = search.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执100号") != null);

        ScreenViews.row(root, "(2026)沪0101执100号").performClick();
        // The case id and case number are written to preferences under the SONGJIANG_AJBS and
        // SONGJIANG_AH keys.
        assertEquals("AJ1", SpUtils.getString(Constants.SONGJIANG_AJBS, ""));
        assertEquals("(2026)沪0101执100号", SpUtils.getString(Constants.SONGJIANG_AH, ""));
    }

    @Test
    public void theFaceGateOfTheCoCheckSendsAnUncertifiedUserToCertification() throws Exception {
        // An empty data object from the identity check leads to the not-certified prompt.
        server.answer("/admin/sysUserAuthen/alipayidentify", "{\"code\":0,\"data\":{}}");
        // tile 231 before the face check has passed
        CoCheckFaceRecognitionActivity gate = open(CoCheckFaceRecognitionActivity.class, new Intent().putExtra("zhifubaoxiecha", "zhifubaoxiecha"));
        gate.findViewById(R.id.tv_start_verification).performClick();
        waitUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View ask = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(WorkbenchTest.find(ask, "还未完成认证"));
        // Tapping 去实名认证 in the popup starts certification for a result.
        WorkbenchTest.tap(ask, "去实名认证");

        Intent next = shadowOf(gate).getNextStartedActivityForResult().intent;
        assertEquals(CertificationActivity.class.getName(), next.getComponent().getClassName());
        // The zhifubaoxiecha extra is passed on to the certification screen unchanged.
        assertEquals("zhifubaoxiecha", next.getStringExtra("zhifubaoxiecha"));
    }

    @Test
    public void coCheckSubmitsTheSelectedCase() throws Exception {
        server.answer("/pub/antCaseAssist/getCaseList", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":[{"
                + "\"ajbs\":\"AJ1\",\"bh\":\"B7\",\"caseNo\":\"(2026)沪0101执100号\",\"caseReason\":\"借款合同纠纷\","
                + "\"applyForName\":\"甲公司\",\"applyForTime\":\"2026-03-01\"}]}}");
        server.answer("/pub/antCaseAssist/updateCaseStatus", "{\"code\":0,\"data\":\"1\"}");
        // tile 231 after the face check has passed
        CoCheckCaseActivity coCheck = open(CoCheckCaseActivity.class, new Intent().putExtra("zhifubaoxiecha", "zhifubaoxiecha"));
        // Fragment 0 of the co-check screen holds the cases still to submit.
        View toSubmit = coCheck.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> ScreenViews.row(toSubmit, "(2026)沪0101执100号") != null);

        // iv_select ticks the row; 提交 sends only the ticked cases.
        ScreenViews.row(toSubmit, "(2026)沪0101执100号").findViewById(R.id.iv_select).performClick();
        toSubmit.findViewById(R.id.tv_commit).performClick();
        // "1": the official-ID prompt, the selection kept for the next 提交
        waitUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View ask = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(WorkbenchTest.find(ask, "公务证认证提示"));
        // tv_save closes the official-ID prompt without clearing the ticked case.
        ask.findViewById(R.id.tv_save).performClick();
        // The second submit gets data "0", which counts as accepted.
        server.answer("/pub/antCaseAssist/updateCaseStatus", "{\"code\":0,\"data\":\"0\"}");
        // 2100 ms clears the 2000 ms gap between taps with 100 ms to spare, so the second tap is
        // not ignored.
        Thread.sleep(2100); // 提交 takes one tap in 2 s
        toSubmit.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> lastRequest("/pub/antCaseAssist/updateCaseStatus") != null);
        String sent = lastRequest("/pub/antCaseAssist/updateCaseStatus").body;
        // The submitted JSON names the case by both ajbs and bh.
        assertTrue(sent, sent.contains("\"ajbs\":\"AJ1\"") && sent.contains("\"bh\":\"B7\""));
        // An accepted submit opens CommitSuccessActivity.
        assertEquals(CommitSuccessActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
    }

    @Test
    public void anApplicationWithNoAssistRequirementShowsItsCase() throws Exception {
        // assistRequireDTOList is empty, and the case block is still shown.
        server.answer("/pub/antCaseAssist/getApplyInfo", "{\"code\":0,\"data\":{\"caseInfoDTO\":{\"caseNo\":"
                + "\"(2026)沪0101执100号\",\"applyForName\":\"甲公司\"},\"assistRequireDTOList\":[]}}");
        // as a row of the 处理中 list opens it
        ApplyDetailActivity apply = open(ApplyDetailActivity.class, new Intent().putExtra("ajbs", "AJ1").putExtra("bh", "B7"));
        View root = apply.getWindow().getDecorView();
        waitUntil(() -> "(2026)沪0101执100号".equals(HomeScreen.text(root, R.id.tv_anhao)));
        // The applicant name fills tv_assest_name.
        assertEquals("甲公司", HomeScreen.text(root, R.id.tv_assest_name));
    }

    @Test
    public void anAnsweredCoCheckShowsItsResultWithTheAccounts() throws Exception {
        server.answer("/pub/antCaseAssist/getCaseList", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":[{"
                + "\"ajbs\":\"AJ1\",\"bh\":\"B7\",\"caseNo\":\"(2026)沪0101执100号\",\"applyForName\":\"甲公司\"}]}}");
        server.answer("/pub/antCaseAssist/getAssistResult", "{\"code\":0,\"data\":{\"requireStatus\":\"1\",\"caseNo\":"
                + "\"(2026)沪0101执100号\",\"accessoryInfo\":[{\"principalName\":\"乙某\",\"ssdw\":\"支付宝账户\","
                + "\"income\":\"800\",\"incomeNumber\":\"2\"}]}}");
        CoCheckCaseActivity coCheck = open(CoCheckCaseActivity.class, new Intent().putExtra("zhifubaoxiecha", "zhifubaoxiecha"));
        View answered = coCheck.getSupportFragmentManager().getFragments().get(2).getView(); // 已反馈
        waitUntil(() -> ScreenViews.row(answered, "(2026)沪0101执100号") != null);

        ScreenViews.row(answered, "(2026)沪0101执100号").performClick();
        Intent result = HomeScreen.started();
        assertEquals(CoCheckPassActivity.class.getName(), result.getComponent().getClassName());
        View pass = Robolectric.buildActivity(CoCheckPassActivity.class, result).setup().get().getWindow().getDecorView();
        // income 800 and incomeNumber 2 are combined into "800（2笔）", with full-width parentheses.
        waitUntil(() -> ScreenViews.withText(pass, "800（2笔）") != null);
        // requireStatus "1" is shown as 已完成.
        assertEquals("已完成", HomeScreen.text(pass, R.id.tv_result));
        // The result is asked for with the row's bh, B7, in a JSON body.
        assertTrue(lastRequest("/pub/antCaseAssist/getAssistResult").body.contains("\"bh\":\"B7\""));
    }

    @Test
    public void theApplicantOfTheCaseDetailOpensThePartiesOfTheCase() throws Exception {
        server.answer("/cm/casemanager/getCaseDetailByAjbs", "{\"code\":0,\"data\":{\"anjianbiaoshi\":\"AJ1\",\"anhao\":"
                + "\"(2026)沪0101执100号\",\"applicant\":\"甲公司\",\"jingbanfayuan\":\"120\",\"suoshugaoyuan\":\"100\"}}");
        server.answer("/cm/casemanager/getPartyInfoByAjbs", "{\"code\":0,\"data\":[{\"mingcheng\":\"乙某\","
                + "\"dangshirenfalvdiweiText\":\"被执行人\",\"shoujihaoma\":\"13900000000\",\"address\":\"示例路1号\"}]}");
        HomeScreen.open();
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("caseInfo", aCase())).setup().get();
        View root = detail.getWindow().getDecorView();
        // The applicant text comes from the detail answer, and tapping it opens the parties
        // screen.
        waitUntil(() -> "甲公司".equals(HomeScreen.text(root, R.id.tv_sqr_text)));

        root.findViewById(R.id.tv_sqr_text).performClick();
        Intent intent = HomeScreen.started();
        View parties = Robolectric.buildActivity(com.sylavex.lawwisdom.execute.casedetail.CasePartyInfoActivity.class, intent)
                .setup().get().getWindow().getDecorView();
        waitUntil(() -> ScreenViews.withText(parties, "乙某") != null);
        assertTrue(ScreenViews.withText(parties, "示例路1号") != null);
        // The exact query fixes both the order of parameters and that jingbanfayuan and
        // suoshugaoyuan come from the detail answer, since aCase carries neither.
        assertEquals("ajbs=AJ1&jingbanfayuan=120&suoshugaoyuan=100", lastRequest("/cm/casemanager/getPartyInfoByAjbs").query);
    }

    @Test
    public void aClueOfTheCaseIsOpenedAndAnswered() throws Exception {
        server.answer("/clue/excluehead/getClueListForJudgeByAjbs", "{\"code\":0,\"pages\":1,\"records\":[{\"id\":\"C1\","
                + "\"anjianbiaoshi\":\"AJ1\",\"anhao\":\"(2026)沪0101执100号\",\"clueDetails\":\"被执行人在某小区有房产\","
                + "\"creatorName\":\"甲公司\",\"clueStateCode\":\"0\",\"clueStateName\":\"未核查\"}]}");
        server.answer("/clue/exclueheadreply/addClueReply", "{\"code\":0,\"msg\":\"ok\"}");
        // type "0" together with ajbs opens the clue list of one case.
        CluesDeatailsActivity clues = open(CluesDeatailsActivity.class, new Intent().putExtra("ajbs", "AJ1").putExtra("type", "0"));
        View root = clues.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "被执行人在某小区有房产") != null);

        ScreenViews.row(root, "被执行人在某小区有房产").performClick();
        Activity detail = Robolectric.buildActivity(com.sylavex.lawwisdom.execute.clue.PerformCluesDetailsActivity.class,
                HomeScreen.started()).setup().get();
        // tv_message opens the reply popup of the clue detail.
        detail.findViewById(R.id.tv_message).performClick();
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_message)).setText("已派员核查");
        pop.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> lastRequest("/clue/exclueheadreply/addClueReply") != null);
        String sent = lastRequest("/clue/exclueheadreply/addClueReply").body;
        // The reply form carries the clue id C1 as clueHeadId and 1001 as creatorId.
        assertTrue(sent, sent.contains("clueHeadId=C1") && sent.contains("creatorId=1001"));
    }

    /** 下载文书 of a checked clue asks for the document with the clue's text as written, spaces and "&" included. */
    @Test
    public void aClueDocumentIsAskedForWithTheClueTextAsWritten() throws Exception {
        // clueStateCode 1 marks the clue as checked, and the text holds spaces and an ampersand.
        server.answer("/clue/excluehead/getClueListForJudgeByAjbs", "{\"code\":0,\"pages\":1,\"records\":[{\"id\":\"C1\","
                + "\"anjianbiaoshi\":\"AJ1\",\"anhao\":\"(2026)沪0101执100号\",\"clueDetails\":\"被执行人名下有房产 & 车辆\","
                + "\"creatorName\":\"甲公司\",\"clueStateCode\":\"1\",\"clueStateName\":\"已核查\"}]}");
        CluesDeatailsActivity clues = open(CluesDeatailsActivity.class, new Intent().putExtra("ajbs", "AJ1").putExtra("type", "0"));
        View root = clues.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "被执行人名下有房产 & 车辆") != null);

        // tv_document is the download-document control of the row.
        ScreenViews.row(root, "被执行人名下有房产 & 车辆").findViewById(R.id.tv_document).performClick();
        waitUntil(() -> lastRequest("/clue/exClueWenShu/createWenShu") != null);
        // The query is parsed as a URI so that getQueryParameter decodes it; the host h only makes
        // the string parseable. If the "&" were sent unencoded, clueText would stop before it and
        // the rest would become a separate parameter.
        android.net.Uri sent = android.net.Uri.parse("http://h/?" + lastRequest("/clue/exClueWenShu/createWenShu").query);
        assertEquals("被执行人名下有房产 & 车辆", sent.getQueryParameter("clueText"));
        assertEquals("(2026)沪0101执100号", sent.getQueryParameter("ah"));
    }

    /** 执行线索 of a case: a page that fails to load is asked for again on the next pull-up, not skipped. */
    @Test
    public void aFailedPageOfACasesCluesIsAskedForAgain() throws Exception {
        String path = "/clue/excluehead/getClueListForJudgeByAjbs";
        // This path carries its paging in the form body as current, not in the query.
        server.answer(path, "{\"code\":0,\"pages\":2,\"records\":[{\"id\":\"C1\",\"anjianbiaoshi\":\"AJ1\",\"clueDetails\":\"被执行人在某小区有房产\",\"clueStateCode\":\"0\"}]}");
        CluesDeatailsActivity clues = open(CluesDeatailsActivity.class, new Intent().putExtra("ajbs", "AJ1").putExtra("type", "0"));
        View root = clues.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "被执行人在某小区有房产") != null);

        server.answer(path, 500, "{}");
        clues.onLoadMoreRequested();
        // As with related cases, the wait covers both the page 2 request and the closing of the
        // loading dialog.
        waitUntil(() -> lastRequest(path).body.contains("current=2") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        server.answer(path, "{\"code\":0,\"pages\":2,\"records\":[{\"id\":\"C2\",\"anjianbiaoshi\":\"AJ1\",\"clueDetails\":\"被执行人名下有车辆\",\"clueStateCode\":\"0\"}]}");
        clues.onLoadMoreRequested();
        waitUntil(() -> ScreenViews.row(root, "被执行人名下有车辆") != null);
        // The retried load asks for current=2 again and not for page 3.
        assertTrue(lastRequest(path).body.contains("current=2"));
    }

    @Test
    public void aPictureOfAClueOpensInTheImageViewer() throws Exception {
        server.answer("/clue/excluehead/getClueListForJudgeByAjbs", "{\"code\":0,\"pages\":1,\"records\":[{\"id\":\"C1\","
                + "\"anjianbiaoshi\":\"AJ1\",\"clueDetails\":\"被执行人在某小区有房产\",\"clueStateCode\":\"0\",\"vpaths\":\"/clue/p1.jpg\"}]}");
        CluesDeatailsActivity clues = open(CluesDeatailsActivity.class, new Intent().putExtra("ajbs", "AJ1").putExtra("type", "0"));
        View root = clues.getWindow().getDecorView();
        waitUntil(() -> ScreenViews.row(root, "被执行人在某小区有房产") != null);

        android.view.ViewGroup pictures = ScreenViews.row(root, "被执行人在某小区有房产").findViewById(R.id.recycle);
        // The nested picture list lays out its child after the row appears, so the test waits
        // before tapping it.
        waitUntil(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        Intent intent = HomeScreen.started();
        assertEquals(com.sylavex.lawwisdom.activitys.ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        View viewer = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.ViewPagerActivity.class, intent).setup().get().getWindow().getDecorView();
        // With a single picture the viewer shows its position as "1/1".
        waitUntil(() -> ScreenViews.withText(viewer, "1/1") != null);
        // The pics extra prints as a list; ending with the path and "]" means the clue path is its
        // last and only element, whatever prefix comes before it.
        assertTrue(String.valueOf(intent.getSerializableExtra("pics")).endsWith("/clue/p1.jpg]"));
    }

    @Test
    public void theFacePhotoGoesToTheObjectStoreAndItsKeyToThePoliceCheck() throws Exception {
        server.answer("/admin/sysUserAuthen/gongAnAuthernticate", "{\"code\":0,\"msg\":\"认证通过\"}");
        // The token extra is required by the face screen; iv_ok starts the camera for a result.
        CocheckoutAliCertificationActivity face = open(CocheckoutAliCertificationActivity.class, new Intent().putExtra("token", "T1"));
        face.findViewById(R.id.iv_ok).performClick();
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        // The camera's output URI gives only the file name; the photo is written under external
        // storage with that name.
        File photo = new File(android.os.Environment.getExternalStorageDirectory(),
                ((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 40 by 30 ARGB bitmap saved as JPEG at quality 80 stands in as the camera's
            // picture.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The same compressImage call with 100 is run on the photo into a temp file, so the
        // uploaded bytes can be compared with it.
        File expected = File.createTempFile("face", ".jpg");
        com.sylavex.lawwisdom.utils.BitmapUtils.compressImage(photo.getPath(), expected.getPath(), 100);
        // Returning RESULT_OK with no data tells the screen the photo is ready at the output URI.
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);

        waitUntil(() -> lastRequest("/admin/sysUserAuthen/gongAnAuthernticate") != null);
        // Takes the value of the photo form field and URL-decodes it to get the object key.
        String key = java.net.URLDecoder.decode(lastRequest("/admin/sysUserAuthen/gongAnAuthernticate").body.replaceAll(".*photo=([^&]*).*", "$1"), "UTF-8");
        // The key is three numeric directory levels of 4, 2 and 2 digits, then CommonFile, then
        // digits followed by face.jpg.
        assertTrue(key, key.matches("\\d{4}/\\d{2}/\\d{2}/CommonFile/\\d+face\\.jpg"));
        // The photo is uploaded with PUT to the key's path on the same server.
        assertEquals("PUT", lastRequest("/" + key).method);
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(expected.toPath()), stored(key)));
        // the face photo is kept on no shared storage
        assertFalse(new File(photo.getParent(), key.substring(key.lastIndexOf('/') + 1)).exists());
        waitUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // After the police check succeeds, a popup opens whose tv_cancel text starts with 知道了.
        assertTrue(HomeScreen.text(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_cancel).startsWith("知道了"));
    }
}

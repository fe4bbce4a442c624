/*
 * Drives the Shanghai court's case screens under Robolectric and checks what they show, send and
 * start. Each test first gives the backend stub its replies, then opens a screen with the case
 * extras from open, so the requests fired during setup meet those replies. Screens reached by a
 * tap are built from the intent the previous screen started, which carries the extras that screen
 * passed on. Checks read the rows on screen, the recorded request bodies or queries, the started
 * intents, the toasts, and a few presenter fields read by reflection. storedLogin runs before
 * every test, and DOCUMENTS with searchDocuments is shared by the two document search tests.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.shanghai.MeasureSHActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.AssistCheckActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocAddWebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocCustomWebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocDetailsWebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocEditOnlineWebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocEditWebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocMakeListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocUserSelectActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.GeneratedocumentswebActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocumentrecordActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.PropertyListShActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiSurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DeliverDocListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirecSearchActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectSealActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.DirectFreezeActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddFreezeViewActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddReleaseMeasureViewActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiDirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.UnlineTransferListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.CaseRemarkActivitySH;
import com.sylavex.lawwisdom.mvp.shanghai.remark.add.AddCaseRemarkActivitySH;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import java.net.URLDecoder;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.sylavex.lawwisdom.CasesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Shanghai court's screens of a case, opened with the extras their callers pass. Robolectric instruments the
 * documents package, which makes the list's System.loadLibrary("commonhook") a no-op (one sandbox for the class).
 */
@Config(instrumentedPackages = "com.sylavex.lawwisdom.mvp.shanghai.docsh")
public class ShanghaiTest extends BackendTest {

    /**
     * Runs before each test, so every screen starts from the same stored login.
     */
    @Before
    public void storedLogin() {
        // The user record is kept through AESSPUtils, apart from the plain token stored by SpUtils
        // below.
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, CasesTest.USER);
        SpUtils.putString("token", "bearer t1");
        // executeLoginBean is a static field, so a bean left by an earlier test in the same
        // process would otherwise carry over into this one.
        ContextApplicationLike.executeLoginBean = null;
    }

    /**
     * Gives every screen the same case id and case number, which is why the request checks below
     * look for ajbs=AJ1.
     */
    static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ajbs", "AJ1").putExtra("ah", "(2026)沪01执1号");
        // setup() runs create, start, resume and visible, so any request a screen makes while
        // opening has already gone out when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theSealRecordsOfTheCaseAreListed() throws Exception {
        // One record on one page; the count of 1 is what the list header shows as 共1条.
        server.answer("/getcdkxlistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"C1\","
                + "\"addtime\":\"2026-01-05 10:00\",\"blockchain\":\"0\"}]}}");
        Activity seals = open(DirectSealActivity.class);

        // Waits for both the header count and the row's time, so the reply has been bound to the
        // list before the request is checked.
        waitUntil(() -> shows(seals, "共1条") && shows(seals, "2026-01-05 10:00"));
        String form = lastRequest("/getcdkxlistShanghai").body;
        // The body is form-encoded, and the seal list is asked for with type=1 next to the case
        // id.
        assertTrue(form, form.contains("ajbs=AJ1") && form.contains("type=1"));

        // 冻结 → 添加: two respondents, none picked; 保存 asks for the person instead of sending a placeholder
        server.answer("/getInvestPersonShanghai", "{\"iserror\":false,\"data\":[{\"xingming\":\"王乙\",\"fldw\":\"被执行人\"},"
                + "{\"xingming\":\"赵丙\",\"fldw\":\"被执行人\"}]}");
        // The stub for the respondents is set before the freeze list opens, because the add form
        // built from it asks for them during its own setup.
        Activity freezes = open(DirectFreezeActivity.class);
        // Compares drawables by constant state, so it holds when the image shows the word_fanhui
        // resource, whatever instance was loaded.
        assertTrue(ScreenViews.shows(freezes.findViewById(R.id.personalinfo), R.drawable.word_fanhui));
        freezes.findViewById(R.id.btn_add_dire).performClick();
        // Built from the intent the list started, so the form gets exactly the extras the list
        // passes, not the ones from open.
        Activity add = Robolectric.buildActivity(AddFreezeViewActivity.class, shadowOf(freezes).getNextStartedActivity()).setup().get();
        assertTrue(ScreenViews.shows(add.findViewById(R.id.add_nterview_photo), R.drawable.word_paizhao));
        // The switch starts on this label before the user touches anything.
        assertEquals("不同意终本", ((TextView) add.findViewById(R.id.switch_have_financial_property)).getText().toString());
        // Makes sure the form has asked for its respondents before save is tapped, so the save
        // check runs with the person list already requested.
        waitUntil(() -> lastRequest("/getInvestPersonShanghai") != null);
        ((EditText) add.findViewById(R.id.interView_address)).setText("示例路1号");
        // Only the address is filled in, with no person picked from the two respondents.
        add.findViewById(R.id.tv_save).performClick();
        // The missing person is reported as a toast rather than filled with a placeholder.
        waitUntil(() -> ShadowToast.showedToast("请选择约谈人员"));
        TextView person = add.findViewById(R.id.interView_person);
        // The person field stays visible and empty with its hint, and no save request has gone out
        // at all.
        assertTrue(person.isShown() && person.getText().length() == 0 && "人员".contentEquals(person.getHint()) && lastRequest("/addcdkxShanghai") == null);
    }

    /** The local picker may come back with RESULT_OK and no IMG_LIST; the freeze form stays open. */
    @Test
    public void anEmptyLocalPickKeepsTheFreezeFormOpen() throws Exception {
        // A single respondent is enough here; the reply only has to let the form's own request
        // finish.
        server.answer("/getInvestPersonShanghai", "{\"iserror\":false,\"data\":[{\"xingming\":\"王乙\",\"fldw\":\"被执行人\"}]}");
        Activity add = open(AddFreezeViewActivity.class);
        // The local button starts the picker for a result, which the next line answers.
        add.findViewById(R.id.add_interview_local).performClick();
        // RESULT_OK with an empty Intent stands for a picker that came back with nothing picked.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());

        // Waiting for the respondent request lets the form's asynchronous work run before
        // isFinishing is checked.
        waitUntil(() -> lastRequest("/getInvestPersonShanghai") != null);
        assertFalse(add.isFinishing());
    }

    @Test
    public void theCaseMemosAreListed() throws Exception {
        // This reply has no count or page fields, only the list.
        server.answer("/getCaseRewarkListSh", "{\"iserror\":false,\"data\":{\"list\":[{\"id\":\"R1\",\"caseComment\":\"被执行人已联系\","
                + "\"judge\":\"张法官\",\"ts\":\"2026-01-05\"}]}}");
        Activity memos = open(CaseRemarkActivitySH.class);

        waitUntil(() -> shows(memos, "被执行人已联系"));
        // The memo list is asked for with the case id in the form body.
        assertTrue(lastRequest("/getCaseRewarkListSh").body.contains("ajbs=AJ1"));
    }

    /** After a memo is added the list starts again at page 1, so the next pull asks for page 2. */
    @Test
    public void afterAMemoIsAddedTheNextPullAsksForPageTwo() throws Exception {
        // The same one-memo reply answers every list request in this test, so each pull-up adds
        // one more row.
        server.answer("/getCaseRewarkListSh", "{\"iserror\":false,\"data\":{\"list\":[{\"id\":\"R1\",\"caseComment\":\"被执行人已联系\","
                + "\"judge\":\"张法官\",\"ts\":\"2026-01-05\"}]}}");
        Activity memos = open(CaseRemarkActivitySH.class);
        waitUntil(() -> shows(memos, "被执行人已联系"));
        // Fully qualified types are used here, with the same classes that the imports above also
        // name.
        com.handmark.pulltorefresh.library.PullToRefreshListView pull = memos.findViewById(R.id.pull_refresh_list);
        // The listener is read from the private field mOnRefreshListener2 because no real drag can
        // be made on the view; calling it stands for the user's pull.
        com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<android.widget.ListView> up =
                org.robolectric.util.ReflectionHelpers.getField(pull, "mOnRefreshListener2"); // the user pulls up
        // The inner ListView holds the rows the pull view wraps.
        android.widget.ListView list = pull.getRefreshableView();
        up.onPullUpToRefresh(pull);
        // Data rows are counted without header and footer views; for example an adapter count of 4
        // with one header and one footer gives 2, the original row plus the appended one.
        waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        server.answer("/addCaseRewarkSh", "{\"iserror\":false,\"message\":\"添加成功\"}");
        memos.findViewById(R.id.tv_add_remark).performClick();
        // The intent is kept so that the add screen's result can be delivered to the same request
        // below.
        Intent adding = shadowOf(memos).getNextStartedActivityForResult().intent;
        Activity add = Robolectric.buildActivity(AddCaseRemarkActivitySH.class, adding).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("已约谈");
        // Runs the main-looper tasks posted so far, so the typed text has been handled before save
        // is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_save).performClick();
        // The add screen finishes once its save reply has come back.
        waitUntil(add::isFinishing);
        // Clearing the recorded requests makes the count at the end start from zero after the add.
        server.requests().clear();
        // Hands the add screen's own result code and data back to the memo list, as the system
        // would on return.
        shadowOf(memos).receiveResult(adding, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Back to a single row means the list was reloaded from the start rather than appended to.
        waitUntil(() -> lastRequest("/getCaseRewarkListSh") != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        // The reload after the add asks for the first page.
        assertTrue(lastRequest("/getCaseRewarkListSh").body.contains("pageIndex=1"));

        up.onPullUpToRefresh(pull);
        // Exactly two list requests since the clear: the reload after the add and this pull-up.
        waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("/getCaseRewarkListSh")).count() == 2);
        String next = lastRequest("/getCaseRewarkListSh").body;
        // With the page reset to 1 by the reload, the next pull-up asks for page 2.
        assertTrue(next, next.contains("pageIndex=2"));
    }

    @Test
    public void aMemoWithNinePicturesIsSentWithTheirStoredKeys() throws Exception {
        // An empty memo list keeps the screen from showing rows the test does not need.
        server.answer("/getCaseRewarkListSh", "{\"iserror\":false,\"data\":{\"list\":[]}}");
        server.answer("/addCaseRewarkSh", "{\"iserror\":false,\"message\":\"保存成功\"}");
        Activity memos = open(CaseRemarkActivitySH.class);
        memos.findViewById(R.id.tv_add_remark).performClick();
        Activity add = Robolectric.buildActivity(AddCaseRemarkActivitySH.class, shadowOf(memos).getNextStartedActivity()).setup().get();
        // The add-document area starts the picture picker for a result.
        add.findViewById(R.id.rl_add_document).performClick();
        java.util.ArrayList<String> pictures = new java.util.ArrayList<>();
        // Nine pictures, each a real 40 by 30 JPEG file in external storage, so their paths lead
        // to readable files.
        for (int i = 1; i <= 9; i++) {
            java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "memo" + i + ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
            }
            pictures.add(picture.getPath());
        }
        // The picked paths come back under msg_list_json, the key this picker result is read with.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("msg_list_json", pictures));
        // Lets the picked pictures be handled on the main thread before save is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> lastRequest("/addCaseRewarkSh") != null);
        // The form body is URL-decoded so the comma-separated keys and file names can be matched
        // as plain text.
        String form = java.net.URLDecoder.decode(lastRequest("/addCaseRewarkSh").body, "UTF-8");
        // Keeps only the vpath value, up to the next ampersand; if there is no vpath field the
        // whole form is left and the count check fails with the form in its message.
        String vpath = form.replaceAll(".*vpath=([^&]*).*", "$1");
        // Nine comma-separated keys, one per picture, so none was dropped.
        assertEquals(form, 9, vpath.split(",").length);
        // Each stored key still carries its picture's file name, so every picture is checked by
        // name.
        for (int i = 1; i <= 9; i++) {
            assertTrue(vpath, vpath.contains("memo" + i + ".jpg"));
        }
    }

    @Test
    public void theSearchRecordsOfTheCaseAreListed() throws Exception {
        server.answer("/getrummagelistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"addtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(DirecSearchActivity.class);

        // The header count and the record's time are both shown before the request is checked.
        waitUntil(() -> shows(records, "共1条") && shows(records, "2026-01-06 09:30"));
        assertTrue(lastRequest("/getrummagelistShanghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void theFirstSearchRecordOpensFromTheList() throws Exception {
        server.answer("/getrummagelistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"addtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(DirecSearchActivity.class);
        waitUntil(() -> shows(records, "2026-01-06 09:30"));

        // The rows live in the ListView inside the pull view, and that view is where the item
        // click goes.
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) records.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        android.view.View row = CasesTest.rowWith(records, "2026-01-06 09:30");
        // getPositionForView gives the row's adapter position including any header rows, which is
        // the position performItemClick has to be given.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The record's id from the reply is passed on to the screen the row opens.
        assertEquals("X1", shadowOf(records).getNextStartedActivity().getStringExtra("id"));
    }

    /** A release-measure record whose detail the server refuses says why instead of leaving the form empty. */
    @Test
    public void aReleaseMeasureWhoseDetailFailsToLoadSaysWhy() throws Exception {
        // The reply is marked as an error and carries the message the screen shows.
        server.answer("/getjckzcsShanghai", "{\"iserror\":true,\"message\":\"记录不存在\"}");
        // is_show_detail and the record id open the form on an existing record, so it loads the
        // detail at once.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), AddReleaseMeasureViewActivity.class).putExtra("ajbs", "AJ1")
                .putExtra("ah", "(2026)沪01执1号").putExtra("id", "J1").putExtra("is_show_detail", true);
        Robolectric.buildActivity(AddReleaseMeasureViewActivity.class, detail).setup();

        // The server's message is shown as a toast.
        waitUntil(() -> ShadowToast.showedToast("记录不存在"));
        // The detail is asked for with the record id in the form body.
        assertTrue(lastRequest("/getjckzcsShanghai").body.contains("id=J1"));
    }

    /** A release-measure record's recording that the file server no longer has takes the loading dialog down again. */
    @Test
    public void aReleaseMeasuresRecordingThatCannotBeFetchedClosesTheLoadingDialog() throws Exception {
        // One detail record whose vpath names a recording, which becomes the single attachment in
        // the list.
        server.answer("/getjckzcsShanghai", "{\"iserror\":false,\"data\":[{\"id\":\"J1\",\"qbjc\":\"0\",\"vpath\":\"2026/01/05/120/gone.amr\"}]}");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), AddReleaseMeasureViewActivity.class).putExtra("ajbs", "AJ1")
                .putExtra("ah", "(2026)沪01执1号").putExtra("id", "J1").putExtra("is_show_detail", true);
        Activity record = Robolectric.buildActivity(AddReleaseMeasureViewActivity.class, detail).setup().get();
        androidx.recyclerview.widget.RecyclerView attachments = record.findViewById(R.id.rcv_img);
        // Waits for the adapter to hold the attachment and for its row to be laid out, so the row
        // can be clicked.
        waitUntil(() -> attachments.getAdapter().getItemCount() == 1 && attachments.getChildCount() == 1);

        // The recording is neither cached nor served by the stub, so the fetch that follows fails.
        attachments.getChildAt(0).findViewById(R.id.sdv).performClick(); // not cached, and gone from the file server
        // The latest dialog is the loading dialog the click just put up.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The recording's path is requested, and once that fetch has failed the loading dialog is
        // down again.
        waitUntil(() -> lastRequest("/2026/01/05/120/gone.amr") != null && !loading.isShowing());
    }

    /** Two details that meet the session timeout together: one logs in again and resends, the other says why too. */
    @Test
    public void twoDetailsThatMeetTheSessionTimeoutTogetherBothSayWhy() throws Exception {
        // The stored user name and court id are what a new login sends.
        AESSPUtils.saveString(Constants.USERNAME, "judge");
        AESSPUtils.saveString(Constants.GET_COURT_ID, "120");
        server.answer("/loginUserSh", "{\"iserror\":false}");
        // Every detail request meets the timeout error, including any request sent again after the
        // new login.
        server.answer("/getjckzcsShanghai", "{\"iserror\":true,\"errorCode\":\"timeout\",\"message\":\"会话超时\"}");
        // Two detail screens on different records, opened back to back so their replies meet the
        // timeout together.
        for (String id : new String[]{"J1", "J2"}) {
            Robolectric.buildActivity(AddReleaseMeasureViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddReleaseMeasureViewActivity.class)
                    .putExtra("ajbs", "AJ1").putExtra("ah", "(2026)沪01执1号").putExtra("id", id).putExtra("is_show_detail", true)).setup();
        }

        // One screen reports the timeout with the prefixed message and the other with the plain
        // one, so both of them say why.
        waitUntil(() -> ShadowToast.showedToast("发生错误：会话超时") && ShadowToast.showedToast("会话超时"));
        // The new login sends the stored user name as userCode.
        assertTrue(lastRequest("/loginUserSh").body.contains("userCode=judge"));
    }

    /** A failed pull-down keeps the rows and the page they came to, so the next pull-up does not append page 2 again. */
    @Test
    public void aFailedReloadDoesNotRepeatTheSecondPageOfSearchRecords() throws Exception {
        // A page template whose %1$d fills the page index, the id and the day digit of the time;
        // for example, String.format(page, 2) gives page 2 with id X2, so each page's row can be
        // told apart. The count of 11 with last 2 means a second page exists.
        String page = "{\"iserror\":false,\"data\":{\"count\":11,\"last\":2,\"pageIndex\":%1$d,\"list\":[{\"id\":\"X%1$d\","
                + "\"addtime\":\"2026-01-0%1$d 09:30\",\"blockchain\":\"0\"}]}}";
        server.answer("/getrummagelistShanghai", String.format(page, 1));
        Activity records = open(DirecSearchActivity.class);
        waitUntil(() -> shows(records, "2026-01-01 09:30"));
        PullToRefreshListView list = records.findViewById(R.id.pull_refresh_list);
        // The listener is read by reflection, as in the memo test, so pulls can be made without a
        // drag.
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        server.answer("/getrummagelistShanghai", String.format(page, 2));
        pull.onPullUpToRefresh(list);
        // The second page's row is shown after the first page's row.
        waitUntil(() -> shows(records, "2026-01-02 09:30"));

        // A 500 reply with an empty body makes the pull-down fail.
        server.answer("/getrummagelistShanghai", 500, "");
        pull.onPullDownToRefresh(list);
        // The empty view's text is set after the failed reload, which is the sign that the failure
        // has been handled.
        waitUntil(() -> "暂无数据".contentEquals(((TextView) records.findViewById(R.id.empty_view)).getText()));
        // Page 2 is offered again, so a pull-up that did ask would append it a second time.
        server.answer("/getrummagelistShanghai", String.format(page, 2));
        server.requests().clear();
        pull.onPullUpToRefresh(list);
        // Nothing visible marks a pull-up that sends no request, so the test waits a fixed 1.5
        // seconds before looking.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);

        String shown = CasesTest.texts(records.getWindow().getDecorView());
        // Splitting with limit -1 keeps trailing empty parts, so the number of parts minus one is
        // the number of times the time appears; shown once gives 2 parts.
        assertEquals(shown, 1, shown.split("2026-01-02 09:30", -1).length - 1);
        // The pull-up after the failed reload sends no list request at all.
        assertEquals(null, lastRequest("/getrummagelistShanghai"));
    }

    @Test
    public void theTransferRecordsOfTheCaseAreListed() throws Exception {
        // The path is used exactly as the screen sends it.
        server.answer("/getListXxhbShnaghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"createtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(UnlineTransferListActivity.class);

        waitUntil(() -> shows(records, "共1条") && shows(records, "2026-01-06 09:30"));
        // The transfer list is asked for with the case id.
        assertTrue(lastRequest("/getListXxhbShnaghai").body.contains("ajbs=AJ1"));
    }

    /** A transfer saved with a picture: the upload's progress, shown only after the picture's upload has ended, leaves the save going. */
    @Test
    public void aTransferWithAPictureIsSavedOnceItsUploadHasEnded() throws Exception {
        // An empty person list lets the form open without choices, since the person is typed in
        // below.
        server.answer("/getInvestPersonShanghai", "{\"iserror\":false,\"data\":[]}");
        server.answer("/addXxhbShanghai", "{\"iserror\":false,\"message\":\"保存成功\"}");
        // The transfer form is opened directly with the case extras.
        Activity form = open(com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddUnlineTransferActivity.class);
        ((EditText) form.findViewById(R.id.house_fund_address)).setText("示例路1号");
        ((TextView) form.findViewById(R.id.inverstigation_person)).setText("王乙");
        ((EditText) form.findViewById(R.id.reply_un_deliver)).setText("账户无余额");
        // A real JPEG file, so the upload has a picture to read.
        java.io.File picture = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "transfer.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        form.findViewById(R.id.add_interview_local).performClick();
        // This picker returns its paths under IMG_LIST with a single picture.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("IMG_LIST", new java.util.ArrayList<>(Arrays.asList(picture.getPath()))));
        // Lets the picked picture be added to the form before save is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_save).performClick();

        // The main thread runs only the task that starts the upload, then nothing until the picture's upload has ended,
        // so the progress the upload reported is shown after its entry has left the upload list.
        Object presenter = ReflectionHelpers.getField(form, "mvpPresenter");
        org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        // One ten-second limit covers both waiting loops.
        long end = System.currentTimeMillis() + 10000;
        // Runs main tasks one at a time until the presenter has opened its progress popup; when
        // the main queue is empty it sleeps, because the upload works off the main thread and
        // posts back later.
        while (ReflectionHelpers.getField(presenter, "popupWindow") == null && System.currentTimeMillis() < end) {
            if (main.isIdle()) {
                Thread.sleep(20);
            } else {
                main.runOneTask();
            }
        }
        // Waits for the upload list to empty without running the main looper, so the progress
        // tasks the upload posted stay queued until after the entry has left the list.
        while (!((java.util.List<?>) ReflectionHelpers.getField(presenter, "dataUpload")).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The request list goes into the message, so a stalled upload shows what was sent.
        assertTrue(server.requests().toString(), ((java.util.List<?>) ReflectionHelpers.getField(presenter, "dataUpload")).isEmpty());
        // Now the queued progress tasks run, after the upload has ended.
        main.idle();

        // The form still finishes, which means the save went on after the late progress.
        waitUntil(form::isFinishing);
        String body = lastRequest("/addXxhbShanghai").body;
        // This body is JSON, and it carries the picture's file name and the reason typed into the
        // form under wnhbyy.
        assertTrue(body, body.contains("transfer") && body.contains("\"wnhbyy\":\"账户无余额\""));
    }

    @Test
    public void theDeliveryRecordsOfTheCaseAreListed() throws Exception {
        // As with transfers, the path is used exactly as the screen sends it.
        server.answer("/getlistSdwsShnaghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"X1\","
                + "\"createtime\":\"2026-01-06 09:30\",\"blockchain\":\"0\"}]}}");
        Activity records = open(DeliverDocListActivity.class);

        waitUntil(() -> shows(records, "共1条") && shows(records, "2026-01-06 09:30"));
        // The delivery list is asked for with the case id.
        assertTrue(lastRequest("/getlistSdwsShnaghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void theFinalReportInterviewsOfTheCaseAreListed() throws Exception {
        server.answer("/interviewGetinterviewShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"I1\","
                + "\"createtime\":\"2026-01-07 14:00\",\"beiyuetanren\":\"王乙\",\"blockchain\":\"0\"}]}}");
        Activity interviews = open(ShanghaiDirectInvestigationActivity.class);

        // The screen's title, the record's time and the header count are all shown.
        waitUntil(() -> shows(interviews, "终本约谈") && shows(interviews, "2026-01-07 14:00") && shows(interviews, "共1条"));
        // The interview list is asked for with the case id.
        assertTrue(lastRequest("/interviewGetinterviewShanghai").body.contains("ajbs=AJ1"));
    }

    @Test
    public void theMeasureMenuOpensThePropertySurveyOfTheCase() throws Exception {
        // One survey record of the same case, which the survey list shows as its count.
        server.answer("/ccdcGetlistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"S1\","
                + "\"ajbs\":\"AJ1\",\"surveyedUser\":\"王乙\",\"surveyTime\":\"2026-01-08\",\"blockchain\":\"0\"}]}}");
        Activity menu = open(MeasureSHActivity.class);
        // The menu entries are shown before a row is looked up by text.
        waitUntil(() -> shows(menu, "财产调查"));
        // The row holding the label is clicked, not the label alone.
        CasesTest.rowWith(menu, "财产调查").performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // The intent started by the menu entry is checked by class before it is used to build the
        // list.
        assertEquals(ShanghaiSurveyItemListActivity.class.getName(), started.getComponent().getClassName());
        // Built from the menu's intent, so the survey list gets the extras the menu passes.
        Activity surveys = Robolectric.buildActivity(ShanghaiSurveyItemListActivity.class, started).setup().get();

        waitUntil(() -> shows(surveys, "共1条"));
        // The survey list is asked for with the case id.
        assertTrue(lastRequest("/ccdcGetlistShanghai").body.contains("ajbs=AJ1"));
    }

    /** 新增 tapped before the survey types have come: once they come, the next tap lists them and opens the picked form. */
    @Test
    public void theSurveyTypesTappedForTooEarlyAreListedOnTheNextTap() throws Exception {
        server.answer("/ccdcGetlistShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"id\":\"S1\","
                + "\"ajbs\":\"AJ1\",\"surveyedUser\":\"王乙\",\"surveyTime\":\"2026-01-08\",\"blockchain\":\"0\"}]}}");
        // Five survey types, with the fifth label being the one picked below.
        server.answer("/getIncidentTypeShanghai", "{\"iserror\":false,\"data\":[{\"label\":\"金融保险调查\",\"value\":\"1\"},"
                + "{\"label\":\"公积金调查\",\"value\":\"2\"},{\"label\":\"自然人调查\",\"value\":\"3\"},"
                + "{\"label\":\"法人或其他组织调查\",\"value\":\"4\"},{\"label\":\"其他财产调查\",\"value\":\"5\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShanghaiSurveyItemListActivity.class).putExtra("ajbs", "AJ1").putExtra("ah", "(2026)沪01执1号");
        // create() alone leaves the screen not yet started or resumed, so the first tap lands
        // before the types can have come.
        org.robolectric.android.controller.ActivityController<ShanghaiSurveyItemListActivity> screen = Robolectric.buildActivity(ShanghaiSurveyItemListActivity.class, intent).create();
        Activity surveys = screen.get();
        // A tap before the types have come.
        surveys.findViewById(R.id.btn_add_dire).performClick(); // the types have not come yet
        // Finishes the lifecycle, which lets the screen ask for its list and its types.
        screen.start().resume().visible();
        // Both the type request and the list's count are seen before the second tap.
        waitUntil(() -> lastRequest("/getIncidentTypeShanghai") != null && shows(surveys, "共1条"));

        surveys.findViewById(R.id.btn_add_dire).performClick();
        // The latest dialog is the type chooser the second tap opened.
        com.afollestad.materialdialogs.MaterialDialog types = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(types.isShowing());
        assertTrue(NewsTest.rows(types.getRecyclerView()), NewsTest.rows(types.getRecyclerView()).contains("其他财产调查"));
        // Child 4 is the fifth row, which holds the fifth type when all five rows are laid out.
        types.getRecyclerView().getChildAt(4).performClick();
        // The pick's handling runs on the main looper before the started screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The fifth type opens OtherPropertyActivity.
        assertEquals(com.sylavex.lawwisdom.mvp.shanghai.enforcement.OtherPropertyActivity.class.getName(),
                shadowOf(surveys).getNextStartedActivity().getComponent().getClassName());
    }

    /** The case's documents are listed by respondent; a tap on a notice opens its H5 page. */
    @Test
    public void theDocumentsOfTheCaseAreListedAndOpened() throws Exception {
        // One group of one respondent with a single notice document inside it.
        server.answer("/cm/exwrit/getExWritByAjbs", "{\"code\":0,\"data\":{\"pages\":\"1\",\"total\":\"1\",\"records\":[{\"id\":\"W1\",\"lb\":\"1\","
                + "\"lbmc\":\"执行通知\",\"bzxr\":\"王乙\",\"createTime\":\"2026-01-09 10:00:00\",\"exWritContent\":[{\"id\":\"D1\",\"lb\":\"1\",\"wslbmc\":\"执行通知书\",\"wszt\":\"2\",\"createTime\":\"2026-01-09 10:00:00\"}]}]}}");
        Activity documents = open(DocMakeListActivity.class);

        // The group header joins the category name and the respondent with a colon, and the
        // document's own name is shown under it.
        waitUntil(() -> shows(documents, "执行通知:王乙") && shows(documents, "执行通知书"));
        // This request carries the case id in its query string, not in a form body.
        assertTrue(lastRequest("/cm/exwrit/getExWritByAjbs").query.contains("ajbs=AJ1"));
        CasesTest.rowWith(documents, "执行通知书").performClick();
        Intent opened = shadowOf(documents).getNextStartedActivity();
        assertEquals(DocDetailsWebActivity.class.getName(), opened.getComponent().getClassName());
        // The notice's page path ends with type=1, matching the record's lb.
        assertTrue(opened.getStringExtra("url").endsWith("/statistics/#/document/notice/view?type=1"));
    }

    /** A link on a document page to another site stays out of the page's WebView and its bridge; a link of its own site opens. */
    @Test
    public void aDocumentPageOpensOnlyTheLinksOfItsOwnSite() {
        // A page on the app's own HOST, loaded first in each of the five web screens.
        String page = ExecuteConstants.HOST + "/statistics/#/document/notice/view?type=1";
        // Each screen below gets the same two links, one to another site and one to its own site.
        for (Class<? extends Activity> screen : Arrays.asList(DocCustomWebActivity.class, DocDetailsWebActivity.class,
                DocEditWebActivity.class, DocEditOnlineWebActivity.class, GeneratedocumentswebActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", page)).setup().get();
            WebView web = activity.findViewById(R.id.webview);
            // The client's shouldOverrideUrlLoading is called directly, as the WebView would for a
            // link on the page.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/page");
            // The last loaded URL is still the opening page, so the foreign link was not loaded
            // into this WebView.
            assertEquals(screen.getSimpleName(), page, shadowOf(web).getLastLoadedUrl());
            // A link under the same HOST goes through the same call.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ExecuteConstants.HOST + "/statistics/#/document/edit");
            // The own-site link is loaded into the WebView.
            assertEquals(screen.getSimpleName(), ExecuteConstants.HOST + "/statistics/#/document/edit", shadowOf(web).getLastLoadedUrl());
        }
    }

    /**
     * The %s is the respondent's name, so each reply can put a different name in the group header.
     */
    static final String DOCUMENTS = "{\"code\":0,\"data\":{\"pages\":\"1\",\"total\":\"1\",\"records\":[{\"id\":\"W1\",\"lb\":\"1\","
            + "\"lbmc\":\"执行通知\",\"bzxr\":\"%s\",\"createTime\":\"2026-01-09 10:00:00\",\"exWritContent\":[{\"id\":\"D1\",\"lb\":\"1\",\"wslbmc\":\"执行通知书\",\"wszt\":\"2\",\"createTime\":\"2026-01-09 10:00:00\"}]}]}}";

    /** The list's 搜索 opens the search page; the name typed there and sent with the search key comes back to the list. */
    static void searchDocuments(Activity documents, String name) {
        // The search text opens the search page, whose intent is then used to build it.
        documents.findViewById(R.id.tv_search_text).performClick();
        Intent opened = shadowOf(documents).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(DocumentrecordActivity.class, opened).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText(name);
        // The editor action for search is what sends the typed name back as the search page's
        // result.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search page's result code and data are delivered to the list as the system would on
        // return.
        shadowOf(documents).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /** A respondent's name with an ampersand (王&乙) reaches the server whole as the search name. */
    @Test
    public void aDocumentSearchSendsTheWholeName() throws Exception {
        // The list first shows the respondent from this reply.
        server.answer("/cm/exwrit/getExWritByAjbs", String.format(DOCUMENTS, "王乙"));
        Activity documents = open(DocMakeListActivity.class);
        waitUntil(() -> shows(documents, "执行通知:王乙"));

        // The name holds an ampersand, which a query string uses between pairs.
        searchDocuments(documents, "王&乙");
        // A search name starting with a percent escape shows the name was encoded, so the search
        // request has gone out.
        waitUntil(() -> lastRequest("/cm/exwrit/getExWritByAjbs").query.contains("searchName=%"));
        String query = lastRequest("/cm/exwrit/getExWritByAjbs").query;
        String sent = null;
        // The query is split on ampersands; an unescaped ampersand inside the name would cut it
        // into two pairs, and only the first part would be decoded here.
        for (String pair : query.split("&")) {
            if (pair.startsWith("searchName=")) {
                sent = URLDecoder.decode(pair.substring("searchName=".length()), "UTF-8");
            }
        }
        // The decoded value is the whole name, with its ampersand.
        assertEquals(query, "王&乙", sent);
    }

    /** In 批量选择, the rows a search brings back show their tick boxes, so they can be picked. */
    @Test
    public void theRowsOfASearchInBatchModeCanBeTicked() throws Exception {
        server.answer("/cm/exwrit/getExWritByAjbs", String.format(DOCUMENTS, "王乙"));
        Activity documents = open(DocMakeListActivity.class);
        waitUntil(() -> shows(documents, "执行通知:王乙"));
        // Switches the list into batch mode, where rows show tick boxes.
        documents.findViewById(R.id.tv_piliang).performClick();
        // The tick box of a row shown before the search is visible.
        assertTrue(CasesTest.rowWith(documents, "执行通知:王乙").findViewById(R.id.iv_isSelected).isShown());

        // The search reply names another respondent, so the row it brings back is new.
        server.answer("/cm/exwrit/getExWritByAjbs", String.format(DOCUMENTS, "赵丙"));
        searchDocuments(documents, "赵丙");
        waitUntil(() -> shows(documents, "执行通知:赵丙"));
        // The row that came back from the search also shows its tick box.
        assertTrue(CasesTest.rowWith(documents, "执行通知:赵丙").findViewById(R.id.iv_isSelected).isShown());
    }

    /** 新建 opens the H5 maker; the template it picks asks for the case's persons, which go on to the H5 editor. */
    @Test
    public void aDocumentIsMadeForTheCasesPersons() throws Exception {
        // One applicant and one respondent for the case, which the person picker lists.
        server.answer("/cm/exwrit/ajbsGetPersonnel", "{\"code\":0,\"data\":[{\"sqr\":[{\"mingcheng\":\"李甲\"}],\"bzxr\":[{\"mingcheng\":\"王乙\"}]}]}");
        Activity documents = open(DocMakeListActivity.class);
        // The new-document button starts the H5 maker.
        documents.findViewById(R.id.tv_add_doc).performClick();
        Intent add = shadowOf(documents).getNextStartedActivity();
        DocAddWebActivity maker = Robolectric.buildActivity(DocAddWebActivity.class, add).setup().get();
        ((DocAddWebActivity.JavaScriptObject) shadowOf((WebView) maker.findViewById(R.id.webview)).getJavascriptInterface("android"))
                .jumpDocumentSelectPersonnel("{\"lb\":1,\"lbmc\":\"执行通知\",\"wslb\":7,\"wslbmc\":\"执行通知书\"}");
        // The person picker is built from the intent the maker started.
        Activity persons = Robolectric.buildActivity(DocUserSelectActivity.class, shadowOf(maker).getNextStartedActivity()).setup().get();

        waitUntil(() -> shows(persons, "李甲") && shows(persons, "王乙"));
        // The persons are asked for with the case id in the query.
        assertTrue(lastRequest("/cm/exwrit/ajbsGetPersonnel").query.contains("ajbs=AJ1"));
        persons.findViewById(R.id.tv_doc_next).performClick();
        Intent editor = shadowOf(persons).getNextStartedActivity();
        assertEquals(DocEditWebActivity.class.getName(), editor.getComponent().getClassName());
        String chosen = editor.getStringExtra("docUser");
        // The chosen persons and the document type reach the editor as JSON text, with wslb given
        // as the string "7" though the page sent the number 7.
        assertTrue(chosen, chosen.contains("\"sqr\":\"李甲\"") && chosen.contains("\"bzxr\":\"王乙\"") && chosen.contains("\"wslb\":\"7\""));
    }

    /** The H5 maker's assistance notice: 冻结, the ticked bank account of the property list, and the generated notice opens. */
    @Test
    public void aFreezeNoticeIsGeneratedFromThePropertyList() throws Exception {
        // The dictionary of measure kinds, from which 冻结 is picked.
        server.answer("/admin/dict/type/sys_writ_make_execute", "{\"code\":0,\"data\":[{\"value\":\"查询\",\"sort\":\"1\"},{\"value\":\"冻结\",\"sort\":\"2\"}]}");
        // One deposit entry with a single account for the respondent.
        server.answer("/cm/ExWritAssist/getlist", "{\"code\":0,\"data\":[{\"beizhixingren\":\"王乙\",\"caichanmingcheng\":\"存款\",\"caichanmingchengType\":1,"
                + "\"content\":[{\"number\":\"6222001\",\"ownership\":\"500\",\"beizhixingren\":\"王乙\",\"caichanmingchengType\":1}]}]}");
        // The append reply's data is the new document's id, which is checked at the end.
        server.answer("/cm/exwritmake/appendExWritMake", "{\"code\":0,\"data\":\"DOC1\"}");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), DocAddWebActivity.class).putExtra("ajbs", "AJ1").putExtra("ah", "(2026)沪01执1号");
        DocAddWebActivity maker = Robolectric.buildActivity(DocAddWebActivity.class, add).setup().get();
        ((DocAddWebActivity.JavaScriptObject) shadowOf((WebView) maker.findViewById(R.id.webview)).getJavascriptInterface("android"))
                .assistanceNotice("{\"lb\":1,\"lbmc\":\"协助执行通知书\"}");
        // The kind picker is built from the maker's started intent.
        Activity kinds = Robolectric.buildActivity(AssistCheckActivity.class, shadowOf(maker).getNextStartedActivity()).setup().get();
        waitUntil(() -> shows(kinds, "冻结"));
        CasesTest.rowWith(kinds, "冻结").performClick();
        // The picked kind is confirmed from the popup's save button, which starts the property
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save).performClick();
        Activity property = Robolectric.buildActivity(PropertyListShActivity.class, shadowOf(kinds).getNextStartedActivity()).setup().get();

        // The group header joins the property name and the respondent, and the account number is
        // shown as a row.
        waitUntil(() -> shows(property, "存款: 王乙") && shows(property, "6222001"));
        // The property list is asked for with Type=1 in its query.
        assertTrue(lastRequest("/cm/ExWritAssist/getlist").query.contains("Type=1"));
        // Ticking the item's row picks that account.
        CasesTest.rowWith(property, "6222001").findViewById(R.id.ll_item).performClick();
        property.findViewById(R.id.tv_doc_next).performClick();
        waitUntil(() -> lastRequest("/cm/exwritmake/appendExWritMake") != null);
        String sent = lastRequest("/cm/exwritmake/appendExWritMake").body;
        // The sent body names the picked kind as both cclbmc and wslbmc and includes the picked
        // account.
        assertTrue(sent, sent.contains("\"cclbmc\":\"冻结\"") && sent.contains("6222001") && sent.contains("\"wslbmc\":\"冻结\""));
        // The notice opens only after the append reply, so the test waits for the started activity
        // without consuming it.
        waitUntil(() -> shadowOf(property).peekNextStartedActivity() != null);
        // The generated notice opens with the id from the append reply as its ID extra.
        assertEquals("DOC1", shadowOf(property).getNextStartedActivity().getStringExtra("ID"));
    }
}

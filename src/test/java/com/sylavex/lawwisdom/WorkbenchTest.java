/*
 * Drives the home screen's workbench tab and the screens its function tiles open, under
 * Robolectric and against the canned backend inherited from BackendTest. Each test stores a login
 * with signIn, registers JSON answers on server, builds an activity and polls with waitUntil until
 * the expected text shows. It then taps like a finger and checks either the next started Intent or
 * the last request the server recorded. Robolectric only records a started activity, so a test
 * that goes further builds the next screen itself from that recorded Intent. The cached user and
 * the home screen's flag are static process state, and endProcess clears them after every test.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.workbench.AuxiliaryexecutorActivity;
import com.sylavex.lawwisdom.execute.workbench.CaseNoteActivity;
import com.sylavex.lawwisdom.execute.workbench.ExecuteDynamicActivity;
import com.sylavex.lawwisdom.execute.workbench.FunctionManagerActivity;
import com.sylavex.lawwisdom.execute.workbench.MobileapprovalActivity;
import com.sylavex.lawwisdom.execute.workbench.NetworkinquiryActivity;
import com.sylavex.lawwisdom.execute.workbench.PublicWebviewActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionActivity;
import com.sylavex.lawwisdom.update.uploadfile.ToUploadActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench tab of the home screen and the screens its function tiles open. */
public class WorkbenchTest extends BackendTest {

    /** A stored login of the sample user (userType 0 is a leader, 1 a judge). */
    static void signIn(int userType) {
        // Dropping the cached user means the login stored just below is the one in effect, not one
        // left over from an earlier test.
        ContextApplicationLike.executeLoginBean = null;
        // The userType is spliced into the stored login JSON. Court id 120 and provinceCourtCode
        // 100 are the values later checks look for: court=120 in the statistics body,
        // "courtId":"120" in the clue body, and region=100 at the end of the auction URL.
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"provinceCourtCode\":\"100\",\"user_info\":{\"id\":\"1001\","
                + "\"username\":\"judge\",\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":" + userType + ",\"court\":{\"courtId\":\"120\","
                + "\"name\":\"" + Login.COURT + "\",\"grade\":3}}}");
        // The token kept in SpUtils carries the "bearer " prefix. The approval test shows that
        // prefix being stripped again before the token goes into a page address.
        SpUtils.putString("token", "bearer t1");
        SpUtils.putLong("token_date", System.currentTimeMillis());
        SpUtils.putInt("expires_in", 43200);
        // EventBus hands sticky events to every new subscriber when it registers, so any sticky
        // event left by an earlier test would reach the screens built here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** What the ended process forgets: the cached user and the home screen's "running" flag, which the launcher reads. */
    @After
    public void endProcess() {
        forgetProcess();
    }

    static void forgetProcess() {
        ContextApplicationLike.executeLoginBean = null;
        Constants.ISMAINACTICITY = false;
    }

    /** The home screen, which opens on its workbench tab. */
    static Activity home() {
        // setup() takes the activity through create, start, resume and visible. The returned
        // screen is laid out and its first requests have been sent.
        return Robolectric.buildActivity(ExecuteActivity.class).setup().get();
    }

    /** The first view under root whose text is the given one (lists are laid out first). */
    static View find(View root, String text) {
        // A RecyclerView has no child rows until it is measured and laid out. The list is
        // therefore given a 1080-wide pass up to 5000 tall before its children are searched.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            // The layout height is at least 5000 even when the list measures shorter. For example,
            // a list measuring 800 is still laid out 5000 tall, so rows below a phone-sized window
            // are bound and can be found.
            root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 5000));
        }
        // getText() returns a CharSequence, which may be styled, so the text is matched with
        // contentEquals rather than equals. isShown() skips views that are hidden themselves or
        // sit under a hidden parent.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        // The search is depth-first in child order and returns the first match. It gives null when
        // nothing under root matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tile (the list row holding the text) the way a finger does. */
    static void tap(View root, String text) {
        View view = find(root, text);
        // When the text is missing, the failure message is a dump of the whole window's view tree.
        // This shows what was on screen instead.
        if (view == null) throw new AssertionError(dump(root.getRootView()));
        // The click listener usually sits on the row or tile rather than on its label, so the walk
        // climbs to the nearest ancestor with a listener. The climb stops at the top view, whose
        // parent is not a View. If nothing on the way has a listener, performClick on that top
        // view does nothing.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static String dump(View v) {
        // Each view prints as its simple class name, then its text in brackets for a TextView,
        // then "(hidden)" when not shown, then a space. Children follow in braces. For example, a
        // shown layout holding a shown label 更多 prints "LinearLayout {TextView[更多] }".
        String out = v.getClass().getSimpleName() + (v instanceof TextView ? "[" + ((TextView) v).getText() + "]" : "") + (v.isShown() ? "" : "(hidden)") + " ";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out += "{" + dump(((ViewGroup) v).getChildAt(i)) + "}";
        return out;
    }

    /** The function grid holding the tile with the text. */
    static View gridOf(View root, String text) {
        // This assumes the text is present and sits inside a RecyclerView. Otherwise the upward
        // walk ends at a null view or a parent that is not a View.
        View view = find(root, text);
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Each call takes the next Intent that the app asked to start, as recorded by AppStartTest.
     */
    static Intent started() {
        return AppStartTest.nextStarted();
    }

    /**
     * The user's own functions, as the server returns them: two tiles with string ids and a sort
     * value each. 财产登记 has sort 1 and 节点采集 has sort 2.
     */
    static final String MY_FUNCTIONS = "{\"code\":0,\"data\":[{\"id\":\"1254937656271682\",\"name\":\"节点采集\",\"path\":\"210\",\"sort\":2},"
            + "{\"id\":\"1297114182634833\",\"name\":\"财产登记\",\"path\":\"205\",\"sort\":1}]}";

    @Test
    public void theJudgesBenchShowsTheServersFunctionsAndATileOpensItsScreen() throws Exception {
        signIn(1);
        server.answer("/admin/function/getMySelfFunction", MY_FUNCTIONS);
        Activity home = home();
        View root = home.getWindow().getDecorView();
        waitUntil(() -> find(root, "节点采集") != null);
        // The greedy ".*type=" removes everything up to and including the last "type=", so a query
        // of "type=0" leaves "0". The request is expected to carry type 0 for this judge's login.
        assertEquals("0", lastRequest("/admin/function/getMySelfFunction").query.replaceAll(".*type=", ""));

        tap(root, "节点采集");
        assertEquals(NodeCollectionActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * The full catalogue for the manager screen: one group holding four functions, with numeric
     * ids here rather than strings. It includes both of MY_FUNCTIONS plus 案件便签 and 未上传, which the
     * manager tests tap.
     */
    static final String ALL_FUNCTIONS = "{\"code\":0,\"data\":[{\"name\":\"取证\",\"path\":\"2\",\"children\":["
            + "{\"id\":1254937656271682,\"name\":\"节点采集\",\"path\":\"210\"},{\"id\":1297114182634833,\"name\":\"财产登记\",\"path\":\"205\"},"
            + "{\"id\":1254976394987762,\"name\":\"案件便签\",\"path\":\"201\"},{\"id\":1254975250737393,\"name\":\"未上传\",\"path\":\"202\"}]}]}";

    @Test
    public void theLeadersBenchShowsTheServersFunctionsAndStatisticsAndMoreOpensTheManagerAsLeader() throws Exception {
        signIn(0);
        server.answer("/admin/function/getMySelfFunction", MY_FUNCTIONS);
        server.answer("/ds/app/statistics/realTime", "{\"code\":0,\"data\":[{\"chinese\":\"今日结案\",\"value\":\"12\"}]}");
        Activity home = home();
        View root = home.getWindow().getDecorView();
        // The statistics row shows its chinese label and value joined by ": ". The answer above
        // therefore appears on screen as 今日结案: 12.
        waitUntil(() -> find(root, "财产登记") != null && find(root, "今日结案: 12") != null);
        // The court id comes from the stored login's user_info and is sent form-encoded in the
        // body.
        assertTrue(lastRequest("/ds/app/statistics/realTime").body.contains("court=120"));

        // Searching only inside the function grid makes find pick that grid's 更多 entry, not some
        // other view with the same text.
        tap(gridOf(root, "财产登记"), "更多");
        Intent intent = started();
        assertEquals(FunctionManagerActivity.class.getName(), intent.getComponent().getClassName());
        // Only a leader's login (userType 0) is expected to open the manager with is_leader set.
        assertTrue(intent.getBooleanExtra("is_leader", false));
    }

    @Test
    public void aFunctionAddedInTheManagerIsSentToTheServer() throws Exception {
        signIn(1); // a judge's edit, as a leader's, goes to the server
        server.answer("/admin/function/getMySelfFunction", MY_FUNCTIONS);
        server.answer("/admin/function", ALL_FUNCTIONS);
        server.answer("/admin/function/modifyMySelfFunction", "{\"code\":0}");
        View bench = home().getWindow().getDecorView();
        waitUntil(() -> find(bench, "财产登记") != null);
        tap(gridOf(bench, "财产登记"), "更多");
        // Building the manager from the recorded Intent keeps the extras the bench put on it.
        Activity manager = Robolectric.buildActivity(FunctionManagerActivity.class, started()).setup().get();
        View root = manager.getWindow().getDecorView();
        waitUntil(() -> find(root, "案件便签") != null);

        tap(root, "编辑");
        tap(root, "案件便签");
        Thread.sleep(2100);
        tap(root, "完成");
        waitUntil(() -> lastRequest("/admin/function/modifyMySelfFunction") != null);
        String sent = lastRequest("/admin/function/modifyMySelfFunction").body;
        // The body has to hold the newly added path 201 and also the already chosen 205. The edit
        // sends the whole selection, not just the change.
        assertTrue(sent, sent.contains("\"path\":\"201\"") && sent.contains("\"path\":\"205\""));
    }

    @Test
    public void aTileOfTheManagerOpensItsScreen() throws Exception {
        signIn(1);
        server.answer("/admin/function/getMySelfFunction", MY_FUNCTIONS);
        server.answer("/admin/function", ALL_FUNCTIONS);
        View bench = home().getWindow().getDecorView();
        waitUntil(() -> find(bench, "财产登记") != null);
        tap(gridOf(bench, "财产登记"), "更多");
        Activity manager = Robolectric.buildActivity(FunctionManagerActivity.class, started()).setup().get();
        View root = manager.getWindow().getDecorView();
        waitUntil(() -> find(root, "未上传") != null);

        tap(root, "未上传");
        // No modifyMySelfFunction answer is registered here, because opening a tile sends no edit.
        assertEquals(ToUploadActivity.class.getName(), started().getComponent().getClassName());
    }

    /** The judge's bench showing one function tile. */
    static View benchWith(String id, String name, String path) throws Exception {
        signIn(1);
        server.answer("/admin/function/getMySelfFunction", "{\"code\":0,\"data\":[{\"id\":\"" + id + "\",\"name\":\"" + name
                + "\",\"path\":\"" + path + "\",\"sort\":1}]}");
        View root = home().getWindow().getDecorView();
        waitUntil(() -> find(root, name) != null);
        return gridOf(root, name);
    }

    @Test
    public void theCaseMoneyTileOpensTheSupervisionWebAppWithAnEncryptedToken() throws Exception {
        tap(benchWith("1319335666253362", "案款监管", "213"), "案款监管");
        Intent intent = started();
        assertEquals(PublicWebviewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // The URL length must exceed the start of "token=" plus 40. Since "token=" is six
        // characters, more than 34 characters of token follow, much longer than the plain stored
        // "t1".
        assertTrue(url, url.contains("/#/fg?token=") && url.length() > url.indexOf("token=") + 40);
    }

    @Test
    public void theNetworkInquiryTileOpensThePageTheServerNames() throws Exception {
        server.answer("/cm/wangluochakong/getTheOpeningStatus", "{\"code\":0,\"data\":\"/iexe-h5/#/network\"}");
        tap(benchWith("1465844414139234", "网络查询", "1301"), "网络查询");
        Intent intent = started();
        assertEquals(NetworkinquiryActivity.class.getName(), intent.getComponent().getClassName());
        // The path from the server's data is handed on as it came, with no host added.
        assertEquals("/iexe-h5/#/network", intent.getStringExtra("url"));
        assertEquals("type=wangluochaxun", lastRequest("/cm/wangluochakong/getTheOpeningStatus").query);
    }

    @Test
    public void theApprovalPageKeepsItsAddressWhenTheScreenTurns() {
        signIn(0);
        // The token is set straight on the application object instead of through a bench tap.
        ContextApplicationLike.token = "bearer t1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileapprovalActivity.class).putExtra("url", "/iexe-h5/#/approval");
        ActivityController<MobileapprovalActivity> approval = Robolectric.buildActivity(MobileapprovalActivity.class, intent).setup();
        approval.recreate(); // the screen turns
        String loaded = shadowOf((WebView) approval.get().findViewById(R.id.webview)).getLastLoadedUrl();
        // After recreation the page is loaded again from the intent's url. The host is prefixed
        // and the token appended without its "bearer " prefix, so "bearer t1" becomes token=t1.
        assertEquals(ExecuteConstants.HOST + "/iexe-h5/#/approval?token=t1", loaded);
    }

    @Test
    public void thePublicOpinionTileSaysItIsUnderConstruction() throws Exception {
        tap(benchWith("1254977856489714", "舆情监督", "405"), "舆情监督");
        // The toast is polled for, not asserted at once, since it may only show after queued work
        // runs.
        waitUntil(() -> ShadowToast.showedToast("正在建设中，敬请等待"));
    }

    @Test
    public void theCaseNotesTileListsMyNotes() throws Exception {
        server.answer("/cm/excasecomment/getExCaseCommentPageList", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":["
                + "{\"anjianbiaoshi\":\"A100\",\"anhao\":\"(2026)示0101执100号\",\"commantNum\":\"3\",\"mingcheng\":\"李某\"}]}}");
        tap(benchWith("1254976394987762", "案件便签", "201"), "案件便签");
        Intent intent = started();
        assertEquals(CaseNoteActivity.class.getName(), intent.getComponent().getClassName());
        // The notes screen is built from the Intent the tile started, and then its list request is
        // answered.
        View notes = Robolectric.buildActivity(CaseNoteActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(notes, "(2026)示0101执100号") != null);
        assertTrue(find(notes, "李某") != null);
    }

    @Test
    public void todaysCluesAreListedForTheCourt() throws Exception {
        signIn(1);
        server.answer("/clue/exMessageMain/getTodayDataList", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":["
                + "{\"ah\":\"(2026)示0101执100号\",\"content\":\"被执行人有车辆\",\"cuibanqingkuang\":\"0\"}]}}");
        // The dynamic list screen is opened directly with its type extra, without going through
        // the bench.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExecuteDynamicActivity.class).putExtra("type", "11");
        View list = Robolectric.buildActivity(ExecuteDynamicActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(list, "被执行人有车辆") != null);
        // Rows label the case number with the 案号： prefix in front of the served ah value.
        assertTrue(find(list, "案号：(2026)示0101执100号") != null);
        assertTrue(lastRequest("/clue/exMessageMain/getTodayDataList").body.contains("\"courtId\":\"120\""));
    }

    @Test
    public void theChosenUndertakersAreSentAndReturned() throws Exception {
        signIn(1);
        server.answer("/api/findExecutiveUsersByCompany", "{\"code\":0,\"data\":[{\"id\":\"7\",\"name\":\"王法官\"},{\"id\":\"8\",\"name\":\"赵法官\"}]}");
        server.answer("/cm/casemanager/addActualUndertaker", "{\"code\":0}");
        ExecuteCaseDetailBean.DataBean detail = new ExecuteCaseDetailBean.DataBean();
        detail.setAnjianbiaoshi("A100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuxiliaryexecutorActivity.class)
                .putExtra("detailBean", detail).putExtra("fzzxr", "赵法官");
        Activity picker = Robolectric.buildActivity(AuxiliaryexecutorActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        waitUntil(() -> find(root, "王法官") != null);

        tap(root, "王法官");
        tap(root, "确定");
        waitUntil(() -> lastRequest("/cm/casemanager/addActualUndertaker") != null);
        // Tapping one more name and confirming sends both ids, 7 and 8, comma-joined in list
        // order. This includes the one preset by name.
        assertEquals("ajbs=A100&actualUserId=7,8", lastRequest("/cm/casemanager/addActualUndertaker").query);
        // The picker returns the chosen names to its caller under "value".
        assertEquals("[王法官, 赵法官]", String.valueOf(shadowOf(picker).getResultIntent().getSerializableExtra("value")));
    }

    @Test
    public void aNewNoteIsSavedAndBoundToThePickedCase() throws Exception {
        server.answer("/cm/excasecomment/getExCaseCommentPageList", "{\"code\":0,\"data\":{\"pages\":1,\"total\":0,\"records\":[]}}");
        server.answer("/cm/excasecomment/addCaseComment", "{\"code\":0,\"data\":{\"id\":\"N9\"}}");
        server.answer("/cm/excasecomment/commentBindCase", "{\"code\":0,\"msg\":\"绑定成功\"}");
        tap(benchWith("1254976394987762", "案件便签", "201"), "案件便签");
        Activity notes = Robolectric.buildActivity(CaseNoteActivity.class, started()).setup().get();
        ((ViewGroup) notes.findViewById(R.id.topView)).getChildAt(2).performClick(); // the edit icon
        Activity add = Robolectric.buildActivity(com.sylavex.lawwisdom.execute.workbench.AddCaseNoteActivity.class, started()).setup().get();
        ((TextView) add.findViewById(R.id.et_note_content)).setText("约谈被执行人");
        add.findViewById(R.id.tv_save).performClick();
        // The add screen starts the case picker for a result only after the save request is
        // answered. Waiting for that start also waits for the save.
        waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        // The form body carries the note text URL-encoded, and the check matches its encoded
        // start.
        assertTrue(lastRequest("/cm/excasecomment/addCaseComment").body.contains("caseComment=%E7%BA%A6%E8%B0%88"));

        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Feeding the picker a case as RESULT_OK triggers the bind request. The add screen
        // finishes once that request is answered.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("caseInfo", ExecuteScreensTest.aCase()));
        waitUntil(add::isFinishing);
        // The bind query combines the picked case's ajbs and anhao with id N9, which is the id the
        // addCaseComment reply gave the new note.
        assertEquals("ajbs=AJ1&anhao=(2026)%E6%B2%AA0101%E6%89%A7100%E5%8F%B7&id=N9", lastRequest("/cm/excasecomment/commentBindCase").query);
    }

    @Test
    public void theAuctionTileLoadsTheAuctionSiteWithAnEncryptedTokenAndTheRegion() throws Exception {
        tap(benchWith("1396885219794241", "慧评拍", "303"), "慧评拍");
        Intent intent = started();
        assertEquals(com.sylavex.lawwisdom.activitys.WebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.WebViewActivity.class, intent).setup().get();
        String loaded = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // Between "token=" and "&region" lie more than 40 characters, so more than 34 of token.
        // The region value 100 is the provinceCourtCode of the stored login.
        assertTrue(loaded, loaded.contains("#/login?type=gb&token=") && loaded.endsWith("&region=100")
                && loaded.indexOf("&region") - loaded.indexOf("token=") > 40);
    }
}

/*
 * Robolectric tests that drive the task-flow screens against canned backend answers: each test
 * signs in, registers JSON answers for the task endpoints, opens the task list, and follows the
 * intents it starts into the handling, detail, send-back, urge and create screens. The checks
 * cover both what the screens draw and what the requests that reached the server carry, read back
 * through lastRequest. serveOneTaskToDo supplies the shared list and unread-count answers. Tests
 * that need other rows register a second list answer afterwards, so they rely on the later answer
 * being the one served. Answers have to be registered before the screen that fetches them is
 * opened.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.FlowDealWithActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.NewBuilderActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.RemindTaskActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskBackActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskChangeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LaunchedOfUserFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.WaitTransactOfCourtFragment;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.row;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Task flow (任务流转) from the workbench tile, and the work on a task. */
public class TasksTest extends BackendTest {

    @Before
    public void loggedIn() {
        // Runs before every test, so each screen opens as a logged-in user.
        MessagesTest.signIn();
    }

    /**
     * One open task to do, with id t9, state "3" and assignee id 1001. The id t9 is what the later
     * request and body checks search for.
     */
    private static void serveOneTaskToDo() throws Exception {
        // The read count and the deadline only feed the row's drawing. The task description is the
        // text the tests use to find the row.
        server.answer("/cm/rwlz/flowAppList", "{\"code\":0,\"data\":{\"pages\":\"1\",\"records\":[{\"id\":\"t9\",\"anhao\":\"(2026)示0101执5号\","
                + "\"zxcs\":\"查封\",\"rwms\":\"查封被执行人房产\",\"rwzt\":\"3\",\"wcqx\":\"2026-12-30\",\"cbrxm\":\"张法官\",\"xzrid\":\"1001\",\"readnumber\":1}]}}");
        server.answer("/cm/rwlz/countUnread", "{\"code\":0,\"data\":{\"todo\":1}}");
    }

    @Test
    public void aTaskToDoIsHandledWithAResult() throws Exception {
        serveOneTaskToDo();
        // Both answers carry code 0, so starting the handling and submitting the result each go
        // through.
        server.answer("/cm/rwlz/taskHandle", "{\"code\":0,\"msg\":\"开始办理\"}");
        server.answer("/cm/rwlz/taskSubmit", "{\"code\":0,\"msg\":\"提交成功\"}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);

        // The list loads asynchronously, so the row is polled for before it is tapped.
        waitUntil(() -> row(tasks, "查封被执行人房产") != null);
        // The row's handle button both sends taskHandle and starts the handling screen.
        WorkbenchTest.tap(row(tasks, "查封被执行人房产"), "立即办理");
        // The screen is started asynchronously, so the intent is polled for and only then taken.
        waitUntil(() -> shadowOf(tasks).peekNextStartedActivity() != null);
        Intent handle = shadowOf(tasks).getNextStartedActivity();
        // The handle request names the task in its query string rather than in a body.
        assertTrue(lastRequest("/cm/rwlz/taskHandle").query.contains("id=t9"));

        // Opening the handling screen with the exact intent the list started passes on the list's
        // extras, including the case number checked next.
        FlowDealWithActivity deal = open(FlowDealWithActivity.class, handle);
        assertTrue(shows(deal, "(2026)示0101执5号"));
        // The photo and date controls are expected to show their drawables.
        assertTrue(ScreenViews.shows(deal.findViewById(R.id.add_photo), R.drawable.word_tianjiazhaopian)
                && ScreenViews.shows(deal.findViewById(R.id.date_start_choose), R.drawable.word_xuanzeriqi));
        ((EditText) deal.findViewById(R.id.et_ocr_task_descrip)).setText("已查封房产一处");
        // Saving sends taskSubmit. The screen finishing is the sign the test waits for before
        // reading the body.
        deal.findViewById(R.id.tv_save).performClick();
        waitUntil(deal::isFinishing);
        String body = lastRequest("/cm/rwlz/taskSubmit").body;
        // The body has to carry both the typed result and the task id t9.
        assertTrue(body, body.contains("已查封房产一处") && body.contains("t9"));
    }

    @Test
    public void anOpenedTaskShowsItsDetail() throws Exception {
        serveOneTaskToDo();
        // Every list in the detail is empty except the two return records, and those have empty
        // attachment lists. They drive the row-height and visibility checks below.
        server.answer("/cm/rwlz/getTaskDetail", "{\"code\":0,\"data\":{\"id\":\"t9\",\"ah\":\"(2026)示0101执5号\",\"rwbh\":\"RW-0009\","
                + "\"zxcs\":\"查封\",\"rwms\":\"查封被执行人房产\",\"wcqx\":\"2026-12-30\",\"cbrxm\":\"张法官\",\"fbrxm\":\"王庭长\","
                + "\"cbjl\":[],\"rwfj\":[],\"rwlc\":[],\"xbrs\":[],\"thjl\":[{\"clrxm\":\"李法官\",\"czsm\":\"材料不全\",\"fj\":[]},{\"clrxm\":\"赵法官\",\"czsm\":\"不属本院管辖\",\"fj\":[]}]}}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);
        waitUntil(() -> row(tasks, "查封被执行人房产") != null);
        // The detail opens from the row's container view, not from a button.
        row(tasks, "查封被执行人房产").findViewById(R.id.rl_task).performClick();

        TaskDetailsActivity detail = open(TaskDetailsActivity.class, shadowOf(tasks).getNextStartedActivity());
        // The task number and the publisher's name only appear once the detail answer has been
        // bound.
        waitUntil(() -> shows(detail, "RW-0009") && shows(detail, "王庭长"));
        assertTrue(lastRequest("/cm/rwlz/getTaskDetail").query.contains("id=t9"));
        assertTrue(WarningsTest.onScreen(detail, "任务信息") && WarningsTest.onScreen(detail, "完成期限") && WarningsTest.onScreen(detail, "承办人") && WarningsTest.onScreen(detail, "发布人")); // the section link and the values' names are drawn
        // The layout pass gives the window real sizes; without it, every child height would be
        // zero and the visibility checks would pass or fail for no reason.
        View screen = detail.getWindow().getDecorView(); // laid out again at the window's 720x1280 px, scrolled to the end
        // EXACTLY fixes the decor view at 720 by 1280 px whatever its content wants.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        ((ScrollView) detail.findViewById(R.id.scv_task)).scrollTo(0, 10000);
        // Scrolling to 10000 px, beyond any content height, leaves the scroll view at its end.
        RecyclerView back = detail.findViewById(R.id.rcv_task_back);
        // getGlobalVisibleRect fills this rect with the part of a view that is on screen.
        Rect shown = new Rect();
        // The first row is held under 240 px. A row that kept an empty attachment area grows past
        // that bound.
        assertTrue(back.getChildAt(0).getHeight() + "", back.getChildAt(0).getHeight() < 240); // a record without attachments keeps no empty 120dp attachment area
        // Exactly two rows must exist, in record order. The second row's visible rect matches its
        // full height, so it is wholly on screen after the scroll.
        assertTrue(back.getChildCount() == 2 && back.getChildAt(1).getGlobalVisibleRect(shown) && shown.height() == back.getChildAt(1).getHeight()
                && shows(back.getChildAt(0), "李法官") && shows(back.getChildAt(1), "赵法官")); // both return records lie in the scroll content
        // isShown is false when the view or any of its ancestors is not visible.
        assertTrue(!detail.findViewById(R.id.tv_wait_handle_text).isShown()); // with no result, the hidden result block hides its views
    }

    @Test
    public void aLaunchedTaskIsUrged() throws Exception {
        serveOneTaskToDo();
        // Three rows replace the single one: t9 open (state 3), t8 closed (state 5) with a
        // handling time, and t7 in state 1 with no assignee id.
        server.answer("/cm/rwlz/flowAppList", "{\"code\":0,\"data\":{\"pages\":\"1\",\"records\":[{\"id\":\"t9\",\"rwms\":\"查封被执行人房产\",\"rwzt\":\"3\",\"xzrid\":\"1001\"},"
                + "{\"id\":\"t8\",\"rwms\":\"冻结被执行人存款\",\"rwzt\":\"5\",\"xzrid\":\"1001\",\"blsj\":\"2026-12-20\"},{\"id\":\"t7\",\"rwms\":\"扣押被执行人车辆\",\"rwzt\":\"1\"}]}}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);
        // A count of 3 means all three records reached the adapter, not just the first.
        waitUntil(() -> tasks.findViewById(R.id.rcv_wait_assign) != null && ((RecyclerView) tasks.findViewById(R.id.rcv_wait_assign)).getAdapter().getItemCount() == 3);
        // Idling the main looper runs the pending layout, so row positions can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 2 is the third row. findViewByPosition gives null if that row was not laid out.
        android.view.View third = ((RecyclerView) tasks.findViewById(R.id.rcv_wait_assign)).getLayoutManager().findViewByPosition(2);
        android.graphics.Rect shown = new android.graphics.Rect();
        // A visible height equal to the row's full height means the row is not clipped by the
        // screen.
        assertTrue(third != null && third.getGlobalVisibleRect(shown) && shown.height() == third.getHeight()); // the third task's row stands whole on the 待办理 tab's 360x640 dp screen
        waitUntil(() -> row(tasks, "冻结被执行人存款") != null);
        // The closed task t8 offers neither send-back nor handling.
        assertTrue(!shows(row(tasks, "冻结被执行人存款"), "退回") && !shows(row(tasks, "冻结被执行人存款"), "立即办理")); // a closed task's bar is hidden
        // Switching tabs shows another fragment, found by type among the fragment manager's
        // fragments.
        WorkbenchTest.tap(tasks.findViewById(R.id.tab), "我发起");
        android.view.View launched = tasks.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof LaunchedOfUserFragment).findFirst().get().getView();
        waitUntil(() -> row(launched, "查封被执行人房产") != null);
        // The open launched task t9 can be closed and urged, but not yet evaluated.
        assertTrue(shows(row(launched, "查封被执行人房产"), "关闭") && shows(row(launched, "查封被执行人房产"), "催办提醒") && !shows(row(launched, "查封被执行人房产"), "评价"));
        // The closed task t8 offers none of the three actions.
        assertTrue(!shows(row(launched, "冻结被执行人存款"), "关闭") && !shows(row(launched, "冻结被执行人存款"), "催办提醒") && !shows(row(launched, "冻结被执行人存款"), "评价"));
        assertTrue(!shows(row(launched, "查封被执行人房产"), "办理不成功") && shows(row(launched, "冻结被执行人存款"), "办理不成功") && shows(row(launched, "冻结被执行人存款"), "2026-12-20")); // the handling result and time stand in the blocks shown for a closed task only
        // The urge answer is registered before the urge screen is opened.
        server.answer("/cm/rwlzurge/addurge", "{\"code\":0,\"msg\":\"ok\"}");
        // The urge screen is fed a hand-built intent. Its sourceId and nameId are expected back in
        // the body as sourceId and bcbrid.
        Intent urge = new Intent().putExtra("remindType", "1").putExtra("state", "3").putExtra("sourceId", "t9").putExtra("cblx", "3")
                .putExtra("name", "张法官").putExtra("nameId", "1002").putExtra("anhao", "(2026)示0101执5号").putExtra("cuoshi", "查封");
        RemindTaskActivity remind = open(RemindTaskActivity.class, urge);

        ((EditText) remind.findViewById(R.id.et_remind_text)).setText("请尽快办理");
        // The remind button sends the urge. The screen finishes once it is done, which the next
        // line waits for.
        remind.findViewById(R.id.tv_remind).performClick();
        waitUntil(remind::isFinishing);
        String body = lastRequest("/cm/rwlzurge/addurge").body;
        // The body is JSON, so whole key-value pairs are matched, not bare text.
        assertTrue(body, body.contains("\"cbnr\":\"请尽快办理\"") && body.contains("\"sourceId\":\"t9\"") && body.contains("\"bcbrid\":\"1002\""));
    }

    @Test
    public void aCourtTaskWithoutAStateIsListedAndAClosedOneCountsTheDaysLeftToItsDeadline() throws Exception {
        // Saves a different login, one carrying a court record, and sets the static login bean to
        // null. Under this login the court to-do fragment is expected on the list.
        com.sylavex.lawwisdom.aessp.AESSPUtils.saveString(com.sylavex.lawwisdom.utils.Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"user_info\":{\"id\":\"1001\","
                + "\"username\":\"judge\",\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":1,\"iszhzxapp\":\"3\",\"court\":{\"courtId\":\"120\",\"name\":\"示例区人民法院\",\"remarks\":\"示0101\",\"grade\":3}}}");
        com.sylavex.lawwisdom.Base.ContextApplicationLike.executeLoginBean = null;
        serveOneTaskToDo();
        // This record has no rwzt state field. The test only requires that it is listed.
        server.answer("/cm/rwlz/flowAppList", "{\"code\":0,\"data\":{\"pages\":\"1\",\"records\":[{\"id\":\"t9\",\"rwms\":\"查封被执行人房产\",\"xzrid\":\"1001\"}]}}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);
        ((android.view.ViewGroup) ((android.view.ViewGroup) tasks.findViewById(R.id.tab)).getChildAt(0)).getChildAt(1).performClick(); // 待办理
        // The fragment is looked up after the tab click, since that click is what brings it in.
        android.view.View court = tasks.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof WaitTransactOfCourtFragment).findFirst().get().getView();
        waitUntil(() -> row(court, "查封被执行人房产") != null); // a record the server sends without its state is listed, not a crash

        // The completed tab fetches the list again, so this answer is registered before the tab is
        // tapped. Its far-off deadline means time remains, whatever the publishing date.
        server.answer("/cm/rwlz/flowAppList", "{\"code\":0,\"data\":{\"pages\":\"1\",\"records\":[{\"id\":\"t8\",\"rwms\":\"冻结被执行人存款\",\"rwzt\":\"5\","
                + "\"fjsm\":\"见附件\",\"fbsj\":\"2026-01-05\",\"wcqx\":\"2099-12-31\",\"xzrid\":\"1001\"}]}}");
        // Tapping the completed tab requests the list again and receives the answer above.
        WorkbenchTest.tap(tasks.findViewById(R.id.tab), "已完成");
        android.view.View done = tasks.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.TaskCompletedFragment).findFirst().get().getView();
        waitUntil(() -> row(done, "冻结被执行人存款") != null);
        assertTrue(shows(row(done, "冻结被执行人存款"), "剩余：") && !shows(row(done, "冻结被执行人存款"), "逾期")); // counted to the deadline, not from the publishing day
    }

    @Test
    public void aLaunchedTaskCountsTheDaysLeftToItsDeadline() throws Exception {
        serveOneTaskToDo();
        // A launched task with a far-off deadline and an earlier publishing date. Counting from
        // the publishing date would give a different figure from counting to the deadline.
        server.answer("/cm/rwlz/flowAppList", "{\"code\":0,\"data\":{\"pages\":\"1\",\"records\":[{\"id\":\"t9\",\"rwms\":\"查封被执行人房产\",\"rwzt\":\"3\","
                + "\"bljg\":\"0\",\"fbsj\":\"2026-01-05\",\"wcqx\":\"2099-12-31\",\"xzrid\":\"1001\"}]}}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);
        // Tapping the launched tab loads the answer above into that tab's fragment.
        WorkbenchTest.tap(tasks.findViewById(R.id.tab), "我发起");
        android.view.View launched = tasks.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof LaunchedOfUserFragment).findFirst().get().getView();
        waitUntil(() -> row(launched, "查封被执行人房产") != null);
        assertTrue(shows(row(launched, "查封被执行人房产"), "剩余：") && !shows(row(launched, "查封被执行人房产"), "逾期")); // counted to the deadline, not from the publishing day
    }

    @Test
    public void aTaskIsSentBackWithAReason() throws Exception {
        serveOneTaskToDo();
        server.answer("/cm/rwlz/taskBackSubmit", "{\"code\":0,\"msg\":\"退回成功\"}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);
        waitUntil(() -> row(tasks, "查封被执行人房产") != null);
        // The send-back button starts the send-back screen rather than sending anything itself.
        WorkbenchTest.tap(row(tasks, "查封被执行人房产"), "退回");

        TaskBackActivity back = open(TaskBackActivity.class, shadowOf(tasks).getNextStartedActivity());
        // The send-back screen's photo control shows the camera drawable, not the add-photo one.
        assertTrue(ScreenViews.shows(back.findViewById(R.id.add_photo), R.drawable.word_paizhao));
        ((EditText) back.findViewById(R.id.et_back_explain)).setText("不属本院管辖");
        back.findViewById(R.id.tv_save).performClick();
        // Finishing is the sign that the send-back answer was handled.
        waitUntil(back::isFinishing);
        String body = lastRequest("/cm/rwlz/taskBackSubmit").body;
        // The body has to carry the typed reason and the task id t9.
        assertTrue(body, body.contains("不属本院管辖") && body.contains("t9"));
    }

    @Test
    public void aTaskIsCreated() throws Exception {
        serveOneTaskToDo();
        // An empty user list, plus a measure dictionary with one entry whose value "4" must come
        // back as the number zxcsInt 4.
        server.answer("/cm/rwlz/userListAndAssignmentNum", "{\"code\":0,\"data\":[]}");
        server.answer("/admin/dict/type/task_flow", "{\"code\":0,\"data\":[{\"label\":\"冻结\",\"value\":\"4\"}]}");
        server.answer("/cm/rwlz/addTaskFlow", "{\"code\":0,\"msg\":\"ok\"}");
        TaskChangeActivity tasks = open(TaskChangeActivity.class, null);
        // The add button starts the create form. Its intent is kept so the form can be opened
        // twice.
        tasks.findViewById(R.id.iv_add_assist).performClick();
        android.content.Intent form = shadowOf(tasks).getNextStartedActivity();
        // A first form, saved while empty, must stop at its case-number check. The next two lines
        // check the toast and that no add request reached the server.
        open(NewBuilderActivity.class, form).findViewById(R.id.tv_save).performClick(); // an empty form stops at its own check
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请通过拍照识别或手动填写案号"));
        assertTrue(lastRequest("/cm/rwlz/addTaskFlow") == null);
        // The first instance's pending work is run off before a fresh form is opened from the same
        // intent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NewBuilderActivity create = open(NewBuilderActivity.class, form);

        // The measure control opens a dialog that lists the dictionary entries.
        create.findViewById(R.id.tv_ocr_measure).performClick();
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.afollestad.materialdialogs.MaterialDialog);
        com.afollestad.materialdialogs.MaterialDialog measures = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's list rows are built here, before the first row is clicked.
        NewsTest.rows(measures.getRecyclerView());
        // Row 0 is the only dictionary entry, so clicking it picks that measure.
        measures.getRecyclerView().getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(create, "冻结"));
        // Clicking the case-number field starts the case search for a result.
        create.findViewById(R.id.et_ocr_ah).performClick(); // the case is picked from the case search
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        // Earlier starts for result, among them the one that opened this form, come first, so
        // starts are taken one by one until the case search is reached.
        while (!com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity.class.getName().equals(picker.intent.getComponent().getClassName())) {
            picker = shadowOf(create).getNextStartedActivityForResult(); // past the starts that opened this form
        }
        // Handing a case back as the search result is what sets the handler id that later appears
        // as cbrid in the body.
        shadowOf(create).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("caseInfo", ExecuteScreensTest.aCase()));
        // Idling lets the form apply the returned case before the fields are overwritten.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.widget.TextView) create.findViewById(R.id.et_ocr_ah)).setText("(2026)示0101执7号");
        ((android.widget.TextView) create.findViewById(R.id.tv_ocr_date)).setText("2026-12-31");
        ((android.widget.TextView) create.findViewById(R.id.tv_ocr_undertaker)).setText("张法官");
        ((EditText) create.findViewById(R.id.et_ocr_task_descrip)).setText("冻结被执行人存款");
        // Saving the completed form sends addTaskFlow. The form finishes once it is done.
        create.findViewById(R.id.tv_save).performClick();
        waitUntil(create::isFinishing);
        String body = lastRequest("/cm/rwlz/addTaskFlow").body;
        // zxcsInt is matched as a bare number, converted from the dictionary's string value "4".
        assertTrue(body, body.contains("\"anhao\":\"(2026)示0101执7号\"") && body.contains("\"zxcs\":\"冻结\"") && body.contains("\"zxcsInt\":4")
                && body.contains("冻结被执行人存款") && body.contains("\"wcqx\":\"2026-12-31\"") && body.contains("\"cbrid\":\"1001\"")); // the picked case's handler
    }
}

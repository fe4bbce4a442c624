/*
 * These Robolectric tests walk the supervision screens, one scenario at a time. Each test stubs
 * the backend paths it needs and reaches the home screen through YqTest.openHome. It then starts
 * every later screen by hand from the intent the previous screen started, and it asserts on view
 * texts, toasts and the bodies of the recorded requests. openSupervision is the shared route into
 * one supervision's detail screen, and the JSON members the caller passes for that detail decide
 * which actions the screen offers.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import net.melvono.yq.R;
import net.melvono.yq.ui.activity.DBDetailActivity;
import net.melvono.yq.ui.activity.DBReturnActivity;
import net.melvono.yq.ui.activity.DBfaqiDubanActivity;
import net.melvono.yq.ui.activity.DbanContentAct;
import net.melvono.yq.ui.activity.DbanlcfkAct;
import net.melvono.yq.ui.activity.DubanCheckListActivity;
import net.melvono.yq.ui.activity.WanchengActivity;
import net.melvono.yq.ui.handler_process.view.DbProcessDetailActivity;
import net.melvono.yq.ui.activity.MainAc;
import net.melvono.yq.ui.feedback.FankuiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supervision (督办) side of the public-opinion module, from its main screen's 督办 tab. */
public class YqSuperviseTest extends BackendTest {

    /** Opens the supervision list of the given menu entry and the detail of its one row, superviseId s5 of item 77. */
    static DBDetailActivity openSupervision(String menu, String listPath, String detail) throws Exception {
        // A successful count answer comes first because the failing-count test shows that the
        // tab's menu rows appear only once this count arrives.
        server.answer("/supervise_info/supervise/numbers", "{\"code\":200,\"data\":[{\"status\":\"03\",\"num\":2}]}");
        // The list path depends on the menu: the 待办 rows come from /supervise_info/to_view/list
        // and the 督办发起 rows from /yq_info/to_below/list, and each has one row that carries yqId 77
        // and superviseId s5.
        server.answer(listPath, YqTest.rows("{\"yqId\":\"77\",\"superviseId\":\"s5\",\"title\":\"某案执行引发网络关注\",\"yuqinginfo\":\"03\"}"));
        // The caller's detail fragment is spliced in raw after version, so it has to be one or
        // more valid JSON members with no leading or trailing comma. Version 2 is the value the
        // return test expects to see echoed in its request.
        server.answer("/supervise_info/s5", "{\"code\":200,\"data\":{\"id\":\"77\",\"superviseId\":\"s5\",\"title\":\"某案执行引发网络关注\","
                + "\"version\":2," + detail + "}}");
        MainAc home = YqTest.openHome().get();
        home.findViewById(R.id.tv_db).performClick();
        // The menu rows load after the tab click, so the test waits until the named row exists
        // before clicking it.
        waitUntil(() -> home.findViewById(R.id.rcv_db) != null && TrainingTest.find(home.findViewById(R.id.rcv_db), menu) != null);
        ScreenViews.row(home.findViewById(R.id.rcv_db), menu).performClick();

        // Robolectric only records started intents and does not run them, so every next screen is
        // built here from the intent that was just recorded.
        DubanCheckListActivity list = Robolectric.buildActivity(DubanCheckListActivity.class, AppStartTest.nextStarted()).setup().get();
        View rows = list.findViewById(R.id.recyclerview);
        waitUntil(() -> TrainingTest.find(rows, "某案执行引发网络关注") != null);
        ScreenViews.row(rows, "某案执行引发网络关注").performClick();
        Intent intent = AppStartTest.nextStarted();
        // The row hands s5 to the detail screen, and that id is what selects the stubbed
        // /supervise_info/s5 answer.
        assertEquals("s5", intent.getStringExtra("superviseId"));
        DBDetailActivity screen = Robolectric.buildActivity(DBDetailActivity.class, intent).setup().get();
        // The title shows only once the detail answer has been applied, so the returned screen
        // already holds the detail's court fields.
        waitUntil(() -> "某案执行引发网络关注".contentEquals(((TextView) screen.findViewById(R.id.title)).getText()));
        return screen;
    }

    @Test
    public void aSupervisionCountThatFailedIsAskedForAgainFromItsTabAndItsMenuShows() throws Exception {
        // A 500 with an empty body makes the first count request fail.
        server.answer("/supervise_info/supervise/numbers", 500, "");
        MainAc home = YqTest.openHome().get();
        // The click sits inside the polled condition because any click may be the one that asks
        // again. The loop ends once a second numbers request has been recorded.
        waitUntil(() -> {
            home.findViewById(R.id.tv_db).performClick();
            return server.requests().stream().filter(r -> r.path.equals("/supervise_info/supervise/numbers")).count() > 1;
        });
        // With the count now answered, the clicks go on until the 待办 row appears.
        server.answer("/supervise_info/supervise/numbers", "{\"code\":200,\"data\":[{\"status\":\"03\",\"num\":2}]}");
        waitUntil(() -> {
            home.findViewById(R.id.tv_db).performClick();
            return TrainingTest.find(home.findViewById(R.id.rcv_db), "待办") != null;
        });
    }

    @Test
    public void theToDoSupervisionsOpenWithTheirChainAndTheAskedCourtMayAnswer() throws Exception {
        // The single history step carries the id h7, and clicking it makes the step screen fetch
        // /supervise_handle_process/detail/h7.
        server.answer("/supervise_handle_process/history_view/s5", "{\"code\":200,\"data\":[{\"operationSummarize\":\"市中院发起督办\","
                + "\"operationTime\":\"2026-12-01\",\"superviseHistoryId\":\"h7\",\"operationType\":\"02\"}]}");
        server.answer("/supervise_handle_process/detail/h7", "{\"code\":200,\"data\":[{\"operationCourtName\":\"示例市中院\","
                + "\"operationExplain\":\"请核实并回应\",\"files\":[]}]}");
        // courtId 120 is the court of the stored login, so this user is the asked court and the
        // action button reads 反馈, as the next assertion checks.
        DBDetailActivity detail = openSupervision("待办", "/supervise_info/to_view/list", "\"courtId\":\"120\"");

        waitUntil(() -> TrainingTest.find(detail.findViewById(R.id.rcv_checked), "市中院发起督办") != null);
        assertEquals("反馈", ((TextView) detail.findViewById(R.id.sure)).getText().toString());

        ScreenViews.row(detail.findViewById(R.id.rcv_checked), "市中院发起督办").performClick();
        DbProcessDetailActivity step = Robolectric.buildActivity(DbProcessDetailActivity.class, AppStartTest.nextStarted()).setup().get();
        // The step screen titles itself 督办详情, and its body shows the explanation from the h7
        // detail.
        assertEquals("督办详情", step.getTitle().toString());
        waitUntil(() -> TrainingTest.find(step.getWindow().getDecorView(), "请核实并回应") != null);
    }

    @Test
    public void theContentsAndTheFeedbacksOfASupervisionAreListed() throws Exception {
        server.answer("/supervise_handle_process/allsupervise/s5", "{\"code\":200,\"data\":[{\"operationCourtName\":\"示例市中院\","
                + "\"deadline\":\"2026-12-20\",\"operationExplain\":\"请三日内核实\"}]}");
        // The feedback row names the user's own court (Login.COURT) as the court that answered.
        server.answer("/supervise_handle_process/allfeedback", "{\"code\":200,\"data\":{\"rows\":[{\"operationCourtName\":\""
                + Login.COURT + "\",\"operationTime\":\"2026-12-02\",\"operationExplain\":\"已公开回应\"}]}}");
        DBDetailActivity detail = openSupervision("待办", "/supervise_info/to_view/list", "\"courtId\":\"120\"");

        detail.findViewById(R.id.dbnr).performClick();
        DbanContentAct contents = Robolectric.buildActivity(DbanContentAct.class, AppStartTest.nextStarted()).setup().get();
        waitUntil(() -> TrainingTest.find(contents.getWindow().getDecorView(), "请三日内核实") != null);
        // The deadline is shown with the 截止时间： label in front, so the test looks for the combined
        // text.
        assertTrue(TrainingTest.find(contents.getWindow().getDecorView(), "截止时间：2026-12-20") != null);

        // The feedback entry is found by its label 落实反馈 rather than by a view id.
        TrainingTest.find(detail.getWindow().getDecorView(), "落实反馈").performClick();
        DbanlcfkAct feedbacks = Robolectric.buildActivity(DbanlcfkAct.class, AppStartTest.nextStarted()).setup().get();
        waitUntil(() -> TrainingTest.find(feedbacks.getWindow().getDecorView(), "已公开回应") != null);
        // The feedback list is asked for by the item id 77 taken from the list row, not by the
        // superviseId.
        assertTrue(lastRequest("/supervise_handle_process/allfeedback").body.contains("\"yqId\":\"77\""));
    }

    @Test
    public void theSponsorCompletesASupervision() throws Exception {
        server.answer("/supervise_info/complete", "{\"code\":200,\"data\":\"ok\"}");
        // Here the sponsor is court 120, the user's own, and the asked court is 131, so the action
        // button opens the completion screen instead of the feedback screen.
        DBDetailActivity detail = openSupervision("待办", "/supervise_info/to_view/list", "\"courtId\":\"131\",\"sponsorCourtId\":\"120\"");
        detail.findViewById(R.id.sure).performClick();

        WanchengActivity complete = Robolectric.buildActivity(WanchengActivity.class, AppStartTest.nextStarted()).setup().get();
        assertEquals("督办完成", ((TextView) complete.findViewById(R.id.title)).getText().toString());
        ((TextView) complete.findViewById(R.id.et_fankui)).setText("区法院已妥善处置");
        complete.findViewById(R.id.sureFankui).performClick();

        // The 操作成功 toast marks the completion request as answered, and only then is its body read.
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/supervise_info/complete").body;
        // The body is passed as the failure message so that a wrong request shows what was
        // actually sent.
        assertTrue(body, body.contains("\"superviseId\":\"s5\"") && body.contains("\"operationExplain\":\"区法院已妥善处置\""));
    }

    @Test
    public void theAskedCourtAnswersASupervisionWithAnAttachment() throws Exception {
        server.answer("/supervise_info/feedback", "{\"code\":200,\"data\":\"ok\"}");
        DBDetailActivity detail = openSupervision("待办", "/supervise_info/to_view/list", "\"courtId\":\"120\"");
        detail.findViewById(R.id.sure).performClick();
        FankuiActivity feedback = Robolectric.buildActivity(FankuiActivity.class, AppStartTest.nextStarted()).setup().get();
        assertEquals("督办反馈", ((TextView) feedback.findViewById(R.id.title)).getText().toString());

        // The upload click starts a picker. receiveResult hands that started intent back with
        // RESULT_OK and a file Uri, as if the user had picked the file.
        feedback.findViewById(R.id.tv_upload).performClick();
        File file = Files.createTempFile("reply", ".pdf").toFile();
        // The file holds only the four bytes "%PDF", so reading back its first token checks the
        // whole content.
        Files.write(file.toPath(), "%PDF".getBytes());
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        ((TextView) feedback.findViewById(R.id.et_fankui)).setText("已约谈当事人并公开回应");
        feedback.findViewById(R.id.sureFankui).performClick();

        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The test fetches the upload back from the test server under /supervise_info/feedback/
        // plus the temp file's name, which shows the file itself was sent along with the feedback.
        java.net.URL kept = new java.net.URL(server.url() + "/supervise_info/feedback/" + file.getName());
        assertEquals("%PDF", new java.util.Scanner(kept.openStream()).next());
        // After a successful answer the screen starts MainAc.
        assertEquals(MainAc.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anItemWithoutSupervisionIsSentToTheChosenCourtWithADeadline() throws Exception {
        // An empty list of earlier supervisions leads straight to the form. The test further down
        // shows that a non-empty list first raises a confirmation dialog.
        server.answer("/supervise_handle_process/allsupervise", "{\"code\":200,\"data\":[]}");
        // The court list is keyed by the detail's courtId 130 and offers exactly one court, 131.
        server.answer("/org/supervise_court_info/130", "{\"code\":200,\"data\":[{\"companyId\":\"131\",\"companyName\":\"示例区法院\"}]}");
        server.answer("/supervise_info/sponsor_supervise", "{\"code\":200,\"data\":\"ok\"}");
        DBDetailActivity detail = openSupervision("督办发起", "/yq_info/to_below/list", "\"courtId\":\"130\"");
        assertEquals("发起督办", ((TextView) detail.findViewById(R.id.sure)).getText().toString());
        detail.findViewById(R.id.sure).performClick();

        Intent intent = AppStartTest.nextStarted();
        // The check for earlier supervisions is sent as the query yqId=77.
        assertEquals("yqId=77", lastRequest("/supervise_handle_process/allsupervise").query);
        DBfaqiDubanActivity form = Robolectric.buildActivity(DBfaqiDubanActivity.class, intent).setup().get();
        TextView court = form.findViewById(R.id.db_choose_court);
        // The form fills in the only court offered, and that court's companyId 131 is later sent
        // as sendCourtId.
        waitUntil(() -> "示例区法院".contentEquals(court.getText()));
        ((TextView) form.findViewById(R.id.et_fankui)).setText("请三日内核实并回应");
        ((TextView) form.findViewById(R.id.db_time)).setText("2026-12-25 18:00:00");
        form.findViewById(R.id.sureFankui).performClick();

        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/supervise_info/sponsor_supervise").body;
        assertTrue(body, body.contains("\"sendCourtId\":\"131\"") && body.contains("\"deadline\":\"2026-12-25 18:00:00\"")
                && body.contains("\"yqId\":\"77\""));
    }

    @Test
    public void anItemIsNotSentWithoutACourtWhenTheCourtListIsEmpty() throws Exception {
        server.answer("/supervise_handle_process/allsupervise", "{\"code\":200,\"data\":[]}");
        // With an empty court list no court can be chosen, so submitting must stop at the 请选择法院
        // toast.
        server.answer("/org/supervise_court_info/130", "{\"code\":200,\"data\":[]}");
        server.answer("/supervise_info/sponsor_supervise", "{\"code\":200,\"data\":\"ok\"}");
        DBDetailActivity detail = openSupervision("督办发起", "/yq_info/to_below/list", "\"courtId\":\"130\"");
        detail.findViewById(R.id.sure).performClick();

        DBfaqiDubanActivity form = Robolectric.buildActivity(DBfaqiDubanActivity.class, AppStartTest.nextStarted()).setup().get();
        waitUntil(() -> lastRequest("/org/supervise_court_info/130") != null);
        // The main looper is drained after the court request so that its empty answer is applied
        // before the form is submitted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.et_fankui)).setText("请三日内核实并回应");
        ((TextView) form.findViewById(R.id.db_time)).setText("2026-12-25 18:00:00");
        form.findViewById(R.id.sureFankui).performClick();

        // The wait ends on either outcome, so a request that was wrongly sent fails the assertions
        // at once instead of running into a timeout.
        waitUntil(() -> "请选择法院".equals(ShadowToast.getTextOfLatestToast()) || lastRequest("/supervise_info/sponsor_supervise") != null);
        assertEquals("请选择法院", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastRequest("/supervise_info/sponsor_supervise"));
    }

    @Test
    public void anItemSupervisedBeforeAsksWhetherToSuperviseAgain() throws Exception {
        // One earlier supervision record is enough to make the detail screen ask before it opens
        // the form.
        server.answer("/supervise_handle_process/allsupervise", "{\"code\":200,\"data\":[{\"operationExplain\":\"上次督办\"}]}");
        DBDetailActivity detail = openSupervision("督办发起", "/yq_info/to_below/list", "\"courtId\":\"130\"");
        detail.findViewById(R.id.sure).performClick();

        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(TrainingTest.find(ask.getWindow().getDecorView(), "该舆情已有督办记录，是否继续发起督办") != null);
        // The positive button confirms, and the form screen is then started.
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(DBfaqiDubanActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPassedOnSupervisionMayNotOutlastTheDeadlineFromAbove() throws Exception {
        server.answer("/org/supervise_court_info/120", "{\"code\":200,\"data\":[{\"companyId\":\"131\",\"companyName\":\"示例区法院\"}]}");
        // The parent supervision's deadline is the upper bound for any deadline set further down.
        server.answer("/supervise_handle_process/parent_deadline/s5", "{\"code\":200,\"data\":{\"deadline\":\"2026-12-20 18:00:00\"}}");
        // historyOperateType 02 together with a sponsor court 100 that differs from the user's
        // court 120 makes btn_wancheng open the form titled 督办 for passing the supervision on.
        DBDetailActivity detail = openSupervision("待办", "/supervise_info/to_view/list",
                "\"courtId\":\"120\",\"historyOperateType\":\"02\",\"sponsorCourtId\":\"100\"");
        detail.findViewById(R.id.btn_wancheng).performClick();

        DBfaqiDubanActivity form = Robolectric.buildActivity(DBfaqiDubanActivity.class, AppStartTest.nextStarted()).setup().get();
        assertEquals("督办", ((TextView) form.findViewById(R.id.title)).getText().toString());
        waitUntil(() -> lastRequest("/supervise_handle_process/parent_deadline/s5") != null);
        // Idling applies the parent-deadline answer before submitting, so the check has a bound to
        // compare against.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.et_fankui)).setText("请区法院核实");
        ((TextView) form.findViewById(R.id.db_time)).setText("2026-12-21 09:00:00");
        form.findViewById(R.id.sureFankui).performClick();

        // The toast names the parent deadline, and no /supervise_info/supervise request is made.
        assertEquals("选择的日期需要早于上级督办截止日期 2026-12-20 18:00:00", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastRequest("/supervise_info/supervise"));
    }

    @Test
    public void theSponsorReturnsASupervisionToTheCourtThatAnswered() throws Exception {
        // /org/supervise_court_back/s5 supplies the court that answered, and the return form shows
        // that court as its target.
        server.answer("/org/supervise_court_back/s5", "{\"code\":200,\"data\":[{\"companyId\":\"131\",\"companyName\":\"示例区法院\"}]}");
        server.answer("/supervise_info/back", "{\"code\":200,\"data\":\"ok\"}");
        DBDetailActivity detail = openSupervision("待办", "/supervise_info/to_view/list", "\"courtId\":\"131\",\"sponsorCourtId\":\"120\"");
        assertEquals("完成", ((TextView) detail.findViewById(R.id.sure)).getText().toString());
        detail.findViewById(R.id.db_return).performClick();

        DBReturnActivity form = Robolectric.buildActivity(DBReturnActivity.class, AppStartTest.nextStarted()).setup().get();
        assertEquals("示例区法院", ((TextView) form.findViewById(R.id.return_back)).getText().toString());
        ((TextView) form.findViewById(R.id.et_fankui)).setText("反馈不完整，请补充");
        form.findViewById(R.id.sureFankui).performClick();

        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/supervise_info/back").body;
        // The return request carries the answering court 131, the superviseId and the detail's
        // version 2.
        assertTrue(body, body.contains("\"sendCourtId\":\"131\"") && body.contains("\"superviseId\":\"s5\"") && body.contains("\"version\":2"));
    }
}

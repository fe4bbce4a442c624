/*
 * Tests the public-opinion item screen as a push opens it. openItem serves item 77 at version 3
 * together with the test's extra fields, builds YQDetailActivity from a push Intent, and waits
 * until the title is shown. Each test then clicks buttons or dialog entries, builds the next
 * screen from the recorded start Intent, and checks a toast, the next screen or the body the
 * server received. The item's yqId 77 and version 3 reappear in those bodies.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.melvono.yq.R;
import net.melvono.yq.ui.activity.MainAc;
import net.melvono.yq.ui.activity.PushErrActivity;
import net.melvono.yq.ui.activity.WanchengActivity;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.ui.feedback.FankuiActivity;
import net.melvono.yq.ui.handler_process.view.YQProcessDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handling a public-opinion item on its detail screen, opened from a push as the app does. */
public class YqItemTest extends BackendTest {

    static YQDetailActivity openItem(String detail) throws Exception {
        // detail is spliced in after "version":3, so it must be one or more "key":value pairs with
        // no leading comma. For example, "\"yqStatus\":\"02\"" gives an item awaiting
        // confirmation.
        server.answer("/yq_info/77", "{\"code\":200,\"data\":{\"id\":\"77\",\"title\":\"某案执行引发网络关注\",\"courtId\":\"120\",\"version\":3,"
                + detail + "}}");
        Intent intent = YqTest.openFromPush(new JSONObject().put("messType", "01").put("yqId", "77"));
        YQDetailActivity screen = Robolectric.buildActivity(YQDetailActivity.class, intent).setup().get();
        // Waiting for the title means the detail reply has been applied before any button is
        // clicked.
        waitUntil(() -> "某案执行引发网络关注".contentEquals(((TextView) screen.findViewById(R.id.title)).getText()));
        return screen;
    }

    static void tapInTipsDialog(String text) {
        // This clicks the matching view in the most recently shown dialog directly, without
        // climbing to an ancestor with a listener.
        TrainingTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void anItemToConfirmIsConfirmedFromTheTipsDialog() throws Exception {
        server.answer("/yq_info/confirm", "{\"code\":200,\"data\":\"4\"}");
        YQDetailActivity item = openItem("\"yqStatus\":\"02\"");
        TextView sure = item.findViewById(R.id.sure);
        // With yqStatus 02 the action button reads 确认. The tests further down show that 03 makes
        // it read 反馈.
        assertEquals("确认", sure.getText().toString());
        sure.performClick();
        tapInTipsDialog("确定");

        waitUntil(item::isFinishing);
        String body = lastRequest("/yq_info/confirm").body;
        // The confirm request carries the item's id and the version from the served detail.
        assertTrue(body, body.contains("\"yqId\":\"77\"") && body.contains("\"version\":3"));
    }

    @Test
    public void aConfirmationTheServerRefusesFor406ShowsWhomToAskForTheRight() throws Exception {
        server.answer("/yq_info/confirm", "{\"code\":406}");
        YQDetailActivity item = openItem("\"yqStatus\":\"02\"");
        item.findViewById(R.id.sure).performClick();
        tapInTipsDialog("确定");

        // A 406 answer makes the screen show a fragment tagged "support" instead of finishing.
        waitUntil(() -> item.getSupportFragmentManager().findFragmentByTag("support") != null);
        View support = item.getSupportFragmentManager().findFragmentByTag("support").getView();
        support.findViewById(R.id.tv_tel).performClick();
        // Tapping the phone entry starts a dial Intent whose data is a tel: URI. The item screen
        // stays open.
        assertEquals("tel:010-55501234", AppStartTest.nextStarted().getData().toString());
        assertTrue(!item.isFinishing());
    }

    @Test
    public void anItemToConfirmIsAnsweredAtOnceFromTheTipsDialog() throws Exception {
        server.answer("/yq_info/confirm_to_mimmediately_feedback", "{\"code\":200,\"data\":\"ok\"}");
        YQDetailActivity item = openItem("\"yqStatus\":\"02\"");
        item.findViewById(R.id.sure).performClick();
        tapInTipsDialog("反馈");

        FankuiActivity feedback = Robolectric.buildActivity(FankuiActivity.class, AppStartTest.nextStarted()).setup().get();
        assertEquals("请输入反馈信息", ((TextView) feedback.findViewById(R.id.et_fankui)).getHint().toString());
        feedback.findViewById(R.id.sureFankui).performClick();
        // An empty answer is rejected locally with a toast, and only the typed text gets sent.
        assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_fankui)).setText("已核实，系误读");
        feedback.findViewById(R.id.sureFankui).performClick();

        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Answering at once goes only to the combined confirm-and-feedback endpoint, never to
        // feedback_status. Afterwards the module's main screen is started.
        assertTrue(lastRequest("/yq_info/confirm_to_mimmediately_feedback") != null && lastRequest("/yq_info/feedback_status") == null);
        assertEquals(MainAc.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anItemToAnswerIsCompletedWithAnExplanation() throws Exception {
        server.answer("/yq_info/complete", "{\"code\":200,\"data\":\"ok\"}");
        YQDetailActivity item = openItem("\"yqStatus\":\"03\"");
        assertEquals("反馈", ((TextView) item.findViewById(R.id.sure)).getText().toString());
        item.findViewById(R.id.btn_wancheng).performClick();

        WanchengActivity complete = Robolectric.buildActivity(WanchengActivity.class, AppStartTest.nextStarted()).setup().get();
        ((TextView) complete.findViewById(R.id.et_fankui)).setText("已回应并处置完毕");
        complete.findViewById(R.id.sureFankui).performClick();

        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/yq_info/complete").body;
        // Completing sends the typed explanation as operationExplain, together with the item's
        // version.
        assertTrue(body, body.contains("\"operationExplain\":\"已回应并处置完毕\"") && body.contains("\"version\":3"));
    }

    @Test
    public void aWronglyPushedItemIsSentBackWithItsReason() throws Exception {
        server.answer("/yq_info/return", "{\"code\":200,\"data\":\"ok\"}");
        YQDetailActivity item = openItem("\"yqStatus\":\"03\"");
        item.findViewById(R.id.push_err).performClick();

        PushErrActivity error = Robolectric.buildActivity(PushErrActivity.class, AppStartTest.nextStarted()).setup().get();
        ((TextView) error.findViewById(R.id.et_fankui)).setText("不属于本院辖区");
        error.findViewById(R.id.sureFankui).performClick();

        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/yq_info/return").body;
        // Sending back sends the typed reason as operationExplain, together with the item's id.
        assertTrue(body, body.contains("\"operationExplain\":\"不属于本院辖区\"") && body.contains("\"yqId\":\"77\""));
    }

    @Test
    public void anItemIsFollowedAndUnfollowed() throws Exception {
        server.answer("/yq_info/setup_yq_for_point/77", "{\"code\":200,\"data\":1}");
        server.answer("/yq_info/cancelYq/77", "{\"code\":200,\"data\":1}");
        YQDetailActivity item = openItem("\"yqStatus\":\"04\",\"pointStatus\":\"0\"");
        View root = ((android.view.ViewGroup) item.findViewById(android.R.id.content)).getChildAt(0);
        // The follow toggle is reached through the data binding of the content root's first child.
        TextView follow = androidx.databinding.DataBindingUtil.<net.melvono.yq.databinding.LayoutYqDetailBinding>getBinding(root).tvAttention;
        // getCompoundDrawables() is ordered left, top, right, bottom, so index 1 is the icon above
        // the text. Its resource id tells which state is shown.
        java.util.concurrent.Callable<Integer> icon = () -> shadowOf(follow.getCompoundDrawables()[1]).getCreatedFromResId();
        // pointStatus 0 in the served detail starts the item as not followed.
        waitUntil(() -> icon.call() == R.mipmap.not_attention);
        follow.performClick();
        waitUntil(() -> icon.call() == R.mipmap.have_attention);
        // Following and unfollowing each use a separate PUT request on the item's id.
        assertEquals("PUT", lastRequest("/yq_info/setup_yq_for_point/77").method);

        follow.performClick();
        waitUntil(() -> icon.call() == R.mipmap.not_attention && lastRequest("/yq_info/cancelYq/77") != null);
        assertEquals("PUT", lastRequest("/yq_info/cancelYq/77").method);
    }

    @Test
    public void anItemWhoseDetailDidNotLoadIgnoresFollowAndCollapse() throws Exception {
        // Only the detail request fails, with HTTP 500, while the full text can still be fetched.
        server.answer("/yq_info/77", 500, "{\"code\":500}");
        server.answer("/yq_info/content/77", "{\"code\":200,\"data\":{\"content\":\"全文\"}}");
        Intent intent = YqTest.openFromPush(new JSONObject().put("messType", "01").put("yqId", "77"));
        YQDetailActivity item = Robolectric.buildActivity(YQDetailActivity.class, intent).setup().get();
        waitUntil(() -> "服务器返回数据异常".equals(ShadowToast.getTextOfLatestToast()));
        View root = ((android.view.ViewGroup) item.findViewById(android.R.id.content)).getChildAt(0);
        // With no detail loaded, this tap sends no follow request, as the last assertion checks.
        androidx.databinding.DataBindingUtil.<net.melvono.yq.databinding.LayoutYqDetailBinding>getBinding(root).tvAttention.performClick();

        TextView more = item.findViewById(R.id.tv_checkDetail);
        more.performClick();
        waitUntil(() -> "全文".contentEquals(((TextView) item.findViewById(R.id.content)).getText()));
        // A second tap collapses the text again and restores the label.
        more.performClick();
        assertEquals("查看详细内容", more.getText().toString());
        assertEquals(null, lastRequest("/yq_info/setup_yq_for_point/77"));
    }

    @Test
    public void anItemWithoutFullTextHidesTheTextWhenExpanded() throws Exception {
        server.answer("/yq_info/content/77", "{\"code\":200,\"data\":{}}");
        YQDetailActivity item = openItem("\"yqStatus\":\"04\",\"abs\":\"摘要\"");
        item.findViewById(R.id.tv_checkDetail).performClick();
        // A content reply without a content field hides the text view once the text is expanded.
        waitUntil(() -> lastRequest("/yq_info/content/77") != null && item.findViewById(R.id.content).getVisibility() == View.GONE);
    }

    @Test
    public void aStepOfTheHandlingHistoryOpensWithItsExplanation() throws Exception {
        server.answer("/yq_handle_process/77", "{\"code\":200,\"data\":[{\"operationSummarize\":\"区法院已反馈\",\"yqHistoryId\":\"h1\"}]}");
        server.answer("/yq_handle_process/detail/h1", "{\"code\":200,\"data\":[{\"operationCourtName\":\"示例区法院\","
                + "\"operationExplain\":\"已约谈当事人\",\"files\":[]}]}");
        YQDetailActivity item = openItem("\"yqStatus\":\"04\"");
        View history = item.findViewById(R.id.rcv_checked);
        waitUntil(() -> TrainingTest.find(history, "区法院已反馈") != null);
        // The row's yqHistoryId, h1, is the id the step screen uses to ask for the step's details.
        ScreenViews.row(history, "区法院已反馈").performClick();

        YQProcessDetailActivity step = Robolectric.buildActivity(YQProcessDetailActivity.class, AppStartTest.nextStarted()).setup().get();
        waitUntil(() -> TrainingTest.find(step.getWindow().getDecorView(), "已约谈当事人") != null);
    }
}

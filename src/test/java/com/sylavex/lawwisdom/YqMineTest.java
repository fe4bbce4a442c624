/*
 * Tests the personal centre of the public-opinion module, which openMine reaches by clicking the
 * personal-centre button on the module's home screen. It then builds MineAct from the recorded
 * Intent. Each test answers the requests of one entry, clicks it, and checks the screen, dialog
 * fragment or Intent that follows along with the request the server recorded. The dialogs are
 * found by fragment tag and searched through their window's view tree.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import net.melvono.yq.R;
import net.melvono.yq.ui.activity.MainAc;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.ui.ft_complain.ui.SubmitInfoActivity;
import net.melvono.yq.ui.mine.MineAct;
import net.melvono.yq.ui.mine.WebActivity;
import net.melvono.yq.ui.mine.focus.ui.MineFocusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre of the public-opinion module, from the button on its main screen. */
public class YqMineTest extends BackendTest {

    /**
     * The home screen comes from YqTest, and MineAct is built from the Intent that the button
     * click recorded.
     */
    static MineAct openMine() throws Exception {
        MainAc home = YqTest.openHome().get();
        home.findViewById(R.id.personalCenter).performClick();
        return Robolectric.buildActivity(MineAct.class, AppStartTest.nextStarted()).setup().get();
    }

    @Test
    public void thePersonalCentreShowsTheUserItsGuidePagesAndTheFollowedItems() throws Exception {
        // One real row, id 88 and followed, plus nine fillers make ten rows. That is the pageSize
        // the request is checked to send, so the list counts as full and pulling up asks for page
        // 2.
        StringBuilder rows = new StringBuilder("{\"yqId\":\"88\",\"title\":\"法院门前聚集视频流传\",\"yuqinginfo\":\"02\",\"pointStatus\":\"1\"}");
        for (int i = 1; i < 10; i++) {
            rows.append(",{\"yqId\":\"").append(i).append("\",\"title\":\"关注舆情").append(i).append("\",\"yuqinginfo\":\"02\"}");
        }
        server.answer("/yq_info/myActtentionYq", YqTest.rows(rows.toString()));
        MineAct mine = openMine();
        assertEquals("张法官", ((TextView) mine.findViewById(R.id.nickName)).getText().toString());

        mine.findViewById(R.id.tv_deal).performClick();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, AppStartTest.nextStarted()).setup().get();
        // The guide page's address is the server's base URL plus a fixed path.
        assertEquals(server.url() + "/common-file/yq-dispose.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        mine.findViewById(R.id.tv_mine_focus).performClick();
        MineFocusActivity focus = Robolectric.buildActivity(MineFocusActivity.class, AppStartTest.nextStarted()).setup().get();
        View list = focus.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(list, "法院门前聚集视频流传") != null);
        assertTrue(lastRequest("/yq_info/myActtentionYq").body.contains("\"pageSize\":10"));
        ScreenViews.row(list, "法院门前聚集视频流传").performClick();
        Intent detail = AppStartTest.nextStarted();
        assertEquals(YQDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a followed row passes its yqId to the detail screen as the "id" extra.
        assertEquals("88", detail.getStringExtra("id"));

        // a next page that failed is asked for again on the next pull
        server.answer("/yq_info/myActtentionYq", 500, "{}");
        View refresh = focus.findViewById(R.id.refresh);
        ((androidx.recyclerview.widget.RecyclerView) focus.findViewById(R.id.recyclerView)).scrollToPosition(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        YqTest.pullUp(refresh);
        // The first page-2 request gets the 500 answer above.
        waitUntil(() -> lastRequest("/yq_info/myActtentionYq").body.contains("\"pageNum\":2"));
        server.answer("/yq_info/myActtentionYq", YqTest.rows("{\"yqId\":\"99\",\"title\":\"第二页的舆情\",\"yuqinginfo\":\"02\"}"));
        // Pull-ups repeat until the newly served page appears. The last request still asks for
        // page 2, so the failed page is not skipped.
        waitUntil(() -> {
            YqTest.pullUp(refresh);
            return TrainingTest.find(list, "第二页的舆情") != null;
        });
        assertTrue(lastRequest("/yq_info/myActtentionYq").body.contains("\"pageNum\":2"));
    }

    @Test
    public void theFeedbackTemplatesAreListedAndOneIsDownloadedAndOpened() throws Exception {
        server.answer("/file_management/find_file/01", "{\"code\":200,\"data\":[{\"sourceName\":\"舆情反馈模板.docx\",\"filePath\":\""
                + server.url() + "/files/yq-template-test.docx\"}]}");
        server.answer("/files/yq-template-test.docx", "模板");
        MineAct mine = openMine();
        mine.findViewById(R.id.tv_feedback_template).performClick();
        java.util.concurrent.Callable<View> dialog = () -> ((DialogFragment) mine.getSupportFragmentManager()
                .findFragmentByTag("downloadFragment")).getDialog().getWindow().getDecorView();
        // The dialog is fetched again on each poll, since the fragment and its dialog may not
        // exist yet.
        waitUntil(() -> TrainingTest.find(dialog.call(), "舆情反馈模板.docx") != null);

        TrainingTest.find(dialog.call(), "下载").performClick();
        Intent open = AppStartTest.nextStarted();
        // Downloading then opening the file starts a chooser Intent rather than a fixed app.
        assertEquals(Intent.ACTION_CHOOSER, open.getAction());
        // The file counts as present when checked by its full server URL.
        assertTrue(net.melvono.yq.utils.FileUtil.isExist(server.url() + "/files/yq-template-test.docx"));
    }

    @Test
    public void theSupportContactsComeFromTheServerAndOneIsCalled() throws Exception {
        server.answer("/admin_user", "{\"code\":200,\"data\":{\"adminName\":\"李工\",\"adminPhone\":\"13800000000\","
                + "\"fixedPhone\":\"010-55500000\",\"unitName\":\"示例技术公司\"}}");
        MineAct mine = openMine();
        waitUntil(() -> lastRequest("/admin_user") != null);
        // Running queued main-thread work applies the contacts reply before the dialog is opened.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.tv_support).performClick();
        java.util.concurrent.Callable<View> dialog = () -> ((DialogFragment) mine.getSupportFragmentManager()
                .findFragmentByTag("support")).getDialog().getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(dialog.call(), "示例技术公司") != null);

        dialog.call().findViewById(R.id.rl_tel).performClick();
        // The call uses the admin mobile number from the reply, not the fixed phone.
        assertEquals("tel:13800000000", AppStartTest.nextStarted().getData().toString());
    }

    @Test
    public void theSupportContactsAreShownAgainWhenTheScreenIsRecreated() throws Exception {
        // This reply carries no phone numbers, and only the unit name is checked.
        server.answer("/admin_user", "{\"code\":200,\"data\":{\"adminName\":\"李工\",\"unitName\":\"示例技术公司\"}}");
        YqTest.openHome().get().findViewById(R.id.personalCenter).performClick();
        org.robolectric.android.controller.ActivityController<MineAct> mine =
                Robolectric.buildActivity(MineAct.class, AppStartTest.nextStarted()).setup();
        waitUntil(() -> lastRequest("/admin_user") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.get().findViewById(R.id.tv_support).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // After recreation the "support" dialog fragment is looked up on the new activity's
        // fragment manager, and it shows the unit name again.
        mine.recreate();
        java.util.concurrent.Callable<View> dialog = () -> ((DialogFragment) mine.get().getSupportFragmentManager()
                .findFragmentByTag("support")).getDialog().getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(dialog.call(), "示例技术公司") != null);
    }

    @Test
    public void aComplaintIsSentWithItsTitleAndContent() throws Exception {
        server.answer("/complain", "{\"code\":200,\"data\":\"ok\"}");
        MineAct mine = openMine();
        mine.findViewById(R.id.tv_complain).performClick();
        SubmitInfoActivity complaint = Robolectric.buildActivity(SubmitInfoActivity.class, AppStartTest.nextStarted()).setup().get();
        complaint.findViewById(R.id.tv_submit).performClick();
        // With the fields empty, the form is refused locally with a toast before any request is
        // made.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((TextView) complaint.findViewById(R.id.et_title)).setText("推送延迟");
        ((TextView) complaint.findViewById(R.id.et_content)).setText("昨日舆情推送晚了两小时");
        complaint.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/complain").body;
        // The complaint body carries the title and content exactly as typed.
        assertTrue(body, body.contains("\"title\":\"推送延迟\"") && body.contains("\"content\":\"昨日舆情推送晚了两小时\""));
    }
}

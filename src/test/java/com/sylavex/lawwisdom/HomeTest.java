/*
 * Exercises the main home activity and the older dashboard activity against a stubbed server and
 * the Robolectric shadows. storeLogin writes a saved login into preferences and static fields
 * first, so the home screen starts as if already logged in. shown, badge and popup read the
 * current navigation fragment, a tab's count label and the latest popup window. Started activities
 * and services are never run by Robolectric itself. The tests therefore read them from the
 * shadows, build them by hand and, in the dashboard test, pass their results back along the chain
 * with receiveResult.
 */
package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nim.uikit.exebusiness.recent.RecentContactsFragment;
import com.sylavex.lawwisdom.execute.me.CertificationActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineSuperviseWarningActivity;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.execute.workbench.fragment.WorkBenchFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseNewFragment;
import com.sylavex.lawwisdom.mvp.news.fragment.NewsFragment;
import com.zennotec.android.platform.upgrade.UpgradeService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: its bottom navigation, the fragments it hosts and the badge counts from the server. */
public class HomeTest extends BackendTest {

    /**
     * Login response stored as JSON text: token t1, user id 1001 and court 120. The id 1001
     * reappears in the unread, validity and certification checks, and 120 in the entrust request.
     */
    static final String USER = "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"expires_in\":43200,\"user_info\":{\"id\":\"1001\","
            + "\"username\":\"judge\",\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":1,\"newDevice\":\"no\",\"modpass\":\"yes\","
            + "\"court\":{\"courtId\":\"120\",\"name\":\"示例区人民法院\",\"grade\":3}}}";

    /**
     * Must run before open(), because the home screen reads the stored user, court and token as it
     * is created.
     */
    static void storeLogin() {
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, USER);
        AESSPUtils.saveString(Constants.USERNAME, "judge");
        AESSPUtils.saveString(Constants.GET_COURT_ID, "120");
        SpUtils.putString("token", "bearer t1");
        // The static cached login bean and token outlive each activity. Resetting them keeps one
        // test's state out of the next, and the token matches the "bearer t1" put in preferences.
        ContextApplicationLike.executeLoginBean = null;
        ContextApplicationLike.token = "bearer t1";
    }

    /**
     * setup() takes the activity through create, start, resume and first layout, with no intent
     * extras.
     */
    private static ExecuteActivity open() {
        return Robolectric.buildActivity(ExecuteActivity.class).setup().get();
    }

    /**
     * Idling the main looper first lets pending navigation transactions finish, so the primary
     * fragment of the nav host is the one now on screen.
     */
    private static Fragment shown(ExecuteActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The navigation view's first child holds one view per item, so tab is the menu position. For
     * example, 0 finds the message tab's count label message_number.
     */
    private static TextView badge(ExecuteActivity home, int tab) {
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        return ((ViewGroup) ((ViewGroup) nav.getChildAt(0)).getChildAt(tab)).findViewById(R.id.message_number);
    }

    @Test
    public void theWorkbenchOpensFirstAndEachTabShowsItsScreen() throws Exception {
        storeLogin();
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":0,\"last\":1,\"pageIndex\":1,\"list\":[]}}");
        ExecuteActivity home = open();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        Menu menu = nav.getMenu();
        // Titles joined with single spaces pin both the labels and their order in one comparison.
        assertEquals("消息 案件 资讯 工作台 我的", menu.getItem(0).getTitle() + " " + menu.getItem(1).getTitle() + " "
                + menu.getItem(2).getTitle() + " " + menu.getItem(3).getTitle() + " " + menu.getItem(4).getTitle());
        assertTrue(shown(home) instanceof WorkBenchFragment);
        View bench = home.findViewById(R.id.recycle_bench);
        // Positive heights and width show that the workbench fragment and its list were actually
        // laid out, not only created.
        assertTrue(home.findViewById(R.id.fragment_normal_bench).getHeight() > 0 && bench.getHeight() > 0 && bench.getWidth() > 0);
        // The unchecked text color must differ from the checked one and from the bar's fill color,
        // so a selected tab stands out and unselected labels stay visible.
        int off = nav.getItemTextColor().getDefaultColor();
        assertTrue(off != nav.getItemTextColor().getColorForState(new int[]{android.R.attr.state_checked}, off)
                && off != ((com.google.android.material.shape.MaterialShapeDrawable) nav.getBackground()).getFillColor().getDefaultColor());

        // Indexed by menu position: 0 messages, 1 cases, 2 news, 3 workbench, 4 me.
        Class<?>[] screens = {RecentContactsFragment.class, CaseNewFragment.class, NewsFragment.class, WorkBenchFragment.class, MeFragment.class};
        // Starting at 4 rather than 0 moves away from the workbench already shown, so every
        // selection is a real switch, and the last one, 3, returns to the workbench.
        for (int tab : new int[]{4, 0, 1, 2, 3}) {
            nav.setSelectedItemId(menu.getItem(tab).getItemId());
            assertEquals(screens[tab], shown(home).getClass());
            assertTrue(menu.getItem(tab).isChecked());
        }
    }

    @Test
    public void theTabsShowTheUnreadCountsFromTheServer() throws Exception {
        storeLogin();
        // Unread notices 2, system messages 3 and exams 4 are distinct values, so each badge total
        // can be traced to its sources.
        server.answer("/message/noticeMessage/getUnread", "{\"code\":0,\"data\":{\"unreadSize\":2}}");
        server.answer("/clue/sysmessage/getMessageByTypeTotal", "{\"code\":0,\"data\":{\"ifUnread\":\"3\"}}");
        server.answer("/customer/takeExam/getTakeExamNums", "{\"code\":0,\"data\":4}");
        ExecuteActivity home = open();

        // The three counts land in static fields first and the badges are drawn from them
        // afterwards.
        waitUntil(() -> ContextApplicationLike.noticeCount == 2 && ContextApplicationLike.systemCount == 3
                && ContextApplicationLike.TakeExamNums == 4);
        // Four seconds of looper time lets delayed badge refresh work run before the labels are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The unread request is made for user 1001 from the stored login.
        assertEquals("emnReceiveUserId=1001", lastRequest("/message/noticeMessage/getUnread").query);
        assertEquals(View.VISIBLE, badge(home, 0).getVisibility());
        // The message tab shows 5, the notice count 2 plus the system count 3.
        assertEquals("5", badge(home, 0).getText().toString());
        assertEquals(View.VISIBLE, badge(home, 3).getVisibility());
        // The workbench tab, position 3, shows only the exam count 4.
        assertEquals("4", badge(home, 3).getText().toString());
    }

    private static View popup() {
        // Polls until some popup window has been shown and then returns its content view.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() throws Exception {
        storeLogin();
        // Version 99 is offered with forceUpdate false, which the 暂不更新 button text below goes
        // with.
        server.answer("/admin/mine/newestVersion", "{\"code\":0,\"data\":{\"appVersion\":\"99\",\"remark\":\"修复已知问题\","
                + "\"url\":\"http://127.0.0.1:18931/app/lawwisdom.apk\",\"forceUpdate\":false}}");
        open();

        View update = popup();
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("暂不更新", ((TextView) update.findViewById(R.id.tv_no_update)).getText().toString());
        // Only the prefix is checked, since the app's own version value follows appVersion=.
        assertTrue(lastRequest("/admin/mine/newestVersion").query.startsWith("appCode=app_iexe&appVersion="));
    }

    @Test
    public void anExpiringIdCardIsRemindedOnceADayAndLeadsToCertification() throws Exception {
        storeLogin();
        // A data value of "1" is what brings up the expiring-ID reminder.
        server.answer("/admin/sysUserAuthen/pollingvalidity", "{\"code\":0,\"data\":\"1\"}");
        ExecuteActivity home = open();
        // Two seconds of looper time lets the delayed validity check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View reminder = popup();
        assertEquals("userId=1001", lastRequest("/admin/sysUserAuthen/pollingvalidity").query);
        // The stored marker is the user id followed by today's date string, e.g. "1001" plus the
        // date. This is what limits the reminder to once a day.
        assertEquals("1001" + DateUtil.getSimpleDateToStriping(), AESSPUtils.getString(Constants.USERNAME_SFZ_EXPIRED + "1001", ""));
        reminder.findViewById(R.id.tv_save).performClick();
        // The confirm button opens certification for a result, so the start is found among the
        // for-result starts.
        assertEquals(CertificationActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theServersDeadlinePromptOpensTheSupervisionWarnings() throws Exception {
        storeLogin();
        // The prompt's content, its last-login text and sourceId s1 are each checked on the shown
        // prompt or on the activity it opens.
        server.answer("/clue/sysmessage/getDoInteraction", "{\"code\":0,\"data\":{\"id\":\"m1\",\"content\":\"有3件案件即将超期\","
                + "\"lastLoginTime\":\"2026-12-01 09:00\",\"sourceId\":\"s1\"}}");
        ExecuteActivity home = open();

        View prompt = popup();
        assertEquals("有3件案件即将超期", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2026-12-01 09:00", ((TextView) prompt.findViewById(R.id.tv_lastLoginTime)).getText().toString());
        // Showing the prompt reports messageId m1 back as handled, asynchronously, hence the wait.
        waitUntil(() -> lastRequest("/clue/sysmessage/updateDoInteraction") != null);
        assertEquals("messageId=m1", lastRequest("/clue/sysmessage/updateDoInteraction").query);
        prompt.findViewById(R.id.tv_do_it_now).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DeadLineSuperviseWarningActivity.class.getName(), next.getComponent().getClassName());
        // The sourceId from the server is passed on to the warnings screen as an extra.
        assertEquals("s1", next.getStringExtra("sourceId"));
    }

    @Test
    public void theUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        storeLogin();
        // forceUpdate true here, and the same localhost address also serves the file stubbed next.
        server.answer("/admin/mine/newestVersion", "{\"code\":0,\"data\":{\"appVersion\":\"99\",\"remark\":\"修复已知问题\","
                + "\"url\":\"http://127.0.0.1:18931/app/lawwisdom.apk\",\"forceUpdate\":true}}");
        // The served bytes stand for an apk and are compared only by the install intent's type and
        // URI.
        server.answer("/app/lawwisdom.apk", "PK-new-version");
        // Lets the shadow package manager report that package installs may be requested.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        open();
        popup().findViewById(R.id.tv_now_update).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other services are started before the download, so started services are drained until
        // the download service appears.
        while (!download.getComponent().getClassName().endsWith("DownloadIntentService")) { // the uploader started first
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The download_url extra holds only the path of the stubbed address, without scheme and
        // host.
        assertEquals("/app/lawwisdom.apk", download.getStringExtra("download_url"));

        // Robolectric does not run started services, so the download service is built and given
        // its start command by hand.
        Robolectric.buildService(com.sylavex.lawwisdom.services.DownloadIntentService.class, download).create().startCommand(0, 1);
        Intent[] started = {null};
        waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Non-view activity starts are drained and skipped, and the first ACTION_VIEW intent
            // is kept as the installer request.
            started[0] = next == null || Intent.ACTION_VIEW.equals(next.getAction()) ? next : started[0];
            return started[0] != null;
        });
        Intent install = started[0];
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over as a content URI under the app's file provider authority, not as
        // a file path.
        assertTrue(install.getData().toString(), install.getData().toString().startsWith("content://com.sylavex.lawwisdom.fileprovider/"));
    }

    /** The bundled upgrade helper keeps the downloaded installer among the app's own files and hands it on by the file provider. */
    @Test
    public void theUpgradeHelperKeepsTheInstallerAmongTheAppsOwnFiles() throws Exception {
        server.answer("/app/lawwisdom.apk", "PK-new-version");
        // The helper is given mounted external storage, but its file must still end up in the
        // internal files directory checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpgradeService.class)
                .putExtra(UpgradeService.KEY_APP_LABEL_ID, R.string.app_name)
                .putExtra(UpgradeService.KEY_PACKAGE_NAME, RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(UpgradeService.KEY_APP_DOWNLOAD_URL, "http://127.0.0.1:18931/app/lawwisdom.apk")
                .putExtra(UpgradeService.KEY_CONTEXT_CLASS, ExecuteActivity.class);
        // The helper service runs directly, with no stored login, since only the download and the
        // handover are under test.
        Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1);

        Intent[] install = {null};
        // The assignment inside the condition keeps the first started activity for the checks that
        // follow.
        waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString(), install[0].getData().toString().startsWith("content://com.sylavex.lawwisdom.fileprovider/"));
        // The kept file is 执行.apk in getFilesDir(), and its bytes must equal what the server sent.
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "执行.apk");
        assertEquals("PK-new-version", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPartyMessagePushOpensThePartyMessagesWhileTheHomeScreenRuns() throws Exception {
        storeLogin();
        open();
        // Clears starts caused by opening the home screen, so the next one seen comes from the
        // push.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The message content is JSON text nested inside n_extras, with source 13 selecting the
        // party-message kind.
        String content = new org.json.JSONObject().put("source", 13).put("notice", "{}").toString();
        String push = new org.json.JSONObject().put("n_title", "当事人留言")
                .put("n_extras", new org.json.JSONObject().put("sysMessageId", "9").put("content", content)).toString();
        // The push payload arrives as the JMessageExtra string extra of the click-handling
        // activity.
        Robolectric.buildActivity(com.sylavex.lawwisdom.JMessageOpenClickActivity.class, new Intent().putExtra("JMessageExtra", push)).setup();

        assertEquals(com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity.class.getName(),
                HomeScreen.started().getComponent().getClassName());
    }
    @Test
    public void theOldHomeShowsItsDashboardWithTheUnreadTasksAndItsTilesOpenTheirScreens() throws Exception {
        storeLogin();
        // The dashboard's task counter must show 5 from these four counts, a total that no single
        // count equals.
        server.answer("/cm/rwlz/countUnread", "{\"code\":0,\"data\":{\"todo\":1,\"done\":2,\"wait\":3,\"create\":4}}");
        server.answer("/cm/entrust/findEntrustNoRead", "{\"code\":0,\"data\":{\"count\":7}}");
        server.answer("/api/getJudgeRecord", "{\"iserror\":false,\"data\":[]}");
        com.sylavex.lawwisdom.activitys.MainActivity home = Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.MainActivity.class).setup().get();
        View dashboard = shown(home).getView();

        // The counters fill in asynchronously, so the test waits for the task counter before
        // reading the others.
        waitUntil(() -> "5".equals(HomeScreen.text(dashboard, R.id.term_unuplodefile_number11)));
        // The waiting-case counter takes the entrust count of 7 unchanged.
        assertEquals("7", HomeScreen.text(dashboard, R.id.wating_the_case_number));
        assertEquals("案件详情", HomeScreen.text(dashboard, R.id.tv_case_click));
        // The entrust request carries the court id 120 saved by storeLogin.
        assertTrue(lastRequest("/cm/entrust/findEntrustNoRead").body.contains("courtId=120"));
        // Drops earlier starts, so the task tile's start is the one read next.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.findViewById(R.id.ll_main_task).performClick();
        assertEquals(com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskChangeActivity.class.getName(),
                HomeScreen.started().getComponent().getClassName());

        // 选择案件: the searched case goes through the measure picker back to the dashboard
        server.answer("/api/getCaseList", "{\"iserror\":false,\"data\":{\"count\":1,\"pageIndex\":1,\"last\":1,\"list\":[{\"ah\":\"(2026)示执7号\",\"ajbs\":\"77\"}]}}");
        // Builds 19 entries labelled 措施0 to 措施18 with values 100 to 118; for example i = 3 gives
        // {"label":"措施3","value":"103"}.
        StringBuilder measures = new StringBuilder();
        for (int i = 0; i < 19; i++) {
            measures.append(i == 0 ? "" : ",").append("{\"label\":\"措施").append(i).append("\",\"value\":\"").append(100 + i).append("\"}");
        }
        // Keyed by the case's ajbs 77, so the measures load only for the case picked from the
        // search list.
        server.answer("/cm/forensicRecord/getMeasuresDictByAjbs/77", "{\"code\":0,\"data\":[" + measures + "]}");
        dashboard.findViewById(R.id.tv_case).performClick();
        // Each screen in the chain is started for a result, so each is built by hand from the
        // intent its caller started.
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        com.sylavex.lawwisdom.activitys.CaseNumberSearchActivity cases = Robolectric.buildActivity(
                com.sylavex.lawwisdom.activitys.CaseNumberSearchActivity.class, search.intent).setup().get();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) cases.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Waits until at least one data row follows the list's header views.
        waitUntil(() -> list.getCount() > list.getHeaderViewsCount());
        // Position getHeaderViewsCount() is the first data row, the single stubbed case.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(cases).getNextStartedActivityForResult();
        com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity measure = Robolectric.buildActivity(
                com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity.class, pick.intent).setup().get();
        waitUntil(() -> ScreenViews.withText(measure.findViewById(R.id.process_view), "措施3") != null);
        ScreenViews.withText(measure.findViewById(R.id.process_view), "措施3").performClick();
        // The measure screen's result is handed to the search screen by hand, and the search
        // screen then finishes with its own result.
        shadowOf(cases).receiveResult(pick.intent, shadowOf(measure).getResultCode(), shadowOf(measure).getResultIntent());
        assertTrue(cases.isFinishing());
        // Forwarding the search screen's result to the home activity fills the dashboard with the
        // case number and the picked measure.
        shadowOf(home).receiveResult(search.intent, shadowOf(cases).getResultCode(), shadowOf(cases).getResultIntent());
        assertEquals("(2026)示执7号", HomeScreen.text(dashboard, R.id.tv_case));
        assertEquals("措施3", HomeScreen.text(dashboard, R.id.tv_take_measure));

        // The user name and court are stored under USER_STR before the personal screen opens,
        // since it shows the name it finds there.
        AESSPUtils.saveString(Constants.USER_STR, "{\"user_Name\":\"张法官\",\"unit\":\"" + Login.COURT + "\"}");
        dashboard.findViewById(R.id.personalinfo).performClick(); // 个人信息 takes the dashboard's place
        assertTrue(shown(home) instanceof com.sylavex.lawwisdom.activitys.PersonalInfoFragment);
        View info = shown(home).getView();
        assertEquals("张法官", HomeScreen.text(info, R.id.tv_name));
        // its rows read the words of what they do: log out, the post picker, the warning number, the server address
        assertEquals("退出登录 职务选择 服务地址 辅助人员", HomeScreen.text(info, R.id.login_out) + " " + HomeScreen.text(info, R.id.modify_roles)
                + " " + HomeScreen.text(info, R.id.tv_name_version) + " " + ((TextView) info.findViewById(R.id.tv_assest_name)).getHint());
        // The warning-number row must be laid out with a positive height, not merely present.
        assertTrue(ScreenViews.withText(info.findViewById(R.id.modify_warning_num), "修改预警号").getHeight() > 0);
    }
}

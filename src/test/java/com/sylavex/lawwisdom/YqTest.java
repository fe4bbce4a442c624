/*
 * These tests enter the public-opinion module the way the app does, through a clicked push.
 * storeLogin puts a fixed login in place. openFromPush wraps a notice into a push payload, clicks
 * it through JMessageOpenClickActivity, runs FlashActivity against the stubbed /user/login_info
 * and returns the intent the start screen started. openHome uses an empty notice to land on MainAc
 * with the needed permissions granted. The tests then cover the dashboard tiles and lists, the
 * statistics pages, the search, how each message type of a push is routed, and the special-report
 * screens.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.utils.Constants;

import net.melvono.yq.ui.activity.CheckListActivity;
import net.melvono.yq.ui.activity.DBDetailActivity;
import net.melvono.yq.ui.activity.FlashActivity;
import net.melvono.yq.ui.activity.MainAc;
import net.melvono.yq.ui.activity.YuQSearchConditionActivity;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.ui.report.ReportActivity;
import net.melvono.yq.ui.report.SpecialReportActivity;
import net.melvono.yq.ui.sepical.SpecialActivity;
import net.melvono.yq.ui.specialtranspond.SpecialTranspondActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The public-opinion module as the app opens it: a push of source 27 clicked in the notification bar. */
public class YqTest extends BackendTest {

    static void storeLogin() {
        // The static login field and the saved login string are both reset before every push, so
        // each test starts with the same login: token t1 and court 120.
        ContextApplicationLike.executeLoginBean = null;
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"user_info\":{\"id\":\"1001\","
                + "\"name\":\"张法官\",\"courtId\":\"120\",\"court\":{\"courtId\":\"120\",\"name\":\"" + Login.COURT + "\"}}}");
    }

    /** Clicks a YQ push with the given notice; returns the screen the module's start screen opens after its login. */
    static Intent openFromPush(JSONObject notice) throws Exception {
        // The JSONObject overload only turns the notice into a string.
        return openFromPush(notice.toString());
    }

    static Intent openFromPush(String notice) throws Exception {
        // An empty login extra keeps the module's login answer at companyId 120 and the user name.
        return openFromPush(notice, "");
    }

    /** @param login more fields of the module's login answer, e.g. the court's grade */
    static Intent openFromPush(String notice, String login) throws Exception {
        storeLogin();
        // The extra fields are spliced in after userName, so they must begin with a comma, as in
        // ",\"companyGrade\":\"01\"".
        server.answer("/user/login_info", "{\"code\":200,\"data\":{\"companyId\":\"120\",\"userName\":\"张法官\"" + login + "}}");
        Constants.ISMAINACTICITY = true;
        // The notice is nested as a string inside content, and content is in turn a string inside
        // n_extras. A notice JSON is therefore escaped twice in the final payload.
        String content = new JSONObject().put("source", 27).put("notice", notice).toString();
        String push = new JSONObject().put("n_title", "舆情")
                .put("n_extras", new JSONObject().put("sysMessageId", "5").put("content", content)).toString();
        Robolectric.buildActivity(com.sylavex.lawwisdom.JMessageOpenClickActivity.class,
                new Intent().putExtra("JMessageExtra", push)).setup();

        // The click starts FlashActivity first, and the assertion pins that down before the start
        // screen is run.
        Intent flash = AppStartTest.nextStarted();
        assertEquals(FlashActivity.class.getName(), flash.getComponent().getClassName());
        Robolectric.buildActivity(FlashActivity.class, flash).setup();
        // The intent FlashActivity started is returned unbuilt, so each caller decides whether to
        // set up that screen.
        return AppStartTest.nextStarted();
    }

    /** A YQ push that names no item opens the module's main screen on its dashboard. */
    static ActivityController<MainAc> openHome() throws Exception {
        return openHome("");
    }

    static ActivityController<MainAc> openHome(String login) throws Exception {
        Intent intent = openFromPush("", login);
        // An empty notice names no item, so the start screen has to open MainAc.
        assertEquals(MainAc.class.getName(), intent.getComponent().getClassName());
        // granted before, so that the screen's permission request starts no screen of its own
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Setup is returned as the controller, so tests can recreate the screen or send it new
        // intents.
        return Robolectric.buildActivity(MainAc.class, intent).setup();
    }

    /**
     * The caller passes row objects separated by commas and without brackets, so rows("") gives an
     * empty page.
     */
    static String rows(String rows) {
        return "{\"code\":200,\"data\":{\"rows\":[" + rows + "]}}";
    }

    /** Drags the list up past its end, as a user does to load more. */
    static void pullUp(View list) {
        // The x position stays at 100. The touch goes down at y 300, moves to 250 and then to 0,
        // and is lifted at 0, which makes a 300-pixel upward drag.
        for (int[] event : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 300}, {android.view.MotionEvent.ACTION_MOVE, 250},
                {android.view.MotionEvent.ACTION_MOVE, 0}, {android.view.MotionEvent.ACTION_UP, 0}}) {
            // Down time and event time are both 0, and the meta state is 0.
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, event[0], 100, event[1], 0));
        }
    }

    @Test
    public void aPushWithoutAnItemOpensTheDashboardWithItsCountsAndAStatusTileOpensItsList() throws Exception {
        // The third count entry has num 5, and that is the value the negative-count view fm_data
        // must show.
        server.answer("/yq_info/numbers", "{\"code\":200,\"data\":[{\"num\":12,\"yesterdayNum\":2},"
                + "{\"num\":30,\"yesterdayNum\":0},{\"num\":5,\"yesterdayNum\":1}]}");
        server.answer("/yq_info/yq_status/numbers", "{\"code\":200,\"data\":[{\"status\":\"01\",\"num\":4}]}");
        server.answer("/yq_info/to_view/list", rows("{\"id\":\"88\",\"title\":\"法院门前聚集视频流传\",\"rankNo\":1,\"yuqinginfo\":\"03\",\"yqStatus\":\"01\"}"));
        MainAc home = openHome().get();
        TextView negative = home.findViewById(net.melvono.yq.R.id.fm_data);
        waitUntil(() -> "5".contentEquals(negative.getText()));
        // Each label must be fully on screen, and its text layout plus the top and bottom compound
        // padding must fit into its height, so that no tab label is clipped.
        for (int tab : new int[]{net.melvono.yq.R.id.tv_one, net.melvono.yq.R.id.tv_two, net.melvono.yq.R.id.tv_three, net.melvono.yq.R.id.tv_db}) {
            TextView label = home.findViewById(tab);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(label.getText() + " is cut", label.getGlobalVisibleRect(shown) && shown.height() == label.getHeight()
                    && label.getCompoundPaddingTop() + label.getLayout().getHeight() + label.getCompoundPaddingBottom() <= label.getHeight());
        }

        View tiles = home.findViewById(net.melvono.yq.R.id.rcv);
        // The status tiles come from the separate status-count answer, in which status 01 yields
        // the 待查看 tile.
        waitUntil(() -> TrainingTest.find(tiles, "待查看") != null);

        ScreenViews.row(tiles, "待查看").performClick();
        Intent intent = AppStartTest.nextStarted();
        assertEquals(CheckListActivity.class.getName(), intent.getComponent().getClassName());
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class, intent).setup().get();
        waitUntil(() -> TrainingTest.find(list.findViewById(net.melvono.yq.R.id.recyclerview), "法院门前聚集视频流传") != null);
        // The list asks for pages of 15 rows.
        assertTrue(lastRequest("/yq_info/to_view/list").body.contains("\"pageSize\":15"));
    }

    @Test
    public void aStatusCountThatFailedIsAskedForAgainFromTheHomeTabAndItsTilesShow() throws Exception {
        // The status count fails first, and the home tab must ask for it again.
        server.answer("/yq_info/yq_status/numbers", 500, "");
        MainAc home = openHome().get();
        View tiles = home.findViewById(net.melvono.yq.R.id.rcv);
        // The click sits inside the poll because any click may trigger the retry, and the loop
        // ends at the second recorded request.
        waitUntil(() -> {
            home.findViewById(net.melvono.yq.R.id.tv_one).performClick();
            return server.requests().stream().filter(r -> r.path.equals("/yq_info/yq_status/numbers")).count() > 1;
        });
        server.answer("/yq_info/yq_status/numbers", "{\"code\":200,\"data\":[{\"status\":\"01\",\"num\":4}]}");
        waitUntil(() -> {
            home.findViewById(net.melvono.yq.R.id.tv_one).performClick();
            return TrainingTest.find(tiles, "待查看") != null;
        });
    }

    @Test
    public void theSameDayFilterAsksForTheWholeDayFromTheFirstRow() throws Exception {
        server.answer("/yq_info/yq_status/numbers", "{\"code\":200,\"data\":[{\"status\":\"01\",\"num\":4}]}");
        server.answer("/yq_info/to_view/list", rows("{\"id\":\"88\",\"title\":\"法院门前聚集视频流传\",\"yuqinginfo\":\"03\",\"yqStatus\":\"01\"}"));
        MainAc home = openHome().get();
        View tiles = home.findViewById(net.melvono.yq.R.id.rcv);
        waitUntil(() -> TrainingTest.find(tiles, "待查看") != null);
        ScreenViews.row(tiles, "待查看").performClick();
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class, AppStartTest.nextStarted()).setup().get();
        waitUntil(() -> TrainingTest.find(list.findViewById(net.melvono.yq.R.id.recyclerview), "法院门前聚集视频流传") != null);

        // Clearing the recorded requests makes lastRequest see only the request that the filter
        // change causes.
        server.requests().clear();
        list.findViewById(net.melvono.yq.R.id.time).performClick();
        android.widget.ListView times = list.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // The position skips the list's headers and adds 2, which picks the third option, labelled
        // 当天 as the next line checks.
        times.performItemClick(null, times.getHeaderViewsCount() + 2, 0);
        assertEquals("当天", ((TextView) list.findViewById(net.melvono.yq.R.id.time)).getText().toString());
        waitUntil(() -> lastRequest("/yq_info/to_view/list") != null);
        String body = lastRequest("/yq_info/to_view/list").body;
        // The day filter asks from midnight of the current date, restarts at page 1 and sends no
        // minId.
        assertTrue(body, body.contains("\"startDate\":\"" + net.melvono.yq.utils.DateUtil.getDate() + " 00:00:00\"")
                && body.contains("\"pageNum\":1") && !body.contains("minId"));
    }

    @Test
    public void aFirstGradeCourtsToDoTileListsTheItemsToComplete() throws Exception {
        server.answer("/yq_info/yq_status/numbers", "{\"code\":200,\"data\":[{\"status\":\"03\",\"num\":1}]}");
        server.answer("/yq_info/to_complete/list", rows("{\"id\":\"88\",\"title\":\"法院门前聚集视频流传\",\"yuqinginfo\":\"03\",\"yqStatus\":\"03\"}"));
        // Court grade 01 swaps the 待反馈 tile for 待完成, whose list comes from
        // /yq_info/to_complete/list.
        MainAc home = openHome(",\"companyGrade\":\"01\"").get();
        View tiles = home.findViewById(net.melvono.yq.R.id.rcv);
        waitUntil(() -> TrainingTest.find(tiles, "待完成") != null);
        assertEquals(null, TrainingTest.find(tiles, "待反馈"));

        ScreenViews.row(tiles, "待完成").performClick();
        CheckListActivity list = Robolectric.buildActivity(CheckListActivity.class, AppStartTest.nextStarted()).setup().get();
        View rows = list.findViewById(net.melvono.yq.R.id.recyclerview);
        waitUntil(() -> TrainingTest.find(rows, "法院门前聚集视频流传") != null);
        assertEquals("待完成", ((TextView) ScreenViews.row(rows, "法院门前聚集视频流传").findViewById(net.melvono.yq.R.id.status)).getText().toString());
        // For this grade the feedback list is never requested.
        assertEquals(null, lastRequest("/yq_info/to_feedback/list"));
    }

    @Test
    public void theStatisticsTabChartsTheCountsOfEachPeriodAndAnotherPeriodAsksAgain() throws Exception {
        // There are two periods. Only the first carries all four numbers, and its totalNum of 9
        // becomes the first point of the first dataset.
        server.answer("/yq_statistical_chart/grade/each_date_count", "{\"code\":200,\"data\":[{\"timeType\":\"2026-11\","
                + "\"totalNum\":9,\"frontNum\":3,\"normalNum\":4,\"negativeNum\":2},{\"timeType\":\"2026-12\",\"totalNum\":6}]}");
        MainAc home = openHome().get();
        home.findViewById(net.melvono.yq.R.id.tv_two).performClick();

        waitUntil(() -> home.findViewById(net.melvono.yq.R.id.lc) != null);
        com.github.mikephil.charting.charts.LineChart chart = home.findViewById(net.melvono.yq.R.id.lc);
        // The chart exists before its data arrives, so the test waits for the data separately.
        waitUntil(() -> chart.getData() != null);
        assertEquals("舆情总数", chart.getData().getDataSets().get(0).getLabel());
        assertEquals(9f, chart.getData().getDataSets().get(0).getValues().get(0).getY(), 0f);
        // The season button sends type 02 in the chart request body.
        home.findViewById(net.melvono.yq.R.id.btn_season).performClick();
        waitUntil(() -> lastRequest("/yq_statistical_chart/grade/each_date_count").body.contains("\"type\":\"02\""));
    }

    @Test
    public void everyStatisticsPageAsksForItsFiguresAndTheWebsitePageListsTheWebsites() throws Exception {
        server.answer("/yq_statistical_chart/fist_website/count", "{\"code\":200,\"data\":[{\"FIRSTWEBSITE\":\"示例微博\",\"num\":3},"
                + "{\"FIRSTWEBSITE\":\"示例论坛\",\"num\":1}]}");
        MainAc home = openHome().get();
        home.findViewById(net.melvono.yq.R.id.tv_two).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("tongji").getView() != null);
        View pages = home.getSupportFragmentManager().findFragmentByTag("tongji").getView();
        // Paths and tabs are parallel arrays, so clicking the tab at index i must produce a
        // request to the path at the same index.
        String[] paths = {"/yq_statistical_chart/grade/court_count", "/yq_statistical_chart/grade/within_time_count",
                "/yq_statistical_chart/fist_website/count", "/yq_statistical_chart/grade/synchronism_count"};
        int[] tabs = {net.melvono.yq.R.id.tv_two, net.melvono.yq.R.id.tv_three, net.melvono.yq.R.id.tv_four, net.melvono.yq.R.id.tv_five};
        for (int i = 0; i < tabs.length; i++) {
            String path = paths[i];
            pages.findViewById(tabs[i]).performClick();
            waitUntil(() -> lastRequest(path) != null);
            // Index 2 is the website page, which shows each site as its name, a space and then
            // num(条).
            if (i == 2) {
                waitUntil(() -> TrainingTest.find(pages, "示例微博 3(条)") != null);
            }
        }
    }

    @Test
    public void theWebsitePageAsksForThisYearAndListsSevenWebsites() throws Exception {
        StringBuilder sites = new StringBuilder();
        // Seven sites are stubbed, each with num 1. Seeing the seventh, 站点7 1(条), shows the page
        // lists all seven.
        for (int i = 1; i <= 7; i++) {
            sites.append(i > 1 ? "," : "").append("{\"FIRSTWEBSITE\":\"站点").append(i).append("\",\"num\":1}");
        }
        server.answer("/yq_statistical_chart/fist_website/count", "{\"code\":200,\"data\":[" + sites + "]}");
        MainAc home = openHome().get();
        home.findViewById(net.melvono.yq.R.id.tv_two).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("tongji").getView() != null);
        View pages = home.getSupportFragmentManager().findFragmentByTag("tongji").getView();
        pages.findViewById(net.melvono.yq.R.id.tv_four).performClick();
        waitUntil(() -> TrainingTest.find(pages, "站点7 1(条)") != null);
        // The website count is asked for by the current year, sent as the query date=yyyy.
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        assertEquals("date=" + year, lastRequest("/yq_statistical_chart/fist_website/count").query);
    }

    @Test
    public void theSharePagesMonthModeAsksForTheCurrentMonth() throws Exception {
        MainAc home = openHome().get();
        home.findViewById(net.melvono.yq.R.id.tv_two).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("tongji").getView() != null);
        androidx.fragment.app.Fragment tongji = home.getSupportFragmentManager().findFragmentByTag("tongji");
        tongji.getView().findViewById(net.melvono.yq.R.id.tv_three).performClick();
        waitUntil(() -> tongji.getChildFragmentManager().findFragmentByTag("three").getView() != null);
        View page = tongji.getChildFragmentManager().findFragmentByTag("three").getView();
        page.findViewById(net.melvono.yq.R.id.btn_month).performClick();
        // Month mode shows the current month as yyyy-MM and sends the same text as queryTime.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertEquals(month, ((TextView) page.findViewById(net.melvono.yq.R.id.choose_year)).getText().toString());
        waitUntil(() -> lastRequest("/yq_statistical_chart/grade/within_time_count").body.contains("\"queryTime\":\"" + month + "\""));
    }

    @Test
    public void theStatisticsTabShowsOneCopyOfItsPageAfterARotation() throws Exception {
        ActivityController<MainAc> home = openHome();
        home.get().findViewById(net.melvono.yq.R.id.tv_two).performClick();
        waitUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("tongji").getView() != null);
        // recreate goes through a configuration change. Afterwards the statistics fragment must
        // hold exactly one child fragment, not one per creation.
        home.recreate();
        waitUntil(() -> home.get().getSupportFragmentManager().findFragmentByTag("tongji").getView() != null);
        assertEquals(1, home.get().getSupportFragmentManager().findFragmentByTag("tongji").getChildFragmentManager().getFragments().size());
    }

    @Test
    public void theCountTileSearchesItsGradeAndTheConditionScreenNarrowsTheSearch() throws Exception {
        server.answer("/yq_info/advancedSearch/list", rows("{\"yqId\":\"91\",\"title\":\"执行干警获群众点赞\",\"yuqinginfo\":\"01\","
                + "\"court\":\"" + Login.COURT + "\"}"));
        ActivityController<MainAc> home = openHome();
        // The count tile starts an intent aimed at MainAc itself, and the test delivers it back to
        // the same screen with newIntent.
        home.get().findViewById(net.melvono.yq.R.id.zm_layout).performClick();
        home.newIntent(AppStartTest.nextStarted());
        waitUntil(() -> home.get().findViewById(net.melvono.yq.R.id.recyclerview) != null);
        View results = home.get().findViewById(net.melvono.yq.R.id.recyclerview);
        waitUntil(() -> TrainingTest.find(results, "执行干警获群众点赞") != null);
        // The tile searches by grade 01, and the condition screen displays that grade as 正面.
        assertTrue(lastRequest("/yq_info/advancedSearch/list").body.contains("\"grade\":\"01\""));

        TrainingTest.find(home.get().findViewById(net.melvono.yq.R.id.container), "筛选").performClick();
        Intent intent = AppStartTest.nextStarted();
        YuQSearchConditionActivity conditions = Robolectric.buildActivity(YuQSearchConditionActivity.class, intent).setup().get();
        assertEquals("正面", ((TextView) conditions.findViewById(net.melvono.yq.R.id.grade)).getText().toString());
        ((TextView) conditions.findViewById(net.melvono.yq.R.id.et_court)).setText("示例中院");
        conditions.findViewById(net.melvono.yq.R.id.time).performClick(); // 24小时: from this time yesterday
        android.widget.ListView times = conditions.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // Headers plus 1 selects the second option, the 24-hour range.
        times.performItemClick(null, times.getHeaderViewsCount() + 1, 0);
        conditions.findViewById(net.melvono.yq.R.id.sure).performClick();
        waitUntil(() -> lastRequest("/yq_info/advancedSearch/list").body.contains("\"court\":\"示例中院\""));
        String body = lastRequest("/yq_info/advancedSearch/list").body;
        java.util.regex.Matcher start = java.util.regex.Pattern.compile("\"startDate\":\"([^\"]*)\"").matcher(body);
        assertTrue(body, start.find());
        long from = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).parse(start.group(1)).getTime();
        // The startDate is parsed with the CHINA locale and must lie within 60,000 ms of now minus
        // 86,400,000 ms, that is, exactly one day back.
        assertTrue(body, Math.abs(System.currentTimeMillis() - 24 * 60 * 60 * 1000L - from) < 60 * 1000L);

        ScreenViews.row(results, "执行干警获群众点赞").performClick();
        // A search row opens the item through its yqId, passed as the id extra.
        assertEquals("91", AppStartTest.nextStarted().getStringExtra("id"));
    }

    @Test
    public void aSearchPageThatFailsIsAskedForAgainFromTheFootOfTheList() throws Exception {
        StringBuilder page = new StringBuilder();
        // Fifteen rows fill a whole page of 15, so the list expects more and can ask for a second
        // page.
        for (int i = 1; i <= 15; i++) {
            page.append(i > 1 ? "," : "").append("{\"yqId\":\"").append(i).append("\",\"title\":\"舆情").append(i).append("\",\"yuqinginfo\":\"01\"}");
        }
        server.answer("/yq_info/advancedSearch/list", rows(page.toString()));
        ActivityController<MainAc> home = openHome();
        home.get().findViewById(net.melvono.yq.R.id.zm_layout).performClick();
        home.newIntent(AppStartTest.nextStarted());
        waitUntil(() -> home.get().findViewById(net.melvono.yq.R.id.recyclerview) != null);
        androidx.recyclerview.widget.RecyclerView results = home.get().findViewById(net.melvono.yq.R.id.recyclerview);
        waitUntil(() -> TrainingTest.find(results, "舆情1") != null);

        // Only the next page fails, because the first one has already been shown.
        server.answer("/yq_info/advancedSearch/list", 500, "");
        // Position 15 lies just past the 15 rows, where the list's footer sits.
        results.scrollToPosition(15);
        waitUntil(() -> TrainingTest.find(results, "加载失败，请点我重试") != null);
        server.answer("/yq_info/advancedSearch/list", rows("{\"yqId\":\"16\",\"title\":\"舆情16\",\"yuqinginfo\":\"01\"}"));
        ((View) TrainingTest.find(results, "加载失败，请点我重试").getParent()).performClick();
        waitUntil(() -> TrainingTest.find(results, "舆情16") != null);
        assertTrue(lastRequest("/yq_info/advancedSearch/list").body.contains("\"pageNum\":2"));
    }

    @Test
    public void aYqPushLogsInToTheModuleAndOpensTheItemAndASupervisionPushItsSupervision() throws Exception {
        // A push of message type 01 opens the item's detail screen with the item id as the id
        // extra.
        Intent detail = openFromPush(new JSONObject().put("messType", "01").put("yqId", "77"));

        assertEquals(YQDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("id"));
        // The module's login request carries the fixed Token header value that the later
        // start-screen tests also put into their intents.
        assertEquals("MTIwIyMxMDAx", lastRequest("/user/login_info").headers.get("Token").get(0));

        server.answer("/supervise_info/s5", "{\"code\":200,\"data\":{\"id\":\"77\",\"superviseId\":\"s5\",\"title\":\"某案执行引发网络关注\"}}");
        server.answer("/supervise_handle_process/history_view/s5", "{\"code\":200,\"data\":[{\"operationSummarize\":\"市中院发起督办\"}]}");
        // Message type 02 opens the supervision detail for the superviseId in the notice.
        Intent intent = openFromPush(new JSONObject().put("messType", "02").put("yqId", "77").put("superviseId", "s5").put("status", "01"));
        assertEquals(DBDetailActivity.class.getName(), intent.getComponent().getClassName());
        DBDetailActivity supervision = Robolectric.buildActivity(DBDetailActivity.class, intent).setup().get();
        waitUntil(() -> "某案执行引发网络关注".contentEquals(((TextView) supervision.findViewById(net.melvono.yq.R.id.title)).getText()));
        waitUntil(() -> TrainingTest.find(supervision.findViewById(net.melvono.yq.R.id.rcv_checked), "市中院发起督办") != null);
    }

    @Test
    public void aPushWhoseLoginTheModuleRefusesSaysSoAndClosesTheStartScreen() throws Exception {
        storeLogin();
        server.answer("/user/login_info", "{\"code\":401}");
        // FlashActivity is built directly with token and json extras, which skips the push click.
        Intent intent = new Intent().putExtra("token", "MTIwIyMxMDAx").putExtra("json", "");
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();

        // After a refused login the toast shows at once, but the screen stays open.
        waitUntil(() -> "服务器返回数据异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!flash.isFinishing());
        // Three seconds of main-looper time let the delayed finish run. Nothing is started
        // afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(flash.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPushWithoutAMessageTypeClosesTheStartScreenAndOpensNothing() throws Exception {
        storeLogin();
        server.answer("/user/login_info", "{\"code\":200,\"data\":{\"companyId\":\"120\",\"userName\":\"张法官\"}}");
        // The json names an item but has no messType, so the start screen closes without opening
        // anything.
        Intent intent = new Intent().putExtra("token", "MTIwIyMxMDAx").putExtra("json", "{\"yqId\":\"77\"}");
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();

        waitUntil(flash::isFinishing);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theItemShowsItsDetailAndANewItemIsMarkedViewed() throws Exception {
        server.answer("/yq_info/77", "{\"code\":200,\"data\":{\"id\":\"77\",\"title\":\"某案执行引发网络关注\",\"court\":\"" + Login.COURT
                + "\",\"province\":\"示例省\",\"yqStatus\":\"01\",\"version\":3}}");
        // A new item, status 01, is reported as viewed.
        server.answer("/yq_info/view", "{\"code\":200,\"data\":\"4\"}");
        Intent intent = openFromPush(new JSONObject().put("messType", "03").put("yqId", "77"));
        YQDetailActivity detail = Robolectric.buildActivity(YQDetailActivity.class, intent).setup().get();

        TextView title = detail.findViewById(net.melvono.yq.R.id.title);
        waitUntil(() -> "某案执行引发网络关注".contentEquals(title.getText()));
        waitUntil(() -> lastRequest("/yq_info/view") != null);
        String body = lastRequest("/yq_info/view").body;
        // The viewed report carries the item id and the detail's version 3.
        assertTrue(body, body.contains("\"yqId\":\"77\"") && body.contains("\"version\":3"));
    }

    @Test
    public void aSpecialReportPushListsTheReportsOfThatSpecial() throws Exception {
        server.answer("/special_report", "{\"code\":200,\"data\":{\"rows\":[{\"specialId\":\"s9\",\"specialTitle\":\"执行专项舆情专报\","
                + "\"specialContent\":\"本周舆情汇总\",\"createtime\":\"2026-12-01\",\"hits\":2}]}}");
        // Message type 04 opens the special's list for the specialId in the notice.
        Intent intent = openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        assertEquals(SpecialActivity.class.getName(), intent.getComponent().getClassName());
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();

        View list = special.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(list, "执行专项舆情专报") != null);
        String body = lastRequest("/special_report").body;
        // The list asks for that special's first page.
        assertTrue(body, body.contains("\"specialId\":\"s9\"") && body.contains("\"pageNum\":1"));
    }

    @Test
    public void theDashboardsSpecialTileOpensAReportThatIsForwardedToAChosenCourt() throws Exception {
        server.answer("/special_report", "{\"code\":200,\"data\":{\"rows\":[{\"specialId\":\"s9\",\"specialTitle\":\"执行专项舆情专报\",\"hits\":2}]}}");
        server.answer("/special_report/report/s9", "{\"code\":200,\"data\":[{\"reportId\":\"r1\",\"reportName\":\"第一期\","
                + "\"reportFileImgPath\":\"" + server.url() + "/r1.png\"}]}");
        server.answer("/org/forward_court_tree", "{\"code\":200,\"data\":[{\"id\":\"100\",\"companyName\":\"示例高院\",\"children\":"
                + "[{\"id\":\"120\",\"companyName\":\"" + Login.COURT + "\",\"children\":[]}]}]}");
        // The first forward answer is code 500, so the screen must show 转发失败 and stay open, ready
        // for the retry further down.
        server.answer("/special_report/forward_to_court", "{\"code\":500,\"msg\":\"无权转发\"}");
        MainAc home = openHome().get();
        home.findViewById(net.melvono.yq.R.id.ll_special_report).performClick();
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, AppStartTest.nextStarted()).setup().get();
        View list = special.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(list, "执行专项舆情专报") != null);
        ScreenViews.row(list, "执行专项舆情专报").performClick();

        Intent report = AppStartTest.nextStarted();
        assertEquals("s9", report.getStringExtra("specialId"));
        ReportActivity reportScreen = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        waitUntil(() -> lastRequest("/special_report/report/s9") != null);
        reportScreen.findViewById(net.melvono.yq.R.id.fab_forward).performClick();
        SpecialTranspondActivity forward = Robolectric.buildActivity(SpecialTranspondActivity.class, AppStartTest.nextStarted()).setup().get();
        View tree = forward.findViewById(net.melvono.yq.R.id.container);
        waitUntil(() -> TrainingTest.find(tree, "示例高院") != null);
        // Clicking the parent row expands it, and only then does the child court appear.
        ScreenViews.row(tree, "示例高院").performClick();
        waitUntil(() -> TrainingTest.find(tree, Login.COURT) != null);
        ((android.widget.CompoundButton) ScreenViews.row(tree, Login.COURT).findViewById(net.melvono.yq.R.id.checkBox)).setChecked(true);
        shadowOf(forward).clickMenuItem(net.melvono.yq.R.id.select_node);
        waitUntil(() -> "转发失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!forward.isFinishing());

        server.answer("/special_report/forward_to_court", "{\"code\":200}");
        shadowOf(forward).clickMenuItem(net.melvono.yq.R.id.select_node);
        waitUntil(() -> "转发成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        String body = lastRequest("/special_report/forward_to_court").body;
        // The chosen courts are sent as an array of ids next to the specialId.
        assertTrue(body, body.contains("\"courtId\":[\"120\"]") && body.contains("\"specialId\":\"s9\""));
    }

    @Test
    public void theForwardScreenWhoseCourtsFailedToLoadIgnoresTheTreeMenuAndStillGoesBack() throws Exception {
        // When the court tree fails to load, both tree menu items must do nothing, while the home
        // item still finishes the screen.
        server.answer("/org/forward_court_tree", 500, "{}");
        openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        SpecialTranspondActivity forward = Robolectric.buildActivity(SpecialTranspondActivity.class,
                new Intent().putExtra("specialId", "s9")).setup().get();
        waitUntil(() -> "服务器返回数据异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        shadowOf(forward).clickMenuItem(net.melvono.yq.R.id.select_all);
        shadowOf(forward).clickMenuItem(net.melvono.yq.R.id.select_node);
        // Neither menu click sends a forward request.
        assertEquals(null, lastRequest("/special_report/forward_to_court"));
        shadowOf(forward).clickMenuItem(android.R.id.home);
        assertTrue(forward.isFinishing());
    }

    @Test
    public void theTwoPaneReportScreenWhoseFirstLoadFailedLoadsTheFirstPageOnAPullUp() throws Exception {
        // The first page fails, which leaves the left pane empty.
        server.answer("/special_report", 500, "{}");
        openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        SpecialReportActivity screen = Robolectric.buildActivity(SpecialReportActivity.class,
                new Intent().putExtra("specialId", "s9")).setup().get();
        waitUntil(() -> "服务器返回数据异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        server.answer("/special_report", "{\"code\":200,\"data\":{\"rows\":[{\"specialId\":\"s9\",\"specialTitle\":\"执行专项舆情专报\"}]}}");
        View left = screen.findViewById(net.melvono.yq.R.id.refresh_left);
        // A pull-up after a failed first load asks for page 1 again rather than for page 2.
        pullUp(left);
        waitUntil(() -> TrainingTest.find(left, "执行专项舆情专报") != null);
        assertTrue(lastRequest("/special_report").body.contains("\"pageNum\":1"));
    }

    @Test
    public void aReportWhoseImageDoesNotLoadSaysSoAndItsDownloadWaits() throws Exception {
        server.answer("/special_report/report/s9", "{\"code\":200,\"data\":[{\"reportId\":\"r1\",\"reportName\":\"第一期\","
                + "\"reportFileImgPath\":\"" + server.url() + "/r1.png\"}]}");
        openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent().putExtra("specialId", "s9")).setup().get();
        waitUntil(() -> "图片加载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // Errors that RxJava would otherwise pass to its global handler are collected here. The
        // finally block puts the default handler back, and an empty list shows that the download
        // click raised none.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            report.findViewById(net.melvono.yq.R.id.fab_down).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void theTwoPaneReportScreenOpenedForASpecialLoadsMoreOfThatSpecialOnly() throws Exception {
        server.answer("/special_report", "{\"code\":200,\"data\":{\"rows\":[{\"specialId\":\"s9\",\"specialTitle\":\"执行专项舆情专报\"}]}}");
        openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        SpecialReportActivity screen = Robolectric.buildActivity(SpecialReportActivity.class,
                new Intent().putExtra("specialId", "s9")).setup().get();
        View left = screen.findViewById(net.melvono.yq.R.id.refresh_left);
        waitUntil(() -> TrainingTest.find(left, "执行专项舆情专报") != null);

        // Clearing the requests makes the pull-up's request the only one recorded.
        server.requests().clear();
        pullUp(left);
        waitUntil(() -> lastRequest("/special_report") != null);
        String body = lastRequest("/special_report").body;
        // Loading more asks for page 2 and keeps the special's id.
        assertTrue(body, body.contains("\"pageNum\":2") && body.contains("\"specialId\":\"s9\""));
    }

    /** The two-pane special-report screen, which nothing in the module starts; the host may, with a specialId. */
    @Test
    public void theTwoPaneReportScreenListsTheSpecialAndTheReportsOfTheFirst() throws Exception {
        server.answer("/special_report", "{\"code\":200,\"data\":{\"rows\":[{\"specialId\":\"s9\",\"specialTitle\":\"执行专项舆情专报\",\"hits\":2}]}}");
        server.answer("/special_report/report/s9", "{\"code\":200,\"data\":[{\"reportId\":\"r1\",\"reportName\":\"第一期\",\"createtime\":\"2026-12-01\"}]}");
        openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        SpecialReportActivity screen = Robolectric.buildActivity(SpecialReportActivity.class,
                new Intent().putExtra("specialId", "s9")).setup().get();
        View panes = screen.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(panes, "执行专项舆情专报") != null);
        // A pre-draw pass is dispatched by hand so that the pane waiting on layout loads the
        // reports of the first special.
        panes.getViewTreeObserver().dispatchOnPreDraw();
        waitUntil(() -> TrainingTest.find(panes, "第一期") != null);
        assertTrue(lastRequest("/special_report").body.contains("\"specialId\":\"s9\""));
    }
}

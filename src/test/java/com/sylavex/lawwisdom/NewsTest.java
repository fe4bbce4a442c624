/*
 * Robolectric tests for the news, collection, training and search-feedback screens. Each test
 * answers backend paths with canned JSON, opens a screen with open, and reads what a list shows
 * through rows. rows lays the list out at exactly 1080 by 1920 and joins every TextView text it
 * finds depth-first, each followed by '|'. Most tests sign in through OtherScreensTest.signedIn
 * and then check both the listed text and the body or query sent for a path. Paging tests call
 * onLoadMoreRequested directly and replace the reply for the same path between calls, so the order
 * of server.answer and the load-more call decides which content each page gets.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.collection.MyNewCollectionActivity;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreActivity;
import com.sylavex.lawwisdom.mvp.news.MyZanActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingActivity;
import com.sylavex.lawwisdom.mvp.news.NewSubscribeActivity;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaHuaTiDetailActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSearchActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSearchResultActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginCaptchaAccoutActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginSucessActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsUpdateTelActivity;
import com.sylavex.lawwisdom.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingWebviewActivity;
import com.sylavex.lawwisdom.mvp.websearchfeedback.WebSearchFeedbackActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.mvp.websearchfeedback.WebSearchFeedbackDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, my collection, learning and training, and the online search-and-control feedback. */
public class NewsTest extends BackendTest {

    /**
     * Unlike MessagesTest.open, a null Intent is passed through unchanged, and every call in this
     * class passes a non-null one.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts shown in a list's rows once it is laid out. */
    static String rows(android.view.ViewGroup list) {
        // EXACTLY specs force the list to the full 1080 by 1920 size, so it binds only as many
        // rows as fit in 1920 pixels. Rows further down are not children, and their texts are not
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), texts);
        }
        return texts.toString();
    }

    static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Each text is followed by '|', so a check such as "新热点一|" matches only a text that
            // ends at that point.
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The colour a view's background image fills its corner with. */
    static int fill(View view) {
        // Reads the top-left pixel of the background bitmap. This throws ClassCastException if the
        // background is not a BitmapDrawable.
        return ((android.graphics.drawable.BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
    }

    /** The workbench tile 219 opens the feedback list; a case number opens its detail. */
    @Test
    public void webSearchFeedbackListsCasesWithTheirCounts() throws Exception {
        // count 1 with last 1 means a single page. The yxxxs value "12" is what the count label
        // waited for below has to show.
        server.answer("/getckfkcountShanghai", "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,"
                + "\"list\":[{\"ah\":\"(2026)示执1号\",\"yxxxs\":\"12\"}]}}");
        WebSearchFeedbackActivity screen = open(WebSearchFeedbackActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_case_search);
        waitUntil(() -> rows(list).contains("有效信息12条"));
        assertTrue(rows(list).contains("(2026)示执1号"));
        // The first request is form-encoded and asks for pageIndex=1.
        assertTrue(lastRequest("/getckfkcountShanghai").body.contains("pageIndex=1"));

        // Clicking the first laid-out row must start the detail screen with the case number as the
        // ah extra.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebSearchFeedbackDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("(2026)示执1号", detail.getStringExtra("ah"));
    }

    /** A case's feedback detail left before the server answers shows the answer's message and nothing else. */
    @Test
    public void webSearchFeedbackDetailLeftBeforeTheServerAnswers() throws Exception {
        // iserror true makes the detail request fail with a message, which the screen is expected
        // to show as a toast.
        server.answer("/getckfklistShanghai", "{\"iserror\":true,\"message\":\"查询失败\"}");
        // The user is saved before the screen is created. The finally block clears the static
        // bean, so it does not carry into later tests.
        AESSPUtils.saveString(Constants.USER_STR_SHANGHAI, "{\"user_id\":\"1001\"}");
        try {
            org.robolectric.android.controller.ActivityController<WebSearchFeedbackDetialActivity> detail = Robolectric.buildActivity(
                    WebSearchFeedbackDetialActivity.class, new Intent().putExtra("ah", "(2026)示执1号")).create();
            // The activity is destroyed right after create, so the reply arrives after the screen
            // is gone. The toast must still appear, and nothing must crash.
            detail.destroy();
            waitUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("查询失败"));
            assertTrue(lastRequest("/getckfklistShanghai").body.contains("ah="));
        } finally {
            com.sylavex.lawwisdom.Base.ContextApplicationLike.userInfoBeanShanghai = null;
        }
    }

    /** Tile 404 (in-app training) lists the courses; a course opens its H5 page. */
    @Test
    public void learningAndTrainingListsCourses() throws Exception {
        OtherScreensTest.signedIn();
        // The flag is set to false before the screen opens, so every run starts from the same
        // saved value.
        AESSPUtils.saveBoolean(Constants.GETTRAININGVERSION, false);
        server.answer("/customer/training/getTrainingMaterialList", "{\"code\":0,\"data\":{\"pages\":1,"
                + "\"records\":[{\"id\":\"7\",\"title\":\"执行实务课\",\"dianzan\":3,\"kanguo\":8}]}}");
        LearnintrainingActivity screen = open(LearnintrainingActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycle);
        waitUntil(() -> rows(list).contains("执行实务课"));
        // The course row shows kanguo 8, so "8" must be among its texts.
        assertTrue(rows(list).contains("8"));

        list.getChildAt(0).performClick();
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(LearnintrainingWebviewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("7", course.getStringExtra("id"));

        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).select(); // 在线考试
        // Idling the main looper lets the tab change take effect before the WebView is checked.
        // The second tab must show the WebView, with a URL ending in the onlineExam H5 route.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.webkit.WebView exam = screen.findViewById(R.id.webview);
        assertTrue(exam.isShown() && shadowOf(exam).getLastLoadedUrl().endsWith("/h5/#/onlineExam"));
    }

    /** 我的收藏 from the 我的 tab lists the saved news; a row opens the article. */
    @Test
    public void myCollectionListsTheSavedNews() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/pubnews/newsForApp/getNewsCollectDataForApp", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\","
                + "\"records\":[{\"id\":\"31\",\"title\":\"执行新闻一则\",\"author\":\"示例法院\",\"readCount\":\"5\",\"itemType\":0}]}}");
        MyNewCollectionActivity screen = open(MyNewCollectionActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_my_collection);
        waitUntil(() -> rows(list).contains("执行新闻一则"));
        assertTrue(lastRequest("/pubnews/newsForApp/getNewsCollectDataForApp").query.contains("userId=1001"));

        list.getChildAt(0).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("31", article.getStringExtra("newsId"));
    }

    /** Opens 我的点赞 once its first page of two, with one post, is listed. */
    private MyZanActivity openMyLikes(String path) throws Exception {
        OtherScreensTest.signedIn();
        // last 2 tells the screen that a second page exists. The two paging tests below then
        // answer that page differently.
        server.answer(path, "{\"iserror\":false,\"data\":{\"pageIndex\":1,\"last\":2,\"list\":[{\"id\":\"51\",\"title\":\"第一页的新闻\",\"type\":\"0\"}]}}");
        // The TYPE extra is passed as "1" for both likes tests, which share the
        // /api/findTabNewsListForApp path.
        MyZanActivity screen = open(MyZanActivity.class, new Intent().putExtra(MyZanActivity.TYPE, "1"));
        waitUntil(() -> rows(screen.findViewById(R.id.rv_news_zan)).contains("第一页的新闻"));
        return screen;
    }

    /** 我的点赞: a page that fails to load is asked for again on the next pull-up, not skipped. */
    @Test
    public void aFailedPageOfMyLikesIsAskedForAgain() throws Exception {
        String path = "/api/findTabNewsListForApp";
        MyZanActivity screen = openMyLikes(path);
        RecyclerView list = screen.findViewById(R.id.rv_news_zan);

        // The reply for the same path is replaced with an error before page 2 is asked for, so the
        // first load-more fails.
        server.answer(path, "{\"iserror\":true,\"message\":\"服务器繁忙\"}");
        screen.onLoadMoreRequested();
        // The test also waits until the latest dialog is no longer showing, so the failed request
        // has completed before the retry below asks again.
        waitUntil(() -> lastRequest(path).body.contains("pageIndex=2") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        server.answer(path, "{\"iserror\":false,\"data\":{\"pageIndex\":2,\"last\":2,\"list\":[{\"id\":\"52\",\"title\":\"第二页的新闻\",\"type\":\"0\"}]}}");
        screen.onLoadMoreRequested();
        waitUntil(() -> rows(list).contains("第二页的新闻"));
        assertTrue(rows(list).contains("第一页的新闻"));
    }

    /** 我的点赞: a later page that comes back empty keeps the posts already shown. */
    @Test
    public void anEmptyLaterPageKeepsMyLikes() throws Exception {
        String path = "/api/findTabNewsListForApp";
        MyZanActivity screen = openMyLikes(path);
        RecyclerView list = screen.findViewById(R.id.rv_news_zan);

        // The empty reply is for the last page (last 2). The screen may stop paging, but it must
        // not treat the whole list as empty.
        server.answer(path, "{\"iserror\":false,\"data\":{\"pageIndex\":2,\"last\":2,\"list\":[]}}");
        screen.onLoadMoreRequested();
        waitUntil(() -> lastRequest(path).body.contains("pageIndex=2") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rows(list), rows(list).contains("第一页的新闻"));
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
    }

    /** An article from 我的收藏 shows its counts; 点赞 is sent and counted. */
    @Test
    public void readingAnArticleAndLikingIt() throws Exception {
        OtherScreensTest.signedIn();
        // isLike is 0 and likerCount is 4, so one tap must send the like and raise the shown count
        // to 5.
        server.answer("/pubnews/newsForApp/getNewsStatices", "{\"code\":0,\"data\":{\"likerCount\":4,\"isLike\":0,"
                + "\"readerCount\":20,\"collectorCount\":2,\"forwardCount\":1}}");
        server.answer("/pubnews/newsForApp/doNewsLikerForApp", "{\"code\":0}");
        NewsDetailsActivity screen = open(NewsDetailsActivity.class, new Intent().putExtra("newsId", "31").putExtra("title", "我的收藏"));
        TextView likes = screen.findViewById(R.id.tv_news_likes);
        // The counts arrive after the screen opens, so the likes text is awaited before the read
        // count is read.
        waitUntil(() -> "4".contentEquals(likes.getText()));
        assertEquals("阅读  20", ((TextView) screen.findViewById(R.id.tv_news_reads_number)).getText().toString());

        likes.performClick();
        waitUntil(() -> "5".contentEquals(likes.getText()));
        String like = lastRequest("/pubnews/newsForApp/doNewsLikerForApp").body;
        // The like body is JSON carrying the news id from the Intent and the signed-in user's id.
        // The body is used as the failure message.
        assertTrue(like, like.contains("\"newsId\":\"31\"") && like.contains("\"userId\":\"1001\""));
    }

    /** A topic message opened from the home screen shows the topic page and marks the message read. */
    @Test
    public void exchangeAreaTopicFromAMessage() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/clue/sysmessage/updateIsReadById", "{\"code\":0}");
        // tast_str carries the base URL, and the screen must load it with "/17" appended. The
        // updateIsReadById value 505 must be posted as the form body id=505.
        Intent intent = new Intent().putExtra("tast_str", ExecuteConstants.TOPIC_DETAILL).putExtra("id", "17")
                .putExtra("isUpdate", true).putExtra("updateIsReadById", "505");
        ExchangeAreaHuaTiDetailActivity screen = open(ExchangeAreaHuaTiDetailActivity.class, intent);
        android.webkit.WebView page = screen.findViewById(R.id.wv_law_start);
        assertEquals(ExecuteConstants.TOPIC_DETAILL + "/17", shadowOf(page).getLastLoadedUrl());
        waitUntil(() -> lastRequest("/clue/sysmessage/updateIsReadById") != null);
        assertEquals("id=505", lastRequest("/clue/sysmessage/updateIsReadById").body);
    }

    /** The news user logs in with phone and password; the account is stored and the success screen opens. */
    @Test
    public void newsUserLogsInWithPassword() throws Exception {
        // The success reply carries the reader's name, which must end up in the string stored
        // under USER_NEWS_STR.
        server.answer("/api/loginUser", "{\"iserror\":false,\"message\":\"\",\"data\":{\"name\":\"读者甲\",\"photo\":\"\"}}");
        NewsLoginAccoutActivity screen = open(NewsLoginAccoutActivity.class, new Intent());
        ((android.widget.EditText) screen.findViewById(R.id.et_tel)).setText("13700000000");
        ((android.widget.EditText) screen.findViewById(R.id.et_password)).setText("pw1");
        ((android.widget.CheckBox) screen.findViewById(R.id.cb_select)).setChecked(true);
        screen.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(NewsLoginSucessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AESSPUtils.getString(Constants.USER_NEWS_STR, "").contains("读者甲"));
        String form = lastRequest("/api/loginUser").body;
        // The login form must carry the phone number as userCode, together with type=2.
        assertTrue(form, form.contains("userCode=13700000000") && form.contains("type=2"));
    }

    /** A code asked for on the news code login that the server answers with its timeout error shows that error. */
    @Test
    public void aCodeRequestAnsweredWithTheTimeoutErrorShowsTheError() throws Exception {
        // The error reply has errorCode timeout and a message. The message itself must become the
        // latest toast.
        server.answer("/api/getCodeOnly", "{\"iserror\":true,\"errorCode\":\"timeout\",\"message\":\"请求超时，请稍后再试\"}");
        NewsLoginCaptchaAccoutActivity screen = open(NewsLoginCaptchaAccoutActivity.class, new Intent());
        ((android.widget.EditText) screen.findViewById(R.id.et_tel)).setText("13700000000");
        screen.findViewById(R.id.bt_send_code).performClick();
        waitUntil(() -> "请求超时，请稍后再试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(lastRequest("/api/getCodeOnly").body.contains("tel=13700000000"));
    }

    /** Leaving the news code login while the countdown of a sent code runs does not crash the app. */
    @Test
    public void leavingTheCodeLoginDuringTheCountdown() throws Exception {
        // Three seconds of the countdown are run after the screen has been destroyed.
        leaveDuringCountdown(NewsLoginCaptchaAccoutActivity.class, 3);
    }

    /** A search from the news search box opens the result tabs, whose first tab lists the found news. */
    @Test
    public void newsSearchListsTheFoundNews() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/pubnews/newsTab/globalSearch", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":"
                + "[{\"id\":\"41\",\"title\":\"执行攻坚纪实\",\"author\":\"示例法院\",\"publishDate\":\"2026-12-01\",\"readCount\":\"9\"}]}}");
        NewsSearchActivity search = open(NewsSearchActivity.class, new Intent());
        assertTrue(ScreenViews.shows(search.findViewById(R.id.image_search), R.drawable.word_sousuo)
                && ScreenViews.shows(search.findViewById(R.id.search_delete), R.drawable.word_qingchu));
        TextView box = search.findViewById(R.id.searchView);
        box.setText("攻坚");
        // The keyboard's search action is fired directly. It must start the result screen with the
        // typed text as the search extra.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("攻坚", intent.getStringExtra("search"));

        NewsSearchResultActivity result = open(NewsSearchResultActivity.class, intent);
        assertTrue(ScreenViews.shows(result.findViewById(R.id.iv_back), R.drawable.word_fanhui));
        RecyclerView list = result.findViewById(R.id.rv_news);
        waitUntil(() -> rows(list).contains("执行攻坚纪实"));
        String body = lastRequest("/pubnews/newsTab/globalSearch").body;
        // The search request body is JSON, and the keyword is sent as keyWord.
        assertTrue(body, body.contains("\"keyWord\":\"攻坚\""));
    }

    /** Results opened while the saved flag still names 交流园地, a channel the user has not chosen, open on the first of their three tabs. */
    @Test
    public void searchResultsWithoutTheExchangeChannelOpenOnTheFirstTab() throws Exception {
        OtherScreensTest.signedIn();
        // The saved flag is true while no such channel is set up. The result screen must still
        // open with tab 0 of its three tabs selected.
        AESSPUtils.saveBoolean(Constants.isSelectJiaoliuyuandiSearch, true);
        server.answer("/pubnews/newsTab/globalSearch", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":[]}}");
        NewsSearchResultActivity result = open(NewsSearchResultActivity.class, new Intent().putExtra("search", "攻坚"));
        com.google.android.material.tabs.TabLayout tabs = result.findViewById(R.id.tab_search_result);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    /** A later page of the found news that comes back empty keeps the news already listed. */
    @Test
    public void anEmptyLaterPageKeepsTheFoundNews() throws Exception {
        OtherScreensTest.signedIn();
        StringBuilder news = new StringBuilder();
        // Builds 15 records with ids 61 to 615 and titles numbered 1 to 15. With that many rows,
        // the footer comes into view only below them.
        for (int i = 1; i <= 15; i++) {
            news.append(i > 1 ? "," : "").append("{\"id\":\"6").append(i).append("\",\"title\":\"执行攻坚纪实").append(i)
                    .append("\",\"author\":\"示例法院\",\"publishDate\":\"2026-12-01\",\"readCount\":\"9\"}");
        }
        server.answer("/pubnews/newsTab/globalSearch", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"2\",\"records\":[" + news + "]}}");
        // The static search text is set to the same keyword that is passed as the extra.
        NewsSearchActivity.SEARCH_TEXT = "攻坚";
        NewsSearchResultActivity result = open(NewsSearchResultActivity.class, new Intent().putExtra("search", "攻坚"));
        RecyclerView list = result.findViewById(R.id.rv_news);
        waitUntil(() -> rows(list).contains("执行攻坚纪实"));

        // The empty page-2 reply is registered before the footer comes into view and triggers the
        // request.
        server.answer("/pubnews/newsTab/globalSearch", "{\"code\":0,\"data\":{\"current\":\"2\",\"pages\":\"2\",\"records\":[]}}");
        // the footer, in view below the 15 rows, asks for page 2
        waitUntil(() -> rows(list).contains("我是有底线的"));
        // Row 15 still being listed shows that the empty page did not clear the rows already
        // loaded.
        assertTrue(rows(list), rows(list).contains("执行攻坚纪实15"));
        assertTrue(lastRequest("/pubnews/newsTab/globalSearch").body.contains("\"current\":\"2\""));
    }

    /** A leader's 查看更多 list asks again for a later page that failed, and shows each of its rows once. */
    @Test
    public void aLaterPageOfALeadersNewsIsAskedForAgainAndListedOnce() throws Exception {
        OtherScreensTest.signedIn();
        String path = "/pubnews/newsTab/leaderNewsList";
        StringBuilder news = new StringBuilder();
        // Builds ten records with ids 81 to 810 and titles numbered 1 to 10.
        for (int i = 1; i <= 10; i++) {
            news.append(i > 1 ? "," : "").append("{\"id\":\"8").append(i).append("\",\"title\":\"领导新闻").append(i).append("\",\"publishDate\":\"2026-12-01\"}");
        }
        server.answer(path, "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"2\",\"records\":[" + news + "]}}");
        com.sylavex.lawwisdom.mvp.news.activity.NewsHistorytopsMoreActivity screen = open(com.sylavex.lawwisdom.mvp.news.activity.NewsHistorytopsMoreActivity.class,
                new Intent().putExtra("lingdaoid", "L1"));
        RecyclerView list = screen.findViewById(R.id.rccycle);
        waitUntil(() -> rows(list).contains("领导新闻10"));

        // This overload answers with HTTP status 500, so the page-2 request fails at the HTTP
        // level as well as through its code field.
        server.answer(path, 500, "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        screen.onLoadMoreRequested();
        waitUntil(() -> lastRequest(path).body.contains("\"current\":\"2\"") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The retry reply reuses the ten records with their titles renamed, giving ten rows that
        // differ from page 1.
        server.answer(path, "{\"code\":0,\"data\":{\"current\":\"2\",\"pages\":\"2\",\"records\":[" + news.toString().replace("领导新闻", "第二页新闻") + "]}}");
        // Clearing the recorded requests means the wait below can only be met by the retry, not by
        // the failed request that would otherwise still be recorded.
        server.requests().clear();
        screen.onLoadMoreRequested();
        waitUntil(() -> lastRequest(path) != null && lastRequest(path).body.contains("\"current\":\"2\"") && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // 10 rows from page 1 plus 10 from the retried page 2 make 20. Any other count means the
        // failed attempt or the retry added rows wrongly.
        assertEquals(20, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The order form is fetched from the files host into local storage; once there it is not fetched again, and the screen says where it lies. */
    @Test
    public void theSavedOrderFormIsFoundInLocalStorage() throws Exception {
        // The files host path answers with a short body, which is compared byte for byte with the
        // downloaded file.
        server.answer("/microfilm/执行工作指导征订单.pdf", "%PDF-1.4 征订单");
        NewSubscribeActivity screen = open(NewSubscribeActivity.class, new Intent());
        java.io.File form = new java.io.File(com.sylavex.lawwisdom.utils.PathHolder.FILE_SUBSCRIBEPATH, "执行工作指导征订单.pdf");
        // The target folder must already exist once the screen is open, before any tap.
        assertTrue(form.getParentFile().isDirectory());
        screen.findViewById(R.id.tv_down).performClick();
        waitUntil(() -> "文件已保存至内部存储/lawinforce/征订单目录下".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("%PDF-1.4 征订单", new String(java.nio.file.Files.readAllBytes(form.toPath()), "UTF-8"));
        // The second tap comes more than two seconds after the first. A single recorded download
        // afterwards means the file already saved was used instead of being fetched again.
        Thread.sleep(2100);
        screen.findViewById(R.id.tv_down).performClick();
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("/microfilm/执行工作指导征订单.pdf")).count());
    }

    /** A followed court, tapped in the followed-courts list, shows its news. */
    @Test
    public void aFollowedCourtShowsItsNews() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/pubnews/newsFocus/focusCourtNews", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":"
                + "[{\"id\":\"42\",\"title\":\"邻区法院集中执行\",\"author\":\"邻区人民法院\",\"publishDate\":\"2026-12-02\",\"readCount\":\"3\"}]}}");
        // courtCode 130 must be sent in the JSON body as courtId.
        NewsMoreActivity screen = open(NewsMoreActivity.class, new Intent().putExtra("courtName", "邻区人民法院").putExtra("courtCode", "130"));
        RecyclerView list = screen.findViewById(R.id.rv_news_more);
        waitUntil(() -> rows(list).contains("邻区法院集中执行"));
        String body = lastRequest("/pubnews/newsFocus/focusCourtNews").body;
        assertTrue(body, body.contains("\"courtId\":\"130\""));
    }

    /** A tap on a followed court's read-count sort header reloads its news in that order. */
    @Test
    public void theReadSortHeaderReloadsTheNewsInThatOrder() throws Exception {
        OtherScreensTest.signedIn();
        server.answer("/pubnews/newsFocus/focusCourtNews", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":"
                + "[{\"id\":\"42\",\"title\":\"邻区法院集中执行\",\"author\":\"邻区人民法院\",\"publishDate\":\"2026-12-02\",\"readCount\":\"3\"}]}}");
        NewsMoreActivity screen = open(NewsMoreActivity.class, new Intent().putExtra("courtName", "邻区人民法院").putExtra("courtCode", "130"));
        waitUntil(() -> rows(screen.findViewById(R.id.rv_news_more)).contains("邻区法院集中执行"));
        // Tapping this header must trigger a second request, with sortType "2" and sortOrder "1".
        screen.findViewById(R.id.rl_read).performClick();
        waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("/pubnews/newsFocus/focusCourtNews")).count() == 2);
        String body = lastRequest("/pubnews/newsFocus/focusCourtNews").body;
        assertTrue(body, body.contains("\"sortType\":\"2\"") && body.contains("\"sortOrder\":\"1\""));
    }

    /** A followed court's news item that has no read count yet is listed with 0 reads. */
    @Test
    public void aNewsItemWithoutAReadCountIsListed() throws Exception {
        OtherScreensTest.signedIn();
        // This record has no readCount field, and the row's count text must fall back to "0".
        server.answer("/pubnews/newsFocus/focusCourtNews", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":"
                + "[{\"id\":\"43\",\"title\":\"邻区法院新闻\",\"author\":\"邻区人民法院\",\"publishDate\":\"2026-12-03\"}]}}");
        NewsMoreActivity screen = open(NewsMoreActivity.class, new Intent().putExtra("courtName", "邻区人民法院").putExtra("courtCode", "130"));
        RecyclerView list = screen.findViewById(R.id.rv_news_more);
        waitUntil(() -> rows(list).contains("邻区法院新闻"));
        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
    }

    /** The 资讯 tab of the home screen fetches all channels and the user's channels, shows them as tabs, and the first four headlines of the channel (a top, a three-picture, a left-picture and a video row) whole on the screen. */
    @Test
    public void newsHomeShowsTheUsersChannels() throws Exception {
        com.sylavex.lawwisdom.Base.ContextApplicationLike.isFirstNews = true;
        // The full channel list and the user's channel list share only 法院动态. The user's list of
        // two decides the tabs, with 法院动态 first.
        server.answer("/pubnews/newsTab/getAllTabsJudge", "{\"code\":0,\"data\":[{\"id\":\"1\",\"tabId\":\"11\",\"tabName\":\"法院动态\"},"
                + "{\"id\":\"2\",\"tabId\":\"12\",\"tabName\":\"理论研究\"}]}");
        server.answer("/pubnews/userTab/getUserTabs", "{\"code\":0,\"data\":[{\"id\":\"1\",\"tabId\":\"11\",\"tabName\":\"法院动态\"},"
                + "{\"id\":\"3\",\"tabId\":\"13\",\"tabName\":\"执行动态\"}]}");
        server.answer("/pubnews/newsForApp/selectPageVo", "{\"code\":0,\"data\":[{\"label\":\"工作动态\",\"value\":\"1\"},"
                + "{\"label\":\"典型案例\",\"value\":\"2\"},{\"label\":\"集中执行\",\"value\":\"3\"}]}");
        // A 320 by 180 PNG is written into the server's data directory, so the picture URLs below
        // resolve to a real image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", new java.io.File(server.dataDir(), "news.png"));
        String picture = server.url() + "/news.png";
        // The four field sets give records 1 to 4 a top flag, three comma-separated pictures in
        // content, a cover with isShowContentImg, and type 1 with a cover. Records 5 to 8 get none
        // of them.
        String[] kinds = {"\"top\":\"1\",", "\"type\":\"0\",\"content\":\"" + picture + "," + picture + "," + picture + "\",", // a top and a three-picture row
                "\"type\":\"0\",\"frontCoverImage\":\"" + picture + "\",\"isShowContentImg\":\"1\",", "\"type\":\"1\",\"frontCoverImage\":\"" + picture + "\","}; // a left-picture and a video row
        StringBuilder news = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            // i <= 4 picks kinds[i - 1]. For example, record 2 gets the three-picture content, id
            // 52 and title 执行新闻2.
            news.append(i > 1 ? "," : "").append("{").append(i <= 4 ? kinds[i - 1] : "").append("\"id\":\"5").append(i).append("\",\"title\":\"执行新闻").append(i)
                    .append("\",\"author\":\"示例法院\",\"publishDate\":\"2026-12-01\",\"readCount\":\"3\"}");
        }
        server.answer("/pubnews/newsTab/getCourtNewsListByTab", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":[" + news + "]}}");
        com.sylavex.lawwisdom.execute.home.ExecuteActivity home = HomeScreen.open();
        View tab = HomeScreen.tab(home, R.id.navigation_news).getView();
        com.google.android.material.tabs.TabLayout tabs = tab.findViewById(R.id.tab_channel);
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("法院动态", tabs.getTabAt(0).getText().toString());

        RecyclerView list = tab.findViewById(R.id.rv_news);
        // At least 8 items means every record has been bound. The adapter may count extra items
        // beyond the records.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 8);
        // The test waits for the picture in row 1, so the layout checked below is the one with the
        // image loaded.
        waitUntil(() -> ((android.widget.ImageView) list.getChildAt(1).findViewById(R.id.iv_three)).getDrawable() != null);
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int i = 0; i < 4; i++) { // the first four headlines whole on the screen, each in its row type
            // The view type of each of the first four rows is compared with the expected number
            // for that row, in record order.
            assertEquals(new int[] {5, 2, 10, 1}[i], list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
            TextView headline = list.getChildAt(i).findViewById(R.id.tv_title);
            assertEquals("执行新闻" + (i + 1), headline.getText().toString().trim());
            // getGlobalVisibleRect returns true, with a rect as tall as the view, only when the
            // headline is not clipped. That is what "whole on the screen" means here.
            assertTrue(headline.getGlobalVisibleRect(shown) && shown.height() == headline.getHeight());
        }

        tabs.getTabAt(1).select(); // 执行动态: its tags as chips, the picked one on its own colour
        RecyclerView chips = tab.findViewById(R.id.rv_news_dynamic_tab);
        // The test waits until the chip list has laid out exactly four chips.
        waitUntil(() -> chips.getChildCount() == 4);
        chips.getChildAt(2).performClick();
        // One second of main-looper time lets the effects of the chip click run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        int[] at = new int[2];
        // Each pass draws the decor view onto a 720 by 1280 canvas, which advances the pager's
        // scroll. The wait ends when the chip list's left edge reaches x 0.
        waitUntil(() -> { // the pager slides to the page as the screen is drawn
            home.getWindow().getDecorView().draw(canvas);
            chips.getLocationInWindow(at);
            return at[0] == 0;
        });
        for (int i = 0; i < 4; i++) {
            View chip = chips.getChildAt(i).findViewById(R.id.tv_tab);
            chip.getLocationInWindow(at);
            // A chip counts as picked when the corner pixel of its background matches that of chip
            // 2, the one clicked. Only chip 2 may match.
            boolean picked = fill(chip) == fill(chips.getChildAt(2).findViewById(R.id.tv_tab));
            // Each chip must be shown and must lie wholly inside the 720 by 1280 window. The
            // chip's text is used in the failure message.
            assertTrue(((TextView) chip).getText() + " is cut or not told apart", chip.isShown() && at[0] >= 0 && at[0] + chip.getWidth() <= 720
                    && at[1] >= 0 && at[1] + chip.getHeight() <= 1280 && (i == 2) == picked);
        }
    }

    /** The 推荐 channel's hot and pinned news, loaded again when a news article is closed, are listed once. */
    @Test
    public void theRecommendedTopNewsAreListedOnceAfterAnArticleIsClosed() throws Exception {
        com.sylavex.lawwisdom.Base.ContextApplicationLike.isFirstNews = true;
        server.answer("/pubnews/newsTab/getAllTabsJudge", "{\"code\":0,\"data\":[{\"id\":\"1\",\"tabId\":\"10\",\"tabName\":\"推荐\"}]}");
        server.answer("/pubnews/userTab/getUserTabs", "{\"code\":0,\"data\":[{\"id\":\"1\",\"tabId\":\"10\",\"tabName\":\"推荐\"}]}");
        String top = "{\"code\":0,\"data\":[{\"id\":\"71\",\"title\":\"置顶新闻\",\"isTopPosition\":\"1\"},"
                + "{\"id\":\"72\",\"title\":\"热点新闻一\",\"isTopPosition\":\"0\"},{\"id\":\"73\",\"title\":\"热点新闻二\",\"isTopPosition\":\"0\"}]}";
        // Of the three top entries, one has isTopPosition "1" and two have "0". The hot list is
        // expected to hold only the two with "0".
        server.answer("/pubnews/newsTab/topPosition", top);
        com.sylavex.lawwisdom.execute.home.ExecuteActivity home = HomeScreen.open();
        View tab = HomeScreen.tab(home, R.id.navigation_news).getView();
        RecyclerView page = tab.findViewById(R.id.rv_news_login_court);
        waitUntil(() -> page != null && rows(page).contains("热点新闻二"));
        RecyclerView hot = page.findViewById(R.id.rv_top_news);
        // rows is called only to lay the nested hot list out, so that its children exist to be
        // clicked.
        rows(hot);
        hot.getChildAt(1).performClick();

        // The reply is changed before the article closes, so the reload brings different titles
        // and a stale list can be told apart from a fresh one.
        server.answer("/pubnews/newsTab/topPosition", top.replace("热点新闻", "新热点"));
        // The article is built from the Intent the home screen started and taken through pause,
        // stop and destroy, which is how it is closed here.
        Robolectric.buildActivity(NewsDetailsActivity.class, HomeScreen.started()).setup().pause().stop().destroy();
        java.util.List<com.sylavex.lawwisdom.mvp.collection.bean.NewsRecommendTopListBean.DataBean> hotNews =
                ((com.sylavex.lawwisdom.mvp.news.adapter.NewsRecommendHotAdapter) hot.getAdapter()).getData();
        waitUntil(() -> hotNews.stream().anyMatch(news -> news.getTitle().startsWith("新热点")));
        // Two entries after the reload means the new entries replaced the old ones instead of
        // being added after them.
        assertEquals(2, hotNews.size());
        assertTrue(rows(hot), rows(hot).contains("新热点一|") && rows(hot).contains("新热点二|"));
    }

    /** A court below the user's top court, ticked in the followed-courts picker, is sent to be followed. */
    @Test
    public void aCourtTickedInThePickerIsFollowed() throws Exception {
        OtherScreensTest.signedIn();
        // focusTree/0 gives the top court 110, and the courts below it come from focusTree/110.
        server.answer("/pubnews/newsFocus/focusTree/0", "{\"code\":0,\"data\":[{\"courtId\":\"110\",\"courtName\":\"示例中级人民法院\",\"type\":1,\"grade\":\"1\"}]}");
        server.answer("/pubnews/newsFocus/focusTree/110", "{\"code\":0,\"data\":[{\"courtId\":\"130\",\"courtName\":\"邻区人民法院\",\"type\":1,\"grade\":\"2\"},"
                + "{\"courtId\":\"140\",\"courtName\":\"东区人民法院\",\"type\":1,\"grade\":\"2\"}]}");
        server.answer("/pubnews/newsFocus/saveFocusList", "{\"code\":0}");
        SelectAttentionCourtActivity screen = open(SelectAttentionCourtActivity.class, new Intent());
        RecyclerView tree = screen.findViewById(R.id.rv_add_expert);
        waitUntil(() -> rows(tree).contains("邻区人民法院"));
        // Only the first row's check box is ticked, and court 130 alone must be sent in the save
        // body.
        tree.getChildAt(0).findViewById(R.id.ivCheck).performClick();
        screen.findViewById(R.id.commit_selset_contacts).performClick();
        waitUntil(() -> lastRequest("/pubnews/newsFocus/saveFocusList") != null);
        String body = lastRequest("/pubnews/newsFocus/saveFocusList").body;
        assertTrue(body, body.contains("\"courtId\":\"130\"") && !body.contains("\"courtId\":\"140\""));
    }

    /** Leaving the phone-change screen while the code's countdown runs ends the countdown with the screen. */
    @Test
    public void leavingThePhoneChangeScreenDuringTheCountdown() throws Exception {
        // 61 seconds pass on the main looper after the phone-change screen has been destroyed.
        leaveDuringCountdown(NewsUpdateTelActivity.class, 61);
    }

    /** Sends a code to 13700000000 on the screen, leaves the screen while the countdown runs and lets the given seconds pass. */
    private void leaveDuringCountdown(Class<? extends Activity> type, int seconds) throws Exception {
        // The code request succeeds, so the screen goes on to start its countdown.
        server.answer("/api/getCodeOnly", "{\"iserror\":false,\"message\":\"\"}");
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, new Intent()).setup();
        Activity screen = controller.get();
        ((android.widget.EditText) screen.findViewById(R.id.et_tel)).setText("13700000000");
        TextView send = screen.findViewById(R.id.bt_send_code);
        send.performClick();
        // The button text changing to its resend form shows that the countdown is running before
        // the screen is left.
        waitUntil(() -> send.getText().toString().startsWith("重新发送("));
        // The screen is taken through its normal shutdown. Idling the main looper afterwards runs
        // any countdown work still posted, and a crash from that work fails the test.
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }
}

/*
 * Robolectric tests for the command video line screens, run against a stubbed backend. Each test
 * registers a JSON reply for an endpoint path, opens an activity and waits for rows or text to
 * appear. It then checks what the screen sent in its request bodies or in the Intent it started.
 * The cases helper builds paged case-list replies for the two case-picker tests. The last test
 * taps a line on the screen that lists commands and follows the lookup call to the meeting it
 * enters.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.hsuimodule.activity.VideoActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling.CallingListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.commandLineCase.CommandLineCaseActivity;
import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;
import com.sylavex.lawwisdom.view.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Command video lines (指挥连线) from the workbench tile. */
public class CommandLinesTest extends BackendTest {

    /**
     * Runs before every test, so each screen opens after MessagesTest.signIn has run.
     */
    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    @Test
    public void runningLinesAreListed() throws Exception {
        // One running line comes back, and the screen is expected to draw its vjudgename after the
        // "连线法官：" label.
        server.answer("/cl/command/lianxianForMyself", "{\"code\":0,\"data\":[{\"meetingId\":\"8001\",\"vcaseno\":\"(2026)示0101执3号\","
                + "\"vjudgename\":\"李法官\",\"tcreatetime\":\"2026-12-18 09:30\",\"vposition\":\"示例路1号\"}]}");
        CallingListActivity lines = open(CallingListActivity.class, null);

        waitUntil(() -> shows(lines, "连线法官：李法官"));
    }

    @Test
    public void noRunningLineSaysSo() throws Exception {
        // An empty data array must give the empty-state text rather than an empty list.
        server.answer("/cl/command/lianxianForMyself", "{\"code\":0,\"data\":[]}");
        CallingListActivity lines = open(CallingListActivity.class, null);

        waitUntil(() -> shows(lines, "没有正在进行的连线"));
    }

    /**
     * Builds a one-page getCaseList reply with one row per number: ah is "(2026)示执<n>号" and ajbs
     * is n, so cases("3417") gives one row "(2026)示执3417号" with count 1; no numbers gives an empty
     * list with count 0.
     */
    private static String cases(String... numbers) {
        StringBuilder list = new StringBuilder();
        for (String number : numbers) {
            // The comma goes before every row but the first, because the builder is empty only
            // before the first append.
            list.append(list.length() == 0 ? "" : ",").append("{\"ah\":\"(2026)示执").append(number).append("号\",\"ajbs\":\"").append(number).append("\"}");
        }
        // pageIndex and last are always 1, so paging comes only from the screen's own page count.
        return "{\"iserror\":false,\"data\":{\"count\":" + numbers.length + ",\"pageIndex\":1,\"last\":1,\"list\":[" + list + "]}}";
    }

    /** The command line's case picker: a search, then a tapped judge, each replace the rows with what they find. */
    @Test
    public void aSearchOrAJudgeReplacesThePickedCasesRows() throws Exception {
        server.answer("/api/getCaseList", cases("3301", "3417", "3555"));
        ArrayList<Node> judges = new ArrayList<>();
        judges.add(new Node("2002", "120", "李法官"));
        // The picker gets its judge grid from the "judge" extra, a list of Node; here it holds one
        // judge, 2002.
        CommandLineCaseActivity picker = open(CommandLineCaseActivity.class, new Intent().putExtra("judge", judges));
        ListView list = ((PullToRefreshListView) picker.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The adapter's count includes the list's header and footer views, so they are subtracted
        // to count only case rows.
        waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);

        // The reply is swapped before searching, so the search's request gets the one-row page.
        server.answer("/api/getCaseList", cases("3417"));
        SearchView search = picker.findViewById(R.id.searchView);
        // The keyboard's search action is fired on the SearchView's first child EditText, as
        // pressing the search key would.
        search.setEditText("3417");
        ((EditText) search.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        assertTrue(shows(picker, "(2026)示执3417号") && !shows(picker, "(2026)示执3555号"));
        // The search term travels in the keyWorld form field.
        assertTrue(lastRequest("/api/getCaseList").body.contains("keyWorld=3417"));

        server.answer("/api/getCaseList", cases("3555", "3601"));
        GridView grid = picker.findViewById(R.id.gv_lunch_command);
        // Tapping grid item 0 picks the only judge, whose id 2002 must appear as renyuanbiaoshi.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        waitUntil(() -> lastRequest("/api/getCaseList").body.contains("renyuanbiaoshi=2002"));
        waitUntil(() -> shows(picker, "(2026)示执3601号"));
        // Two rows, not 1 + 2 = 3, shows the judge's result replaced the searched row instead of
        // being appended.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    /** Each pull-up in the case picker asks for the page after the last one shown. */
    @Test
    public void eachPullUpAsksForTheNextPageOfCases() throws Exception {
        String[] numbers = new String[30];
        for (int i = 0; i < 30; i++) {
            numbers[i] = String.valueOf(3000 + i);
        }
        // A full first page of 30 rows, 3000 to 3029.
        server.answer("/api/getCaseList", cases(numbers));
        ArrayList<Node> judges = new ArrayList<>();
        judges.add(new Node("2002", "120", "李法官"));
        CommandLineCaseActivity picker = open(CommandLineCaseActivity.class, new Intent().putExtra("judge", judges));
        PullToRefreshListView pull = picker.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 30);

        // The pull-up listener is read from the library's private field and called directly
        // instead of faking a drag.
        PullToRefreshBase.OnRefreshListener2<ListView> up = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
        for (int i = 0; i < 30; i++) {
            numbers[i] = String.valueOf(4000 + i);
        }
        server.answer("/api/getCaseList", cases(numbers));
        up.onPullUpToRefresh(pull);
        // 60 rows means the second page was appended to the first, not swapped in.
        waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 60);
        // Clearing the recorded requests makes sure lastRequest can only find the request from the
        // next pull-up.
        server.requests().clear();
        up.onPullUpToRefresh(pull);
        waitUntil(() -> lastRequest("/api/getCaseList") != null);
        // With pages 1 and 2 shown, the next pull asks for page 3.
        assertTrue(lastRequest("/api/getCaseList").body.contains("pageIndex=3"));
    }

    /** 正在进行的连线 of the old home: a tapped line is looked up by its command id and its meeting is entered. */
    @Test
    public void aRunningLineIsJoined() throws Exception {
        // A second sign-in through MeetingTest runs on top of the MessagesTest one from loggedIn.
        MeetingTest.signIn();
        server.answer("/api/getCommandingList", "{\"iserror\":false,\"data\":{\"list\":[{\"pkCommand\":\"c1\",\"vcaseno\":\"(2026)示0101执3号\","
                + "\"vjudgename\":\"李法官\"},{\"pkCommand\":\"c2\",\"vcaseno\":\"(2026)示0101执4号\",\"vjudgename\":\"王法官\"}]}}");
        // The lookup by command id returns meeting 8002, which the tap must pass on to the video
        // screen.
        server.answer("/cl/command/commandLineList", "{\"code\":0,\"data\":[{\"meetingid\":\"8002\",\"meetingpassword\":\"4321\"}]}");
        CommandingActivity lines = open(CommandingActivity.class, null);
        waitUntil(() -> shows(lines, "连线法官：王法官"));

        ListView list = lines.findViewById(R.id.lv_commanding);
        // Position 1 is the second row, command c2 for 王法官, so the lookup must carry pk_command=c2
        // and not c1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent meeting = AppStartTest.nextStarted();
        assertEquals(VideoActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("8002", meeting.getStringExtra("meetingid"));
        assertTrue(lastRequest("/cl/command/commandLineList").body.contains("pk_command=c2"));
    }
}

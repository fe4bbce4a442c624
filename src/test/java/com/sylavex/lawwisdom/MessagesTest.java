/*
 * Robolectric tests that drive the message-centre screens against canned backend replies. Before
 * every test, signIn stores the sample user. Each test opens a screen with open, finds list rows
 * by their visible text through row and shows, and taps a row with tapRow to capture the Intent it
 * starts. That Intent then opens the next screen, as the app would. Assertions check what is
 * displayed and the query or body of the last request for a path. The view-search helpers measure
 * and lay out groups at a fixed 1080 by 1920 size before walking their children, so list rows
 * exist as views to be found.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageSendNoticeActivity;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.SystemInfoTypeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.SystemMeetingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningBaoQuanActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.NewLeaderMessageBoxActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.NewLeaderMessageBoxReplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre: notices, system messages and the leader mailbox, opened as the home screen opens them. */
public class MessagesTest extends BackendTest {

    /** The stored login of the sample user (what LoginNewPresent keeps). */
    static void signIn() {
        // The user id 1001 stored here is the value later tests expect in request queries, as
        // emnReceiveUserId=1001 for notices and userid=1001 for system messages.
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"user_info\":{\"id\":\"1001\","
                + "\"username\":\"judge\",\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":1,\"court\":{\"courtId\":\"120\",\"name\":\"示例区人民法院\",\"remarks\":\"示0101\",\"grade\":3}}}");
        // The token is kept a second time under "token", as token_type and access_token joined by
        // a space: "bearer t1".
        SpUtils.putString("token", "bearer t1");
        // Resets the static login bean so that no value set by an earlier test stays on
        // ContextApplicationLike.
        ContextApplicationLike.executeLoginBean = null;
    }

    /**
     * Runs before every test, so each test starts signed in as the sample user whatever the
     * previous test did.
     */
    @Before
    public void loggedIn() {
        signIn();
    }

    /**
     * setup takes the activity through create, start, resume and visible. A null Intent is
     * replaced by an empty one, so callers may pass null for screens that need no extras.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup().get();
    }

    /** Whether a visible TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops here instead of
        // matching text the user cannot see.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // This is a substring match: a TextView whose text contains the wanted text anywhere
        // counts, so a file name is found inside a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A measure spec of 0 is UNSPECIFIED with size 0. Measuring and then laying the group
            // out at 1080 by 1920 gives children sizes and positions, which is what makes a nested
            // RecyclerView create its row views.
            group.measure(0, 0);
            group.layout(0, 0, 1080, 1920);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first row of the first list on the screen that shows the text. */
    static View row(Activity activity, String text) {
        // The search starts from the window's decor view, so rows inside fragments or tab pages
        // are reached too.
        return row(activity.getWindow().getDecorView(), text);
    }

    static View row(View view, String text) {
        // A RecyclerView is laid out first so that its adapter's items become child views. The
        // first child whose subtree shows the text is returned, and lists nested inside rows are
        // not searched.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no list on the screen shows the text yet, which is why tapRow waits and asks
        // again.
        return null;
    }

    /** Taps the list row that shows the text and returns the screen it starts. */
    static Intent tapRow(Activity activity, String text) {
        // Rows appear only after the screen's data has loaded, so the search is retried until a
        // matching row exists.
        waitUntil(() -> row(activity, text) != null);
        row(activity, text).performClick();
        // peek leaves the started Intent queued, and the get below removes it, so a later tapRow
        // on the same activity does not see it again.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The view under root that shows exactly the text, or null. */
    static View withText(View root, String text) {
        // contentEquals compares the whole text, so unlike shows this needs an exact match, and it
        // does not check visibility.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void theHomeMessageTabOpensNoticesAndSystemMessages() {
        // The home screen opens with no Intent. Selecting the message item of the bottom
        // navigation creates the message-tab views the clicks below need.
        ExecuteActivity home = open(ExecuteActivity.class, null);
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_message);
        // The tab content is created after the selection, so the test waits for msg_item_ll
        // instead of reading it at once.
        waitUntil(() -> home.findViewById(R.id.msg_item_ll) != null);

        home.findViewById(R.id.msg_item_ll).performClick();
        // getNextStartedActivity consumes each started Intent, so the second assertion sees only
        // the Intent from the system-message click.
        assertEquals(MessageNoticeListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.system_msg_item_ll).performClick();
        assertEquals(SystemInfoTypeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceivedNoticeIsListedAndRead() throws Exception {
        // The list reply holds one record, with id n1. That id is what the detail request must
        // send as emnId.
        server.answer("/message/noticeMessage/getListPage", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":["
                + "{\"id\":\"n1\",\"emnTheme\":\"年终执行会议\",\"emnTime\":\"2026-12-01 09:00:00\",\"emnReceiveStatus\":\"0\"}]}}");
        MessageNoticeListActivity screen = open(MessageNoticeListActivity.class, null);

        // The detail reply is registered before the row is tapped, so it is ready when the detail
        // screen makes its request.
        server.answer("/message/noticeMessage/readAndGet", "{\"code\":0,\"data\":{\"emnTheme\":\"年终执行会议\",\"emnContent\":\"请各庭室于周五前报送\","
                + "\"emnTime\":\"2026-12-01 09:00:00\",\"emnUser\":\"执行局\",\"emnFile\":\"notice/agenda.pdf\",\"total\":3,\"readNumber\":1,\"unreadNumber\":2}}");
        // The Intent produced by tapping the row is passed straight to the detail screen, the way
        // the app would start it.
        MessageNoticeRevicerDetailActivity detail = open(MessageNoticeRevicerDetailActivity.class, tapRow(screen, "年终执行会议"));
        waitUntil(() -> shows(detail, "请各庭室于周五前报送"));
        // The attachment is found by the file-name part of emnFile, "agenda.pdf". Tapping it must
        // start the file viewer with HTTPIMAGEURL put in front of the stored relative path.
        Intent preview = tapRow(detail, "agenda.pdf");
        assertEquals(FileDisplayActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Constants.HTTPIMAGEURL + "notice/agenda.pdf", preview.getStringExtra("path"));
        assertTrue(lastRequest("/message/noticeMessage/readAndGet").query.contains("emnId=n1"));
        // The list request must carry the id 1001 set in signIn and emnType=0. The list of all
        // requests is used as the failure message, to show what was actually sent.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(request -> request.path.endsWith("getListPage")
                && request.query.contains("emnReceiveUserId=1001") && request.query.contains("emnType=0")));
    }

    @Test
    public void systemMessageCategoriesOpenTheirMessages() throws Exception {
        // The category reply holds one category of type "3". Tapping it must pass "3" on as the
        // type extra, and the message list then sends it as types=3.
        server.answer("/clue/sysmessage/getMessageByList", "{\"code\":0,\"data\":[{\"type\":\"3\",\"messageType\":\"3\","
                + "\"headline\":\"会议通知\",\"content\":\"执行局例会\",\"date\":\"2026-12-01 09:00:00\",\"ifStick\":\"0\",\"ifUnread\":\"2\"}]}");
        server.answer("/clue/sysmessage/getMessageByTypeUseridapp", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"records\":["
                + "{\"id\":\"m1\",\"sourceId\":\"s1\",\"messageType\":1,\"title\":\"周五视频会议\",\"content\":\"请准时参加\","
                + "\"date\":\"2026-12-04 14:00:00\",\"isRead\":\"0\"}]}}");
        SystemInfoTypeActivity types = open(SystemInfoTypeActivity.class, null);

        Intent meetings = tapRow(types, "会议通知");
        assertEquals("3", meetings.getStringExtra("type"));
        SystemMeetingActivity list = open(SystemMeetingActivity.class, meetings);
        waitUntil(() -> shows(list, "周五视频会议"));
        String query = lastRequest("/clue/sysmessage/getMessageByTypeUseridapp").query;
        // userid=1001 traces back to user_info.id in signIn. The query is used as the failure
        // message.
        assertTrue(query, query.contains("userid=1001") && query.contains("types=3"));
    }

    @Test
    public void aLeaderMailboxReportIsAnswered() throws Exception {
        // The report reply holds one report, with id r7. That id must come back as sourceid in the
        // reply body.
        server.answer("/clue/exreport/getlist", "{\"code\":0,\"data\":{\"pages\":\"1\",\"total\":\"1\",\"records\":["
                + "{\"id\":\"r7\",\"anhao\":\"(2026)示0101执12号\",\"createTime\":\"2026-12-02\",\"reportDetails\":\"被执行人有车辆\"}]}}");
        server.answer("/clue/exreportreply", "{\"code\":0,\"msg\":\"ok\"}");
        NewLeaderMessageBoxActivity box = open(NewLeaderMessageBoxActivity.class, null);

        NewLeaderMessageBoxReplyActivity report = open(NewLeaderMessageBoxReplyActivity.class, tapRow(box, "(2026)示0101执12号"));
        assertTrue(shows(report, "被执行人有车辆"));
        // The reply button opens an AlertDialog. getLatestDialog fetches it so that its text field
        // and positive button can be driven.
        report.findViewById(R.id.tv_reply).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("已安排查封");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The body is read only after the reply screen starts finishing, which the test takes as
        // the point where the reply request has been sent.
        waitUntil(report::isFinishing);
        String body = lastRequest("/clue/exreportreply").body;
        assertTrue(body, body.contains("\"replyDetails\":\"已安排查封\"") && body.contains("\"sourceid\":\"r7\""));
    }

    @Test
    public void theLeaderMailboxListsItsNextPageOnce() throws Exception {
        // pages is "2", so after the first page the screen asks for current=2. The same one-record
        // reply answers both requests, so exactly two rows are expected: one per page, with none
        // repeated.
        server.answer("/clue/exreport/getlist", "{\"code\":0,\"data\":{\"pages\":\"2\",\"total\":\"2\",\"records\":["
                + "{\"id\":\"r7\",\"anhao\":\"(2026)示0101执12号\",\"createTime\":\"2026-12-02\",\"reportDetails\":\"被执行人有车辆\"}]}}");
        NewLeaderMessageBoxActivity box = open(NewLeaderMessageBoxActivity.class, null);

        waitUntil(() -> server.requests().stream().anyMatch(request -> String.valueOf(request.query).contains("current=2"))
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) box.findViewById(R.id.recycle)).getAdapter()).getData().size() == 2); // one row from each page
    }

    @Test
    public void aDeadlineWarningLeftBeforeItsReplyDoesNotCrash() throws Exception {
        // The single message is expected, when tapped, to start DeadLineWarningBaoQuanActivity.
        // That screen is then built from the Intent the tap produced.
        server.answer("/clue/sysmessage/getMessageByTypeUseridapp", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"records\":["
                + "{\"id\":\"m3\",\"sourceId\":\"s3\",\"messageType\":331,\"title\":\"保全即将到期\",\"isRead\":\"1\"}]}}");
        server.answer("/clue/sysmessagepreservation/getInfoBySourceId", "{\"code\":0,\"data\":{\"anhao\":\"(2026)示0101执12号\",\"content\":\"保全还剩15天到期\"}}");
        SystemMeetingActivity list = open(SystemMeetingActivity.class, new Intent().putExtra("type", "33"));
        Intent warning = tapRow(list, "保全即将到期");

        // The activity is only created and then destroyed, so it is gone before its info request
        // is answered, which is the case under test.
        Robolectric.buildActivity(DeadLineWarningBaoQuanActivity.class, warning).create().destroy();
        waitUntil(() -> lastRequest("/clue/sysmessagepreservation/getInfoBySourceId") != null);
        // 25 rounds of idling the main looper with a 20 ms sleep give about half a second for the
        // late reply to be delivered to the destroyed screen. A crash during that delivery fails
        // the test.
        for (int i = 0; i < 25; i++) { // the reply comes back to the closed screen
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(lastRequest("/clue/sysmessagepreservation/getInfoBySourceId").query.contains("sourceId=s3"));
    }

    /** 发通知 from the notice list: a person picked on the people tab gets the notice with its subject and text. */
    @Test
    public void aNoticeIsPublishedToAPickedPerson() throws Exception {
        // The contact reply holds one person, with code 2001. Picking that person must put
        // receives=2001 in the saved notice.
        server.answer("/admin/addressListController/getUserTreeByIdForApp", "{\"code\":0,\"data\":[{\"code\":\"2001\",\"name\":\"赵丙\",\"type\":3,\"grade\":\"3\",\"online\":true}]}");
        server.answer("/message/noticeMessage/saveNotice", "{\"code\":0,\"msg\":\"ok\"}");
        MessageNoticeListActivity notices = open(MessageNoticeListActivity.class, null);
        notices.findViewById(R.id.tv_send_notice).performClick();
        AddNoticeActivity pick = open(AddNoticeActivity.class, shadowOf(notices).getNextStartedActivity());
        ((androidx.viewpager.widget.ViewPager) pick.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitUntil(() -> row(pick, "赵丙") != null);
        // The click goes to the row's llParent child, not to the row view itself.
        row(pick, "赵丙").findViewById(R.id.llParent).performClick();
        pick.findViewById(R.id.commit_selset_contacts).performClick();
        MessageSendNoticeActivity send = open(MessageSendNoticeActivity.class, shadowOf(pick).getNextStartedActivity());
        ((EditText) send.findViewById(R.id.et_theme_content)).setText("周五例会");
        ((EditText) send.findViewById(R.id.et_notice_content)).setText("请准时参加");
        // The title bar keeps its right menu view in a private field. It is read by reflection
        // from the top_view instance and clicked to publish the notice.
        java.lang.reflect.Field menu = TopViewRightTextLayout.class.getDeclaredField("mRightMenu");
        menu.setAccessible(true);
        ((View) menu.get(send.findViewById(R.id.top_view))).performClick();

        waitUntil(() -> lastRequest("/message/noticeMessage/saveNotice") != null);
        // The body is form-encoded, so it is URL-decoded as UTF-8 before the non-ASCII field
        // values are matched.
        String form = java.net.URLDecoder.decode(lastRequest("/message/noticeMessage/saveNotice").body, "UTF-8");
        assertTrue(form, form.contains("receives=2001") && form.contains("emnTheme=周五例会") && form.contains("emnContent=请准时参加"));
    }
}

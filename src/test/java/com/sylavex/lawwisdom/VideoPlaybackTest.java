/*
 * Two tests for the recorded-video screens, both fed canned iserror-format answers after signing
 * in. The first checks that a recorded conference is listed with the parties' labels and that the
 * request names the signed-in judge. The second opens the trace list and the history line list
 * against the same row, presses each one's chain button, and checks the chain-record popup it
 * raises and the request behind it.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceListActivity;
import com.sylavex.lawwisdom.mvp.health.HistoryMainLineListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.videoBack.VideoPlayBackActivity;
import com.sylavex.lawwisdom.update.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recorded videos (视频回放): the conferences the judge took part in. */
public class VideoPlaybackTest extends BackendTest {

    @Test
    public void recordedConferencesAreListed() throws Exception {
        MessagesTest.signIn();
        // One recorded meeting. Only the executed party, judge and case fields are checked on
        // screen.
        server.answer("/api/getHistoryMeeting", "{\"iserror\":false,\"data\":{\"count\":1,\"pageIndex\":1,\"last\":1,\"list\":[{\"pkCommand\":\"c1\","
                + "\"vcaseno\":\"(2026)示0101执2号\",\"vjudgename\":\"张法官\",\"vexecutepsn\":\"某公司\",\"veventdesc\":\"现场查封\","
                + "\"tcreatetime\":\"2026-12-03 15:00\",\"videopath\":\"/v/c1.mp4\"}]}}");
        VideoPlayBackActivity videos = open(VideoPlayBackActivity.class, null);

        waitUntil(() -> shows(videos, "被执行人：某公司") && shows(videos, "参会法官：张法官"));
        // The request body is form data carrying the signed-in judge's id.
        assertTrue(lastRequest("/api/getHistoryMeeting").body.contains("pk_judge=1001"));
    }

    /** The trace list's and the history line list's chain button pops up the recording's chain record. */
    @Test
    public void aRecordingsChainRecordPopsUpFromTheTraceLists() throws Exception {
        MessagesTest.signIn();
        // With the stored qkl flag set to "yes", the chain button is expected visible, which is
        // checked below.
        SpUtils.putString("qkl", "yes");
        // One row, shared by both list screens, with blockChainState "Y".
        String rows = "{\"iserror\":false,\"data\":{\"count\":1,\"pageIndex\":1,\"last\":1,\"list\":[{\"vcaseno\":\"(2026)示0101执5号\","
                + "\"vjudgename\":\"张法官\",\"videopath\":\"/v/t1.mp4\",\"blockChainState\":\"Y\"}]}}";
        server.answer("/api/getLeaveTraceList", rows);
        server.answer("/api/getHistoryCommand", rows);
        server.answer("/api/getBlockChainDetail", "{\"iserror\":false,\"data\":{\"anhao\":\"(2026)示0101执5号\",\"blockchainUrl\":\"/v/t1.mp4\","
                + "\"uploadTime\":\"2026-12-05 10:00\",\"blockchainHash\":\"9f2c\",\"blockchainUniformity\":\"一致\"}}");
        // Both screens are opened up front and checked in turn by the loop.
        Activity[] lists = {open(LeaveTraceListActivity.class, null), open(HistoryMainLineListActivity.class, null)};
        for (Activity list : lists) {
            // The popup shown before the click is kept, so the wait below detects a new one and
            // not the first list's popup.
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            waitUntil(() -> shows(list, "(2026)示0101执5号"));
            assertEquals(View.VISIBLE, list.findViewById(R.id.tv_chain).getVisibility());
            list.findViewById(R.id.tv_chain).performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertTrue(shows(popup, "上链时间：2026-12-05 10:00") && shows(popup, "文件内容：视频") && shows(popup, "9f2c"));
            // The body is form-encoded, so each slash of the video path appears as %2F.
            assertEquals("path=%2Fv%2Ft1.mp4", lastRequest("/api/getBlockChainDetail").body);
        }
        // The first list's chain button reads as the label for viewing the chain record.
        assertTrue(shows(lists[0], "查看上链信息"));
    }
}

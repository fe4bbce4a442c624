package com.sylavex.lawwisdom;

import android.content.Intent;
import android.widget.ListView;

import com.sylavex.hsuimodule.activity.VideoActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling.CallingListActivity;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Command video lines (指挥连线) from the workbench tile. */
public class CommandLinesTest extends BackendTest {

    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    @Test
    public void runningLinesAreListed() throws Exception {
        server.answer("/cl/command/lianxianForMyself", "{\"code\":0,\"data\":[{\"meetingId\":\"8001\",\"vcaseno\":\"(2026)示0101执3号\","
                + "\"vjudgename\":\"李法官\",\"tcreatetime\":\"2026-12-18 09:30\",\"vposition\":\"示例路1号\"}]}");
        CallingListActivity lines = open(CallingListActivity.class, null);

        waitUntil(() -> shows(lines, "连线法官：李法官"));
    }

    @Test
    public void noRunningLineSaysSo() throws Exception {
        server.answer("/cl/command/lianxianForMyself", "{\"code\":0,\"data\":[]}");
        CallingListActivity lines = open(CallingListActivity.class, null);

        waitUntil(() -> shows(lines, "没有正在进行的连线"));
    }

    /** 正在进行的连线 of the old home: a tapped line is looked up by its command id and its meeting is entered. */
    @Test
    public void aRunningLineIsJoined() throws Exception {
        MeetingTest.signIn();
        server.answer("/api/getCommandingList", "{\"iserror\":false,\"data\":{\"list\":[{\"pkCommand\":\"c1\",\"vcaseno\":\"(2026)示0101执3号\","
                + "\"vjudgename\":\"李法官\"},{\"pkCommand\":\"c2\",\"vcaseno\":\"(2026)示0101执4号\",\"vjudgename\":\"王法官\"}]}}");
        server.answer("/cl/command/commandLineList", "{\"code\":0,\"data\":[{\"meetingid\":\"8002\",\"meetingpassword\":\"4321\"}]}");
        CommandingActivity lines = open(CommandingActivity.class, null);
        waitUntil(() -> shows(lines, "连线法官：王法官"));

        ListView list = lines.findViewById(R.id.lv_commanding);
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent meeting = AppStartTest.nextStarted();
        assertEquals(VideoActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("8002", meeting.getStringExtra("meetingid"));
        assertTrue(lastRequest("/cl/command/commandLineList").body.contains("pk_command=c2"));
    }
}

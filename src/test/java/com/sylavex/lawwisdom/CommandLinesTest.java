package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling.CallingListActivity;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;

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
}

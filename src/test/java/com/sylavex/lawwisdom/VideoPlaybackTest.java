package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.mvp.mainFragment.videoBack.VideoPlayBackActivity;

import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;

/** Recorded videos (视频回放): the conferences the judge took part in. */
public class VideoPlaybackTest extends BackendTest {

    @Test
    public void recordedConferencesAreListed() throws Exception {
        MessagesTest.signIn();
        server.answer("/api/getHistoryMeeting", "{\"iserror\":false,\"data\":{\"count\":1,\"pageIndex\":1,\"last\":1,\"list\":[{\"pkCommand\":\"c1\","
                + "\"vcaseno\":\"(2026)示0101执2号\",\"vjudgename\":\"张法官\",\"vexecutepsn\":\"某公司\",\"veventdesc\":\"现场查封\","
                + "\"tcreatetime\":\"2026-12-03 15:00\",\"videopath\":\"/v/c1.mp4\"}]}}");
        VideoPlayBackActivity videos = open(VideoPlayBackActivity.class, null);

        waitUntil(() -> shows(videos, "被执行人：某公司") && shows(videos, "参会法官：张法官"));
        assertTrue(lastRequest("/api/getHistoryMeeting").body.contains("pk_judge=1001"));
    }
}

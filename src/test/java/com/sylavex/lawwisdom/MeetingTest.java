package com.sylavex.lawwisdom;

import android.content.Intent;

import com.sylavex.hsuimodule.activity.VideoActivity;
import com.sylavex.lawwisdom.activitys.ComandLineNoticActivity;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

import org.junit.Test;
import com.sylavex.lawwisdom.mvp.live.HLiveActivity;
import android.view.View;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Video meetings: the login starts the meeting SDK, and an accepted invitation joins the meeting. */
public class MeetingTest extends BackendTest {

    /** Logs in on the login screen, which starts the meeting SDK and signs in to the meeting server. */
    static void signIn() throws Exception {
        ExecuteActivity.isHSVideoSDKInit = false;
        Login.serveCourtsAndToken();
        server.answer("/user/login", "{\"success\":true,\"sessionId\":\"s1\",\"user\":{\"userName\":\"120judge\",\"displayName\":\"张法官\"}}");
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        waitUntil(() -> ExecuteActivity.isHSVideoSDKInit);
        AppStartTest.nextStarted();
    }

    @Test
    public void afterLoginAnAcceptedInvitationOpensTheMeeting() throws Exception {
        signIn();
        String login = lastRequest("/user/login").body;
        assertTrue(login, login.contains("\"userName\":\"120judge\"") && login.contains("\"password\":\"secret\""));

        ShadowMediaPlayer.setMediaInfoProvider(ringTone -> new ShadowMediaPlayer.MediaInfo());
        CommandItemBean invitation = new CommandItemBean();
        invitation.source = 14;
        invitation.content = "李法官";
        invitation.mettingId = "9001";
        invitation.mettingPassword = "1234";
        ComandLineNoticActivity notice = Robolectric.buildActivity(ComandLineNoticActivity.class,
                new Intent().putExtra("CommandItemBean", invitation)).setup().get();
        notice.findViewById(R.id.lay_command_accept).performClick();

        Intent meeting = AppStartTest.nextStarted();
        assertEquals(VideoActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("9001", meeting.getStringExtra("meetingid"));
        assertEquals("120judge", meeting.getStringExtra("username"));
    }

    @Test
    public void theLiveListShowsTheServersBroadcasts() throws Exception {
        signIn();
        server.answer("/live/list", "{\"success\":true,\"data\":{\"totleCount\":1,\"lives\":[{\"meetingId\":\"9002\","
                + "\"meetingName\":\"执行公开直播\",\"createdDisplayName\":\"张法官\"}]}}");
        HLiveActivity live = Robolectric.buildActivity(HLiveActivity.class).setup().get();

        View list = live.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(list, "会议名称：执行公开直播") != null);
    }
}

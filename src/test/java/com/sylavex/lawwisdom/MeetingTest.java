package com.sylavex.lawwisdom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sylavex.hsuimodule.activity.LiveActivity;
import com.sylavex.hsuimodule.activity.VideoActivity;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.activitys.ComandLineNoticActivity;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.SplashActivity;
import com.sylavex.lawwisdom.activitys.UploadLogActivity;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.home.ExecuteMeetingForegroundActivity;
import com.sylavex.lawwisdom.mvp.live.HLiveActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

import io.moquette.broker.Server;
import java.time.Duration;
import java.util.Properties;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video meetings and live broadcasts (meeting SDK, its screens, REST client and MQTT control channel), from the login that starts the SDK. */
public class MeetingTest extends BackendTest {
    /** The meeting server's MQTT settings (the SDK keeps them until logout): the broker that M-8 starts. */
    static final String MQTT = "{\"success\":true,\"data\":{\"ip\":\"127.0.0.1:18932\",\"clientid\":\"c120\",\"username\":\"u\",\"password\":\"p\",\"topic\":\"hs\"}}";

    /** Logs in on the login screen, which starts the meeting SDK and signs in to the meeting server. */
    static void signIn() throws Exception {
        ExecuteActivity.isHSVideoSDKInit = false;
        Login.serveCourtsAndToken();
        server.answer("/user/login", "{\"success\":true,\"sessionId\":\"s1\",\"user\":{\"userName\":\"120judge\",\"displayName\":\"张法官\"}}");
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        waitUntil(() -> ExecuteActivity.isHSVideoSDKInit);
        AppStartTest.nextStarted();
    }

    /** Accepts the invitation to meeting 9001 on the command notice that a meeting push opens. */
    static void acceptInvitation() {
        ShadowMediaPlayer.setMediaInfoProvider(ringTone -> new ShadowMediaPlayer.MediaInfo());
        CommandItemBean invitation = new CommandItemBean();
        invitation.source = 14;
        invitation.content = "李法官";
        invitation.mettingId = "9001";
        invitation.mettingPassword = "1234";
        ComandLineNoticActivity notice = Robolectric.buildActivity(ComandLineNoticActivity.class,
                new Intent().putExtra("CommandItemBean", invitation)).setup().get();
        notice.findViewById(R.id.lay_command_accept).performClick();
    }

    @Test
    public void afterLoginAnAcceptedInvitationOpensTheMeeting() throws Exception {
        server.answer("/config/services", "{\"success\":true,\"data\":{\"xiaoyuConfig\":{\"serviceUrl\":\"http://127.0.0.1:18931\",\"enterpriseId\":\"e1\"}}}");
        signIn();
        String login = lastRequest("/user/login").body;
        assertTrue(login, login.contains("\"userName\":\"120judge\"") && login.contains("\"password\":\"secret\""));

        // the meeting server reports the invitation; the SDK shows the command notice
        server.answer("/session/events", "{\"success\":true,\"data\":{\"invited\":[{\"meetingId\":\"9001\",\"password\":\"1234\","
                + "\"meetingName\":\"周例会\",\"inviter\":\"130judge\",\"inviterDisplayName\":\"李法官\"}]}}");
        Intent invitation = AppStartTest.nextStarted();
        server.answer("/session/events", "{\"success\":true,\"data\":{}}");
        assertEquals(ComandLineNoticActivity.class.getName(), invitation.getComponent().getClassName());
        ShadowMediaPlayer.setMediaInfoProvider(ringTone -> new ShadowMediaPlayer.MediaInfo());
        ComandLineNoticActivity notice = Robolectric.buildActivity(ComandLineNoticActivity.class, invitation).setup().get();
        assertEquals("李法官邀请你加入会议", HomeScreen.text(notice.getWindow().getDecorView(), R.id.tv_command_content));
        notice.findViewById(R.id.lay_command_accept).performClick();

        Intent meeting = AppStartTest.nextStarted();
        assertEquals(VideoActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("9001", meeting.getStringExtra("meetingid"));
        assertEquals("周例会", meeting.getStringExtra("title"));
        assertEquals("120judge", meeting.getStringExtra("username"));

        server.answer("/config/mqtt", MQTT); // M-2: joined, the meeting's creator gets 结束会议 in the hang-up dialog
        server.answer("/meeting/join", "{\"success\":true,\"data\":{\"mode\":\"normal\"}}");
        server.answer("/mctrl/join", "{\"success\":true}");
        server.answer("/live/info", "{\"success\":true,\"data\":{\"createdUserName\":\"120judge\"}}");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, meeting).setup().get();
        waitUntil(() -> com.sylavex.hssdk.sdk.HeySdk.getVideoCtrl().isMeetingLive());
        assertTrue(ScreenViews.shows(video.findViewById(R.id.img_back_title), R.drawable.word_fanhui)); // the title bar's back reads 返回
        video.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        android.widget.TextView end = ShadowDialog.getLatestDialog().findViewById(R.id.txt_end_com);
        assertTrue(end.isShown() && end.getText().toString().equals("结束会议"));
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

    /** The 进入直播 label of a broadcast that is live opens it for watching. */
    @Test
    public void theEnterLiveLabelOpensTheBroadcast() throws Exception {
        signIn();
        server.answer("/live/list", "{\"success\":true,\"data\":{\"lives\":[{\"meetingId\":\"9002\",\"meetingName\":\"执行公开直播\",\"liveStatus\":\"living\"}]}}");
        View list = Robolectric.buildActivity(HLiveActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(list, "进入直播") != null);
        TrainingTest.find(list, "进入直播").performClick();

        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(watch != null && LiveActivity.class.getName().equals(watch.getComponent().getClassName()) && "9002".equals(watch.getStringExtra("meetingid")));
    }

    /** M-3: an instant meeting is created on the meeting server with the invitees and then entered; a reservation sends its creator and name, its change the meeting's id. */
    @Test
    public void anInstantMeetingIsCreatedAndEntered() throws Exception {
        signIn();
        server.answer("/meeting/create", "{\"success\":true,\"data\":{\"meetingId\":\"9003\",\"password\":\"5678\"}}");
        HSVideoSDK.getInstance().startInstantMeeting("120judge", new String[]{"130clerk"}, 0, true, null);

        Intent meeting = AppStartTest.nextStarted();
        assertEquals("9003", meeting.getStringExtra("meetingid"));
        assertEquals("即时会议", meeting.getStringExtra("title"));
        String create = lastRequest("/meeting/create").body;
        assertTrue(create, create.contains("\"createdUser\":\"120judge\"") && create.contains("\"invitedUsers\":[\"130clerk\"]"));

        android.text.format.Time start = new android.text.format.Time();
        start.set(0, 0, 9, 19, 11, 2026);
        HSVideoSDK.getInstance().createReservationMeeting("周例会", "5678", start, start, new String[]{"130clerk"}, 0);
        HSVideoSDK.getInstance().modifyReserveMeeting("9005", "5678", start, start, new String[]{"130clerk"}, 0);
        waitUntil(() -> lastRequest("/meeting/reserve") != null && lastRequest("/meeting/update") != null);
        String reserve = lastRequest("/meeting/reserve").body;
        String update = lastRequest("/meeting/update").body;
        assertTrue(reserve, reserve.contains("\"createdUser\":\"120judge\",\"meetingName\":\"周例会\",\"startTime\":\"2026-12-19 09:00\""));
        assertTrue(update, update.startsWith("{\"meetingId\":\"9005\",\"startTime\"") && !update.contains("5678"));
    }

    /** M-5: the invitees' mobiles are looked up in the address book and sent the meeting's SMS. */
    @Test
    public void inviteesAreSentTheMeetingBySms() throws Exception {
        signIn();
        server.answer("/addr/indexUsers", "{\"success\":true,\"data\":[{\"mobile\":\"13900000001\"},{\"mobile\":\"13900000002\"}]}");
        HSVideoSDK.getInstance().sendMessage(new String[]{"130clerk", "140clerk"}, "9004", "1234", "周例会", "2026-12-19 09:00", null);

        waitUntil(() -> lastRequest("/notify/sms") != null);
        String sms = lastRequest("/notify/sms").body;
        assertTrue(sms, sms.contains("\"PhoneNumbers\":\"13900000001,13900000002\"") && sms.contains("\"TemplateCode\":\"SMS_130914897\"")
                && sms.contains("\"number\":\"9004\"") && sms.contains("\"accesstoken\":\"s1\""));
        assertTrue(lastRequest("/addr/indexUsers").body.contains("[\"130clerk\",\"140clerk\"]"));
    }

    /** M-6: "上传日志" on the Me tab zips the meeting SDK's logs and posts them to the meeting server. */
    @Test
    public void theLogUploadPostsTheMeetingLogs() throws Exception {
        server.answer("/user/login", "{\"success\":true,\"sessionId\":\"s1\",\"user\":{\"userName\":\"120judge\"}}");
        ExecuteActivity home = HomeScreen.open();
        HomeScreen.tab(home, R.id.navigation_me).getView().findViewById(R.id.ll_upload_log).performClick();
        Activity upload = Robolectric.buildActivity(UploadLogActivity.class, HomeScreen.started()).setup().get();
        upload.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> lastRequest("/logs/upload") != null);
        assertTrue(lastRequest("/logs/upload").body.startsWith("(multipart"));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(home); // the process-wide bus would hand it the next test's pushes
    }

    /** M-7: the meeting's address button opens the court's organisation; a person's card invites them into the meeting. */
    @Test
    public void theMeetingAddressBookInvitesAPerson() throws Exception {
        signIn();
        server.answer("/config/mqtt", MQTT);
        server.answer("/addr/organizations", "{\"success\":true,\"data\":{\"organizations\":[{\"id\":\"2\",\"name\":\"执行局\"}],"
                + "\"users\":[{\"userName\":\"130clerk\",\"displayName\":\"王书记员\"}]}}");
        Intent intent = new Intent().putExtra("meetingid", "9001").putExtra("meetingpassword", "1234").putExtra("username", "120judge");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        video.findViewById(R.id.txt_address).performClick();

        View screen = video.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(screen, "王书记员") != null);
        View row = TrainingTest.find(screen, "王书记员");
        ListView people = video.findViewById(R.id.organization_listview);
        people.performItemClick(row, people.getPositionForView(row), 0);
        waitUntil(() -> video.findViewById(R.id.btn_personal_addresslist) != null);
        video.findViewById(R.id.btn_personal_addresslist).performClick();

        waitUntil(() -> lastRequest("/meeting/invite") != null);
        String invite = lastRequest("/meeting/invite").body;
        assertTrue(invite, invite.contains("\"meetingId\":\"9001\"") && invite.contains("\"invitedUsers\":[\"130clerk\"]"));
    }

    /** Signs in, lists broadcast 9002 on the live list and opens it for watching. */
    static LiveActivity watchBroadcast() throws Exception {
        server.answer("/config/services", "{\"success\":true,\"data\":{\"GBLiveM\":{\"serviceUrl\":\"http://127.0.0.1:18933\"}}}");
        signIn();
        server.answer("/live/list", "{\"success\":true,\"data\":{\"lives\":[{\"meetingId\":\"9002\",\"liveId\":\"L7\",\"meetingName\":\"执行公开直播\"}]}}");
        HLiveActivity list = Robolectric.buildActivity(HLiveActivity.class).setup().get();
        waitUntil(() -> TrainingTest.find(list.getWindow().getDecorView(), "会议名称：执行公开直播") != null);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("meetingid", "9002").putExtra("username", "120judge")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the screen joins the room after 50 ms
        return live;
    }

    /** The live chat room (GBLiveM's web socket on 127.0.0.1:18933): hands on each viewer that joins it. */
    static java.util.concurrent.BlockingQueue<okhttp3.WebSocket> chatRoom() throws Exception {
        java.util.concurrent.BlockingQueue<okhttp3.WebSocket> viewers = new java.util.concurrent.LinkedBlockingQueue<>();
        okhttp3.mockwebserver.MockWebServer room = new okhttp3.mockwebserver.MockWebServer();
        okhttp3.mockwebserver.QueueDispatcher oneViewer = new okhttp3.mockwebserver.QueueDispatcher();
        oneViewer.setFailFast(true); // a later viewer is turned away
        room.setDispatcher(oneViewer);
        room.enqueue(new okhttp3.mockwebserver.MockResponse().withWebSocketUpgrade(new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(okhttp3.WebSocket viewer, okhttp3.Response response) {
                viewers.add(viewer);
            }
        }));
        room.start(java.net.InetAddress.getLoopbackAddress(), 18933);
        return viewers;
    }

    /** M-4: a broadcast of the live list opened for watching joins the live room, shows its chat history and, on the screen, the comments that arrive in its chat room. */
    @Test
    public void aWatchedBroadcastShowsItsChatHistory() throws Exception {
        server.answer("/live/chatLog", "{\"success\":true,\"data\":[{\"id\":5,\"displayname\":\"李四\",\"message\":\"开始了吗\"}]}");
        java.util.concurrent.BlockingQueue<okhttp3.WebSocket> room = chatRoom();
        LiveActivity live = watchBroadcast();

        waitUntil(() -> TrainingTest.find(live.getWindow().getDecorView(), "李四：开始了吗") != null);
        room.poll(10, java.util.concurrent.TimeUnit.SECONDS).send("{\"id\":6,\"displayname\":\"王五\",\"message\":\"画面清楚\"}");
        waitUntil(() -> TrainingTest.find(live.getWindow().getDecorView(), "王五：画面清楚") != null);
        View comment = TrainingTest.find(live.getWindow().getDecorView(), "王五：画面清楚");
        int[] at = new int[2];
        comment.getLocationInWindow(at);
        assertTrue(at[1] + " " + comment.getHeight(), comment.getHeight() > 0 && at[1] + comment.getHeight() <= 1280); // inside the 360x640 dp window

        // full screen: the landscape live view, its containers without a text made from their ids
        live.findViewById(R.id.img_b_land).performClick();
        RuntimeEnvironment.setQualifiers("+land");
        live.onConfigurationChanged(live.getResources().getConfiguration()); // as the system hands the rotation to the screen
        waitUntil(() -> live.findViewById(R.id.txt_land_title).getHeight() > 0); // laid out
        assertTrue(WarningsTest.onScreen(live, "执行公开直播") && !WorkbenchTest.dump(live.findViewById(R.id.llyt_space_land).getRootView()).contains("llyt"));
        View land = live.getWindow().getDecorView(); // the window as the rotation hands it over: 640x360 dp
        land.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        land.layout(0, 0, 1280, 720);
        View video = live.findViewById(R.id.webview_live_land);
        assertTrue(video.getWidth() + "x" + video.getHeight(), video.getWidth() == 1280 && video.getHeight() == 720); // the video takes the screen
        for (View shown : new View[]{TrainingTest.find(land, "王五：画面清楚"), live.findViewById(R.id.filter_edit_land), live.findViewById(R.id.img_land_send)}) {
            shown.getLocationInWindow(at);
            assertTrue(at[0] + "," + at[1], shown.getHeight() > 0 && at[0] + shown.getWidth() <= 1280 && at[1] + shown.getHeight() <= 720); // the comments and their input lie on the video
        }
        assertTrue(ScreenViews.shows(live.findViewById(R.id.img_land_send), R.drawable.word_fasong) && "评论".contentEquals(((android.widget.EditText) live.findViewById(R.id.filter_edit_land)).getHint()));
        String join = lastRequest("/live/status").body;
        assertTrue(join, join.contains("\"status\":0") && join.contains("\"meetingId\":\"9002\""));
        assertTrue(lastRequest("/live/chatLog").body.contains("\"liveId\":\"L7\""));
    }

    /** M-4: where the broadcast allows speaking, the speak button and its prompt ask the server to speak. */
    @Test
    public void aViewerAsksToSpeak() throws Exception {
        server.answer("/live/speechStatus", "{\"success\":true,\"data\":{\"enableLiveSpeech\":true}}");
        LiveActivity live = watchBroadcast();
        waitUntil(() -> { // the button asks nothing until the server's speech status has arrived
            live.findViewById(R.id.img_b_fayan).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() instanceof com.sylavex.hsuimodule.widget.ComDialog; // not the login's
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok_com).performClick();

        waitUntil(() -> lastRequest("/live/speech") != null);
        assertTrue(lastRequest("/live/speech").body.contains("\"meetingId\":\"9002\""));
    }

    /** M-8: members added (the second after the first count) and joining on the meeting's MQTT control channel are counted in the title, private messages show and an invitee is listed once. */
    @Test
    public void aMemberAddedOnTheControlChannelIsCounted() throws Exception {
        Properties broker = new Properties();
        broker.setProperty("host", "127.0.0.1");
        broker.setProperty("port", "18932");
        broker.setProperty("allow_anonymous", "true");
        broker.setProperty("persistence_enabled", "false");
        Server mqtt = new Server();
        mqtt.startServer(broker);
        try {
            signIn();
            server.answer("/config/mqtt", MQTT);
            MqttClient court = new MqttClient("tcp://127.0.0.1:18932", "court", new MemoryPersistence());
            court.connect();
            court.publish("hs/9001/MemberChange/", "{\"etype\":\"add\",\"user\":[{\"userName\":\"130clerk\",\"displayName\":\"王书记员\"}]}".getBytes("UTF-8"), 1, true);
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                    new Intent().putExtra("meetingid", "9001").putExtra("meetingpassword", "1234").putExtra("username", "120judge").putExtra("title", "周例会")).setup().get();

            View screen = video.getWindow().getDecorView();
            waitUntil(() -> TrainingTest.find(screen, "周例会(0/1)") != null);
            // a member added later is counted too, though no one on screen changes
            court.publish("hs/9001/MemberChange/", "{\"etype\":\"add\",\"user\":[{\"userName\":\"140clerk\",\"displayName\":\"何伟\"}]}".getBytes("UTF-8"), 1, false);
            waitUntil(() -> TrainingTest.find(screen, "周例会(0/2)") != null);
            court.publish("hs/9001/RosterChange/", "{\"username\":\"130clerk\",\"sessionType\":\"mobile\",\"state\":\"joined\",\"number\":\"901\"}".getBytes("UTF-8"), 1, false);
            waitUntil(() -> TrainingTest.find(screen, "周例会(1/2)") != null);
            court.publish("hs/p2p/c120/", "{\"username\":\"130clerk\",\"data\":\"请打开摄像头\"}".getBytes("UTF-8"), 1, false);
            waitUntil(() -> TrainingTest.find(screen, "请打开摄像头") != null);

            com.sylavex.hssdk.sdk.HeySdk.getVideoCtrl().inviteUsers(new com.sylavex.hssdk.bean.UserMember[]{
                    new com.sylavex.hssdk.bean.UserMember("140clerk", "何伟")}, false); // as the address book's choice does
            ListView members = video.findViewById(R.id.list_members);
            java.util.List<Object> names = new java.util.ArrayList<>();
            waitUntil(() -> {
                names.clear();
                for (int i = 0; i < members.getCount(); i++) names.add(members.getItemAtPosition(i));
                return names.contains("何伟（邀请中）");
            });
            assertEquals(names.toString(), 1, java.util.Collections.frequency(names, "何伟（邀请中）"));
            court.disconnect();
        } finally {
            mqtt.stopServer();
        }
    }

    /** A clicked command-meeting push opens the meeting page of the home screen, once the camera and microphone are allowed. */
    @Test
    public void aCommandMeetingPushOpensTheMeetingPage() throws Exception {
        ExecuteActivity home = HomeScreen.open();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String notice = new JSONObject().put("commandMeetingType", 0).put("commandCourtinfoId", "77").put("commandMeetingName", "指挥会议").toString();
        String push = new JSONObject().put("n_title", "会议").put("n_extras", new JSONObject().put("sysMessageId", "5")
                .put("content", new JSONObject().put("source", 14).put("notice", notice).toString())).toString();
        Robolectric.buildActivity(com.sylavex.lawwisdom.JMessageOpenClickActivity.class, new Intent().putExtra("JMessageExtra", push)).setup();

        Intent meeting = HomeScreen.started();
        assertEquals(ExecuteMeetingForegroundActivity.class.getName(), meeting.getComponent().getClassName());
        assertTrue(meeting.getStringExtra("url"), meeting.getStringExtra("url").startsWith("pages/command_meeting/command_meeting?sid=77&"));
        assertEquals("指挥会议", meeting.getStringExtra("name"));

        // the first meeting closed by 返回; then an HS video meeting (type 6): the meeting SDK, not signed in yet, signs in and enters it
        org.robolectric.android.controller.ActivityController<ExecuteMeetingForegroundActivity> first = Robolectric.buildActivity(ExecuteMeetingForegroundActivity.class, meeting).setup();
        MessagesTest.withText(first.get().getWindow().getDecorView(), "返回").performClick();
        assertTrue(first.get().isFinishing());
        first.destroy();
        waitUntil(() -> !ExecuteActivity.isHSVideoSDKInit);
        server.answer("/user/login", "{\"success\":true,\"sessionId\":\"s1\",\"user\":{\"userName\":\"120judge\"}}");
        notice = new JSONObject().put("commandMeetingType", 6).put("commandCourtinfoId", "78").put("commandMeetingName", "视频会商").toString();
        push = new JSONObject().put("n_title", "会议").put("n_extras", new JSONObject().put("sysMessageId", "6")
                .put("content", new JSONObject().put("source", 14).put("notice", notice).toString())).toString();
        Robolectric.buildActivity(com.sylavex.lawwisdom.JMessageOpenClickActivity.class, new Intent().putExtra("JMessageExtra", push)).setup();

        Intent video = HomeScreen.started();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("78", video.getStringExtra("meetingid"));
        assertEquals("指挥连线", video.getStringExtra("title"));
        assertTrue(ExecuteActivity.isHSVideoSDKInit);
    }

    /** M-1: when the meeting server refuses the login, an accepted invitation shows its reason and opens no meeting. */
    @Test
    public void aRefusedMeetingLoginKeepsTheInvitationOut() throws Exception {
        Login.serveCourtsAndToken();
        server.answer("/user/login", "{\"success\":false,\"error\":\"会议账号不存在\"}");
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        AppStartTest.nextStarted();
        waitUntil(() -> "会议账号不存在".equals(ExecuteActivity.hyxErrMsg));

        acceptInvitation();
        assertEquals("会议账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ExecuteActivity.isHSVideoSDKInit);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** M-5: for the duty product the judges among the invitees get the duty SMS, the others the plain one. */
    @Test
    public void judgesAmongTheInviteesGetTheDutySms() throws Exception {
        signIn();
        server.answer("/addr/indexUsers", "{\"success\":true,\"data\":[{\"uid\":\"u1\"},{\"uid\":\"u2\"}]}");
        server.answer("/addr/users", "{\"success\":true,\"data\":[{\"mobile\":\"13900000001\",\"orgs\":[{\"path\":[\"示例法院\",\"执行法官\"]}]},"
                + "{\"mobile\":\"13900000002\",\"orgs\":[{\"path\":[\"示例法院\",\"书记员\"]}]}]}");
        HSVideoSDK.getInstance().sendMessage(new String[]{"130judge", "140clerk"}, "9004", "1234", "周例会", "2026-12-19 09:00", "gbel-sg-duty");

        waitUntil(() -> server.requests().stream().filter(r -> r.path.equals("/notify/sms")).count() == 2);
        for (backend.StubServer.Request sms : server.requests()) {
            if (sms.path.equals("/notify/sms") && "group=gbel-sg-duty".equals(sms.query)) {
                assertTrue(sms.body, sms.body.contains("\"PhoneNumbers\":\"13900000001\"") && sms.body.contains("\"SignName\":\"演示通知\""));
            } else if (sms.path.equals("/notify/sms")) {
                assertTrue(sms.body, sms.body.contains("\"PhoneNumbers\":\"13900000002\"") && sms.body.contains("\"SignName\":\"示例签名\""));
            }
        }
        assertTrue(lastRequest("/addr/users").body.contains("[\"u1\",\"u2\"]"));
    }

    /** The conference link, opened while the home screen runs, brings up the meeting list. */
    @Test
    public void theConferenceLinkOpensTheMeetingList() throws Exception {
        ExecuteActivity home = HomeScreen.open();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jumpscheme://com.sylavex.lawwisdom?type=conference"));
        assertEquals(SplashActivity.class.getName(), home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(SplashActivity.class, link).setup();

        assertEquals(MeetingListActivity.class.getName(), HomeScreen.started().getComponent().getClassName());
        org.greenrobot.eventbus.EventBus.getDefault().unregister(home);
    }
}

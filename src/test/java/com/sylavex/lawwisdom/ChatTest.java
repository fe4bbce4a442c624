/*
 * Robolectric tests that drive the chat screens end to end against the inherited server stub,
 * which answers request paths with canned JSON. Most tests follow one order: sign in to the IM
 * SDK, send messages so they land in the right sessions, build each activity from the intent the
 * previous screen started (AppStartTest.nextStarted), poll with waitUntil, then assert on views,
 * started intents, recorded requests or SDK queries. Because sending switches the signed-in
 * account, tests log back in as 1001 before checking that account's view. Static
 * ContextApplicationLike folders, EventBus sticky events and the IM login are shared across tests,
 * and signOut clears the last two after each test.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nim.uikit.NimFileDownLoadActivity;
import com.netease.nim.uikit.NimGroupChatListActivity;
import com.netease.nim.uikit.exebusiness.session.activity.MessageActivity;
import com.netease.nim.uikit.exebusiness.team.activity.NimDeleteTeamMemberActivity;
import com.netease.nim.uikit.forward.ForwardMsgActivity;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.SplashActivity;
import com.sylavex.lawwisdom.execute.nim.session.extension.NewsAttachment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.ContactsFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.SelectCreateGroupTypeActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingWebviewActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat: after the login the home screen signs in to the IM service; its message tab lists the conversations and opens
 * them; files, news cards and forwarding in a chat; the group list; IM notices and team calls; the case group chat.
 */
public class ChatTest extends BackendTest {

    @After
    public void signOut() {
        // Sticky events stay in the default bus across tests, so a later test's subscribers would
        // otherwise receive events posted here.
        EventBus.getDefault().removeAllStickyEvents();
        // Logging out means the next test starts with no IM account signed in, whatever receive()
        // left behind.
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void theMessageTabShowsAReceivedMessageWithItsUnreadCount() throws Exception {
        // Signing in as 1002 first makes the message below come from 1002 and go to 1001, giving
        // 1001's session list one unread message.
        NIMClient.getService(AuthService.class).login(new LoginInfo("1002", "t2"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "明天九点开庭"), false);
        // The notice count of 1 answered here is what ContextApplicationLike.noticeCount must
        // reach in the wait below.
        server.answer("/message/noticeMessage/getUnread", "{\"code\":0,\"data\":{\"unreadSize\":1}}");
        Login.serveCourtsAndToken();
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        // The home screen is built from the intent the login screen started, so it gets the extras
        // the login passed.
        ActivityController<ExecuteActivity> controller = Robolectric.buildActivity(ExecuteActivity.class, AppStartTest.nextStarted()).setup();
        ExecuteActivity home = controller.get();
        // the message tab's badge: the notice and the unread chats; a chat received now adds to it
        TextView badge = ((ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.nav_view)).getChildAt(0)).getChildAt(0)).findViewById(R.id.message_number);
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the badge is set a second later
            // The badge must reach at least 2: the one notice plus the one unread chat from 1002.
            // The text is checked for length before parsing so an empty badge does not throw.
            return ContextApplicationLike.noticeCount == 1 && badge.isShown() && badge.length() > 0 && Integer.parseInt(badge.getText().toString()) >= 2;
        });
        // Capturing the count lets the next wait expect exactly one more, for example 2 becoming
        // 3.
        int shown = Integer.parseInt(badge.getText().toString());
        receive("1003", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "卷宗已送到"));
        // receive left the SDK signed in as 1003, so signing back in as 1001 makes the received
        // chat count for the account the home screen shows.
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // contentEquals is used because getText returns a CharSequence, not a String.
            return String.valueOf(shown + 1).contentEquals(badge.getText());
        });

        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_message);
        View tab = home.getWindow().getDecorView();
        // The tab fills asynchronously, so the row is looked up only once its text appears.
        waitUntil(() -> TrainingTest.find(tab, "明天九点开庭") != null);
        View row = (View) TrainingTest.find(tab, "明天九点开庭").getParent();
        // The unread tip reads 1 because exactly one message came from 1002 in that session.
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_number_tip)).getText().toString());
        // Running the lifecycle to destroy tears down the home screen before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void removingATeamMemberTakesThemOutOfTheTeamAndTellsTheServer() throws Exception {
        // A code of 0 lets the screen treat the removal as successful on the server side.
        server.answer("/cm/excaseassist/remove", "{\"code\":0}");
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals, and it writes the created team into the array.
        Team[] team = new Team[1];
        NIMClient.getService(TeamService.class).createTeam("执行一组", "", Arrays.asList("1002", "1003")).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team created, Throwable exception) {
                team[0] = created;
            }
        });
        // createTeam answers through its callback, so the test waits until the team has arrived.
        waitUntil(() -> team[0] != null);
        NimDeleteTeamMemberActivity screen = Robolectric.buildActivity(NimDeleteTeamMemberActivity.class,
                new Intent().putExtra("team", "1").putExtra("teamId", team[0].getId())).setup().get();

        View root = screen.getWindow().getDecorView();
        // Members load asynchronously. The row is the parent of the view showing the account, and
        // tapping it selects 1002.
        waitUntil(() -> TrainingTest.find(root, "1002") != null);
        ((View) TrainingTest.find(root, "1002").getParent()).performClick();
        screen.findViewById(R.id.tv_selNum).performClick();
        // tv_selNum opens a confirm dialog, and its commit button performs the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.jmui_commit_btn).performClick();

        waitUntil(() -> lastRequest("/cm/excaseassist/remove") != null);
        // The query names the team and only the selected account: teamId=<id>&invites=1002.
        assertEquals("teamId=" + team[0].getId() + "&invites=1002", lastRequest("/cm/excaseassist/remove").query);
        List<String> left = new ArrayList<>();
        NIMClient.getService(TeamService.class).queryMemberList(team[0].getId()).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> members, Throwable exception) {
                for (TeamMember member : members) {
                    left.add(member.getAccount());
                }
            }
        });
        // Waiting until the list is non-empty assumes at least one member remains after removal.
        waitUntil(() -> !left.isEmpty());
        // The remaining order is the creator first, then the members in the order they were given,
        // minus 1002.
        assertEquals(Arrays.asList("1001", "1003"), left);
    }

    /** The other side sends the message (the stand-in serves every account of this process). */
    private static void receive(String from, IMMessage message) {
        // The SDK stays signed in as from afterwards, so a caller that needs its own account must
        // log in again.
        NIMClient.getService(AuthService.class).login(new LoginInfo(from, "t"));
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /** The session's messages as the stand-in keeps them for the signed-in account. */
    private static List<IMMessage> history(String session, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        // The query passes 0 and 100 as its range arguments, so only that many messages come back.
        NIMClient.getService(MsgService.class).queryMessageList(session, type, 0, 100).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                list.addAll(messages);
            }
        });
        // The loop waits for at least one message, so this never returns an empty list.
        waitUntil(() -> !list.isEmpty());
        return list;
    }

    /** The splash (nothing stored) opens the login, which opens the home screen. */
    private static ActivityController<ExecuteActivity> homeFromTheLauncher() throws Exception {
        // With nothing stored, the splash starts the login screen, and that started intent is
        // taken next.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent login = AppStartTest.nextStarted();
        // The court list and token answers must be in place before fillIn submits the login form.
        Login.serveCourtsAndToken();
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class, login).setup().get(), "judge", "secret");
        // The home screen is built from the intent the login started.
        return Robolectric.buildActivity(ExecuteActivity.class, AppStartTest.nextStarted()).setup();
    }

    /** From the launcher: the splash opens the login, the home screen signs in to the IM service, the message tab's row opens the chat. */
    private static MessageActivity openConversationFromTheMessageTab(String from) throws Exception {
        ExecuteActivity home = homeFromTheLauncher().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_message);
        View tab = home.getWindow().getDecorView();
        // The account id itself is the text matched in the conversation row.
        waitUntil(() -> TrainingTest.find(tab, from) != null);
        ((View) TrainingTest.find(tab, from).getParent()).performClick();
        // Tapping the row starts the chat, and the activity is built from that intent so it opens
        // the same session.
        return Robolectric.buildActivity(MessageActivity.class, AppStartTest.nextStarted()).setup().get();
    }

    /**
     * Climbs from the given view through its parents to the first one with a click listener, so a
     * tap on text inside a bubble reaches the view that handles it. Some ancestor must have a
     * listener.
     */
    private static View clickable(View view) {
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }

    @Test
    public void aConversationOpenedFromTheMessageTabShowsItsMessagesAndSendsTheReply() throws Exception {
        // The message is received before the home screen opens, so the session already exists in
        // the message tab.
        receive("1005", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "请补充财产线索"));
        MessageActivity chat = openConversationFromTheMessageTab("1005");
        View root = chat.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "请补充财产线索") != null);

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("已补充");
        // The send button takes the text from editTextMessage.
        chat.findViewById(R.id.buttonSendMessage).performClick();
        waitUntil(() -> TrainingTest.find(root, "已补充") != null);
        assertTrue("the IM sign-in gave the account the user's name", TrainingTest.find(root, "张法官") != null);
        // Index 0 is the received message and index 1 the reply, so the history is read oldest
        // first.
        IMMessage reply = history("1005", SessionTypeEnum.P2P).get(1);
        assertEquals("1001:已补充", reply.getFromAccount() + ":" + reply.getContent());

        // Receiving switches the SDK to 1005, and logging back in as 1001 delivers the new message
        // to the chat that is already open.
        receive("1005", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "收到"));
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        waitUntil(() -> TrainingTest.find(root, "收到") != null);
    }

    @Test
    public void aReceivedFileIsDownloadedFromItsBubbleAndOpened() throws Exception {
        // A fresh temporary folder keeps each test's downloads apart. The static folder fields
        // point the app's file code at it, and their trailing slashes let file names be appended
        // directly.
        File folder = Files.createTempDirectory("nim").toFile();
        ContextApplicationLike.FILE_DIR = folder + "/recv/";
        ContextApplicationLike.FILE_DIR_NIM = folder + "/nim/";
        // This body is what the download must write to disk, as checked at the end.
        server.answer("/im/files/ruling.pdf", "判决书正文");
        // No local path and a size of 2048 bytes, which the bubble shows as 2.0KB (2048 / 1024).
        FileAttachment file = new FileAttachment(null, 2048, "判决书.pdf");
        // The URL points at the server stub's port and the path answered above.
        file.setUrl("http://127.0.0.1:" + PORT + "/im/files/ruling.pdf");
        receive("1006", MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "[文件]", file));
        MessageActivity chat = openConversationFromTheMessageTab("1006");
        View root = chat.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "判决书.pdf") != null);
        // The bubble's size text is matched exactly, including its two trailing spaces.
        assertTrue(TrainingTest.find(root, "2.0KB  ") != null);

        clickable(TrainingTest.find(root, "判决书.pdf")).performClick();
        NimFileDownLoadActivity download = Robolectric.buildActivity(NimFileDownLoadActivity.class, AppStartTest.nextStarted()).setup().get();
        // The download screen formats the same 2048 bytes differently, with a space before KB.
        assertEquals("下载(2.0 KB)", ((TextView) download.findViewById(R.id.btn_down)).getText().toString());
        download.findViewById(R.id.btn_down).performClick();

        Intent opened = AppStartTest.nextStarted();
        assertEquals(FileDisplayActivity.class.getName(), opened.getComponent().getClassName());
        // The file is saved in FILE_DIR_NIM under the attachment's display name, and that path is
        // passed as the path extra.
        assertEquals(folder + "/nim/判决书.pdf", opened.getStringExtra("path"));
        assertEquals("判决书正文", new String(Files.readAllBytes(new File(folder, "nim/判决书.pdf").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedDownloadSaysSoAndShowsTheDownloadButtonAgain() throws Exception {
        File folder = Files.createTempDirectory("nim").toFile();
        ContextApplicationLike.FILE_DIR = folder + "/recv/";
        ContextApplicationLike.FILE_DIR_NIM = folder + "/nim/";
        FileAttachment file = new FileAttachment(null, 2048, "裁定书.pdf");
        // No answer is registered for this path, so the download fails.
        file.setUrl("http://127.0.0.1:" + PORT + "/im/files/gone.pdf");
        receive("1014", MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "[文件]", file));
        MessageActivity chat = openConversationFromTheMessageTab("1014");
        View root = chat.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "裁定书.pdf") != null);

        clickable(TrainingTest.find(root, "裁定书.pdf")).performClick();
        NimFileDownLoadActivity download = Robolectric.buildActivity(NimFileDownLoadActivity.class, AppStartTest.nextStarted()).setup().get();
        download.findViewById(R.id.btn_down).performClick();
        waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the download button is visible again so the user can retry.
        assertTrue(download.findViewById(R.id.btn_down).isShown());
    }

    @Test
    public void aForwardedNewsCardOpensTheArticleAndAPromotedOneTheTrainingPage() throws Exception {
        NewsAttachment news = new NewsAttachment();
        news.setNewsId("31");
        news.setNewsTitle("执行局开展集中执行行动");
        news.setPublisher("[李法官]2026年03月01日");
        NewsAttachment course = new NewsAttachment();
        course.setNewsId("41");
        course.setNewsTitle("执行业务培训");
        // The isPromote value of 2 sends a tap on this card to the training page instead of the
        // article.
        course.setIsPromote("2");
        // The promoted card is received first and the plain news card second, so both are in the
        // chat.
        receive("1007", MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "[新闻]", course));
        receive("1007", MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "[新闻]", news));
        MessageActivity chat = openConversationFromTheMessageTab("1007");
        View root = chat.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "执行局开展集中执行行动") != null);
        // The publisher text is shown on the card as given.
        assertTrue(TrainingTest.find(root, "[李法官]2026年03月01日") != null);

        clickable(TrainingTest.find(root, "执行局开展集中执行行动")).performClick();
        Intent article = AppStartTest.nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article screen receives the card's newsId.
        assertEquals("31", article.getStringExtra("newsId"));
        clickable(TrainingTest.find(root, "执行业务培训")).performClick();
        Intent training = AppStartTest.nextStarted();
        assertEquals(LearnintrainingWebviewActivity.class.getName(), training.getComponent().getClassName());
        // The training page gets the card's id and a URL built from ExecuteConstants.HOST plus the
        // training detail path.
        assertEquals("41 " + ExecuteConstants.HOST + "/h5/#/training/tvDetail", training.getStringExtra("id") + " " + training.getStringExtra("url"));
    }

    @Test
    public void theContactsGroupChatEntryListsTheTeamsAndOpensATeamChat() throws Exception {
        MessagesTest.signIn();
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        NIMClient.getService(TeamService.class).createTeam("执行二组", "", Arrays.asList("1008"));
        // The second argument holds the string whose team the group list leaves out, as the
        // assertNull below shows.
        NIMClient.getService(TeamService.class).createTeam("工作台团队", "com.court.enforcerWorkBench2020820", Arrays.asList("1008"));
        // nothing in the tree hosts the contacts page, so a plain activity does
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactsFragment()).commitNow();

        host.findViewById(R.id.rl_group_chat).performClick();
        Intent groups = AppStartTest.nextStarted();
        // The group list receives the signed-in account as userName.
        assertEquals("1001", groups.getStringExtra("userName"));
        NimGroupChatListActivity list = Robolectric.buildActivity(NimGroupChatListActivity.class, groups).setup().get();
        View root = list.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "执行二组") != null);
        // Only the plain team is listed; the one with that extension string is left out.
        assertNull(TrainingTest.find(root, "工作台团队"));

        clickable(TrainingTest.find(root, "执行二组")).performClick();
        Intent chat = AppStartTest.nextStarted();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens as a Team session, and its account extra is the team id, checked through
        // the team's name.
        assertEquals(SessionTypeEnum.Team, chat.getSerializableExtra("type"));
        assertEquals("执行二组", NIMClient.getService(TeamService.class).queryTeamBlock(chat.getStringExtra("account")).getName());
    }

    @Test
    public void anArticleIsForwardedToARecentContactAsANewsCard() throws Exception {
        OtherScreensTest.signedIn();
        receive("1009", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "文章在哪"));
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        // The forward data gives the article id, title and the creator name and publish date from
        // which the card's publisher text is built.
        server.answer("/pubnews/news/getNewsForwarderForApp", "{\"code\":0,\"data\":{\"id\":\"31\",\"title\":\"执行局开展集中执行行动\","
                + "\"creatorName\":\"李法官\",\"publishDate\":\"2026-03-01\"}}");
        // An empty address tree leaves only recent sessions to forward to.
        server.answer("/admin/addressListController/getUserTreeByIdForApp", "{\"code\":0,\"data\":[]}");
        NewsDetailsActivity article = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("newsId", "31")).setup().get();
        // a tap before the article's forward data has come asks for it again, as the screen does
        waitUntil(() -> article.findViewById(R.id.tv_news_transpond_number).performClick()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View inApp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_share_ydzx);
        // The in-app share button must show the word_zhuanfa drawable.
        assertTrue(ScreenViews.shows(inApp, R.drawable.word_zhuanfa));
        inApp.performClick();
        ForwardMsgActivity forward = Robolectric.buildActivity(ForwardMsgActivity.class, AppStartTest.nextStarted()).setup().get();
        ListView recent = forward.findViewById(R.id.forward_business_list);
        waitUntil(() -> recent.getAdapter() != null);
        // Position 0 is expected to be the session with 1009 created above; position and id are
        // both 0.
        recent.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.jmui_commit_btn).performClick();

        List<IMMessage> sent = history("1009", SessionTypeEnum.P2P);
        // The last message in that session is the forwarded card.
        NewsAttachment card = (NewsAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("31 执行局开展集中执行行动 [李法官]2026年03月01日", card.getNewsId() + " " + card.getNewsTitle() + " " + card.getPublisher());
        // Once it has sent the card, the forward screen finishes.
        assertTrue(forward.isFinishing());
    }

    @Test
    public void aTappedMessageNoticeOpensItsChatFromTheHomeScreen() throws Exception {
        ActivityController<ExecuteActivity> home = homeFromTheLauncher();
        IMMessage notice = MessageBuilder.createTextMessage("100077", SessionTypeEnum.Team, "下午两点合议");

        // The SDK's notification extra carries an IMMessage, and from it the home screen takes the
        // session id and type.
        home.newIntent(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notice));
        Intent chat = AppStartTest.nextStarted();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // Both the team session id and the Team type reach the chat intent.
        assertEquals("100077 Team", chat.getStringExtra("account") + " " + chat.getSerializableExtra("type"));
    }

    @Test
    public void aTeamCallNoticeOpensTheCallAndItClosesOnceTheServerSaysTheRoomIsOver() throws Exception {
        // A data value of true is the server's answer that the room is over, which is what closes
        // the call screen.
        server.answer("/message/im/getVideoRoomStatus", "{\"code\":0,\"data\":true}");
        homeFromTheLauncher();
        CustomNotification call = new CustomNotification();
        // The call notice carries the team, room, name, members and a chatType of 1. It opens the
        // team call screen with teamName and roomId extras.
        call.setContent("{\"teamId\":\"100077\",\"room\":\"room-7\",\"teamName\":\"执行一组\",\"members\":[\"1002\"],\"chatType\":1}");
        NIMClient.getService(MsgService.class).sendCustomNotification(call);
        Intent opened = AppStartTest.nextStarted();
        assertEquals("执行一组 room-7", opened.getStringExtra("teamName") + " " + opened.getStringExtra("roomId"));
        TeamAVChatActivity screen = Robolectric.buildActivity(TeamAVChatActivity.class, opened).setup().get();

        CustomNotification ended = new CustomNotification();
        // A second notice with only the teamId makes the call screen ask the server for the room
        // status.
        ended.setContent("{\"teamId\":\"100077\"}");
        NIMClient.getService(MsgService.class).sendCustomNotification(ended);
        waitUntil(screen::isFinishing);
        // The status request names the signed-in account 1001 in its body.
        assertTrue(lastRequest("/message/im/getVideoRoomStatus").body.contains("\"username\":\"1001\""));
    }

    @Test
    public void aGroupMadeFromTheGroupListWithASearchedColleagueOpensItsChat() throws Exception {
        MessagesTest.signIn();
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        // An empty tree leaves the search result as the only person to pick.
        server.answer("/admin/addressListController/getUserTreeByIdForApp", "{\"code\":0,\"data\":[]}");
        // The search returns one page holding one record, for account 1010.
        server.answer("/admin/addressListController/searchUserByNameCourt", "{\"code\":0,\"data\":{\"pages\":1,\"records\":["
                + "{\"id\":\"1010\",\"name\":\"王书记员\",\"courtName\":\"示例区人民法院\"}]}}");
        NimGroupChatListActivity groups = Robolectric.buildActivity(NimGroupChatListActivity.class).setup().get();
        groups.findViewById(R.id.ll_add_group).performClick();
        AddTopContactsActivity people = Robolectric.buildActivity(AddTopContactsActivity.class, AppStartTest.nextStarted()).setup().get();
        // The text field is the first child of the search view.
        EditText name = (EditText) ((ViewGroup) people.findViewById(R.id.searchView)).getChildAt(0);
        name.setText("王");
        // The search action on the keyboard runs the name search.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = people.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "王书记员") != null);
        clickable(TrainingTest.find(root, "王书记员")).performClick();
        // Confirming the selection starts the group-type screen with the chosen contacts.
        people.findViewById(R.id.commit_selset_contacts).performClick();

        SelectCreateGroupTypeActivity create = Robolectric.buildActivity(SelectCreateGroupTypeActivity.class, AppStartTest.nextStarted()).setup().get();
        ((EditText) create.findViewById(R.id.et_groupName)).setText("执行三组");
        create.findViewById(R.id.btn_createGroup).performClick();
        Intent chat = AppStartTest.nextStarted();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        List<String> members = new ArrayList<>();
        NIMClient.getService(TeamService.class).queryMemberList(chat.getStringExtra("account")).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> list, Throwable exception) {
                for (TeamMember member : list) {
                    members.add(member.getAccount());
                }
            }
        });
        waitUntil(() -> !members.isEmpty());
        // The new team has the typed name and two members: the creator 1001, then the selected
        // 1010.
        assertEquals("执行三组 [1001, 1010]", NIMClient.getService(TeamService.class).queryTeamBlock(chat.getStringExtra("account")).getName() + " " + members);
        // The create screen finishes once the chat has started.
        assertTrue(create.isFinishing());
    }

    @Test
    public void aLongPressedMessageIsForwardedToAGroup() throws Exception {
        receive("1011", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "执行款已到账"));
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        Team[] team = new Team[1];
        // The team arrives through the callback. It is not awaited here; the later waits on the
        // chat and the forward lists give it time.
        NIMClient.getService(TeamService.class).createTeam("执行四组", "", Arrays.asList("1012")).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team created, Throwable exception) {
                team[0] = created;
            }
        });
        MessageActivity chat = openConversationFromTheMessageTab("1011");
        View root = chat.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "执行款已到账") != null);

        // A long click on the bubble starts the forward screen.
        clickable(TrainingTest.find(root, "执行款已到账")).performLongClick();
        ForwardMsgActivity forward = Robolectric.buildActivity(ForwardMsgActivity.class, AppStartTest.nextStarted()).setup().get();
        ListView groups = forward.findViewById(R.id.forward_groups);
        waitUntil(() -> groups.getAdapter() != null);
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            // The comparison uses identity, so the adapter's item must be the same object the
            // createTeam callback received.
            if (groups.getAdapter().getItem(i) == team[0]) {
                // Position and id are both passed as i.
                groups.performItemClick(null, i, i);
            }
        }
        // Confirming in the dialog sends the forward.
        ShadowDialog.getLatestDialog().findViewById(R.id.jmui_commit_btn).performClick();

        List<IMMessage> sent = history(team[0].getId(), SessionTypeEnum.Team);
        // The team session's first message is the forwarded text, sent from 1001.
        assertEquals("1001:执行款已到账", sent.get(0).getFromAccount() + ":" + sent.get(0).getContent());
    }

    @Test
    public void theCaseGroupChatRefusesAnObjectionCase() throws Exception {
        // The case list is served with the case number changed to one of the kind the group chat
        // refuses.
        server.answer("/ss/search/serachCaseManagerData", ExecuteScreensTest.CASES.replace("执100号", "执异7号"));
        HomeScreen.open();
        // tile 212 without a case
        CaseSearchActivity search = Robolectric.buildActivity(CaseSearchActivity.class, new Intent().putExtra("is_a_group_of_cases", true)).setup().get();
        View root = search.getWindow().getDecorView();
        // ScreenViews.row finds the result row by its case number.
        waitUntil(() -> ScreenViews.row(root, "(2026)沪0101执异7号") != null);

        ScreenViews.row(root, "(2026)沪0101执异7号").performClick();
        waitUntil(() -> "暂不支持该类型案件".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored under SONGJIANG_AJBS for the refused case.
        assertEquals("", SpUtils.getString(Constants.SONGJIANG_AJBS, ""));
    }

    @Test
    public void aFileWhoseCopyIsInTheDownloadFolderOpensAtOnceButANameLeadingOutOfItIsDownloaded() throws Exception {
        File folder = Files.createTempDirectory("nim").toFile();
        // Only FILE_DIR_NIM is set, because this test reads existing copies and downloads nothing.
        ContextApplicationLike.FILE_DIR_NIM = folder + "/nim/";
        new File(folder, "nim").mkdirs();
        // A copy inside the download folder makes that file count as already downloaded.
        Files.write(new File(folder, "nim/裁定书.doc").toPath(), new byte[]{1});
        // This file sits one level above the download folder, where the second attachment's name
        // points.
        Files.write(new File(folder, "外部.doc").toPath(), new byte[]{1});
        // Neither attachment has a URL. A size of 1 matches the one-byte files written above.
        receive("1013", MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "[文件]", new FileAttachment(null, 1, "裁定书.doc")));
        receive("1013", MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "[文件]", new FileAttachment(null, 1, "../外部.doc")));
        MessageActivity chat = openConversationFromTheMessageTab("1013");
        View root = chat.getWindow().getDecorView();
        // The second file is awaited because it was received last, so both bubbles are shown by
        // then.
        waitUntil(() -> TrainingTest.find(root, "../外部.doc") != null);

        clickable(TrainingTest.find(root, "裁定书.doc")).performClick();
        Intent opened = AppStartTest.nextStarted();
        assertEquals(FileDisplayActivity.class.getName(), opened.getComponent().getClassName());
        // An existing copy opens straight away, with its path passed in the nim extra.
        assertEquals(folder + "/nim/裁定书.doc", opened.getStringExtra("nim"));
        clickable(TrainingTest.find(root, "../外部.doc")).performClick();
        // A name that leads out of the download folder does not use the copy found there, so the
        // download screen opens instead.
        assertEquals(NimFileDownLoadActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
    }
}

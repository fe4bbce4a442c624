package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nim.uikit.exebusiness.team.activity.NimDeleteTeamMemberActivity;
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
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Chat: after the login the home screen signs in to the IM service, and its message tab lists the recent conversations. */
public class ChatTest extends BackendTest {

    @After
    public void signOut() {
        EventBus.getDefault().removeAllStickyEvents();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void theMessageTabShowsAReceivedMessageWithItsUnreadCount() throws Exception {
        NIMClient.getService(AuthService.class).login(new LoginInfo("1002", "t2"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "明天九点开庭"), false);
        Login.serveCourtsAndToken();
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        ActivityController<ExecuteActivity> controller = Robolectric.buildActivity(ExecuteActivity.class, AppStartTest.nextStarted()).setup();
        ExecuteActivity home = controller.get();

        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_message);
        View tab = home.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(tab, "明天九点开庭") != null);
        View row = (View) TrainingTest.find(tab, "明天九点开庭").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_number_tip)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void removingATeamMemberTakesThemOutOfTheTeamAndTellsTheServer() throws Exception {
        server.answer("/cm/excaseassist/remove", "{\"code\":0}");
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "t1"));
        Team[] team = new Team[1];
        NIMClient.getService(TeamService.class).createTeam("执行一组", "", Arrays.asList("1002", "1003")).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team created, Throwable exception) {
                team[0] = created;
            }
        });
        waitUntil(() -> team[0] != null);
        NimDeleteTeamMemberActivity screen = Robolectric.buildActivity(NimDeleteTeamMemberActivity.class,
                new Intent().putExtra("team", "1").putExtra("teamId", team[0].getId())).setup().get();

        View root = screen.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(root, "1002") != null);
        ((View) TrainingTest.find(root, "1002").getParent()).performClick();
        screen.findViewById(R.id.tv_selNum).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jmui_commit_btn).performClick();

        waitUntil(() -> lastRequest("/cm/excaseassist/remove") != null);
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
        waitUntil(() -> !left.isEmpty());
        assertEquals(Arrays.asList("1001", "1003"), left);
    }
}

package com.sylavex.lawwisdom;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Chat: after the login the home screen signs in to the IM service, and its message tab lists the recent conversations. */
public class ChatTest extends BackendTest {

    @Test
    public void theMessageTabShowsAReceivedMessageWithItsUnreadCount() throws Exception {
        NIMClient.getService(AuthService.class).login(new LoginInfo("1002", "t2"));
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "明天九点开庭"), false);
        Login.serveCourtsAndToken();
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        ExecuteActivity home = Robolectric.buildActivity(ExecuteActivity.class, AppStartTest.nextStarted()).setup().get();

        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_message);
        View tab = home.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(tab, "明天九点开庭") != null);
        View row = (View) TrainingTest.find(tab, "明天九点开庭").getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.unread_number_tip)).getText().toString());
    }
}

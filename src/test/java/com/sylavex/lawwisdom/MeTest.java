package com.sylavex.lawwisdom;

import android.view.View;

import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "我的" tab of the home screen: profile, its entries and logging out. */
public class MeTest extends BackendTest {

    private View meTab() throws Exception {
        server.answer("/admin/mine/userInfo", "{\"code\":0,\"data\":{\"userPostName\":\"执行法官\",\"isIdCardAuthen\":\"1\","
                + "\"isOthersAuthen\":\"0\",\"reAuthenNum\":\"2\",\"email\":\"judge@court.example\"}}");
        ExecuteActivity home = Home.open();
        return Home.tab(home, R.id.navigation_me).getView();
    }

    @Test
    public void theMeTabShowsTheProfileFromTheServer() throws Exception {
        View me = meTab();
        waitUntil(() -> "执行法官".equals(Home.text(me, R.id.tv_user_duty)));
        assertEquals("张法官", Home.text(me, R.id.tv_user_name));
        assertEquals(Login.COURT, Home.text(me, R.id.tv_court_name));
        assertEquals("通过", Home.text(me, R.id.tv_verified_result));
        assertTrue(lastRequest("/admin/mine/userInfo").query.contains("userId=1001"));
    }
}

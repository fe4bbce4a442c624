package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with court, user name and password on the login screen. */
public class LoginTest extends BackendTest {

    private LoginNewActivity open() {
        return Robolectric.buildActivity(LoginNewActivity.class).setup().get();
    }

    @Test
    public void theTokenIsStoredAndTheHomeScreenOpens() throws Exception {
        Login.serveCourtsAndToken();
        Login.fillIn(open(), "judge", "secret");

        assertEquals(ExecuteActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
        String form = lastRequest("/auth/oauth/token").body;
        assertTrue(form, form.contains("courtId=120") && form.contains("username=judge"));
        assertEquals("bearer t1", SpUtils.getString("token", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Login.serveCourtsAndToken();
        server.answer("/auth/oauth/token", 400, "{\"code\":1,\"msg\":\"用户名或密码错误\"}");
        Login.fillIn(open(), "judge", "wrong");

        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.getString("token", ""));
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        Login.serveCourtsAndToken();
        Login.fillIn(open(), "judge", "");

        waitUntil(() -> "用户名和密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(lastRequest("/auth/oauth/token"));
    }
}

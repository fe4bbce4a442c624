/*
 * Checks which screen the splash activity starts, depending on what is stored. With nothing
 * stored, the login screen must open. With a stored user name, password and court id, the test
 * serves the court and token replies and expects the home screen. It then starts that home screen
 * and checks the chat sign-in and the password-grant form built from the stored values.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;

import com.sylavex.lawwisdom.activitys.SplashActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher decides between the login screen and the home screen by what is stored. */
public class AppStartTest extends BackendTest {

    static Intent nextStarted() {
        // Peeking leaves the intent queued, so the get that follows returns that same intent.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withNothingStoredTheLoginScreenOpens() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredAccountLogsInAgainAndOpensTheHomeScreen() throws Exception {
        Login.serveCourtsAndToken();
        AESSPUtils.saveString(Constants.USERNAME, "judge");
        AESSPUtils.saveString(Constants.PASSWORD, "secret");
        AESSPUtils.saveString(Constants.GET_COURT_ID, "120");

        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent home = nextStarted();
        assertEquals(ExecuteActivity.class.getName(), home.getComponent().getClassName());
        // the home screen signs in to the chat as it does after the login screen
        Robolectric.buildActivity(ExecuteActivity.class, home).setup();
        // Polls because the chat account is set only after the home screen's sign-in completes,
        // which may be later than setup returns.
        waitUntil(() -> "1001".equals(com.netease.nim.uikit.api.NimUIKit.getAccount()));
        String form = lastRequest("/auth/oauth/token").body;
        assertTrue(form, form.contains("username=judge") && form.contains("courtId=120") && form.contains("grant_type=password"));
        assertFalse("the password is sent encrypted", form.contains("password=secret"));
        assertEquals("bearer t1", SpUtils.getString("token", ""));
    }
}

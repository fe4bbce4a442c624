/*
 * Drives the login screen under Robolectric against the stub backend that BackendTest provides.
 * Most tests set up the court and token answers through Login, fill in a freshly built screen, and
 * then check what followed: the activity started next, the recorded token request, the token kept
 * in SpUtils, or the latest toast. The last test lays out the screen and taps the title image five
 * times.
 */
package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sylavex.lawwisdom.activitys.AlterAdressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with court, user name and password on the login screen. */
public class LoginTest extends BackendTest {

    /**
     * setup() runs the new activity through its start-up lifecycle, so each call returns a
     * separate screen that is already laid out.
     */
    private LoginNewActivity open() {
        return Robolectric.buildActivity(LoginNewActivity.class).setup().get();
    }

    @Test
    public void theTokenIsStoredAndTheHomeScreenOpens() throws Exception {
        Login.serveCourtsAndToken();
        Login.fillIn(open(), "judge", "secret");

        assertEquals(ExecuteActivity.class.getName(), AppStartTest.nextStarted().getComponent().getClassName());
        // lastRequest gives the latest recorded request for the path, and the assertion message
        // prints the whole form if the check fails.
        String form = lastRequest("/auth/oauth/token").body;
        assertTrue(form, form.contains("courtId=120") && form.contains("username=judge"));
        // SpUtils keeps the token under "token"; the empty default stands for "none stored".
        assertEquals("bearer t1", SpUtils.getString("token", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Login.serveCourtsAndToken();
        server.answer("/auth/oauth/token", 400, "{\"code\":1,\"msg\":\"用户名或密码错误\"}");
        Login.fillIn(open(), "judge", "wrong");

        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The token is still the empty default, so the 400 answer stored nothing.
        assertEquals("", SpUtils.getString("token", ""));
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        Login.serveCourtsAndToken();
        Login.fillIn(open(), "judge", "");

        waitUntil(() -> "用户名和密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // A null here means no token request was recorded at all, so the empty password is refused
        // before any network call.
        assertNull(lastRequest("/auth/oauth/token"));
    }

    @Test
    public void fiveTapsOnTheTitleImageOpenTheServerAddressEditor() throws Exception {
        LoginNewActivity login = open();
        View screen = login.getWindow().getDecorView(), title = login.findViewById(R.id.iv_title);
        int[] at = new int[2];
        login.findViewById(R.id.login_btn).getLocationInWindow(at);
        // The title needs a height for the centre tap below, and the login button must end inside
        // the window, not below it.
        assertTrue(title.getHeight() > 0 && at[1] + login.findViewById(R.id.login_btn).getHeight() <= screen.getHeight());
        assertTrue(ScreenViews.shows(login.findViewById(R.id.imageView3), R.drawable.word_xuanzefayuan)
                && ScreenViews.shows(login.findViewById(R.id.iv_show_password), R.drawable.word_xianshimima));
        title.getLocationInWindow(at);
        // Two seconds of main-looper time let any delayed start-up work run before the taps begin.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Clearing the recorded starts ensures the final assertion sees only what the taps
        // started.
        shadowOf(login).clearNextStartedActivities();
        for (int tap = 1; tap <= 5; tap++) { // a finger on the middle of the drawn image
            // This check runs before every tap, so taps one to four must start nothing and only
            // the fifth opens the editor.
            assertNull(shadowOf(login).getNextStartedActivity());
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // at now holds the title's window position from the second getLocationInWindow
                // call. The centre is at[0] plus width/2 across and at[1] plus height/2 down.
                screen.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                        at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0));
            }
            // Idling runs the click handling of this tap before the next check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(AlterAdressActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}

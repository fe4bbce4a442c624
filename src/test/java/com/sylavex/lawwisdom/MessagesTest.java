package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The message centre: notices, system messages and the leader mailbox, opened as the home screen opens them. */
public class MessagesTest extends BackendTest {

    /** The stored login of the sample user (what LoginNewPresent keeps). */
    static void signIn() {
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"user_info\":{\"id\":\"1001\","
                + "\"username\":\"judge\",\"name\":\"张法官\",\"courtId\":\"120\",\"userType\":1,\"court\":{\"courtId\":\"120\",\"name\":\"示例区人民法院\",\"grade\":3}}}");
        SpUtils.putString("token", "bearer t1");
    }

    @Before
    public void loggedIn() {
        signIn();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup().get();
    }

    /** Whether a visible TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.measure(0, 0);
            group.layout(0, 0, 1080, 1920);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void receivedNoticesAreListed() throws Exception {
        server.answer("/message/noticeMessage/getListPage", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"records\":["
                + "{\"id\":\"n1\",\"emnTheme\":\"年终执行会议\",\"emnTime\":\"2026-12-01 09:00:00\",\"emnReceiveStatus\":\"0\"}]}}");
        MessageNoticeListActivity screen = open(MessageNoticeListActivity.class, null);

        waitUntil(() -> shows(screen, "年终执行会议"));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(request -> request.path.endsWith("getListPage")
                && request.query.contains("emnReceiveUserId=1001") && request.query.contains("emnType=0")));
    }
}

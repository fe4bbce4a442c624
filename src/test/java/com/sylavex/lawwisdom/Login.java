/*
 * Logs in through the real login screen, as a user would: it serves the court tree and token
 * answers, picks the court in the court picker and submits the filled-in form. The picker is built
 * by hand from the intent the login screen started for a result, and its result is fed back
 * through receiveResult, so the login screen receives the chosen court as if the picker had
 * returned it.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.mvp.login.ExecueSelectCourtActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Logging in on the login screen as a user does it: the court from the court picker, then the account. */
final class Login {
    /**
     * The same name appears in the court tree, in the token answer and in the picker lookup, so
     * all three stay in step.
     */
    static final String COURT = "示例区人民法院";

    private Login() {
    }

    /** The court tree and the login answer of the sample user (the backend stand-in's data for these steps). */
    static void serveCourtsAndToken() throws Exception {
        // Court 120 is a child of 100 in the tree, and the token answer gives 120 as the user's
        // courtId too.
        BackendTest.server.answer("/admin/dept/getSelfAndChildren", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"grade\":1,"
                + "\"self\":{\"parentId\":\"0\",\"deptId\":\"100\",\"name\":\"示例高级人民法院\",\"grade\":1},\"children\":["
                + "{\"parentId\":\"100\",\"deptId\":\"120\",\"name\":\"" + COURT + "\",\"grade\":3}]}}");
        BackendTest.server.answer("/auth/oauth/token", "{\"access_token\":\"t1\",\"token_type\":\"bearer\",\"refresh_token\":\"r1\","
                + "\"expires_in\":43200,\"user_info\":{\"id\":\"1001\",\"username\":\"judge\",\"name\":\"张法官\",\"courtId\":\"120\","
                + "\"userType\":1,\"newDevice\":\"no\",\"modpass\":\"yes\",\"court\":{\"courtId\":\"120\",\"name\":\"" + COURT + "\",\"grade\":3}}}");
    }

    /** Picks the court in the court picker that the login screen opens, types the account and presses 登录. */
    static void fillIn(Activity login, String user, String password) {
        pickCourt(login);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
    }

    static void pickCourt(Activity login) {
        login.findViewById(R.id.get_fayuan).performClick();
        // Waits until the login screen has started the picker for a result.
        BackendTest.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        // The same start is also taken off the application's queue, so later reads of that queue
        // do not return the picker's intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExecueSelectCourtActivity picker = Robolectric.buildActivity(ExecueSelectCourtActivity.class, intent).setup().get();
        RecyclerView courts = picker.findViewById(R.id.recycle);
        BackendTest.waitUntil(() -> rowWith(courts, COURT) != null);
        rowWith(courts, COURT).performClick();
        picker.findViewById(R.id.tv_select_court).performClick();
        BackendTest.waitUntil(picker::isFinishing);
        // The picker's result code and intent are handed back under the original request intent,
        // which is how the login screen matches the result.
        shadowOf(login).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static android.view.View rowWith(RecyclerView list, String text) {
        // measure(0, 0) gives UNSPECIFIED specs; the layout then makes the RecyclerView attach the
        // rows that fit, and only those are scanned, so a court past the first 1920 pixels returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_court_name);
            // contentEquals compares the text whether or not the TextView holds it as a plain
            // String.
            if (name != null && text.contentEquals(name.getText())) {
                return row;
            }
        }
        return null;
    }
}

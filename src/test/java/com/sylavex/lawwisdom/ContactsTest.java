package com.sylavex.lawwisdom;

import android.widget.CompoundButton;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.OnDutyActivity;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static org.junit.Assert.assertTrue;

/** Contacts and duty (上班签到 tile). */
public class ContactsTest extends BackendTest {

    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    @Test
    public void goingOnDutyIsSaved() throws Exception {
        server.answer("/admin/addressListController/getDutyStatus", "{\"code\":0,\"data\":{\"isDuty\":\"0\"}}");
        server.answer("/admin/addressListController/updateDutyStatus", "{\"code\":0,\"msg\":\"ok\"}");
        OnDutyActivity duty = open(OnDutyActivity.class, null);
        waitUntil(() -> lastRequest("/admin/addressListController/getDutyStatus") != null);
        waitUntil(() -> true);

        ((CompoundButton) duty.findViewById(R.id.switch_is_onduty)).setChecked(true);
        waitUntil(() -> lastRequest("/admin/addressListController/updateDutyStatus") != null);
        String form = lastRequest("/admin/addressListController/updateDutyStatus").body;
        assertTrue(form, form.contains("duty=1") && form.contains("startDay="));
    }
}

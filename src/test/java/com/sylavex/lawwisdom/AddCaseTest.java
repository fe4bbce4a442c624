/*
 * Drives the manual add-case screen against canned backend replies. Each test signs in and
 * registers replies for the case-number types, the court's users and the add call. It then opens
 * the screen with caseType 0, waits until both lookups have landed, and taps save. One test checks
 * the case number sent for a typed number; the other checks that an empty number only raises a
 * toast.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.widget.EditText;

import com.sylavex.lawwisdom.mvp.mainFragment.addcase.AddCaseActivity;

import org.junit.Before;
import org.junit.Test;

import java.net.URLDecoder;
import java.util.Calendar;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Adding an execution case by hand (新增案件 on the case list). */
public class AddCaseTest extends BackendTest {

    @Before
    public void loggedIn() throws Exception {
        MessagesTest.signIn();
        server.answer("/cm/casemanager/getCaseNoTypeList", "{\"code\":0,\"data\":[{\"LABEL\":\"执\",\"VALUE\":\"110\"}]}");
        server.answer("/admin/user/findUserListByCourtId", "{\"code\":0,\"data\":[]}");
        server.answer("/cm/casemanager/addManualCase", "{\"code\":0,\"msg\":\"添加成功\"}");
    }

    private AddCaseActivity openAddCase() {
        AddCaseActivity add = open(AddCaseActivity.class, new Intent().putExtra("caseType", "0"));
        // Waits for the 执 label from the type reply and for the user-list request, so save is
        // never tapped on a half-loaded form.
        waitUntil(() -> shows(add, "执") && lastRequest("/admin/user/findUserListByCourtId") != null);
        return add;
    }

    @Test
    public void theCaseIsAddedUnderTheBuiltCaseNumber() throws Exception {
        AddCaseActivity add = openAddCase();
        ((EditText) add.findViewById(R.id.et_number)).setText("27");
        add.findViewById(R.id.tv_save).performClick();

        waitUntil(add::isFinishing);
        String query = URLDecoder.decode(lastRequest("/cm/casemanager/addManualCase").query, "UTF-8");
        // The year comes from the clock at run time: with 2027 and number 27, the expected
        // fragment is (2027)示0101执27号, and the type value 110 comes from the type-list reply.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(query, query.contains("anhao=(" + year + ")示0101执27号"));
        assertTrue(query, query.contains("anjianleixingdaima=110"));
    }

    @Test
    public void withoutANumberNothingIsSent() throws Exception {
        AddCaseActivity add = openAddCase();
        add.findViewById(R.id.tv_save).performClick();

        // The toast appears only once the click has run on the main looper, which is why the test
        // polls for it before checking that no add request was sent.
        waitUntil(() -> "请输入案号".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(lastRequest("/cm/casemanager/addManualCase"));
    }
}

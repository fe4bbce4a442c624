/*
 * Exercises the duty screen and the contacts screens in Robolectric, with the test server
 * answering each request path. Every test first sets the answers the screen will need, then opens
 * the screen, acts on its views and waits for the request or text it expects. The duty tests check
 * the form sent by updateDutyStatus, how many times it is sent, and that showing the stored state
 * sends nothing. The contact tests type a keyword, read the listed row and the calling card, and
 * add a person through the organisation-tree picker.
 */
package com.sylavex.lawwisdom;

import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.CallingCardActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.OnDutyActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.TopContactsActivity;
import com.sylavex.lawwisdom.view.SearchView;

import org.junit.Before;
import org.junit.Test;

import java.net.URLDecoder;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts and duty (上班签到 tile). */
public class ContactsTest extends BackendTest {

    /**
     * Runs before every test, so each screen opens for a signed-in user; the sign-in comes from
     * MessagesTest.
     */
    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    @Test
    public void goingOnDutyIsSaved() throws Exception {
        // With isDuty 0 the switch starts unchecked, so the setChecked(true) below is a real
        // change that must be saved.
        server.answer("/admin/addressListController/getDutyStatus", "{\"code\":0,\"data\":{\"isDuty\":\"0\"}}");
        server.answer("/admin/addressListController/updateDutyStatus", "{\"code\":0,\"msg\":\"ok\"}");
        OnDutyActivity duty = open(OnDutyActivity.class, null);
        waitUntil(() -> lastRequest("/admin/addressListController/getDutyStatus") != null);
        waitUntil(() -> true);

        CompoundButton onDuty = duty.findViewById(R.id.switch_is_onduty);
        onDuty.setChecked(true);
        // Checking the switch also changes its label, so the label is asserted before any server
        // reply arrives.
        assertTrue("值班".contentEquals(onDuty.getText()));
        waitUntil(() -> lastRequest("/admin/addressListController/updateDutyStatus") != null);
        String form = lastRequest("/admin/addressListController/updateDutyStatus").body;
        // The form must carry duty=1 for the new state and a startDay key; the value of startDay
        // is not checked.
        assertTrue(form, form.contains("duty=1") && form.contains("startDay="));
    }

    @Test
    public void aFailedDutyChangeIsSentOnceAndUndone() throws Exception {
        server.answer("/admin/addressListController/getDutyStatus", "{\"code\":0,\"data\":{\"isDuty\":\"0\"}}");
        // A non-zero code marks the save as failed.
        server.answer("/admin/addressListController/updateDutyStatus", "{\"code\":1,\"msg\":\"保存失败\"}");
        OnDutyActivity duty = open(OnDutyActivity.class, null);
        waitUntil(() -> lastRequest("/admin/addressListController/getDutyStatus") != null);

        CompoundButton onDuty = duty.findViewById(R.id.switch_is_onduty);
        onDuty.setChecked(true);
        // The screen puts the switch back to unchecked once it sees the failed answer.
        waitUntil(() -> !onDuty.isChecked());
        // Waiting a full second gives any retried request time to arrive, so the count of one
        // below proves the change was not sent again.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/updateDutyStatus")).count());
        assertFalse(onDuty.isChecked());
    }

    @Test
    public void openingShowsTheStoredDutyDatesWithoutSavingThem() throws Exception {
        server.answer("/admin/addressListController/getDutyStatus",
                "{\"code\":0,\"data\":{\"isDuty\":\"1\",\"startDate\":\"2026/01/05\",\"endDate\":\"2026/01/09\"}}");
        OnDutyActivity duty = open(OnDutyActivity.class, null);
        // The dates from getDutyStatus must appear on the screen.
        waitUntil(() -> shows(duty, "2026/01/05") && shows(duty, "2026/01/09"));
        // The extra second gives any save triggered by filling in the stored state time to reach
        // the server before the null check.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(lastRequest("/admin/addressListController/updateDutyStatus"));
    }

    /** Types the words into the contacts' search box and sends them with the keyboard's search key. */
    private static void search(TopContactsActivity contacts, String words) {
        SearchView search = contacts.findViewById(R.id.searchView);
        EditText name = null;
        // Keeps the last EditText child of the SearchView; the view must have one, or name stays
        // null and setText throws a NullPointerException.
        for (int i = 0; i < search.getChildCount(); i++) {
            name = search.getChildAt(i) instanceof EditText ? (EditText) search.getChildAt(i) : name;
        }
        name.setText(words);
        // Sends IME_ACTION_SEARCH as the keyboard's search key would; typing the text alone does
        // not start the search.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aCommonContactIsFoundByName() throws Exception {
        server.answer("/admin/addressListController/getCommonUserVague", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":["
                + "{\"userId\":\"u5\",\"userName\":\"孙书记员\",\"companyName\":\"示例区人民法院\",\"officeName\":\"执行局\",\"online\":true}]}}");
        TopContactsActivity contacts = open(TopContactsActivity.class, null);
        search(contacts, "孙");

        // The row joins company and office with a hyphen, giving "示例区人民法院-执行局".
        waitUntil(() -> shows(contacts, "孙书记员") && shows(contacts, "示例区人民法院-执行局"));
        // The keyword is percent-encoded in the query, so the query is decoded as UTF-8 before
        // looking for keyword=孙.
        assertTrue(URLDecoder.decode(lastRequest("/admin/addressListController/getCommonUserVague").query, "UTF-8").contains("keyword=孙"));
    }

    @Test
    public void aCardWithoutCompanyShowsOnlyTheOffice() throws Exception {
        server.answer("/admin/addressListController/getCommonUserVague", "{\"code\":0,\"data\":{\"pages\":1,\"total\":1,\"records\":["
                + "{\"userId\":\"u5\",\"userName\":\"孙书记员\",\"officeName\":\"执行局\",\"online\":true}]}}");
        server.answer("/admin/addressListController/getUserContact",
                "{\"code\":0,\"data\":{\"userName\":\"孙书记员\",\"officeName\":\"执行局\",\"closeMobile\":\"0\",\"mobile\":\"13800000000\"}}");
        TopContactsActivity contacts = open(TopContactsActivity.class, null);
        search(contacts, "孙");

        CallingCardActivity card = open(CallingCardActivity.class, MessagesTest.tapRow(contacts, "孙书记员"));
        waitUntil(() -> shows(card, "13800000000"));
        TextView court = card.findViewById(R.id.tv_court);
        // With no companyName in either answer, tv_court holds the office name alone, with no
        // leading hyphen.
        assertEquals("执行局", court.getText().toString());
    }

    /** 添加 on the common contacts opens the organisation tree; a person ticked under the opened office is added. */
    @Test
    public void aPersonTickedInTheTreeBecomesACommonContact() throws Exception {
        String tree = "/admin/addressListController/getUserTreeByIdForApp";
        server.answer(tree, "{\"code\":0,\"data\":[{\"code\":\"120\",\"name\":\"执行局\",\"type\":1,\"grade\":\"3\",\"total\":1,\"onlineCount\":1}]}");
        server.answer("/admin/addressListController/addCommonUser", "{\"code\":0,\"msg\":\"添加成功\"}");
        TopContactsActivity contacts = open(TopContactsActivity.class, null);
        // The add control shows the word_tianjia drawable.
        assertTrue(ScreenViews.shows(contacts.findViewById(R.id.iv_add_top_contacts), R.drawable.word_tianjia));
        contacts.findViewById(R.id.tv_add_top_contacts).performClick();
        // The picker is started for a result, so the intent is taken from the started-for-result
        // record and opened by hand.
        AddTopContactsActivity picker = open(AddTopContactsActivity.class, shadowOf(contacts).getNextStartedActivityForResult().intent);
        waitUntil(() -> MessagesTest.row(picker, "执行局") != null);

        // The tree answer is swapped before the office is tapped, so opening it lists a single
        // person of type 3 instead of the office again.
        server.answer(tree, "{\"code\":0,\"data\":[{\"code\":\"2001\",\"name\":\"赵丙\",\"type\":3,\"grade\":\"3\",\"online\":true}]}");
        MessagesTest.row(picker, "执行局").findViewById(R.id.llParent).performClick();
        waitUntil(() -> MessagesTest.row(picker, "赵丙") != null);
        // Opening the office asks the tree again with court set to that office's code, 120.
        assertTrue(lastRequest(tree).query.contains("court=120"));
        MessagesTest.row(picker, "赵丙").findViewById(R.id.llParent).performClick();
        picker.findViewById(R.id.commit_selset_contacts).performClick();
        // Committing the selection finishes the picker; the person's code, 2001, is then sent as
        // userId to addCommonUser.
        waitUntil(picker::isFinishing);
        assertTrue(lastRequest("/admin/addressListController/addCommonUser").body.contains("userId=2001"));
    }
}

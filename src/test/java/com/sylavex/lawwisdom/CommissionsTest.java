/*
 * Robolectric tests for the commission screens between courts: the list, the detail, handling a
 * received commission, creating a new one and picking a court. Each test registers JSON replies
 * for endpoint paths, opens an activity and drives its views. It then reads the recorded request
 * bodies or the Intents the screen started. When one screen starts another, the Intent it started
 * is taken through shadowOf and opened next. When a screen waits for a result, receiveResult feeds
 * it the extras that the picker would return.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;

import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.AddTrusteeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.EntrustDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.ImmediatelyHandlerActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.row;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commissions between courts (委托管理) from the workbench tile. */
public class CommissionsTest extends BackendTest {

    /**
     * Every test starts from MessagesTest.signIn.
     */
    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    @Test
    public void anEntrustedCommissionIsListedAndItsDetailShown() throws Exception {
        // The list reply holds one unread record, e3; the detail reply below gives the same record
        // with blStatus "0".
        server.answer("/cm/entrust/findEntrustListByUserWt", "{\"code\":0,\"data\":{\"total\":1,\"pages\":1,\"current\":1,\"records\":[{\"id\":\"e3\","
                + "\"ah\":\"(2026)示0101执8号\",\"wtNumber\":\"WT-008\",\"entrustedName\":\"代为查询车辆\",\"entrustedContent\":\"查询登记车辆\","
                + "\"entrustedTerm\":\"2026-12-31\",\"differDay\":\"5\",\"wtfyName\":\"示例区人民法院\",\"stfyName\":\"示例县人民法院\",\"wtStatus\":\"1\",\"isRead\":\"0\"}]}}");
        server.answer("/cm/entrust/findEntrustById", "{\"code\":0,\"data\":{\"id\":\"e3\",\"ah\":\"(2026)示0101执8号\",\"wtNumber\":\"WT-008\","
                + "\"entrustedName\":\"代为查询车辆\",\"entrustedContent\":\"查询登记车辆\",\"entrustedTerm\":\"2026-12-31\",\"blStatus\":\"0\",\"differDay\":\"5\"}}");
        CommissNewActivity commissions = open(CommissNewActivity.class, null);

        waitUntil(() -> row(commissions, "代为查询车辆") != null);
        // The tap goes to the row's rl_commisson_entrust_wait view, which must start the detail
        // with the record's id as the "id" extra.
        row(commissions, "代为查询车辆").findViewById(R.id.rl_commisson_entrust_wait).performClick();
        Intent detail = shadowOf(commissions).getNextStartedActivity();
        assertEquals("e3", detail.getStringExtra("id"));

        // The Intent the list started is opened directly, so the id travels as the app would pass
        // it.
        EntrustDetailsActivity details = open(EntrustDetailsActivity.class, detail);
        waitUntil(() -> shows(details, "查询登记车辆"));
        // The detail fetch sends the id it was given as a form field.
        assertTrue(lastRequest("/cm/entrust/findEntrustById").body.contains("id=e3"));
        assertTrue(WarningsTest.onScreen(details, "任务信息") && WarningsTest.onScreen(details, "委托事项") && WarningsTest.onScreen(details, "完成期限")); // the section link and the values' names are drawn
        assertTrue(!shows(details, "未办理")); // an unhandled commission's result block is hidden with its views
    }

    /** A reminder tapped while the list reloads opens for the tapped commission. */
    @Test
    public void aRemindWhileTheListReloadsIsForTheTappedCommission() throws Exception {
        // A list reply template: %s takes first the record id and then its entrustedName, so one
        // shape serves both the first load and the reload.
        String list = "{\"code\":0,\"data\":{\"total\":1,\"pages\":1,\"current\":1,\"records\":[{\"id\":\"%s\",\"ah\":\"(2026)示0101执8号\","
                + "\"entrustedName\":\"%s\",\"entrustedTerm\":\"2026-12-31\",\"differDay\":\"5\",\"wtStatus\":\"1\",\"isRead\":\"1\"}]}}";
        server.answer("/cm/entrust/findEntrustListByUserWt", String.format(list, "e3", "代为查询车辆"));
        // The reminder check's reply, data "0", lets the tap go on to start the reminder screen.
        server.answer("/cm/rwlzurge/existsByDate", "{\"code\":0,\"data\":\"0\"}");
        CommissNewActivity commissions = open(CommissNewActivity.class, null);
        waitUntil(() -> row(commissions, "代为查询车辆") != null);

        row(commissions, "代为查询车辆").findViewById(R.id.tv_remind).performClick();
        // The list is changed to e9 and a reload is posted on the default EventBus while the
        // reminder for e3 is still pending.
        server.answer("/cm/entrust/findEntrustListByUserWt", String.format(list, "e9", "代为查封"));
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventRefreshDBL(true));
        waitUntil(() -> shadowOf(commissions).peekNextStartedActivity() != null);
        // sourceId must stay e3, the row that was tapped, even though the reload now lists only
        // e9.
        assertEquals("e3", shadowOf(commissions).getNextStartedActivity().getStringExtra("sourceId"));
    }

    @Test
    public void aReceivedCommissionIsHandledWithAResult() throws Exception {
        server.answer("/cm/entrust/handleEntrust", "{\"code\":0,\"msg\":\"办理成功\"}");
        // The received record is built from JSON with Gson and handed to the screen as the
        // "CommissBean" extra.
        CommissNewBean.DataBean.RecordsBean received = new Gson().fromJson("{\"id\":\"e4\",\"ah\":\"(2026)示0101执8号\","
                + "\"entrustedName\":\"代为查封\",\"entrustedContent\":\"查封房产\",\"wtStatus\":\"1\"}", CommissNewBean.DataBean.RecordsBean.class);
        ImmediatelyHandlerActivity handle = open(ImmediatelyHandlerActivity.class, new Intent().putExtra("CommissBean", received));
        // Checked without waiting, so the entrustedName must be drawn as soon as the screen opens.
        assertTrue(shows(handle, "代为查封"));

        ((EditText) handle.findViewById(R.id.et_ocr_task_descrip)).setText("已查封房产");
        handle.findViewById(R.id.tv_save).performClick();
        // Saving ends by finishing the screen, so waiting for isFinishing means the request has
        // been made.
        waitUntil(handle::isFinishing);
        String body = lastRequest("/cm/entrust/handleEntrust").body;
        // The body is JSON: the record id, the typed result, and blStatus "1". The body is the
        // assertion message, so a failure prints what was sent.
        assertTrue(body, body.contains("\"id\":\"e4\"") && body.contains("已查封房产") && body.contains("\"blStatus\":\"1\""));
    }

    @Test
    public void aCommissionDetailWithoutDataClosesItsSpinner() throws Exception {
        // A reply with code 0 but no data field.
        server.answer("/cm/entrust/findEntrustById", "{\"code\":0}");
        EntrustDetailsActivity details = open(EntrustDetailsActivity.class, new Intent().putExtra("id", "e3"));

        // The loading dialog must be closed once the empty answer arrives, not left spinning.
        waitUntil(() -> lastRequest("/cm/entrust/findEntrustById") != null && !ShadowDialog.getLatestDialog().isShowing());
        // An empty answer keeps the detail screen open.
        assertTrue(!details.isFinishing());
    }

    @Test
    public void theAddressInTheBoxIsSentWithAHandledCommission() throws Exception {
        server.answer("/cm/entrust/handleEntrust", "{\"code\":0,\"msg\":\"办理成功\"}");
        CommissNewBean.DataBean.RecordsBean received = new Gson().fromJson("{\"id\":\"e4\",\"ah\":\"(2026)示0101执8号\","
                + "\"entrustedName\":\"代为查封\",\"wtStatus\":\"1\"}", CommissNewBean.DataBean.RecordsBean.class);
        ImmediatelyHandlerActivity handle = open(ImmediatelyHandlerActivity.class, new Intent().putExtra("CommissBean", received));

        ((EditText) handle.findViewById(R.id.interView_address)).setText("示例路1号");
        handle.findViewById(R.id.tv_save).performClick();
        waitUntil(handle::isFinishing);
        String body = lastRequest("/cm/entrust/handleEntrust").body;
        // The address box's text is sent as the wzms field.
        assertTrue(body, body.contains("\"wzms\":\"示例路1号\""));
    }

    /** 新建委托: the picked case, commissioned court, deadline and handler are posted as a new commission. */
    @Test
    public void aNewCommissionIsPostedForThePickedCaseAndCourt() throws Exception {
        // The handler list for the commissioned court; its only user, 1002, is the one picked
        // later from the dialog.
        server.answer("/admin/user/findUserListByCourtId", "{\"code\":0,\"data\":[{\"userId\":\"1002\",\"name\":\"李法官\"}]}");
        server.answer("/cm/entrust/createEntrust", "{\"code\":0,\"msg\":\"委托成功\"}");
        CommissNewActivity commissions = open(CommissNewActivity.class, null);
        // ScreenViews.shows checks which drawable the add button displays.
        assertTrue(ScreenViews.shows(commissions.findViewById(R.id.iv_add), R.drawable.word_xinjianweituo));
        commissions.findViewById(R.id.iv_add).performClick();
        AddTrusteeActivity add = open(AddTrusteeActivity.class, shadowOf(commissions).getNextStartedActivity());
        assertTrue(ScreenViews.shows(add.findViewById(R.id.iv_sponsor_more), R.drawable.word_xuanzezhubanren)
                && ScreenViews.shows(add.findViewById(R.id.iv_assistant_more), R.drawable.word_xuanzexiebanren));

        add.findViewById(R.id.ll_select_case).performClick();
        Intent caseSearch = shadowOf(add).getNextStartedActivityForResult().intent;
        ExecuteCaseListBean.DataBean.RecordsBean picked = new Gson().fromJson("{\"id\":\"AJ8\",\"anhao\":\"(2026)示0101执8号\"}",
                ExecuteCaseListBean.DataBean.RecordsBean.class);
        // The case search's result gives case id AJ8, which must come back as ajbs.
        shadowOf(add).receiveResult(caseSearch, android.app.Activity.RESULT_OK, new Intent().putExtra("caseInfo", picked));
        waitUntil(() -> true);
        add.findViewById(R.id.tv_be_commissioned).performClick();
        Intent courts = shadowOf(add).getNextStartedActivityForResult().intent;
        // The court picker's result gives courtId 130, which must come back as stfy.
        shadowOf(add).receiveResult(courts, android.app.Activity.RESULT_OK, new Intent().putExtra("courtName", "示例县人民法院").putExtra("courtId", "130"));
        ((android.widget.TextView) add.findViewById(R.id.tv_ocr_date)).setText("2026-12-31");
        ((EditText) add.findViewById(R.id.tv_ocr_matter)).setText("代为查封");
        waitUntil(() -> true);
        add.findViewById(R.id.entrusted_undertaker).performClick();
        // Waits until the handler dialog is built with its list, then picks row 0, user 1002, sent
        // as wtfyCbrId.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView() != null);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) add.findViewById(R.id.entrusted_tel)).setText("13800000001");
        add.findViewById(R.id.tv_save).performClick();

        waitUntil(() -> lastRequest("/cm/entrust/createEntrust") != null);
        String sent = lastRequest("/cm/entrust/createEntrust").body;
        // wtfy 120 is not entered anywhere in this test, yet it must still be sent.
        assertTrue(sent, sent.contains("\"ajbs\":\"AJ8\"") && sent.contains("\"stfy\":\"130\"") && sent.contains("\"wtfyCbrId\":\"1002\"")
                && sent.contains("\"entrustedTerm\":\"2026-12-31\"") && sent.contains("\"wtfy\":\"120\"")
                && !sent.contains("\"stDate\":\"日期\"")); // an unpicked date is empty, not its hint
    }

    /** The commissioned court of a new commission is ticked in the court tree, which returns its id and name. */
    @Test
    public void theCourtPickerReturnsTheTickedCourt() throws Exception {
        server.answer("/admin/dept/getChildrenUnlimited", "{\"code\":0,\"data\":[{\"deptId\":\"d1\",\"courtId\":\"130\",\"name\":\"示例县人民法院\"}]}");
        AddTrusteeActivity add = open(AddTrusteeActivity.class, null);
        add.findViewById(R.id.tv_be_commissioned).performClick();
        // The court tree opens with the very Intent that the new-commission screen started for a
        // result.
        android.app.Activity picker = open(com.sylavex.lawwisdom.mvp.court.SelectCourtActivity.class, shadowOf(add).getNextStartedActivityForResult().intent);

        waitUntil(() -> row(picker, "示例县人民法院") != null);
        // Ticking a court's ivCheck must finish the picker at once with courtId and courtName, the
        // extras the new-commission test feeds back.
        row(picker, "示例县人民法院").findViewById(R.id.ivCheck).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("130", shadowOf(picker).getResultIntent().getStringExtra("courtId"));
        assertEquals("示例县人民法院", shadowOf(picker).getResultIntent().getStringExtra("courtName"));
    }
}

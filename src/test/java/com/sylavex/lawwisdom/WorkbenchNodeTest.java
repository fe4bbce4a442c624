/*
 * Drives the workbench's node-collection and property-registration screens under Robolectric
 * against canned backend replies. It checks both what each screen shows and what it sends. Each
 * test signs in, registers a reply for each endpoint path on the inherited server, and builds the
 * screen with an Intent carrying the extras it reads. It then waits for the asynchronous load to
 * show in the view tree before tapping. Navigation is followed by taking the next
 * started-for-result Intent from the shadow activity and building the target screen from that same
 * Intent, so extras pass from list to form as the app sends them. Request queries and bodies are
 * read back with lastRequest.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectSelectDSRActivity;
import com.sylavex.lawwisdom.execute.workbench.AfinecauseActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCrimeActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeDetentionActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeFineActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeInquireActivity;
import com.sylavex.lawwisdom.execute.workbench.ReasonActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionDetailsActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionMediaDetailsActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeSealupActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeSearchActivity;
import com.sylavex.lawwisdom.execute.workbench.ProCashActivity;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationActivity;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.sylavex.lawwisdom.WorkbenchTest.find;
import static com.sylavex.lawwisdom.WorkbenchTest.signIn;
import static com.sylavex.lawwisdom.WorkbenchTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Node collection (节点采集, tile 210) and property registration (财产登记, tile 205) from the workbench. */
public class WorkbenchNodeTest extends BackendTest {

    /**
     * Runs after every test, even one whose assertion failed, so the reset in
     * WorkbenchTest.forgetProcess is never skipped.
     */
    @After
    public void endProcess() {
        WorkbenchTest.forgetProcess();
    }
    /**
     * One case record shared by several tests, which derive variants by string replacement.
     * Replacing "100" with "101" changes both the id and the case number, so A100 becomes A101 and
     * the 100号 case becomes 101号, giving a distinct second-page record. Replacing "[]" injects
     * registrations, and removing the caiChanDengJis key gives a case without that field.
     */
    static final String CASE = "{\"id\":\"A100\",\"anhao\":\"(2026)示0101执100号\",\"chengbanrenmingcheng\":\"张法官\",\"caiChanDengJis\":[]}";

    /**
     * Names the component by package and class name instead of through a Context. setup() drives
     * the screen from create through resume and makes it visible, so its first load has already
     * been started when this returns.
     */
    static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent().setClassName("com.sylavex.lawwisdom", screen.getName())).setup().get();
    }

    @Test
    public void theCasesWithNodesOpenTheirNodes() throws Exception {
        // Both replies are registered before the list opens, because the list loads on its own and
        // the details screen loads as soon as it is created.
        signIn(1);
        server.answer("/cm/exnodecollect/nodeCollectIndex", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[" + CASE + "]}}");
        server.answer("/cm/exnodecollect/nodeRecordFirst", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"jiedianmingcheng\":\"现场查封\","
                + "\"jiedianleixing\":\"8\",\"caijishijian\":\"2026-12-01\",\"num\":2}]}}");
        Activity screen = open(NodeCollectionActivity.class);
        View list = screen.getWindow().getDecorView();
        // The list fills asynchronously, so the tap below must wait until the case number is
        // actually in the view tree.
        waitUntil(() -> find(list, "(2026)示0101执100号") != null);
        assertTrue(lastRequest("/cm/exnodecollect/nodeCollectIndex").query.contains("userId=1001"));

        tap(list, "(2026)示0101执100号");
        // The list starts the details screen for a result, and the id of the tapped record travels
        // as the ajbs extra.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("A100", intent.getStringExtra("ajbs"));
        // A details screen is created and destroyed at once, so its nodeRecordFirst request is
        // still in flight when it closes.
        Robolectric.buildActivity(NodeCollectionDetailsActivity.class, intent).create().destroy(); // left before its reply
        // Waiting for the request confirms it was sent before the closed screen's reply is pumped
        // below.
        waitUntil(() -> lastRequest("/cm/exnodecollect/nodeRecordFirst") != null);
        // Twenty-five rounds of idling with 20 ms sleeps give the late reply about half a second
        // to reach the main looper. The test only gets past this loop if delivering it to the
        // destroyed screen does not throw.
        for (int i = 0; i < 25; i++) { // the reply comes back to the closed screen
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A second screen built from the same Intent must load normally. The reply's num of 2 is
        // shown as "(2)次" next to the node name.
        View nodes = Robolectric.buildActivity(NodeCollectionDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(nodes, "(2)次") != null);
        assertTrue(find(nodes, "现场查封") != null);
        assertTrue(lastRequest("/cm/exnodecollect/nodeRecordFirst").query.contains("anjianbiaoshi=A100"));
    }

    @Test
    public void theNextPageOfCasesIsAddedOnce() throws Exception {
        signIn(1);
        // pages is 2, so the list has a further page to ask for when its footer requests more.
        server.answer("/cm/exnodecollect/nodeCollectIndex", "{\"code\":0,\"data\":{\"pages\":2,\"records\":[" + CASE + "]}}");
        NodeCollectionActivity screen = (NodeCollectionActivity) open(NodeCollectionActivity.class);
        View list = screen.getWindow().getDecorView();
        waitUntil(() -> find(list, "(2026)示0101执100号") != null);

        // The reply is swapped before the footer's request, so page 2 carries only the 101 record.
        server.answer("/cm/exnodecollect/nodeCollectIndex", "{\"code\":0,\"data\":{\"pages\":2,\"records\":[" + CASE.replace("100", "101") + "]}}");
        screen.onLoadMoreRequested(); // the list's footer asks for page 2
        waitUntil(() -> find(list, "(2026)示0101执101号") != null);
        // The footer request must ask for page 2 through current=2, not reload page 1.
        assertTrue(lastRequest("/cm/exnodecollect/nodeCollectIndex").query.contains("current=2"));
        // Exactly two records in the adapter means page 2 was appended once, neither replacing
        // page 1 nor being added twice.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rccycle)).getAdapter()).getData().size());
    }

    @Test
    public void aNodeRecordOpensItsFormWithTheSavedFields() throws Exception {
        signIn(1);
        // The record's sourceid S5 becomes the id the form later asks for.
        server.answer("/cm/exnodecollect/nodeRecordSecond", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[{\"jiedianmingcheng\":\"现场查封\","
                + "\"sourceid\":\"S5\",\"jiedianleixing\":\"8\",\"caijishijian\":\"2026-12-01\",\"num\":1}]}}");
        server.answer("/cm/exnodecollect/getNodeCollectDetails", "{\"code\":0,\"data\":{\"anjianbiaoshi\":\"A100\",\"anhao\":\"(2026)示0101执100号\","
                + "\"position\":\"示例路1号\",\"shijian\":\"2026-12-01 10:00\",\"caichan\":\"轿车一辆\",\"zhixingqingkuang\":\"已查封\"}}");
        // Unlike the list screens, this one is built with the case id and node type as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeCollectionMediaDetailsActivity.class).putExtra("ajbs", "A100").putExtra("jiedianleixing", "8");
        Activity records = Robolectric.buildActivity(NodeCollectionMediaDetailsActivity.class, intent).setup().get();
        View list = records.getWindow().getDecorView();
        waitUntil(() -> find(list, "现场查封") != null);

        ((View) find(list, "现场查封").getParent()).findViewById(R.id.rv_node).performClick();
        // The click lands on rv_node inside the row that holds the node name, and the started form
        // is taken from the records screen.
        Intent form = shadowOf(records).getNextStartedActivityForResult().intent;
        // A node type 8 record opens the seal-up form.
        assertEquals(NodeSealupActivity.class.getName(), form.getComponent().getClassName());
        View fields = Robolectric.buildActivity(NodeSealupActivity.class, form).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(fields, "轿车一辆") != null);
        assertTrue(find(fields, "示例路1号") != null);
        assertTrue(ScreenViews.shows(fields.findViewById(R.id.iv_cfcc), R.drawable.word_xuanzebiaodiwu)); // the subject-matter picker reads 选择标的物
        // The exact query proves that the node type comes from the extra and the id from the
        // record's sourceid, in that order.
        assertEquals("jiedianleixing=8&id=S5", lastRequest("/cm/exnodecollect/getNodeCollectDetails").query);
    }

    /** A saved transfer (node 4) opened and put in edit mode. */
    private Activity editSavedTransfer() throws Exception {
        // Signs in and answers the detail load and the save endpoint, then opens a saved node-4
        // record and switches it to editing. The reply's tianshu holds the start point and didian
        // the destination, and both checks on the save body rely on that.
        signIn(1);
        server.answer("/cm/exnodecollect/getNodeCollectDetails", "{\"code\":0,\"data\":{\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"xgrs\":[{\"name\":\"李某\"}],\"tianshu\":\"示例看守所\",\"didian\":\"示例检察院\",\"createTime\":\"2026-12-01 10:00:00\","
                + "\"yuanyin\":\"涉嫌拒执罪\",\"weizhi\":\"示例公安分局\"}}");
        // A bare code 0 is enough for the save to count as answered.
        server.answer("/cm/exenforcementmeasures", "{\"code\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeCrimeActivity.class).putExtra("sourceid", "S6").putExtra("jiedianleixing", "4");
        Activity form = Robolectric.buildActivity(NodeCrimeActivity.class, intent).setup().get();
        View fields = form.getWindow().getDecorView();
        // Editing is only switched on once the loaded start point is shown, so the form holds the
        // saved values first.
        waitUntil(() -> find(fields, "示例看守所") != null);

        ((ViewGroup) form.findViewById(R.id.topView)).getChildAt(2).performClick(); // the edit icon
        shadowOf(Looper.getMainLooper()).idle(); // the form's buttons take taps
        return form;
    }

    @Test
    public void aSavedTransferKeepsItsStartingPoint() throws Exception {
        Activity form = editSavedTransfer();
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> lastRequest("/cm/exenforcementmeasures") != null);
        String sent = lastRequest("/cm/exenforcementmeasures").body;
        assertTrue(sent, sent.contains("\"tianshu\":\"示例看守所\""));
    }

    @Test
    public void aTransferKeepsItsDestinationWhenTheStartPointIsPickedAgain() throws Exception {
        Activity form = editSavedTransfer();
        form.findViewById(R.id.tv_select_destination).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // receiveResult feeds the picker's reply to the form as if the map screen had returned it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("position", "示例法院").putExtra("lat", "31.2").putExtra("lng", "121.4"));
        form.findViewById(R.id.tv_select_location).performClick(); // the start point, picked again
        pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("position", "示例派出所").putExtra("lat", "31.3").putExtra("lng", "121.5"));
        form.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> lastRequest("/cm/exenforcementmeasures") != null);
        String sent = lastRequest("/cm/exenforcementmeasures").body;
        // The second pick lands in tianshu.
        assertTrue(sent, sent.contains("\"tianshu\":\"示例派出所\""));
        // The first pick must survive in didian with its own coordinates, 31.2 and 121.4, not the
        // later 31.3 and 121.5.
        assertTrue(sent, sent.contains("\"didian\":\"示例法院\"") && sent.contains("\"lat\":\"31.2\"") && sent.contains("\"lng\":\"121.4\""));
    }

    @Test
    public void aRecordWithoutAPartyShowsItsFields() throws Exception {
        signIn(1);
        // position and xunwendidian carry the same address, so a single wait below serves
        // whichever field each form shows.
        server.answer("/cm/exnodecollect/getNodeCollectDetails", "{\"code\":0,\"data\":{\"ajbs\":\"A100\",\"anjianbiaoshi\":\"A100\",\"xgrs\":[],"
                + "\"position\":\"示例路1号\",\"xunwendidian\":\"示例路1号\"}}");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(NodeFineActivity.class, NodeInquireActivity.class)) {
            // Each form is built with the same extras, so only the screen class differs between
            // the two rounds.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("sourceid", "S7").putExtra("jiedianleixing", "3");
            View fields = Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
            waitUntil(() -> find(fields, "示例路1号") != null);
        }
    }

    @Test
    public void aDetentionReasonUntickedOnTheReasonScreenIsCleared() throws Exception {
        signIn(1);
        // The saved reason matches the first dictionary entry, so the picker opens with it ticked.
        server.answer("/cm/exnodecollect/getNodeCollectDetails", "{\"code\":0,\"data\":{\"ajbs\":\"A100\",\"ah\":\"(2026)示0101执100号\","
                + "\"xgrs\":[{\"name\":\"李某\",\"dangshirenfalvdiweitext\":\"被执行人\"}],\"yuanyin\":\"拒不履行\"}}");
        server.answer("/admin/dict/type/node_afinecause", "{\"code\":0,\"data\":[{\"value\":\"拒不履行\"},{\"value\":\"妨害执行\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeDetentionActivity.class).putExtra("sourceid", "S8").putExtra("jiedianleixing", "5");
        Activity form = Robolectric.buildActivity(NodeDetentionActivity.class, intent).setup().get();
        // The saved reason must be on screen before editing starts.
        waitUntil(() -> find(form.getWindow().getDecorView(), "拒不履行") != null);
        ((ViewGroup) form.findViewById(R.id.topView)).getChildAt(2).performClick(); // the edit icon
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the reason row opens the reason picker for a result.
        form.findViewById(R.id.ll_jlyy).performClick();

        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker is built from the Intent the form sent, so it sees the reason the form passed
        // along.
        Activity reasons = Robolectric.buildActivity(AfinecauseActivity.class, pick).setup().get();
        View list = reasons.getWindow().getDecorView();
        waitUntil(() -> find(list, "妨害执行") != null);
        tap(list, "拒不履行"); // the reason shown is unticked
        tap(list, "确定");
        // The picker's own result is handed back to the form as the answer to its request.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(reasons).getResultIntent());
        // Unticking the only chosen reason must clear the field to empty text rather than keep the
        // old reason.
        assertEquals("", ((TextView) form.findViewById(R.id.tv_jlyy)).getText().toString());
    }

    @Test
    public void theTransferReasonShownAsChosenIsReturned() throws Exception {
        signIn(1);
        // The value extra is the reason the screen should open as chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReasonActivity.class).putExtra("value", "妨害公务");
        Activity failed = Robolectric.buildActivity(ReasonActivity.class, intent).setup().get();
        // No dictionary reply is registered yet, so the screen's request goes unanswered and its
        // list stays empty.
        waitUntil(() -> lastRequest("/admin/dict/type/node_deportation") != null);
        tap(failed.getWindow().getDecorView(), "确定"); // no reasons loaded: nothing to return
        // Confirming with nothing loaded must leave the screen open.
        assertFalse(failed.isFinishing());

        // With the dictionary answered, a new screen shows the preset reason among the loaded
        // ones.
        server.answer("/admin/dict/type/node_deportation", "{\"code\":0,\"data\":[{\"value\":\"涉嫌拒执罪\"},{\"value\":\"妨害公务\"}]}");
        Activity reasons = Robolectric.buildActivity(ReasonActivity.class, intent).setup().get();
        View list = reasons.getWindow().getDecorView();
        waitUntil(() -> find(list, "妨害公务") != null);
        tap(list, "确定");
        // Confirming without a tap returns the preset reason, showing it counts as chosen.
        assertEquals("妨害公务", shadowOf(reasons).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void aRegisteredPropertyOpensItsForm() throws Exception {
        signIn(1);
        // The case is given one registration of type 1 owned by the party named in the reply.
        server.answer("/cm/excaichandengji/list", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[" + CASE.replace("[]",
                "[{\"sourceId\":\"P9\",\"anjianbiaoshi\":\"A100\",\"caichanleixing\":\"1\",\"caichanleixingname\":\"货币现金\",\"suoyouren\":\"李某\",\"newIcon\":\"0\"}]") + "]}}");
        server.answer("/cm/excaichandengji/getCaichandengjiCollectDetails", "{\"code\":0,\"data\":{\"anjianbiaoshi\":\"A100\","
                + "\"anhao\":\"(2026)示0101执100号\",\"caiwusuoyouren\":\"李某\",\"bizhong\":\"人民币\",\"jine\":\"50000\"}}");
        Activity screen = open(PropertyregistrationActivity.class);
        View list = screen.getWindow().getDecorView();
        // The list shows the registration's owner together with its case number.
        waitUntil(() -> find(list, "李某") != null);
        assertTrue(find(list, "(2026)示0101执100号") != null);

        tap(list, "货币现金");
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Property type 1, shown as 货币现金, opens the cash form.
        assertEquals(ProCashActivity.class.getName(), intent.getComponent().getClassName());
        View form = Robolectric.buildActivity(ProCashActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(form, "50000") != null);
        assertEquals("人民币", HomeScreen.text(form, R.id.et_bz)); // the currency, in the field that reads 币种 while empty
        assertEquals("币种", ((TextView) form.findViewById(R.id.et_bz)).getHint().toString());
        // The detail query takes the registration's sourceId as id and passes its type along.
        assertEquals("id=P9&caichanleixing=1", lastRequest("/cm/excaichandengji/getCaichandengjiCollectDetails").query);
    }

    @Test
    public void aPartyOfTheCaseIsPickedForANodeForm() throws Exception {
        signIn(1);
        server.answer("/cm/exnodecollect/getBeiZhiXingRenByAjbs", "{\"code\":0,\"data\":[{\"mingcheng\":\"李某\",\"anjianbiaoshi\":\"A100\","
                + "\"dangshirenfalvdiwei\":\"2\"}]}");
        // The case reaches the picker as a serializable bean built from its id and case number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeCollectSelectDSRActivity.class)
                .putExtra("caseBean", new ExecuteCaseListBean.DataBean.RecordsBean("A100", "(2026)示0101执100号"));
        Activity picker = Robolectric.buildActivity(NodeCollectSelectDSRActivity.class, intent).setup().get();
        View list = picker.getWindow().getDecorView();
        waitUntil(() -> find(list, "李某") != null);
        // Parties are loaded for the case id taken from that bean.
        assertTrue(lastRequest("/cm/exnodecollect/getBeiZhiXingRenByAjbs").query.contains("anjianbiaoshi=A100"));

        tap(list, "李某");
        picker.findViewById(R.id.commit_selset_contacts).performClick();
        // Committing after a tap returns the chosen party's name as the result.
        assertEquals("李某", shadowOf(picker).getResultIntent().getStringExtra("name"));

        // The add-party row opens a confirmation popup, and confirming it opens a second popup
        // with the case-status field.
        tap(list, "添加当事人");
        View ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(find(ask, "添加当事人") != null);
        tap(ask, "确定");
        assertTrue(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "案件地位") != null);
    }

    @Test
    public void aPropertyTypeMakesAnAnnouncementForTheWrit() throws Exception {
        signIn(1);
        server.answer("/cm/ExWritAssist/Propertytype", "{\"code\":0,\"data\":[{\"caichan_type\":\"01-房产\",\"sort\":\"1\"}]}");
        server.answer("/cm/exwritnotice/appendNoExWritNotice", "{\"code\":0,\"data\":\"W1\"}");
        // The separate extra, together with the writ kind and case extras, makes this screen
        // create an announcement instead of a registration form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyregistrationSelectActivity.class).putExtra("separate", "2")
                .putExtra("lb", "6").putExtra("lbmc", "公告").putExtra("wslb", "61").putExtra("wslbmc", "查封公告")
                .putExtra("wenshuajbs", "A100").putExtra("wenshuanhao", "(2026)示0101执100号");
        Activity types = Robolectric.buildActivity(PropertyregistrationSelectActivity.class, intent).setup().get();
        View grid = types.getWindow().getDecorView();
        waitUntil(() -> find(grid, "房产") != null);

        tap(grid, "房产");
        // The writ screen only starts after the announcement endpoint answers, so the test waits
        // for it.
        waitUntil(() -> shadowOf(types).peekNextStartedActivityForResult() != null);
        Intent writ = shadowOf(types).getNextStartedActivityForResult().intent;
        // The reply's data W1 is passed on as the new announcement's ID.
        assertEquals("W1", writ.getStringExtra("ID"));
        assertTrue(writ.getStringExtra("url").endsWith("/statistics/#/document/announcement/view?type=2"));
        String sent = lastRequest("/cm/exwritnotice/appendNoExWritNotice").body;
        // The tile label 01-房产 is shown and sent as 房产, and the case id from the extras is sent as
        // ajbs.
        assertTrue(sent, sent.contains("\"cclbmc\":\"房产\"") && sent.contains("\"ajbs\":\"A100\""));

        // the registration's own type grid (no "separate"): a tapped tile opens its form
        server.answer("/admin/dict/type/caichan_type", "{\"code\":0,\"data\":[{\"label\":\"2\",\"value\":\"房产\"},{\"label\":\"5\","
                + "\"value\":\"交通运输工具\"},{\"label\":\"7\",\"value\":\"存款\"},{\"label\":\"21\",\"value\":\"探矿、采矿权\"}]}");
        // Without separate, the same screen loads the caich_type dictionary and opens registration
        // forms.
        Activity registration = Robolectric.buildActivity(PropertyregistrationSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PropertyregistrationSelectActivity.class)).setup().get();
        View tiles = registration.getWindow().getDecorView();
        waitUntil(() -> find(tiles, "房产") != null);
        // Pairs are kept flat: an even index holds a tile label and the next index holds the
        // simple class name of the form it opens.
        String[] forms = {"房产", "ProHouseActivity", "交通运输工具", "ProtTransportationActivity", "存款", "ProdepositActivity", "探矿、采矿权", "ProProspectActivity"};
        for (int i = 0; i < forms.length; i += 2) { // each tile opens its form, every field of which is named
            tap(tiles, forms[i]);
            Intent form = shadowOf(registration).getNextStartedActivityForResult().intent;
            // Matching on "." plus the simple name avoids repeating the package and cannot match a
            // longer class name that merely ends the same way.
            assertTrue(form.getComponent().getClassName().endsWith("." + forms[i + 1]));
            // The form is built by reflection from the class named in the started Intent.
            Activity fields = Robolectric.buildActivity(Class.forName(form.getComponent().getClassName()).asSubclass(Activity.class), form).setup().get();
            // The tile label is the failure message, and any unnamed field ids appear as the
            // actual value in place of the expected empty string.
            assertEquals(forms[i], "", unnamed(fields.getWindow().getDecorView()));
        }
    }

    /** The ids of the shown input fields that have neither text nor hint. */
    private static String unnamed(View view) {
        // A visible EditText with no text and no hint is reported by its id's entry name followed
        // by a space. An EditText is not a ViewGroup, so nothing is searched beneath it.
        if (view instanceof EditText && view.isShown() && ((EditText) view).length() == 0 && TextUtils.isEmpty(((EditText) view).getHint())) {
            return view.getResources().getResourceEntryName(view.getId()) + " ";
        }
        // Results are concatenated in layout order. A view with two such fields below it returns
        // both entry names, each followed by a space, and one with none returns the empty string.
        String ids = "";
        // The instanceof check sits in the loop condition, so a view that is not a group simply
        // ends with an empty result.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ids += unnamed(((ViewGroup) view).getChildAt(i));
        }
        return ids;
    }

    @Test
    public void aCaseWithoutRegistrationsIsListed() throws Exception {
        signIn(1);
        // Removing the key leaves a case with no registration list at all, which must still be
        // listed.
        server.answer("/cm/excaichandengji/list", "{\"code\":0,\"data\":{\"pages\":1,\"records\":[" + CASE.replace(",\"caiChanDengJis\":[]", "") + "]}}");
        View list = open(PropertyregistrationActivity.class).getWindow().getDecorView();
        waitUntil(() -> find(list, "(2026)示0101执100号") != null);
    }

    @Test
    public void aSavedSearchWithoutPartiesShowsItsFields() throws Exception {
        signIn(1);
        server.answer("/cm/exnodecollect/getNodeCollectDetails", "{\"code\":0,\"data\":{\"anjianbiaoshi\":\"A100\",\"anhao\":\"(2026)示0101执100号\","
                + "\"souchadidian\":\"示例路2号\"}}");
        // A saved node-7 search with no parties in its reply must still show its place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NodeSearchActivity.class).putExtra("sourceid", "S7").putExtra("jiedianleixing", "7");
        View fields = Robolectric.buildActivity(NodeSearchActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(fields, "示例路2号") != null);
    }

    @Test
    public void aSpaceTypedInAPropertyFormStays() throws Exception {
        signIn(1);
        // The cash form is opened with no replies registered, since only local typing is
        // exercised.
        EditText other = open(ProCashActivity.class).findViewById(R.id.et_qtxx);
        // Appending piece by piece mimics typing, so the space entered between words must stay in
        // the field's text.
        other.append("现钞");
        other.append(" ");
        other.append("两万");
        assertEquals("现钞 两万", other.getText().toString());
    }
}

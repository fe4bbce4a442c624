package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.utils.Constants;

import net.melvono.yq.ui.activity.FlashActivity;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.ui.sepical.SpecialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The public-opinion module as the app opens it: a push of source 27 clicked in the notification bar. */
public class YqTest extends BackendTest {

    static void storeLogin() {
        ContextApplicationLike.executeLoginBean = null;
        AESSPUtils.saveString(Constants.USER_STR_EXECUE, "{\"access_token\":\"t1\",\"user_info\":{\"id\":\"1001\","
                + "\"name\":\"张法官\",\"courtId\":\"120\",\"court\":{\"courtId\":\"120\",\"name\":\"" + Login.COURT + "\"}}}");
    }

    /** Clicks a YQ push with the given notice; returns the screen the module's start screen opens after its login. */
    static Intent openFromPush(JSONObject notice) throws Exception {
        storeLogin();
        server.answer("/user/login_info", "{\"code\":200,\"data\":{\"companyId\":\"120\",\"userName\":\"张法官\"}}");
        Constants.ISMAINACTICITY = true;
        String content = new JSONObject().put("source", 27).put("notice", notice.toString()).toString();
        String push = new JSONObject().put("n_title", "舆情")
                .put("n_extras", new JSONObject().put("sysMessageId", "5").put("content", content)).toString();
        Robolectric.buildActivity(com.sylavex.lawwisdom.JMessageOpenClickActivity.class,
                new Intent().putExtra("JMessageExtra", push)).setup();

        Intent flash = AppStartTest.nextStarted();
        assertEquals(FlashActivity.class.getName(), flash.getComponent().getClassName());
        Robolectric.buildActivity(FlashActivity.class, flash).setup();
        return AppStartTest.nextStarted();
    }

    @Test
    public void aYqPushLogsInToTheModuleAndOpensTheItem() throws Exception {
        Intent detail = openFromPush(new JSONObject().put("messType", "01").put("yqId", "77"));

        assertEquals(YQDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("id"));
        assertEquals("MTIwIyMxMDAx", lastRequest("/user/login_info").headers.get("Token").get(0));
    }

    @Test
    public void theItemShowsItsDetailAndANewItemIsMarkedViewed() throws Exception {
        server.answer("/yq_info/77", "{\"code\":200,\"data\":{\"id\":\"77\",\"title\":\"某案执行引发网络关注\",\"court\":\"" + Login.COURT
                + "\",\"province\":\"示例省\",\"yqStatus\":\"01\",\"version\":3}}");
        server.answer("/yq_info/view", "{\"code\":200,\"data\":\"4\"}");
        Intent intent = openFromPush(new JSONObject().put("messType", "03").put("yqId", "77"));
        YQDetailActivity detail = Robolectric.buildActivity(YQDetailActivity.class, intent).setup().get();

        TextView title = detail.findViewById(net.melvono.yq.R.id.title);
        waitUntil(() -> "某案执行引发网络关注".contentEquals(title.getText()));
        waitUntil(() -> lastRequest("/yq_info/view") != null);
        String body = lastRequest("/yq_info/view").body;
        assertTrue(body, body.contains("\"yqId\":\"77\"") && body.contains("\"version\":3"));
    }

    @Test
    public void aSpecialReportPushListsTheReportsOfThatSpecial() throws Exception {
        server.answer("/special_report", "{\"code\":200,\"data\":{\"rows\":[{\"specialId\":\"s9\",\"specialTitle\":\"执行专项舆情专报\","
                + "\"specialContent\":\"本周舆情汇总\",\"createtime\":\"2026-12-01\",\"hits\":2}]}}");
        Intent intent = openFromPush(new JSONObject().put("messType", "04").put("specialId", "s9"));
        assertEquals(SpecialActivity.class.getName(), intent.getComponent().getClassName());
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();

        View list = special.getWindow().getDecorView();
        waitUntil(() -> TrainingTest.find(list, "执行专项舆情专报") != null);
        String body = lastRequest("/special_report").body;
        assertTrue(body, body.contains("\"specialId\":\"s9\"") && body.contains("\"pageNum\":1"));
    }
}

package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.WarningMainActivity;

import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;

/** Case warnings (预警): overdue stages of the user's cases. */
public class WarningsTest extends BackendTest {

    @Test
    public void overdueStagesAreListed() throws Exception {
        MessagesTest.signIn();
        server.answer("/api/getStageWaring", "{\"iserror\":false,\"data\":[{\"ajbs\":\"a1\",\"ah\":\"(2026)示0101执9号\",\"jdmc\":\"财产调查\","
                + "\"jzrq\":\"2026-12-10\",\"yqts\":\"8\"}]}");
        WarningMainActivity warnings = open(WarningMainActivity.class, null);

        waitUntil(() -> shows(warnings, "执行阶段：财产调查") && shows(warnings, "逾期：8天"));
        String form = lastRequest("/api/getStageWaring").body;
        assertTrue(form, form.contains("user_code=1001") && form.contains("unit_code=120"));
    }
}

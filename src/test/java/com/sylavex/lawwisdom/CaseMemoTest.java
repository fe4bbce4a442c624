/*
 * Opens a case's memo list with its ajbs and case-number extras after signing in. It waits for the
 * memo text from the canned reply and checks that the list request carried that ajbs.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;

import com.sylavex.lawwisdom.mvp.mainFragment.remark.CaseRemarkActivity;

import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;

/** Case memos (备忘录) of a case, opened from the case screen. */
public class CaseMemoTest extends BackendTest {
    /**
     * Used both to register the reply and to find the request the app sent.
     */
    private static final String PATH = "/api/getCaseRewarkList";

    @Test
    public void theMemosOfTheCaseAreListed() throws Exception {
        MessagesTest.signIn();
        server.answer(PATH, "{\"iserror\":false,\"data\":{\"pageIndex\":1,\"last\":1,\"list\":[{\"id\":\"m1\",\"caseComment\":\"被执行人承诺月底还款\","
                + "\"judge\":\"张法官\",\"ts\":\"2026-12-05 10:00\"}]}}");
        CaseRemarkActivity memos = open(CaseRemarkActivity.class, new Intent().putExtra("ajbs", "a77").putExtra("caseBeanAh", "(2026)示0101执7号"));

        waitUntil(() -> shows(memos, "被执行人承诺月底还款"));
        assertTrue(lastRequest(PATH).body.contains("ajbs=a77"));
    }
}

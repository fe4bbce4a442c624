package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The execute screens reached from the workbench and the case screens: cases, clues, messages, co-check. */
public class ExecuteScreensTest extends BackendTest {
    static final String CASES = "{\"code\":0,\"data\":{\"total\":\"1\",\"pages\":\"1\",\"records\":[{\"id\":\"AJ1\","
            + "\"anhao\":\"(2026)沪0101执100号\",\"lianriqi\":\"2026-01-05\",\"manual\":\"0\",\"chengbanren\":\"1001\","
            + "\"sqr\":[{\"mingcheng\":\"甲公司\"}],\"zhixingzhuti\":[{\"mingcheng\":\"乙某\"}]}]}}";

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        Home.open();
        return Robolectric.buildActivity(screen, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void caseSearchListsTheCasesAndATapOpensTheDetail() throws Exception {
        server.answer("/ss/search/serachCaseManagerData", CASES);
        CaseSearchActivity search = open(CaseSearchActivity.class, new Intent()); // tile 206 passes no extras
        View root = search.getWindow().getDecorView();
        waitUntil(() -> Screens.row(root, "(2026)沪0101执100号") != null);
        assertTrue(lastRequest("/ss/search/serachCaseManagerData").query.contains("userId=1001"));

        Screens.row(root, "(2026)沪0101执100号").performClick();
        Intent detail = Home.started();
        assertEquals(CaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getParcelableExtra("caseInfo"));
    }
}

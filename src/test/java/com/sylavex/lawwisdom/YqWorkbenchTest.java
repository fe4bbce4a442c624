package com.sylavex.lawwisdom;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * How the main app's workbench shows the public-opinion module: the 舆情监督 tile carries the module's count of
 * unhandled items. A class of its own: run in one JVM after the module's screens, the forked JVM ended early.
 */
public class YqWorkbenchTest extends BackendTest {

    @Test
    public void theWorkbenchTileShowsTheModulesCountOfUnhandledItems() throws Exception {
        server.answer("/yq_info/unHandleYqNumber", "{\"code\":0,\"data\":7}");
        View grid = WorkbenchTest.benchWith("1254977856489714", "舆情监督", "405");
        waitUntil(() -> TrainingTest.find(grid, "7") != null);
        assertEquals("MTIwIyMxMDAx", lastRequest("/yq_info/unHandleYqNumber").headers.get("Token").get(0));

        // the leader's bench shows it on the tile too
        WorkbenchTest.signIn(0);
        com.sylavex.lawwisdom.update.SpUtils.putString("work_switch1001", "0"); // as the leader last left it
        View leader = WorkbenchTest.home().getWindow().getDecorView();
        waitUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return WorkbenchTest.find(leader, "舆情监督") != null && TrainingTest.find(WorkbenchTest.gridOf(leader, "舆情监督"), "7") != null;
        });
    }
}

/*
 * Checks that the grid-worker list requests its page for the signed-in court and shows each worker
 * with the community and grid name joined on one line.
 */
package com.sylavex.lawwisdom;

import com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.GriderListActivity;

import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;

/** Grid workers (网格员) of the court's area. */
public class GridWorkersTest extends BackendTest {
    /**
     * Endpoint shared by the stub and the request lookup, so the two cannot drift apart.
     */
    private static final String PATH = "/api/getGriderList";

    @Test
    public void theGridWorkersOfTheCourtAreListed() throws Exception {
        MessagesTest.signIn();
        // The single worker carries a community and a grid name, which the screen is expected to
        // show together.
        server.answer(PATH, "{\"iserror\":false,\"data\":{\"count\":1,\"last\":1,\"pageIndex\":1,\"list\":[{\"name\":\"赵网格\",\"mobile\":\"13800000000\","
                + "\"community\":\"东风社区\",\"gridName\":\"第三网格\"}]}}");
        GriderListActivity workers = open(GriderListActivity.class, null);

        // "东风社区 第三网格" is the community and the grid name joined by one space, as one piece of
        // text.
        waitUntil(() -> shows(workers, "赵网格") && shows(workers, "东风社区 第三网格"));
        // The request body must carry fydm=120, tying the list to the value 120 in the body of the
        // form request.
        assertTrue(lastRequest(PATH).body.contains("fydm=120"));
    }
}

package com.sylavex.lawwisdom;

import android.content.Intent;

import java.net.URLEncoder;

import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarActivity;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertTrue;

/** Laws and regulations, and the think tank. */
public class LawsTest extends BackendTest {

    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    @Test
    public void aLawSearchListsTheLaws() throws Exception {
        server.answer("/admin/anon/getLawsList", "{\"code\":0,\"data\":{\"total\":1,\"totalPage\":1,\"resList\":[{\"rid\":\"L1\","
                + "\"wholeTitle\":\"民事强制执行法\",\"dept\":\"全国人大常委会\",\"appdate\":\"2026-01-01\"}]}}");
        LawStarActivity laws = open(LawStarActivity.class, new Intent().putExtra("searchText", "强制执行"));

        waitUntil(() -> shows(laws, "全国人大常委会"));
        String query = lastRequest("/admin/anon/getLawsList").query;
        assertTrue(query, query.contains("keyWords=" + URLEncoder.encode("强制执行", "UTF-8")));
    }
}

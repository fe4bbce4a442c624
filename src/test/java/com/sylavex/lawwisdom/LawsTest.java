/*
 * Signs in before each test and then drives the law search and the document-template browser
 * against served answers, checking both what the screens show and the queries they send. Each flow
 * builds a first screen, takes the intent it starts, and builds the next screen from that intent.
 */
package com.sylavex.lawwisdom;

import android.content.Intent;

import android.widget.ListView;

import com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.documentStyle.DocumentStyleActivity;

import java.net.URLEncoder;

import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarNewActivity;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Laws and regulations, and the think tank. */
public class LawsTest extends BackendTest {

    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    /** The law tile (法规检索) lists the laws read of late; a searched keyword lists the laws found. */
    @Test
    public void aLawSearchListsTheLaws() throws Exception {
        // The history answer uses wholetitle and counts given as strings, while the search answer
        // uses wholeTitle and numeric counts, each in the shape its own endpoint returns.
        server.answer("/admin/anon/getLawsViewHistory", "{\"code\":0,\"data\":{\"current\":\"1\",\"pages\":\"1\",\"total\":\"2\",\"records\":["
                + "{\"rid\":\"L0\",\"wholetitle\":\"民事诉讼法\",\"dept\":\"全国人大\"},{\"rid\":\"L2\",\"wholetitle\":\"执行工作规定\",\"dept\":\"最高人民法院\"}]}}");
        server.answer("/admin/anon/getLawsList", "{\"code\":0,\"data\":{\"total\":1,\"totalPage\":1,\"resList\":[{\"rid\":\"L1\","
                + "\"wholeTitle\":\"民事强制执行法\",\"dept\":\"全国人大常委会\",\"appdate\":\"2026-01-01\"}]}}");
        LawStarNewActivity star = open(LawStarNewActivity.class, null);
        waitUntil(() -> shows(star, "最高人民法院") && shows(star, "全国人大"));
        assertTrue(!shows(star, "全部删除") && !shows(star, "确定")); // only while the history is edited
        // The delete icon puts the history into edit mode, where 全部删除 and 确定 appear.
        star.findViewById(R.id.iv_delete).performClick();
        assertTrue(shows(star, "全部删除") && shows(star, "确定"));
        ((android.widget.EditText) star.findViewById(R.id.searchView)).setText("强制执行");
        star.findViewById(R.id.image_search).performClick();
        Intent search = shadowOf(star).getNextStartedActivity();
        // The typed keyword travels to the results screen as the searchText extra.
        assertEquals("强制执行", search.getStringExtra("searchText"));
        LawStarActivity laws = open(LawStarActivity.class, search);

        waitUntil(() -> shows(laws, "全国人大常委会"));
        String query = lastRequest("/admin/anon/getLawsList").query;
        // The results screen sends the keyword URL-encoded as keyWords in its query.
        assertTrue(query, query.contains("keyWords=" + URLEncoder.encode("强制执行", "UTF-8")));
    }

    @Test
    public void documentTemplatesAreBrowsedByCategory() throws Exception {
        server.answer("/admin/documentTemplate/getDocument", "{\"code\":0,\"data\":[{\"name\":\"执行裁定类\",\"pkDocument\":\"d5\"}]}");
        server.answer("/admin/documentTemplate/getTemplate", "{\"code\":0,\"data\":[{\"templateName\":\"查封裁定书\",\"vpath\":\"/t/1.doc\"}]}");
        // The root screen is opened with the ISROOT and NAME extras; the child intent carries the
        // category's key instead.
        DocumentStyleActivity categories = open(DocumentStyleActivity.class, new Intent()
                .putExtra(DocumentStyleActivity.ISROOT, true).putExtra(DocumentStyleActivity.NAME, "文书样式"));
        waitUntil(() -> shows(categories, "执行裁定类"));

        ListView list = categories.findViewById(R.id.lv);
        // Header views come before data rows in a ListView, so the first category sits at the
        // header count both as child index and as position; with no headers both are 0.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
        Intent child = shadowOf(categories).getNextStartedActivity();
        // d5 is the pkDocument of the tapped category, and the template request must send it again
        // as pkDocument.
        assertEquals("d5", child.getStringExtra("pk_document"));
        DocumentStyleActivity templates = open(DocumentStyleActivity.class, child);
        waitUntil(() -> shows(templates, "查封裁定书"));
        assertTrue(lastRequest("/admin/documentTemplate/getTemplate").query.contains("pkDocument=d5"));
    }
}

/*
 * Drives the feedback screen against a stubbed server and checks both the earlier-feedback list
 * and the body of the submitted feedback. Each test stubs the function tree at /admin/function,
 * the earlier-feedback page and the submit endpoint before opening the activity, because the
 * screen requests them as it starts. The private send helper then picks the function, types the
 * text and submits it. It returns the raw request body, so the tests check it with substring
 * matches on the text and on the "type" field.
 */
package com.sylavex.lawwisdom;

import android.widget.EditText;

import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceFeedbackActivity;

import org.junit.Before;
import org.junit.Test;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static com.sylavex.lawwisdom.MessagesTest.shows;
import static com.sylavex.lawwisdom.MessagesTest.withText;
import static org.junit.Assert.assertTrue;

/** Feedback (意见反馈, opened from the staff-service and personal screens). */
public class FeedbackTest extends BackendTest {

    /**
     * Runs before every test, so each feedback screen opens for a signed-in user.
     */
    @Before
    public void loggedIn() {
        MessagesTest.signIn();
    }

    /** Picks the function that the picker offers first, types the words and sends them; returns what the server got. */
    private static String send(AdviceFeedbackActivity feedback, String words) {
        // The selector is clicked again on every poll, because the picker with its 确定 button may
        // only appear once the function list has arrived. The poll ends as soon as that button
        // exists.
        waitUntil(() -> {
            feedback.findViewById(R.id.ll_select_function).performClick();
            return withText(feedback.getWindow().getDecorView(), "确定") != null;
        });
        // Confirming without moving the wheel accepts the entry the picker offers first, which
        // each test arranges to be a known id.
        withText(feedback.getWindow().getDecorView(), "确定").performClick();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(words);
        withText(feedback.getWindow().getDecorView(), "提交").performClick();

        // Submitting is asynchronous, so the request is polled for rather than read right after
        // the click.
        waitUntil(() -> lastRequest("/customer/feedback") != null);
        return lastRequest("/customer/feedback").body;
    }

    @Test
    public void feedbackIsSentForThePickedFunctionAndEarlierFeedbackListed() throws Exception {
        // One group 案件 with a single child whose id is 41, so the first offered function gives
        // "type":"41" in the sent body.
        server.answer("/admin/function", "{\"code\":0,\"data\":[{\"name\":\"案件\",\"children\":[{\"id\":\"41\",\"name\":\"案件查询\"}]}]}");
        // One earlier record whose text sits nested as content.content, so listing "查询太慢" shows
        // that the nested field is read.
        server.answer("/customer/feedback/page", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"records\":[{\"id\":\"f1\","
                + "\"createTime\":\"2026-12-01 10:00:00\",\"content\":{\"content\":\"查询太慢\"},\"isReplied\":1}]}}");
        server.answer("/customer/feedback", "{\"code\":0,\"msg\":\"ok\"}");
        AdviceFeedbackActivity feedback = open(AdviceFeedbackActivity.class, null);
        waitUntil(() -> shows(feedback, "查询太慢"));
        // Both photo buttons must carry their word drawables, the album one and the camera one.
        assertTrue(ScreenViews.shows(feedback.findViewById(R.id.ad_photo), R.drawable.word_xiangce)
                && ScreenViews.shows(feedback.findViewById(R.id.ad_take_photo), R.drawable.word_paizhao));

        String body = send(feedback, "希望增加导出");
        // The body is passed as the assertion message, so a failure prints what was actually sent.
        assertTrue(body, body.contains("希望增加导出") && body.contains("\"type\":\"41\""));
    }

    /** Two function groups share a child's name: the picked group's child id is sent. */
    @Test
    public void theFunctionIdIsTheOneOfThePickedGroup() throws Exception {
        // Both children are named 查询, so only the id shows which group was picked; the first group
        // must yield 41, not 52.
        server.answer("/admin/function", "{\"code\":0,\"data\":[{\"name\":\"案件\",\"children\":[{\"id\":\"41\",\"name\":\"查询\"}]},"
                + "{\"name\":\"委托\",\"children\":[{\"id\":\"52\",\"name\":\"查询\"}]}]}");
        server.answer("/customer/feedback/page", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"records\":[]}}");
        server.answer("/customer/feedback", "{\"code\":0,\"msg\":\"ok\"}");
        AdviceFeedbackActivity feedback = open(AdviceFeedbackActivity.class, null);
        String body = send(feedback, "查询太慢");
        assertTrue(body, body.contains("\"type\":\"41\""));
    }

    /** A function group without sub-functions is sent as its own id. */
    @Test
    public void aGroupWithoutSubFunctionsIsSentWithItsOwnId() throws Exception {
        // The group carries its own id 60 and an empty children array, so with no sub-function the
        // group id itself becomes the type.
        server.answer("/admin/function", "{\"code\":0,\"data\":[{\"id\":\"60\",\"name\":\"其他\",\"children\":[]}]}");
        server.answer("/customer/feedback/page", "{\"code\":0,\"data\":{\"current\":1,\"pages\":1,\"records\":[]}}");
        server.answer("/customer/feedback", "{\"code\":0,\"msg\":\"ok\"}");
        AdviceFeedbackActivity feedback = open(AdviceFeedbackActivity.class, null);
        String body = send(feedback, "希望增加导出");
        assertTrue(body, body.contains("\"type\":\"60\""));
    }
}

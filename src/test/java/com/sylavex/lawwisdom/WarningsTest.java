/*
 * Robolectric tests of the case-warning screen (WarningMainActivity) against the stub backend that
 * BackendTest runs. Each test signs in, scripts answers for the stage-warning and measure-warning
 * endpoints, and opens the screen with the two warning counts as intent extras. Visibility is
 * judged by onScreen, which draws the window into a 720x1280 bitmap and checks that the view with
 * the text lies wholly inside it. standsOver checks that each count sits centred directly on top
 * of its tab title.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.WarningMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Case warnings (预警): overdue stages and expiring measures of the user's cases, each list and count under its own tab title. */
public class WarningsTest extends BackendTest {

    /**
     * The first tab lists overdue stages. The measure list is reachable only after its tab title
     * is tapped.
     */
    @Test
    public void overdueStagesAndExpiringMeasuresAreListed() throws Exception {
        MessagesTest.signIn();
        // One overdue stage whose yqts of "8" must come out as the row text "逾期：8天".
        server.answer("/api/getStageWaring", "{\"iserror\":false,\"data\":[{\"ajbs\":\"a1\",\"ah\":\"(2026)示0101执9号\",\"jdmc\":\"财产调查\","
                + "\"jzrq\":\"2026-12-10\",\"yqts\":\"8\"}]}");
        // One measure with syts "5", expected later as "剩余：5天" on the second tab.
        server.answer("/api/getEarlyCaselist", "{\"iserror\":false,\"data\":[{\"ajbs\":\"a2\",\"ah\":\"(2026)示0101执7号\",\"csmc\":\"冻结\","
                + "\"dqrq\":\"2026-12-20\",\"syts\":\"5\"}]}");
        // the counts as MainFragment.warningMessage hands them in
        WarningMainActivity warnings = open(WarningMainActivity.class, new Intent().putExtra("jdyj", 3).putExtra("qayj", 5));

        // waitUntil keeps polling because the list arrives from the stub server off the main
        // thread.
        waitUntil(() -> onScreen(warnings, "执行阶段：财产调查") && onScreen(warnings, "逾期：8天"));
        // The measure row may already exist in the view tree, but it is not within the window
        // bounds while the first tab is selected, so onScreen is false.
        assertFalse(onScreen(warnings, "执行措施：冻结"));
        // The stage request goes out as a form that must carry the signed-in user's codes.
        String form = lastRequest("/api/getStageWaring").body;
        assertTrue(form, form.contains("user_code=1001") && form.contains("unit_code=120"));
        // The counts come from the intent extras: jdyj 3 stands over the stage tab and qayj 5 over
        // the measure tab.
        standsOver(warnings, R.id.tv_jdyj, "3", "阶段超期预警");
        standsOver(warnings, R.id.tv_qayj, "5", "执行措施届满预警");

        ScreenViews.withText(warnings.findViewById(R.id.tab), "执行措施届满预警").performClick();
        // Without this idle the row can still be mid-slide, and its bounds would fail the onScreen
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager slides to the page as the screen is drawn
        // Once the slide is done the stage row has moved out of the window, so both the presence
        // of the measure row and the absence of the stage row are asserted.
        waitUntil(() -> onScreen(warnings, "执行措施：冻结") && onScreen(warnings, "剩余：5天") && !onScreen(warnings, "执行阶段：财产调查"));
    }

    /**
     * A 500 with an empty body must still end loading: a failure text shows and no loading dialog
     * stays up.
     */
    @Test
    public void aFailedStageListEndsItsSpinnerWithAMessage() throws Exception {
        MessagesTest.signIn();
        server.answer("/api/getStageWaring", 500, "");
        server.answer("/api/getEarlyCaselist", "{\"iserror\":false,\"data\":[]}");
        WarningMainActivity warnings = open(WarningMainActivity.class, new Intent().putExtra("jdyj", 0).putExtra("qayj", 0));

        waitUntil(() -> onScreen(warnings, "加载失败"));
        // Every dialog shown during the test must be dismissed by now, so a spinner left open
        // fails here.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Whether a view with the text shows inside the 720x1280 px window, once the screen is drawn. */
    static boolean onScreen(Activity screen, String text) {
        // Drawing the decor view into a throwaway bitmap lets views that update their scroll while
        // drawn settle before positions are read. The bitmap size matches the bounds checked
        // below.
        screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        // withText can return null when no view has the text yet, hence the null check before
        // isShown.
        View view = ScreenViews.withText(screen.getWindow().getDecorView(), text);
        int[] at = new int[2];
        // isShown is false if the view or any ancestor is not visible, so a row under a hidden
        // container counts as off screen.
        if (view == null || !view.isShown()) {
            return false;
        }
        view.getLocationInWindow(at);
        // The whole view must fit the window. For example, a row at x 720 with width 600 gives
        // 1320 > 720 and fails, while one at x 0 with width 600 passes.
        return at[0] >= 0 && at[0] + view.getWidth() <= 720 && at[1] >= 0 && at[1] + view.getHeight() <= 1280;
    }

    /** The count shows right above its tab's title, centred on it. */
    static void standsOver(Activity screen, int id, String count, String title) {
        // id is the count's TextView and title is the tab label found inside R.id.tab. The title
        // doubles as the assertion message.
        TextView shown = screen.findViewById(id);
        View tab = ScreenViews.withText(screen.findViewById(R.id.tab), title);
        int[] at = new int[2];
        int[] under = new int[2];
        shown.getLocationInWindow(at);
        tab.getLocationInWindow(under);
        assertEquals(count, shown.getText().toString());
        // Horizontal centres must match. For example, a tab at x 0 with width 360 has centre 180,
        // so a 40 px wide count must start at x 160. Integer division truncates both halves.
        assertEquals(title, under[0] + tab.getWidth() / 2, at[0] + shown.getWidth() / 2);
        // The count's bottom edge must meet the tab's top edge. For example, a count at y 100 with
        // height 40 needs the tab at y 140.
        assertEquals(title, under[1], at[1] + shown.getHeight());
    }
}

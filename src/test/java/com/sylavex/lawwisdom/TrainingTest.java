/*
 * Follows the workbench training tile through to the training web pages. The tile must send a
 * token check carrying a Token header and open the entrance screen. The entrance screen must
 * create the cache folder and start the web screen with the page address, which the web view then
 * loads. find searches the workbench view tree depth first for a shown TextView with the exact
 * text, laying out every RecyclerView on the way so its rows exist to be searched.
 */
package com.sylavex.lawwisdom;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvinex.android.zgydzx.ui.activity.EntranceActivity;
import com.melvinex.android.zgydzx.ui.activity.WebActivity;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.update.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training entry (学习培训, function 404) of the workbench: the token check and the cache folders, then the training pages. */
public class TrainingTest extends BackendTest {

    /**
     * Returns the first shown TextView whose text equals text exactly, or null. Any RecyclerView
     * met on the way gets a fixed layout first, because unlaid lists have no child rows.
     */
    static View find(View root, String text) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
            // Height is the larger of the measured height and 5000. A list measuring 3200 px is
            // laid out 5000 px tall, so rows below its content still get bound.
            root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 5000));
        }
        // contentEquals compares against any CharSequence, so styled text matches too. isShown
        // skips views hidden by themselves or by an ancestor.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTrainingTileChecksTheTokenAndOpensTheTrainingPages() throws Exception {
        // The stored login and the token must both be present before the workbench loads its
        // tiles.
        YqTest.storeLogin();
        SpUtils.putString("token", "bearer t1");
        server.answer("/admin/function/getMySelfFunction", "{\"code\":0,\"data\":[{\"id\":\"1\",\"name\":\"学习培训\",\"path\":\"404\",\"sort\":1}]}");
        server.answer("/ydzx/api/v1/common/checkToken", "{\"code\":\"200\"}");
        View bench = Robolectric.buildActivity(ExecuteActivity.class).setup().get().getWindow().getDecorView();
        waitUntil(() -> find(bench, "学习培训") != null);
        View tile = find(bench, "学习培训");
        // The label itself may have no click listener, so the search climbs to the nearest
        // ancestor that does.
        while (!tile.hasOnClickListeners()) {
            tile = (View) tile.getParent();
        }
        // Clearing earlier starts makes nextStarted return the tile's start, not one from opening
        // the workbench.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tile.performClick();

        Intent entrance = AppStartTest.nextStarted();
        assertEquals(EntranceActivity.class.getName(), entrance.getComponent().getClassName());
        // The permissions are granted up front, so the entrance screen's run does not depend on
        // answering permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(EntranceActivity.class, entrance).setup();

        Intent web = AppStartTest.nextStarted();
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "acmecorp/cache/pics/zgydzx/").isDirectory());
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18931/ydzx-app/views/index.html", web.getStringExtra("jumpurl"));
        // The header value is trimmed before comparing, so surrounding whitespace does not fail
        // the check.
        assertEquals("MTIwIyMxMDAx", lastRequest("/ydzx/api/v1/common/checkToken").headers.get("Token").get(0).trim());
        WebActivity pages = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The web view is expected to load exactly the address handed over in jumpurl.
        assertEquals("http://127.0.0.1:18931/ydzx-app/views/index.html", shadowOf(pages.getXEngine()).getLastLoadedUrl());
    }
}

/*
 * Signs in, grants location permission, opens the level-report screen, picks the orange level and
 * presses report, and only then feeds the device a GPS location. It then checks that the posted
 * form carries the level, the user code and the latitude. Because the location arrives after the
 * tap, the test expects the report to wait for a position rather than send without one.
 */
package com.sylavex.lawwisdom;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.sylavex.lawwisdom.mvp.mainFragment.eventsreport.EventsLevelReportActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.sylavex.lawwisdom.MessagesTest.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reporting an incident at a chosen level (事件上报). */
public class IncidentReportTest extends BackendTest {

    @Test
    public void theChosenLevelIsReported() throws Exception {
        MessagesTest.signIn();
        // Granted before the screen is built, so the permissions are already held when the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.answer("/api/eventsLevelReport", "{\"iserror\":false}");
        EventsLevelReportActivity report = open(EventsLevelReportActivity.class, null);

        assertTrue(MessagesTest.shows(report.findViewById(R.id.ll_level_orange), "橙色等级"));
        report.findViewById(R.id.ll_level_orange).performClick();
        // Lets waitUntil make one pass between choosing the level and pressing report.
        waitUntil(() -> true);
        report.findViewById(R.id.tv_report).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        // The location is simulated on the report activity's own LocationManager, after the report
        // tap has been made.
        shadowOf((LocationManager) report.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitUntil(() -> lastRequest("/api/eventsLevelReport") != null);
        String form = lastRequest("/api/eventsLevelReport").body;
        // Orange is expected as grade=2, and judgecode 1001 is the same id that Login's sample
        // token answer carries; 31.2 is the latitude simulated above.
        assertTrue(form, form.contains("grade=2") && form.contains("judgecode=1001") && form.contains("vlat=31.2"));
    }
}

package com.sylavex.lawwisdom;

import android.content.Context;
import android.content.Intent;

import com.library.android.widget.plug.recorder.ErrorHandler;
import com.library.android.widget.plug.recorder.Recorder;
import com.library.android.widget.plug.recorder.delegate.RecorderPlugOutlet;
import com.melvinex.android.zgydzx.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The web container's recorder (own class: its foreground hook is registered on the process's first application):
 * with a record server set, each return to the foreground zips the last run's records, letting go of each
 * record file, and uploads them; shut and set up again, it starts a new run.
 */
public class WebContainerRecorderTest extends BackendTest {

    @Test
    public void theLastRunsRecordsGoToTheRecordServerWhenTheAppComesBack() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("widget_other", Context.MODE_PRIVATE).edit()
                .putString("record.server.url", "http://127.0.0.1:18931/record/upload").commit();
        File records = new File(RuntimeEnvironment.getApplication().getCacheDir(), "acmecorp/cache/temps/infodata");
        ActivityController<WebActivity> page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("jumpurl", WebContainerTest.PAGES + "index.html")).setup();
        waitUntil(() -> records.list() != null && records.list().length == 1 && records.listFiles()[0].list().length == 1);
        String run = records.listFiles()[0].getName();
        page.pause().stop();
        page.restart();

        waitUntil(() -> lastRequest("/record/upload") != null && !new File(records, run + ".zip").exists());
        assertTrue(lastRequest("/record/upload").body.startsWith("(multipart"));
        assertEquals(1, server.requests().size());
        try (ZipInputStream zip = new ZipInputStream(new URL(server.url() + "/record/upload/" + run + ".zip").openStream())) {
            assertTrue(zip.getNextEntry().getName().startsWith("applicationInfo_"));
        }
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (Files.isSymbolicLink(fd.toPath())) {
                assertFalse(Files.readSymbolicLink(fd.toPath()).toString().contains(run + "/"));
            }
        }

        // The recorder plug shut and set up again: an error recorded in between is dropped without a crash, and the
        // next return to the foreground uploads the last run and starts a new one whose records are written.
        String second = records.listFiles(File::isDirectory)[0].getName();
        RecorderPlugOutlet plug = new RecorderPlugOutlet();
        plug.terminalPlug(RuntimeEnvironment.getApplication(), "zgydzx");
        Recorder.r(new ErrorHandler.ErrorInfo());
        plug.initPlug(RuntimeEnvironment.getApplication(), "zgydzx");
        page.stop();
        page.restart();
        waitUntil(() -> records.listFiles(File::isDirectory).length == 1 && !records.listFiles(File::isDirectory)[0].getName().equals(second)
                && records.listFiles(File::isDirectory)[0].list().length == 1 && !new File(records, second + ".zip").exists());
    }
}

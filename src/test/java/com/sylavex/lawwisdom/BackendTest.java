package com.sylavex.lawwisdom;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import backend.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric from its manifest, and every host of iexe.properties
 * points at the backend stand-in, which listens on 127.0.0.1:18931 and answers from the data each test writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class BackendTest {
    public static final int PORT = 18931;
    protected static StubServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = new StubServer(PORT, Files.createTempDirectory("backend").toFile()).start();
        }
        clear(server.dataDir());
        server.requests().clear();
        // ButterKnife refuses clicks until a message it posted runs; one lost with an earlier test's looper would
        // leave every later click refused.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the attachment downloads end and runs what the last click posted (ButterKnife accepts clicks again that
     * way) before Robolectric drops the queue,
     * and forgets what the app keeps in static fields for the life of its process: the cached login, that the home
     * screen is running, the sticky events, and the file provider's roots, which lie in each test's own data folder.
     */
    @After
    public void finishPostedWork() throws InterruptedException {
        // A list's attachment download still running would post its toast into the next test's start, before there
        // is an app to show it.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
                .anyMatch(thread -> java.util.Arrays.toString(thread.getStackTrace()).contains("FtpAdapterUtils"))) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        com.sylavex.lawwisdom.Base.ContextApplicationLike.executeLoginBean = null;
        com.sylavex.lawwisdom.utils.Constants.ISMAINACTICITY = false;
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                clear(file);
            }
            file.delete();
        }
    }

    /** Runs the main looper (and lets the app's background requests finish) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s; requests: " + server.requests());
    }

    /** A file the app put in the object store, as the app reads it back (Constants.HTTPIMAGEURL + key). */
    public static byte[] stored(String key) throws IOException {
        File copy = File.createTempFile("stored", null);
        new com.sylavex.lawwisdom.utils.FTPUtils().download(key, copy.getPath(), null);
        return Files.readAllBytes(copy.toPath());
    }

    /** The last request the app sent to the path, or null. */
    public static StubServer.Request lastRequest(String path) {
        StubServer.Request last = null;
        for (StubServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                last = request;
            }
        }
        return last;
    }
}

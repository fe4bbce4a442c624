/*
 * Runs the app's start sequence on a plain JVM and records each screen it lands on. main
 * optionally stores a user name and password as system properties, starts StubServer with the
 * sample data, runs the single test through JUnitCore and exits with its outcome. The test builds
 * the splash screen and lets follow open every activity started after it. show prints the visible
 * texts of the resulting screen and saves a PNG of it. When credentials were given and the chain
 * stops at the login screen, the test logs in, follows again and shows the next screen.
 */
package com.sylavex.lawwisdom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the backend stand-in with the sample data of stubs/backend/data, then the app under
 * Robolectric from its launcher. It prints the texts of each screen it reaches and writes a screenshot of it to
 * target/start-N.png; given a user name and password as arguments it logs in on the login screen and shows the
 * home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Number of screenshots written so far; it is pre-incremented, so the first file is
     * start-1.png and the second start-2.png.
     */
    private int shot;

    /**
     * The properties must be set before JUnitCore runs the test, because start() reads them from
     * System. With fewer than two arguments no login is attempted.
     */
    public static void main(String[] args) throws Exception {
        if (args.length >= 2) {
            System.setProperty("start.user", args[0]);
            System.setProperty("start.password", args[1]);
        }
        // The server has to be running before the test so the app's requests are answered; it is
        // stopped only after the run completes.
        StubServer server = new StubServer(BackendTest.PORT, new File("stubs/backend/data")).start();
        System.out.println("backend stand-in: " + server.url());
        Result result = new JUnitCore().run(StartApp.class);
        // JUnitCore.run with no listener prints nothing itself, so failure traces are printed
        // here; the exit status is 1 when any test failed.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // setup() takes the splash screen through create, start and resume, and follow then builds
        // whatever it started, for example the login screen.
        Activity screen = follow(Robolectric.buildActivity(com.sylavex.lawwisdom.activitys.SplashActivity.class).setup().get());
        show(screen);
        String user = System.getProperty("start.user");
        // Login only happens when a user was passed and the chain stopped at the login screen; a
        // missing password becomes the empty string.
        if (user != null && screen instanceof com.sylavex.lawwisdom.mvp.login.LoginNewActivity) {
            Login.fillIn(screen, user, System.getProperty("start.password", ""));
            // peekNextStartedActivity leaves the intent queued, so the follow call below can still
            // take it and build the screen.
            BackendTest.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            show(follow(screen));
        }
    }

    /** Starts each activity that the current one starts, until none is started. */
    static Activity follow(Activity current) {
        // At most 10 hops, so a screen that keeps starting others cannot loop forever; after the
        // tenth the last screen built is returned.
        for (int i = 0; i < 10; i++) {
            BackendTest.waitUntil(() -> true);
            // Starts made through the application context are checked first, then starts made by
            // the activity itself. Each get removes the intent from the queue, so no intent is
            // followed twice.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null) {
                return current;
            }
            try {
                // The class comes from the intent's component name. Building with the intent lets
                // the new screen read its extras, and a missing class is rethrown unchecked.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return current;
    }

    private void show(Activity screen) throws Exception {
        BackendTest.waitUntil(() -> true);
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + screen.getClass().getName() + " ==");
        texts.forEach(text -> System.out.println("  " + text));
        // Each side is at least 1 because createBitmap rejects a zero size; a decor view with no
        // layout, measuring 0x0, becomes a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails when the target directory does not exist.
        File file = new File("target/start-" + (++shot) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }

    /**
     * Depth-first walk in drawing order. A view that is INVISIBLE or GONE is skipped together with
     * all its children, and empty texts are skipped. EditText is a TextView, so typed input is
     * listed too.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

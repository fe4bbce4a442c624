package com.sylavex.lawwisdom;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The home screen as the login opens it, and its bottom tabs. */
final class HomeScreen {
    private HomeScreen() {
    }

    /** Logs in on the login screen and opens the home screen that the login starts. */
    static ExecuteActivity open() throws Exception {
        Login.serveCourtsAndToken();
        Login.fillIn(Robolectric.buildActivity(LoginNewActivity.class).setup().get(), "judge", "secret");
        Intent home = AppStartTest.nextStarted();
        return Robolectric.buildActivity(ExecuteActivity.class, home).setup().get();
    }

    /** Taps a bottom tab and returns the fragment it shows. */
    static Fragment tab(FragmentActivity home, int item) {
        home.findViewById(item).performClick();
        BackendTest.waitUntil(() -> current(home) != null && current(home).getView() != null);
        return current(home);
    }

    static Fragment current(FragmentActivity home) {
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The activity that the app started last (and takes it off the list). */
    static Intent started() {
        BackendTest.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

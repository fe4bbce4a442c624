/*
 * While registered, counts the application's started activities and logs when the app moves to the
 * foreground or background. start registers a single lifecycle callback on HeySdk.context, but
 * only when that context is an Application; stop unregisters it and clears it, so the next start
 * registers afresh with a zero count.
 */
package com.sylavex.hssdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sylavex.hshttplibrary.tool.GBLog;

/**
 * 登录期间记录应用切换到前台、后台
 */
class ActivityTracker {
    private static Application.ActivityLifecycleCallbacks callbacks;
    /**
     * Number of activities currently between onStart and onStop; going from 0 to 1 logs
     * foreground, and from 1 to 0 logs background.
     */
    private static int started;

    static synchronized void start() {
        if (callbacks != null || !(HeySdk.context instanceof Application)) {
            return;
        }
        started = 0;
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    GBLog.i("ActivityTracker", "foreground: " + activity.getClass().getSimpleName());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The started > 0 guard keeps the count from going negative when an activity that
                // started before registration later stops.
                if (started > 0 && --started == 0) {
                    GBLog.i("ActivityTracker", "background: " + activity.getClass().getSimpleName());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        ((Application) HeySdk.context).registerActivityLifecycleCallbacks(callbacks);
    }

    static synchronized void stop() {
        if (callbacks != null && HeySdk.context instanceof Application) {
            ((Application) HeySdk.context).unregisterActivityLifecycleCallbacks(callbacks);
        }
        callbacks = null;
    }
}

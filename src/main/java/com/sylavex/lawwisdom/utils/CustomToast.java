/*
 * Every public method ends in showToast or showSingle. Both return without showing anything when
 * the context is null or the text is empty, and then hand the toast work to runOnMain. showToast
 * builds a new toast each time, so calls queue one after another. showSingle keeps a single toast
 * in sToast.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;

/**
 * Toasts of the app. They may be asked for from any thread and always show on the main thread.
 * The "MultipleClicks" forms reuse one toast, so repeated taps replace the text instead of
 * queueing one toast after another.
 */
public class CustomToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside runnables that run on the main thread, so it needs no lock.
     */
    private static Toast sToast;

    public static void showToast(String msg) {
        showToast(ContextApplicationLike.mContext, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final String msg, final int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The toast is made with the application context rather than the one passed in, so
                // it keeps no reference to a screen that may close.
                Toast.makeText(context.getApplicationContext(), msg, duration).show();
            }
        });
    }

    public static void showToastLong(String msg) {
        showToast(ContextApplicationLike.mContext, msg, Toast.LENGTH_LONG);
    }

    /**
     * Behaves exactly like showToast(String), since runOnMain already handles calls from other
     * threads.
     */
    public static void showToastOnThread(String msg) {
        showToast(ContextApplicationLike.mContext, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastMultipleClicks(String msg) {
        showSingle(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLongMultipleClicks(String msg) {
        showSingle(msg, Toast.LENGTH_LONG);
    }

    private static void showSingle(final String msg, final int duration) {
        // Read when the call is made; if the application has not set it yet, nothing is shown.
        final Context context = ContextApplicationLike.mContext;
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    // Cancelling hides the current toast at once, so the new text takes its place
                    // instead of waiting behind it.
                    sToast.cancel();
                }
                sToast = Toast.makeText(context.getApplicationContext(), msg, duration);
                sToast.show();
            }
        });
    }

    static void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once, in call order; from any other thread it is
        // posted to run there later, in the order posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}

/*
 * Opens, closes and detects the soft keyboard through the InputMethodManager, using the focused
 * view of an activity or a given view. A null activity is ignored. isSoftShowing infers the
 * keyboard from how much of the window's bottom is hidden.
 */
package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard of a screen.
 */
public class SoftKeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still supplies a window token, so the hide
            // request has a window to act on.
            view = activity.getWindow().getDecorView();
        }
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void closeKeybord(Activity activity) {
        hideSoftKeyboard(activity);
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With nothing focused there is no view to show input for, so the keyboard state is
            // toggled, which switches it rather than only opening it.
            imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** Focuses the input and opens the keyboard for it. */
    public static void popupInputMethodWindow(final View view) {
        view.requestFocus();
        // Posting delays the show request until the queued focus change has been handled, so the
        // request reaches a focused view.
        view.post(new Runnable() {
            @Override
            public void run() {
                imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /** True when the keyboard covers the lower part of the screen. */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        // With a root height of 2000 and a visible bottom of 1200, 800 px are hidden, which is
        // above 500, so the result is true; a 120 px navigation bar stays under the quarter and
        // gives false.
        return height - visible.bottom > height / 4;
    }
}

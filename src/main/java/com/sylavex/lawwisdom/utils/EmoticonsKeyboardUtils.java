/*
 * Hides the soft keyboard when the given context is an activity; any other context is ignored.
 */
package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Keyboard helper of the input panels.
 */
public class EmoticonsKeyboardUtils {
    public static void closeSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            SoftKeyboardUtils.hideSoftKeyboard((Activity) context);
        }
    }
}

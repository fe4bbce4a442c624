package com.sylavex.lawwisdom.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns the arrow of a folding list: up when it opens, down when it closes.
 */
public class AnimatorUtils {
    public static void RotateUp(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 0f, 180f).setDuration(200).start();
    }

    public static void RotateDown(View view) {
        ObjectAnimator.ofFloat(view, "rotation", 180f, 0f).setDuration(200).start();
    }
}

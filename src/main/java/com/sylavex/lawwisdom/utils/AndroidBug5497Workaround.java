package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen page resizing with the soft keyboard (which adjustResize does not do there):
 * the content is made as tall as the part of the window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {
    private final View child;
    private final FrameLayout.LayoutParams params;
    private int lastHeight;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom - visible.top;
        if (height != lastHeight) {
            int full = child.getRootView().getHeight();
            params.height = full - height > full / 4 ? height : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            lastHeight = height;
        }
    }
}

package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height list for use inside a scroll view, under the name the upload screen binds; the
 * list itself is {@link MyListView}.
 */
public class ScrollListView extends MyListView {

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

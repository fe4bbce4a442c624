package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search box of the grid-worker search, under the name that screen binds; the box itself is
 * {@link SearchView}.
 */
public class GriderSearchView extends SearchView {

    public GriderSearchView(Context context) {
        super(context);
    }

    public GriderSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the top courts.
 */
public class RootViewBinder extends CourtViewBinder {

    public RootViewBinder() {
        super(R.layout.s_item_root, true);
    }
}

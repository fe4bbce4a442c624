package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the lowest courts, which do not open.
 */
public class LeafViewBinder extends RootViewBinder {

    public LeafViewBinder() {
        super(R.layout.court_item_leaf, false);
    }
}

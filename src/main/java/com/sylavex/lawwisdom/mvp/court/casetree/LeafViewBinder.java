package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts of the lowest level.
 */
public class LeafViewBinder extends CourtViewBinder {

    public LeafViewBinder() {
        super(R.layout.s_item_leaf, true);
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts of the lowest level.
 */
public class SLeafViewBinder extends SCourtViewBinder {

    public SLeafViewBinder() {
        super(R.layout.s_item_leaf, true);
    }
}

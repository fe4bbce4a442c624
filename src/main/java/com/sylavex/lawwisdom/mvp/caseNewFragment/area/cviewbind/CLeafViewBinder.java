package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts of the lowest level.
 */
public class CLeafViewBinder extends CCourtViewBinder {

    public CLeafViewBinder() {
        super(R.layout.s_item_leaf, true);
    }
}

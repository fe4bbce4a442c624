package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abviewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the lowest courts, whose people open below them.
 */
public class BLeafViewBinder extends BRootViewBinder {

    public BLeafViewBinder() {
        super(R.layout.x_item_leaf, true);
    }
}

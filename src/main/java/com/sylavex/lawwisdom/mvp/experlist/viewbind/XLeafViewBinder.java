package com.sylavex.lawwisdom.mvp.experlist.viewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the lowest courts, whose people open below them.
 */
public class XLeafViewBinder extends XRootViewBinder {

    public XLeafViewBinder() {
        super(R.layout.x_item_leaf, true);
    }
}

package com.sylavex.lawwisdom.mvp.experlist.viewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts below a top court.
 */
public class XBranchViewBinder extends XRootViewBinder {

    public XBranchViewBinder() {
        super(R.layout.x_item_branch, true);
    }
}

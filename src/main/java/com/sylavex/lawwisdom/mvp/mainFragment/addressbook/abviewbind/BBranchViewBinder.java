package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abviewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts below a top court.
 */
public class BBranchViewBinder extends BRootViewBinder {

    public BBranchViewBinder() {
        super(R.layout.x_item_branch, true);
    }
}

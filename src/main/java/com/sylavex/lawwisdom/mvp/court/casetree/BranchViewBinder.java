package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts below a top court.
 */
public class BranchViewBinder extends RootViewBinder {

    public BranchViewBinder() {
        super(R.layout.court_item_branch, true);
    }
}

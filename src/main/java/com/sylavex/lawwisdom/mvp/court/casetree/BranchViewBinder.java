package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts below the top one.
 */
public class BranchViewBinder extends CourtViewBinder {

    public BranchViewBinder() {
        super(R.layout.s_item_branch, true);
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts below the top one.
 */
public class SBranchViewBinder extends SCourtViewBinder {

    public SBranchViewBinder() {
        super(R.layout.s_item_branch, true);
    }
}

package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the courts below the top one.
 */
public class CBranchViewBinder extends CCourtViewBinder {

    public CBranchViewBinder() {
        super(R.layout.s_item_branch, true);
    }
}

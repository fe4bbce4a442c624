/*
 * Court row binder for detached tribunals, built with the same leaf layout and flag as the
 * lowest-level court rows.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the detached tribunals.
 */
public class CNameViewBinder extends CCourtViewBinder {

    public CNameViewBinder() {
        super(R.layout.s_item_leaf, true);
    }
}

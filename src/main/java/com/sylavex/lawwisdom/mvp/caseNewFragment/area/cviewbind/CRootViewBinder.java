package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the top courts.
 */
public class CRootViewBinder extends CCourtViewBinder {

    public CRootViewBinder() {
        super(R.layout.s_item_root, true);
    }
}

/*
 * Binds root-layout rows of the court tree with the open arrow shown and tappable.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the top courts.
 */
public class SRootViewBinder extends SCourtViewBinder {

    public SRootViewBinder() {
        super(R.layout.s_item_root, true);
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import com.sylavex.lawwisdom.R;

/**
 * Rows of departments; they have no children.
 */
public class SDepartMentViewBinder extends SCourtViewBinder {

    public SDepartMentViewBinder() {
        super(R.layout.s_item_department, false);
    }
}

/*
 * Department value of the court tree; its layout id makes the tree adapter pick the department row
 * binder.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.R;

/**
 * A department of a court.
 */
public class SDepartMentNode extends SBaseNode {

    public SDepartMentNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_department;
    }
}

/*
 * Lowest-level court value; its leaf layout id makes the tree adapter pick the leaf row binder.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.R;

/**
 * A court at the lowest level.
 */
public class SLeafNode extends SBaseNode {

    public SLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_leaf;
    }
}

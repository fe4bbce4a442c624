package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * A court at the lowest level.
 */
public class LeafNode extends CourtNode {

    public LeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_leaf;
    }
}

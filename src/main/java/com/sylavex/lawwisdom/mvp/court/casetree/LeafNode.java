package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * A leaf court of the court tree.
 */
public class LeafNode extends CourtNode {

    public LeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.court_item_leaf;
    }
}

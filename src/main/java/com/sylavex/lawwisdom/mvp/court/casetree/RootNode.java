package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * A court at the top of the court tree.
 */
public class RootNode extends CourtNode {

    public RootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_root;
    }
}

package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * A court below the top one.
 */
public class BranchNode extends CourtNode {

    public BranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
    }
}

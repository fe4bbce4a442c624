package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.R;

/**
 * A branch court of the court tree.
 */
public class BranchNode extends CourtNode {

    public BranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.court_item_branch;
    }
}

/*
 * A court value between the top and lowest levels; its branch layout id selects the row binder in
 * the tree adapter.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.R;

/**
 * A court below the top one.
 */
public class SBranchNode extends SBaseNode {

    public SBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
    }
}

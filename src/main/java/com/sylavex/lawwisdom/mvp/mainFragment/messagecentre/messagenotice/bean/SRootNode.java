package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.R;

/**
 * A court at the top of the court tree.
 */
public class SRootNode extends SBaseNode {

    public SRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_root;
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.R;

/**
 * A court below the top one (intermediate court).
 */
public class MBranchNode extends MBaseNode {

    public MBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_branch;
    }
}

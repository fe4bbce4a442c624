package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.R;

/**
 * A court at the lowest court level.
 */
public class MLeafNode extends MBaseNode {

    public MLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_leaf;
    }
}

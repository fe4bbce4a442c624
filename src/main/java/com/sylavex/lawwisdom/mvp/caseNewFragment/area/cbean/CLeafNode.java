/*
 * A tree node drawn with s_item_leaf, the layout CNameNode also returns; all its state lives in
 * CBaseNode.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean;

import com.sylavex.lawwisdom.R;

/**
 * A court at the lowest level.
 */
public class CLeafNode extends CBaseNode {

    public CLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_leaf;
    }
}

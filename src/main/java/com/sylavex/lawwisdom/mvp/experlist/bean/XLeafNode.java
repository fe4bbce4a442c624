package com.sylavex.lawwisdom.mvp.experlist.bean;

import com.sylavex.lawwisdom.R;

/**
 * A lowest court of the expert tree.
 */
public class XLeafNode extends XBaseNode {

    public XLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_leaf;
    }
}

package com.sylavex.lawwisdom.mvp.experlist.bean;

import com.sylavex.lawwisdom.R;

/**
 * A top court of the expert tree.
 */
public class XRootNode extends XBaseNode {

    public XRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_root;
    }
}

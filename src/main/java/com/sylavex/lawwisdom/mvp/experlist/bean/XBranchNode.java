package com.sylavex.lawwisdom.mvp.experlist.bean;

import com.sylavex.lawwisdom.R;

/**
 * A court below a top court of the expert tree.
 */
public class XBranchNode extends XBaseNode {

    public XBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_branch;
    }
}

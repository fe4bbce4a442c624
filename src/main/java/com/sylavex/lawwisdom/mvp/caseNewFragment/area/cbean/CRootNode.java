package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean;

import com.sylavex.lawwisdom.R;

/**
 * A court at the top of the court tree.
 */
public class CRootNode extends CBaseNode {

    public CRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_root;
    }
}

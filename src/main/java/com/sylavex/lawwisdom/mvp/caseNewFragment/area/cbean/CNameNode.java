package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean;

import com.sylavex.lawwisdom.R;

/**
 * A court below the basic level (a detached tribunal).
 */
public class CNameNode extends CBaseNode {

    public CNameNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_leaf;
    }
}

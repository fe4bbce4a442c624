/*
 * A tree node whose rows use s_item_branch, the layout CBranchViewBinder binds with its open
 * arrow.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean;

import com.sylavex.lawwisdom.R;

/**
 * A court below the top one.
 */
public class CBranchNode extends CBaseNode {

    public CBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.R;

/**
 * A court below a top court of the address book tree.
 */
public class BBranchNode extends BBaseNode {

    public BBranchNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_branch;
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.R;

/**
 * A top court of the address book tree.
 */
public class BRootNode extends BBaseNode {

    public BRootNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_root;
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.R;

/**
 * A lowest court of the address book tree.
 */
public class BLeafNode extends BBaseNode {

    public BLeafNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_leaf;
    }
}

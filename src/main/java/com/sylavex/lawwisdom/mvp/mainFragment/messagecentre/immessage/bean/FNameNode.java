package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.R;

/**
 * A person who can be picked.
 */
public class FNameNode extends MBaseNode {

    public FNameNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
    }
}

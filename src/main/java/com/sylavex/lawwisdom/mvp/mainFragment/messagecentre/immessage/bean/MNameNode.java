package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.R;

/**
 * A person of the address book (online and on-duty state).
 */
public class MNameNode extends MBaseNode {

    public MNameNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_name;
    }
}

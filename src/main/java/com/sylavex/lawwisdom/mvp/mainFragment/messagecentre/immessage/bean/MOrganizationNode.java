/*
 * A tree row for a division of a court, drawn with R.layout.m_item_organization; its data lives in
 * MBaseNode.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.R;

/**
 * An organisation (division) of a court.
 */
public class MOrganizationNode extends MBaseNode {

    public MOrganizationNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_organization;
    }
}

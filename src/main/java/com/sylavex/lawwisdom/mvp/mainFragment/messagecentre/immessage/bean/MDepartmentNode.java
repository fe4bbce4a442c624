/*
 * A tree row for a department, drawn with R.layout.m_item_department; all its data comes from
 * MBaseNode.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.R;

/**
 * A department of a division.
 */
public class MDepartmentNode extends MBaseNode {

    public MDepartmentNode(String name) {
        super(name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_department;
    }
}

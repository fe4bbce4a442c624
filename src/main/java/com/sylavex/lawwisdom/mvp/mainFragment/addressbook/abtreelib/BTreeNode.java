package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the address book tree (courts and their people): its value, its children and whether it is open.
 */
public class BTreeNode<T extends BLayoutItem> {
    private final T value;
    private BTreeNode parent;
    private final List<BTreeNode> childNodes = new ArrayList<>();
    private boolean expanded;

    public BTreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public List<BTreeNode> getChildNodes() {
        return childNodes;
    }

    public BTreeNode<T> addChild(BTreeNode node) {
        node.parent = this;
        childNodes.add(node);
        return this;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}

package com.sylavex.lawwisdom.mvp.experlist.treelib;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the expert tree (courts and their people): its value, its children and whether it is open.
 */
public class XTreeNode<T extends XLayoutItem> {
    private final T value;
    private XTreeNode parent;
    private final List<XTreeNode> childNodes = new ArrayList<>();
    private boolean expanded;

    public XTreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public List<XTreeNode> getChildNodes() {
        return childNodes;
    }

    public XTreeNode<T> addChild(XTreeNode node) {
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

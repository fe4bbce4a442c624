package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the organisation tree (court, department, person): its value, its children and
 * whether it is open.
 */
public class MTreeNode<T extends MLayoutItem> {
    private final T value;
    private MTreeNode parent;
    private final List<MTreeNode> childNodes = new ArrayList<>();
    private boolean expanded;

    public MTreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public MTreeNode getParent() {
        return parent;
    }

    public List<MTreeNode> getChildNodes() {
        return childNodes;
    }

    public MTreeNode<T> addChild(MTreeNode node) {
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

    /** 0 for a root, one more for each level below. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}

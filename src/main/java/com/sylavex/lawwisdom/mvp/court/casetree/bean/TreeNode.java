package com.sylavex.lawwisdom.mvp.court.casetree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the court tree: its value, its children and whether it is open.
 */
public class TreeNode<T extends LayoutItem> {
    private final T value;
    private TreeNode parent;
    private final List<TreeNode> childNodes = new ArrayList<>();
    private boolean expanded;

    public TreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public List<TreeNode> getChildNodes() {
        return childNodes;
    }

    public TreeNode<T> addChild(TreeNode node) {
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

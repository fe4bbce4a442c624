package com.sylavex.lawwisdom.mvp.court.casetree.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the court tree of the court picker: its value, children, open state,
 * tick, and whether it may be ticked at all (a court picked before is disabled).
 */
public class TreeNode<T extends LayoutItem> {
    private final T value;
    private TreeNode parent;
    private final List<TreeNode> childNodes = new ArrayList<>();
    private boolean expanded;
    private boolean checked;
    private boolean enabled = true;

    public TreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public TreeNode getParent() {
        return parent;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}

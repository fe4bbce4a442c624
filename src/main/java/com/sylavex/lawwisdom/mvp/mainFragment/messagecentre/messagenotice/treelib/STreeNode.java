package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the court tree of the notice and follow pickers: its value, children, open state,
 * tick, and whether it may be ticked at all (a court picked before is disabled).
 */
public class STreeNode<T extends SLayoutItem> {
    private final T value;
    private STreeNode parent;
    private final List<STreeNode> childNodes = new ArrayList<>();
    private boolean expanded;
    private boolean checked;
    private boolean enabled = true;

    public STreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public STreeNode getParent() {
        return parent;
    }

    public List<STreeNode> getChildNodes() {
        return childNodes;
    }

    public STreeNode<T> addChild(STreeNode node) {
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

package com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the court tree of the jurisdiction cases: its value, children, open state, tick,
 * and whether it may be ticked at all.
 */
public class CTreeNode<T extends CLayoutItem> {
    private final T value;
    private CTreeNode parent;
    private final List<CTreeNode> childNodes = new ArrayList<>();
    private boolean expanded;
    private boolean checked;
    private boolean enabled = true;

    public CTreeNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public CTreeNode getParent() {
        return parent;
    }

    public List<CTreeNode> getChildNodes() {
        return childNodes;
    }

    public CTreeNode<T> addChild(CTreeNode node) {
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

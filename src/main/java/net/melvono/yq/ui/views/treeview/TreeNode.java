package net.melvono.yq.ui.views.treeview;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a TreeView: the text it shows, the id it stands for and its level (the root is 0).
 */
public class TreeNode {
    private final Object value;
    private final String id;
    private final int level;
    private final List<TreeNode> children = new ArrayList<>();
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value, String id, int level) {
        this.value = value;
        this.id = id;
        this.level = level;
    }

    /**
     * @return the invisible node that holds the tree; it is always expanded
     */
    public static TreeNode root() {
        TreeNode root = new TreeNode(null, null, 0);
        root.expanded = true;
        return root;
    }

    public void addChild(TreeNode child) {
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return !children.isEmpty();
    }

    public Object getValue() {
        return value;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.sylavex.lawwisdom.mvp.showcourt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the court / judge tree of the command line: a court ("corp") or a person. pId is the
 * id of its parent; isLeaf marks people, isclear nodes that were loaded on opening their parent.
 */
public class Node implements Serializable {
    private String id;
    private String pId;
    private String name;
    private String type;
    private boolean isExpand;
    public boolean isLeaf;
    public boolean isclear;
    private Node parent;
    private final List<Node> children = new ArrayList<>();

    public Node() {
    }

    public Node(String id, String pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    public void setIsleaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** True when the parent and all its ancestors are open. */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}

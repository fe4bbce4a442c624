package com.sylavex.lawwisdom.mvp.showcourt.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a flat list of Nodes (each naming its parent by pId) into a tree in display order, and
 * picks the nodes that are visible.
 */
public class TreeHelper {

    /**
     * Links the nodes to their parents and returns them depth first; nodes above
     * defaultExpandLevel start open.
     */
    public static <T> List<Node> judgeGetSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T data : datas) {
            if (!(data instanceof Node)) {
                throw new IllegalArgumentException("not a Node: " + data);
            }
            nodes.add((Node) data);
        }
        for (Node node : nodes) {
            node.getChildren().clear();
        }
        for (Node node : nodes) {
            for (Node other : nodes) {
                if (other != node && node.getId() != null && node.getId().equals(other.getpId())) {
                    other.setParent(node);
                    node.getChildren().add(other);
                }
            }
        }
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.getParent() == null) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        if (!node.getChildren().isEmpty()) {
            node.isLeaf = false;
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }

    /** The roots and every node whose ancestors are all open. */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }
}

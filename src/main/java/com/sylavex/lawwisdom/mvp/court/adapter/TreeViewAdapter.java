package com.sylavex.lawwisdom.mvp.court.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.mvp.court.casetree.bean.TreeNode;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.TreeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the open part of the court tree, like MTreeViewAdapter, and ticks nodes: a tick on an
 * enabled node sets it and all its enabled children, and with setChangeParentCheck(true) a parent
 * is ticked exactly when all its children are. The screen is then told through checked.
 */
public abstract class TreeViewAdapter extends RecyclerView.Adapter<TreeViewBinder.ViewHolder> {
    private static final int INDENT_DP = 16;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> binders;
    private TreeNode lastToggleNode;
    private boolean changeParentCheck;

    public TreeViewAdapter(List<? extends TreeNode> nodes, List<? extends TreeViewBinder> binders) {
        this.binders = binders;
        collect(nodes);
    }

    public abstract void toggleClick(TreeViewBinder.ViewHolder holder, View view, boolean isOpen, TreeNode node);

    public abstract void toggled(TreeViewBinder.ViewHolder holder, View view, boolean isOpen, TreeNode node);

    public abstract void itemClick(TreeViewBinder.ViewHolder holder, View view, boolean isOpen, TreeNode node);

    public abstract void checked(TreeViewBinder.ViewHolder holder, View view, boolean isChecked, TreeNode node);

    public void setChangeParentCheck(boolean changeParentCheck) {
        this.changeParentCheck = changeParentCheck;
    }

    public void notifyData(List<? extends TreeNode> nodes) {
        displayNodes.clear();
        collect(nodes);
        notifyDataSetChanged();
    }

    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.setExpanded(!lastToggleNode.isExpanded());
        }
    }

    private void collect(List<? extends TreeNode> nodes) {
        if (nodes == null) {
            return;
        }
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (node.isExpanded()) {
                collect(node.getChildNodes());
            }
        }
    }

    private static void checkDown(TreeNode node, boolean checked) {
        for (Object child : node.getChildNodes()) {
            TreeNode childNode = (TreeNode) child;
            if (childNode.isEnabled()) {
                childNode.setChecked(checked);
            }
            checkDown(childNode, checked);
        }
    }

    private static void checkUp(TreeNode node) {
        TreeNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        boolean all = true;
        for (Object child : parent.getChildNodes()) {
            TreeNode childNode = (TreeNode) child;
            if (childNode.isEnabled() && !childNode.isChecked()) {
                all = false;
                break;
            }
        }
        if (parent.isEnabled()) {
            parent.setChecked(all);
        }
        checkUp(parent);
    }

    private TreeViewBinder binderFor(int layoutId) {
        for (TreeViewBinder binder : binders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        throw new IllegalStateException("no binder for layout " + layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getValue().getLayoutId();
    }

    @Override
    public TreeViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).creatViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(TreeViewBinder.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        TreeViewBinder binder = binderFor(getItemViewType(position));
        int indent = (int) (INDENT_DP * holder.itemView.getResources().getDisplayMetrics().density * node.getLevel());
        holder.itemView.setPaddingRelative(indent, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        binder.bindViewHolder(holder, position, node);
        View toggle = binder.getToggleId() == 0 ? null : holder.itemView.findViewById(binder.getToggleId());
        if (toggle != null) {
            toggled(holder, toggle, node.isExpanded(), node);
            toggle.setOnClickListener(v -> {
                lastToggleNode = node;
                toggleClick(holder, v, !node.isExpanded(), node);
            });
        }
        View check = binder.getCheckedId() == 0 ? null : holder.itemView.findViewById(binder.getCheckedId());
        if (check != null) {
            check.setOnClickListener(v -> {
                if (!node.isEnabled()) {
                    return;
                }
                boolean newStatus = !node.isChecked();
                node.setChecked(newStatus);
                checkDown(node, newStatus);
                if (changeParentCheck) {
                    checkUp(node);
                }
                notifyDataSetChanged();
                checked(holder, v, newStatus, node);
            });
        }
        View click = binder.getClickId() == 0 ? holder.itemView : holder.itemView.findViewById(binder.getClickId());
        if (click != null) {
            click.setOnClickListener(v -> {
                lastToggleNode = node;
                itemClick(holder, v, !node.isExpanded(), node);
            });
        }
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}

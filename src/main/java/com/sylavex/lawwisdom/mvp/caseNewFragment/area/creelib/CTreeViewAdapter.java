package com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the open part of the court tree, like MTreeViewAdapter, and ticks nodes: a tick on an
 * enabled node sets it and all its enabled children, and with setChangeParentCheck(true) a parent
 * is ticked exactly when all its children are. The screen is then told through checked.
 */
public abstract class CTreeViewAdapter extends RecyclerView.Adapter<CTreeViewBinder.ViewHolder> {
    private static final int INDENT_DP = 16;
    private final List<CTreeNode> displayNodes = new ArrayList<>();
    private final List<? extends CTreeViewBinder> binders;
    private CTreeNode lastToggleNode;
    private boolean changeParentCheck;

    public CTreeViewAdapter(List<? extends CTreeNode> nodes, List<? extends CTreeViewBinder> binders) {
        this.binders = binders;
        collect(nodes);
    }

    public abstract void toggleClick(CTreeViewBinder.ViewHolder holder, View view, boolean isOpen, CTreeNode node);

    public abstract void toggled(CTreeViewBinder.ViewHolder holder, View view, boolean isOpen, CTreeNode node);

    public abstract void itemClick(CTreeViewBinder.ViewHolder holder, View view, boolean isOpen, CTreeNode node);

    public abstract void checked(CTreeViewBinder.ViewHolder holder, View view, boolean isChecked, CTreeNode node);

    public void setChangeParentCheck(boolean changeParentCheck) {
        this.changeParentCheck = changeParentCheck;
    }

    public void notifyData(List<? extends CTreeNode> nodes) {
        displayNodes.clear();
        collect(nodes);
        notifyDataSetChanged();
    }

    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.setExpanded(!lastToggleNode.isExpanded());
        }
    }

    private void collect(List<? extends CTreeNode> nodes) {
        if (nodes == null) {
            return;
        }
        for (CTreeNode node : nodes) {
            displayNodes.add(node);
            if (node.isExpanded()) {
                collect(node.getChildNodes());
            }
        }
    }

    private static void checkDown(CTreeNode node, boolean checked) {
        for (Object child : node.getChildNodes()) {
            CTreeNode childNode = (CTreeNode) child;
            if (childNode.isEnabled()) {
                childNode.setChecked(checked);
            }
            checkDown(childNode, checked);
        }
    }

    private static void checkUp(CTreeNode node) {
        CTreeNode parent = node.getParent();
        if (parent == null) {
            return;
        }
        boolean all = true;
        for (Object child : parent.getChildNodes()) {
            CTreeNode childNode = (CTreeNode) child;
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

    private CTreeViewBinder binderFor(int layoutId) {
        for (CTreeViewBinder binder : binders) {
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
    public CTreeViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).creatViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(CTreeViewBinder.ViewHolder holder, int position) {
        CTreeNode node = displayNodes.get(position);
        CTreeViewBinder binder = binderFor(getItemViewType(position));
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

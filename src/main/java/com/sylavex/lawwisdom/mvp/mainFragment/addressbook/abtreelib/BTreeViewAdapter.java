package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

/**
 * Shows the open part of the address book tree. Taps on a row's arrow, tick and body reach the screen
 * through toggleClick, checked and itemClick, with the state the node would take (!expanded); the
 * screen loads children if needed and then calls lastToggleClickToggle to flip that node and
 * redraw.
 */
public abstract class BTreeViewAdapter extends RecyclerView.Adapter<BTreeViewBinder.ViewHolder> {
    private static final int INDENT_DP = 16;
    private final List<BTreeNode> displayNodes = new ArrayList<>();
    private final List<? extends BTreeViewBinder> binders;
    private List<? extends BTreeNode> roots;
    private BTreeNode lastToggleNode;

    public BTreeViewAdapter(List<? extends BTreeNode> nodes, List<? extends BTreeViewBinder> binders) {
        this.binders = binders;
        notifyData(nodes);
    }

    public abstract void toggleClick(BTreeViewBinder.ViewHolder holder, View view, boolean isExpand, BTreeNode node);

    public abstract void toggled(BTreeViewBinder.ViewHolder holder, View view, boolean isExpand, BTreeNode node);

    public abstract void checked(BTreeViewBinder.ViewHolder holder, View view, boolean isChecked, BTreeNode node);

    public abstract void itemClick(BTreeViewBinder.ViewHolder holder, View view, boolean isExpand, BTreeNode node);

    public void notifyData(List<? extends BTreeNode> nodes) {
        roots = nodes;
        displayNodes.clear();
        collect(nodes);
        notifyDataSetChanged();
    }

    /** Flips the node tapped last and redraws the tree. */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.setExpanded(!lastToggleNode.isExpanded());
        }
        notifyData(roots);
    }

    private void collect(List<? extends BTreeNode> nodes) {
        if (nodes == null) {
            return;
        }
        for (BTreeNode node : nodes) {
            displayNodes.add(node);
            if (node.isExpanded()) {
                collect(node.getChildNodes());
            }
        }
    }

    private BTreeViewBinder binderFor(int layoutId) {
        for (BTreeViewBinder binder : binders) {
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
    public BTreeViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).creatViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BTreeViewBinder.ViewHolder holder, int position) {
        BTreeNode node = displayNodes.get(position);
        BTreeViewBinder binder = binderFor(getItemViewType(position));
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
            check.setOnClickListener(v -> checked(holder, v, true, node));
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

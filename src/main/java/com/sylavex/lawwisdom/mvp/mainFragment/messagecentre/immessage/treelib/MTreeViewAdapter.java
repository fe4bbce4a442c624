package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the open part of a tree: each root, and below an open node its children, indented by
 * level. Taps on a row's toggle, check or click view go to toggleClick, checked and itemClick with
 * the state the node would get; the screen loads children if needed and then calls
 * lastToggleClickToggle and notifyData to open or close the node.
 */
public abstract class MTreeViewAdapter extends RecyclerView.Adapter<MTreeViewBinder.ViewHolder> {
    private static final int INDENT_DP = 16;
    private final List<MTreeNode> displayNodes = new ArrayList<>();
    private final List<? extends MTreeViewBinder> binders;
    private MTreeNode lastToggleNode;

    public MTreeViewAdapter(List<? extends MTreeNode> nodes, List<? extends MTreeViewBinder> binders) {
        this.binders = binders;
        collect(nodes);
    }

    public abstract void toggleClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode node);

    public abstract void toggled(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode node);

    public abstract void itemClick(MTreeViewBinder.ViewHolder holder, View view, boolean isOpen, MTreeNode node);

    public abstract void checked(MTreeViewBinder.ViewHolder holder, View view, boolean isChecked, MTreeNode node);

    /** Shows the tree of the given roots again. */
    public void notifyData(List<? extends MTreeNode> nodes) {
        displayNodes.clear();
        collect(nodes);
        notifyDataSetChanged();
    }

    /** Opens or closes the node whose toggle or row was tapped last. */
    public void lastToggleClickToggle() {
        if (lastToggleNode != null) {
            lastToggleNode.setExpanded(!lastToggleNode.isExpanded());
        }
    }

    private void collect(List<? extends MTreeNode> nodes) {
        if (nodes == null) {
            return;
        }
        for (MTreeNode node : nodes) {
            displayNodes.add(node);
            if (node.isExpanded()) {
                collect(node.getChildNodes());
            }
        }
    }

    private MTreeViewBinder binderFor(int layoutId) {
        for (MTreeViewBinder binder : binders) {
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
    public MTreeViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).creatViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(MTreeViewBinder.ViewHolder holder, int position) {
        MTreeNode node = displayNodes.get(position);
        MTreeViewBinder binder = binderFor(getItemViewType(position));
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
            check.setOnClickListener(v -> checked(holder, v, !v.isSelected(), node));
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

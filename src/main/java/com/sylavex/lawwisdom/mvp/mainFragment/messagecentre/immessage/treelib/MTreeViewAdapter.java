/*
 * Flattens a tree of XTreeNode into the rows a RecyclerView shows, and hands each row to the
 * binder whose layout id the node's value names. collect walks the roots depth first, adding a
 * node and then its children only when the node is open, so rows follow the tree's preorder with
 * closed branches cut off. Toggle and row taps record lastToggleNode. To open or close a node the
 * subclass calls lastToggleClickToggle to flip that node, then notifyData to rebuild the rows;
 * flipping alone does not change what is shown.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the open part of a tree: each root, and below an open node its children, indented by
 * level. Taps on a row's toggle, check or click view go to toggleClick, checked and itemClick with
 * the state the node would get; the screen loads children if needed and then calls
 * lastToggleClickToggle and notifyData to open or close the node.
 */
public abstract class MTreeViewAdapter extends RecyclerView.Adapter<XTreeViewBinder.ViewHolder> {
    /**
     * Indent per tree level in dp, turned into pixels in onBindViewHolder.
     */
    private static final int INDENT_DP = 16;
    private final List<XTreeNode> displayNodes = new ArrayList<>();
    private final List<? extends XTreeViewBinder> binders;
    /**
     * Set by toggle and row taps and read by lastToggleClickToggle; it stays on the last tapped
     * node until another tap replaces it.
     */
    private XTreeNode lastToggleNode;

    public MTreeViewAdapter(List<? extends XTreeNode> nodes, List<? extends XTreeViewBinder> binders) {
        this.binders = binders;
        collect(nodes);
    }

    public abstract void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean isOpen, XTreeNode node);

    public abstract void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean isOpen, XTreeNode node);

    public abstract void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isOpen, XTreeNode node);

    public abstract void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isChecked, XTreeNode node);

    /** Shows the tree of the given roots again. */
    public void notifyData(List<? extends XTreeNode> nodes) {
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

    private void collect(List<? extends XTreeNode> nodes) {
        if (nodes == null) {
            return;
        }
        for (XTreeNode node : nodes) {
            displayNodes.add(node);
            if (node.isExpanded()) {
                collect(node.getChildNodes());
            }
        }
    }

    private XTreeViewBinder binderFor(int layoutId) {
        for (XTreeViewBinder binder : binders) {
            if (binder.getLayoutId() == layoutId) {
                return binder;
            }
        }
        // Every layout id used by a node value needs a binder in the list, or creating or binding
        // that row fails here.
        throw new IllegalStateException("no binder for layout " + layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource id itself, so onCreateViewHolder can inflate it
        // directly and find its binder by the same id.
        return displayNodes.get(position).getValue().getLayoutId();
    }

    @Override
    public XTreeViewBinder.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderFor(viewType).creatViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(XTreeViewBinder.ViewHolder holder, int position) {
        XTreeNode node = displayNodes.get(position);
        XTreeViewBinder binder = binderFor(getItemViewType(position));
        // At density 2, a level 3 node gets 16 × 2 × 3 = 96 px of start padding. Setting it on
        // every bind stops reused rows from keeping an old indent.
        int indent = (int) (INDENT_DP * holder.itemView.getResources().getDisplayMetrics().density * node.getLevel());
        holder.itemView.setPaddingRelative(indent, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        binder.bindViewHolder(holder, position, node);
        // An id of 0 means the binder has no such view, so no listener is attached.
        View toggle = binder.getToggleId() == 0 ? null : holder.itemView.findViewById(binder.getToggleId());
        if (toggle != null) {
            // toggled gets the current state so the subclass can draw the toggle, while
            // toggleClick below gets the state the node would take.
            toggled(holder, toggle, node.isExpanded(), node);
            toggle.setOnClickListener(v -> {
                lastToggleNode = node;
                toggleClick(holder, v, !node.isExpanded(), node);
            });
        }
        View check = binder.getCheckedId() == 0 ? null : holder.itemView.findViewById(binder.getCheckedId());
        if (check != null) {
            // The check view's selected flag is its current state, so checked gets the opposite as
            // the wanted one.
            check.setOnClickListener(v -> checked(holder, v, !v.isSelected(), node));
        }
        // With no click id, the whole row takes the tap.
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

/*
 * Shows a TreeNode hierarchy as a flat RecyclerView. visibleNodes holds, depth first, each child
 * of the root plus the children of every expanded node, and refresh() rebuilds it and notifies the
 * adapter. Row views and binders come from the BaseNodeViewFactory, with one view type per node
 * level. Each change, whether a tap, a check box or a call such as selectAll, first edits the
 * flags on the TreeNodes, where all state lives, and then calls refresh. Rows exist only once
 * getView has been called; earlier changes just rebuild visibleNodes.
 */
package net.melvono.yq.ui.views.treeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.melvono.yq.ui.views.treeview.base.BaseNodeViewFactory;
import net.melvono.yq.ui.views.treeview.base.CheckableNodeViewBinder;

/**
 * A list of the nodes under the root whose parents are all open; tapping a row opens or closes its node,
 * its check box selects the node with everything below it.
 */
public class TreeView {
    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    /**
     * The nodes to show, in display order; an index here is the adapter position.
     */
    private final List<TreeNode> visibleNodes = new ArrayList<>();
    private RecyclerView recyclerView;
    private NodeAdapter adapter;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
    }

    public View getView() {
        // The RecyclerView and adapter are made once and reused on later calls; refresh runs here
        // so the first layout already has rows.
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new NodeAdapter();
            recyclerView.setAdapter(adapter);
            refresh();
        }
        return recyclerView;
    }

    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        // descendants leaves out the root, so its flag never counts; a node checked alone, with
        // unchecked children, is returned by itself.
        for (TreeNode node : descendants(root)) {
            if (node.isSelected()) {
                selected.add(node);
            }
        }
        return selected;
    }

    public void selectAll() {
        select(root, true);
        refresh();
    }

    public void deselectAll() {
        select(root, false);
        refresh();
    }

    public void expandAll() {
        for (TreeNode node : descendants(root)) {
            node.setExpanded(true);
        }
        refresh();
    }

    public void collapseAll() {
        for (TreeNode node : descendants(root)) {
            node.setExpanded(false);
        }
        refresh();
    }

    /**
     * Pre-order, each child before its own subtree: root with children A (A1, A2) and B gives A,
     * A1, A2, B.
     */
    private static List<TreeNode> descendants(TreeNode node) {
        List<TreeNode> list = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            list.add(child);
            list.addAll(descendants(child));
        }
        return list;
    }

    /**
     * Sets every node below the given one but not the node itself; the check box handler sets the
     * tapped node separately.
     */
    private static void select(TreeNode node, boolean selected) {
        for (TreeNode child : descendants(node)) {
            child.setSelected(selected);
        }
    }

    private void addVisible(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            visibleNodes.add(child);
            // A collapsed node's subtree is skipped even where children are expanded themselves,
            // so their state returns when the parent reopens.
            if (child.isExpanded()) {
                addVisible(child);
            }
        }
    }

    private void refresh() {
        // Clearing is needed because addVisible only appends.
        visibleNodes.clear();
        addVisible(root);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class NodeHolder extends RecyclerView.ViewHolder {
        final CheckableNodeViewBinder binder;

        NodeHolder(View view, CheckableNodeViewBinder binder) {
            super(view);
            this.binder = binder;
        }
    }

    private class NodeAdapter extends RecyclerView.Adapter<NodeHolder> {

        @Override
        public int getItemViewType(int position) {
            // The level is the view type, so onCreateViewHolder receives it as level and each
            // level gets its own layout and binder.
            return visibleNodes.get(position).getLevel();
        }

        @NonNull
        @Override
        public NodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int level) {
            View view = LayoutInflater.from(context).inflate(factory.getNodeLayoutId(level), parent, false);
            // Level 1 gets no indent and each deeper level adds 16 dp; at density 3.0 a level-3
            // row gets 48 × 2 = 96 px added to its start padding.
            int indent = (int) (16 * context.getResources().getDisplayMetrics().density) * (level - 1);
            view.setPaddingRelative(view.getPaddingStart() + indent, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
            return new NodeHolder(view, factory.getNodeViewBinder(view, level));
        }

        @Override
        public void onBindViewHolder(@NonNull NodeHolder holder, int position) {
            TreeNode node = visibleNodes.get(position);
            holder.binder.bindView(node);
            CompoundButton checkBox = holder.itemView.findViewById(holder.binder.getCheckableViewId());
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // does not fire the handler of the node it showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(node.isSelected());
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                node.setSelected(checked);
                // Checking sets the node and everything below it, then refresh redraws all rows so
                // the children show it; parent nodes are left unchanged.
                select(node, checked);
                refresh();
            });
            holder.itemView.setOnClickListener(v -> {
                // Taps on leaf rows do nothing.
                if (!node.hasChild()) {
                    return;
                }
                node.setExpanded(!node.isExpanded());
                // The binder is told after the flag flips, so expand carries the new state.
                holder.binder.onNodeToggled(node, node.isExpanded());
                refresh();
            });
        }

        @Override
        public int getItemCount() {
            return visibleNodes.size();
        }
    }
}

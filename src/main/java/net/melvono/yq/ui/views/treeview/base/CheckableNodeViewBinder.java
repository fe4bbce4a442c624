package net.melvono.yq.ui.views.treeview.base;

import android.view.View;

import net.melvono.yq.ui.views.treeview.TreeNode;

/**
 * Fills the row of a node that has a check box; checking it selects the node and everything below it.
 */
public abstract class CheckableNodeViewBinder {
    protected final View itemView;

    public CheckableNodeViewBinder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * @return the id of the row's check box
     */
    public abstract int getCheckableViewId();

    public abstract void bindView(TreeNode node);

    /**
     * Called when the row is tapped and the node opens or closes.
     */
    public void onNodeToggled(TreeNode node, boolean expand) {
    }
}

/*
 * Binder for top court rows, and the base of the branch and leaf binders, which pass in their own
 * layout ids. It sets the name from the node's XBaseNode value. When canOpen is set, it shows the
 * ivNode arrow and reports it as the toggle view. It never offers a tick view and names llParent
 * as the row's click view. XTreeViewAdapter picks this binder by matching getLayoutId with the
 * node's layout id.
 */
package com.sylavex.lawwisdom.mvp.experlist.viewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.experlist.bean.XBaseNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

/**
 * Rows of the top courts of the expert tree: name and open arrow (hidden for rows that can not open).
 */
public class XRootViewBinder extends XTreeViewBinder<XTreeViewBinder.ViewHolder> {
    private final int layoutId;
    private final boolean canOpen;

    public XRootViewBinder() {
        this(R.layout.x_item_root, true);
    }

    protected XRootViewBinder(int layoutId, boolean canOpen) {
        this.layoutId = layoutId;
        this.canOpen = canOpen;
    }

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((XBaseNode) node.getValue()).getName());
        // The arrow's visibility follows canOpen alone, not whether the node has children.
        holder.findViewById(R.id.ivNode).setVisibility(canOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getToggleId() {
        return canOpen ? R.id.ivNode : 0;
    }

    @Override
    public int getCheckedId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}

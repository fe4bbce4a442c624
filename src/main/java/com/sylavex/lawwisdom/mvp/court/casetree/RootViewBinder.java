package com.sylavex.lawwisdom.mvp.court.casetree;

import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.TreeNode;
import com.sylavex.lawwisdom.mvp.court.casetree.bean.TreeViewBinder;

/**
 * Rows of the top courts: name, open arrow (hidden for rows that can not open) and a pick button.
 */
public class RootViewBinder extends TreeViewBinder<TreeViewBinder.ViewHolder> {
    private final int layoutId;
    private final boolean canOpen;

    public RootViewBinder() {
        this(R.layout.court_item_root, true);
    }

    protected RootViewBinder(int layoutId, boolean canOpen) {
        this.layoutId = layoutId;
        this.canOpen = canOpen;
    }

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((CourtNode) node.getValue()).getName());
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
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}

package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abviewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean.BBaseNode;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib.BTreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib.BTreeViewBinder;

/**
 * Rows of the top courts of the address book tree: name and open arrow (hidden for rows that can not open).
 */
public class BRootViewBinder extends BTreeViewBinder<BTreeViewBinder.ViewHolder> {
    private final int layoutId;
    private final boolean canOpen;

    public BRootViewBinder() {
        this(R.layout.x_item_root, true);
    }

    protected BRootViewBinder(int layoutId, boolean canOpen) {
        this.layoutId = layoutId;
        this.canOpen = canOpen;
    }

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, BTreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((BBaseNode) node.getValue()).getName());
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

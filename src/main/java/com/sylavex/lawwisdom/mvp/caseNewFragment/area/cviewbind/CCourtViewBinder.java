/*
 * Draws one row of the jurisdiction case tree for a given layout. creatViewHolder wraps an
 * inflated row, and bindViewHolder fills it from the node's CBaseNode value and from its expanded,
 * enabled and checked states. The id getters name the views that toggle, check and click, and
 * canOpen decides whether the toggle exists.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CBaseNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

/**
 * A row of the jurisdiction case tree: name with its case count, open arrow (hidden for rows that
 * can not open) and a tick that is grey while the node is disabled.
 */
public class CCourtViewBinder extends STreeViewBinder<CCourtViewBinder.ViewHolder> {
    private final int layoutId;
    private final boolean canOpen;

    public CCourtViewBinder(int layoutId, boolean canOpen) {
        this.layoutId = layoutId;
        this.canOpen = canOpen;
    }

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode node) {
        // Assumes every node's value is a CBaseNode; any other value throws ClassCastException.
        CBaseNode value = (CBaseNode) node.getValue();
        // For name "X" and count "12" this shows "X（12件）"; a null count shows the name alone.
        holder.textView.setText(value.getCount() == null ? value.getName() : value.getName() + "（" + value.getCount() + "件）");
        holder.imageView.setVisibility(canOpen ? View.VISIBLE : View.GONE);
        // The arrow sits at 0 degrees when open and 270 when closed, so it turns as the node
        // toggles.
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        // Disabled is tested first, so a disabled node shows grey even when it is checked.
        if (!node.isEnabled()) {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        } else {
            holder.ischeck.setImageResource(node.isChecked() ? R.drawable.news_selected : R.drawable.contacts_no_selected);
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getToggleId() {
        // Returns 0 instead of the arrow's id when rows cannot open, in line with the arrow hidden
        // in bindViewHolder.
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

    class ViewHolder extends STreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView ischeck;

        public ViewHolder(View rootView) {
            super(rootView);
            imageView = rootView.findViewById(R.id.ivNode);
            textView = rootView.findViewById(R.id.tvName);
            ischeck = rootView.findViewById(R.id.ivCheck);
        }
    }
}

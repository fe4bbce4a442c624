package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the rows of one kind of node of the address book tree. getToggleId, getCheckedId and getClickId
 * name the views whose taps the adapter reports (0 for none).
 */
public abstract class BTreeViewBinder<VH extends BTreeViewBinder.ViewHolder> implements BLayoutItem {

    public abstract VH creatViewHolder(View view);

    public abstract void bindViewHolder(VH holder, int position, BTreeNode node);

    public abstract int getToggleId();

    public abstract int getCheckedId();

    public abstract int getClickId();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }
    }
}

/*
 * Binds one person node of the address book tree to the x_item_name row. The name's left drawable
 * comes from the person's online state, and the node icon and selection mark are blanked. The tree
 * library calls creatViewHolder once per row view and bindViewHolder on every bind. All three
 * interaction ids are 0, so this binder wires no sub-view, and taps reach the whole row.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abviewbind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNameNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

/**
 * A person row of the address book tree: the name with the online or offline icon. A tap on the
 * row opens the chat with the person (the screen's itemClick); there is nothing to tick.
 */
public class BNameViewBinder extends XTreeViewBinder<BNameViewBinder.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.x_item_name;
    }

    @Override
    public int getClickId() {
        // Android never generates 0 as a resource id, so this and the two ids below name no view
        // of the row.
        return 0;
    }

    @Override
    public int getCheckedId() {
        return 0;
    }

    @Override
    public int getToggleId() {
        return 0;
    }

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        // The node's value must be an XNameNode; any other value type makes this cast throw
        // ClassCastException.
        XNameNode person = (XNameNode) node.getValue();
        holder.textView.setText(person.getName());
        // The icon is set on every bind, so a recycled row that showed an online person shows the
        // offline icon when it should.
        Drawable icon = ContextCompat.getDrawable(holder.textView.getContext(),
                person.isOnline() ? R.drawable.user_online : R.drawable.user_offline);
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // The padding is in pixels, not dp.
        holder.textView.setCompoundDrawablePadding(5);
        // The layout may not hold these views, and findViewById then returns null. INVISIBLE keeps
        // the icon's space so names line up, while GONE removes the mark entirely.
        if (holder.imageView != null) {
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        if (holder.isSelected != null) {
            holder.isSelected.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends XTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView isSelected;

        /**
         * The three lookups run once per inflated row and are reused on later binds.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivNode);
            textView = view.findViewById(R.id.tvName);
            isSelected = view.findViewById(R.id.iv_isSelected);
        }
    }
}

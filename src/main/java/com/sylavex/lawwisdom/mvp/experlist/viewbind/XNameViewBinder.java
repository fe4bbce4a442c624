/*
 * Binds a tree node holding an XNameNode to a list row: the name text with an online or offline
 * icon to its left, an arrow image rotated by expansion state, and a selection mark. The tree
 * library reads the row layout and the click and check view ids from the getters, builds holders
 * through creatViewHolder, then calls bindViewHolder for each node it shows.
 */
package com.sylavex.lawwisdom.mvp.experlist.viewbind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNameNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.update.AppUtils;

public class XNameViewBinder extends XTreeViewBinder<XNameViewBinder.ViewHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.x_item_name;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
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
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode xTreeNode) {
        holder.textView.setText(((XNameNode) xTreeNode.getValue()).getName());
        // A 90-degree rotation marks an expanded node, and a collapsed node shows the arrow
        // unrotated.
        holder.imageView.setRotation(xTreeNode.isExpanded() ? 90 : 0);
        Drawable nav_up;
        if (((XNameNode) xTreeNode.getValue()).isOnline()){
            nav_up = AppUtils.getContext().getResources().getDrawable(R.drawable.user_online);
        }else{
            nav_up = AppUtils.getContext().getResources().getDrawable(R.drawable.user_offline);
        }
        // Sets all four compound drawables, with the status icon on the left at its intrinsic size
        // and nulls elsewhere, so a recycled row loses whatever icons it showed for an earlier
        // node.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
        holder.textView.setCompoundDrawablePadding(5);

        // Only a node that can be selected shows its own selected flag; any node that cannot be
        // selected always shows the selected image.
        if (((XNameNode) xTreeNode.getValue()).isCanSelected()) {
            if (((XNameNode) xTreeNode.getValue()).isSelected()) {
                holder.isSelected.setImageResource(R.drawable.contacts_selected);
            } else {
                holder.isSelected.setImageResource(R.drawable.contacts_no_selected);
            }
        } else {
            holder.isSelected.setImageResource(R.drawable.contacts_selected);
        }

    }
    /**
     * Caches the arrow, name and selection-mark views, looked up once for each inflated row and
     * reused on every bind.
     */
    class ViewHolder extends XTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView isSelected;
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivNode);
            textView = view.findViewById(R.id.tvName);
            isSelected = view.findViewById(R.id.iv_isSelected);
        }
    }

}

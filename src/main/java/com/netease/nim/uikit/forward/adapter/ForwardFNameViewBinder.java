/*
 * Binds tree nodes whose values are FNameNode objects to f_item_name rows in an
 * XTreeViewBinder-driven tree list. creatViewHolder looks up the row's views once. bindViewHolder
 * then fills in the name, the expand arrow's rotation, the online or offline label, its colour and
 * the avatar from the node on every bind. The id getters give the base class R.id.ivCheck as the
 * check view and R.id.llParent as the click view, and 0 instead of a layout id for toggling.
 */
package com.netease.nim.uikit.forward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.update.AppUtils;

public class ForwardFNameViewBinder extends XTreeViewBinder<ForwardFNameViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        // Every node bound here must hold an FNameNode value, or these casts throw
        // ClassCastException.
        holder.textView.setText(((FNameNode) node.getValue()).getName());
        // The arrow sits at 0 degrees when the node is expanded and is turned 270 degrees when
        // collapsed.
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        // R.id.ivCheck is a TextView carrying the online or offline label, and getCheckedId
        // returns that same id.
        holder.ischeck.setText(((FNameNode) node.getValue()).isOnline() ? "[在线]" : "[离线]");
        holder.ischeck.setTextColor(AppUtils.getColor(((FNameNode) node.getValue()).isOnline() ?R.color.detail_bule:R.color.contact_offlin_corlor));
        holder.icon_user.setImageResource(((FNameNode) node.getValue()).isOnline() ?R.drawable.incon_user:R.drawable.icon_user_offine);
        // The selection marker is always hidden for rows built by this binder.
        holder.isSelected.setVisibility(View.GONE);
    }
    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
    }

    @Override
    public int getToggleId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {
        TextView textView;
        ImageView imageView;
        ImageView icon_user;
        TextView  ischeck;
        ImageView isSelected;
        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = (ImageView) rootView.findViewById(R.id.ivNode);
            this.icon_user = (ImageView) rootView.findViewById(R.id.icon_user);
            this.textView = (TextView) rootView.findViewById(R.id.tvName);
            this.ischeck = (TextView) rootView.findViewById(R.id.ivCheck);
            this.isSelected = (ImageView) rootView.findViewById(R.id.iv_contacts_isSelected);
        }
    }
}

/*
 * Fills an address book person row from an MNameNode value. With no toggle or check view,
 * MTreeViewAdapter listens only for taps on llParent.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MNameNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.update.AppUtils;

/**
 * A person of the address book: name, online state and, when on duty, 值班.
 */
public class MNameViewBinder extends XTreeViewBinder<MNameViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        // The node's value must be an MNameNode, or this cast throws ClassCastException.
        MNameNode value = (MNameNode) node.getValue();
        // An on-duty name such as A becomes A（值班）; others show the name alone.
        holder.textView.setText(value.isOnDuty() ? value.getName() + "（值班）" : value.getName());
        holder.ischeck.setText(value.isOnline() ? "[在线]" : "[离线]");
        // Online and offline differ in three places together: the label, its color and the icon.
        holder.ischeck.setTextColor(AppUtils.getColor(value.isOnline() ? R.color.detail_bule : R.color.contact_offlin_corlor));
        holder.iconUser.setImageResource(value.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_name;
    }

    @Override
    public int getToggleId() {
        // 0 means the row has no toggle or check view, so no listener is added for one.
        return 0;
    }

    @Override
    public int getCheckedId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {
        TextView textView;
        TextView ischeck;
        ImageView iconUser;

        public ViewHolder(View rootView) {
            super(rootView);
            textView = rootView.findViewById(R.id.tvName);
            ischeck = rootView.findViewById(R.id.ivCheck);
            iconUser = rootView.findViewById(R.id.icon_user);
        }
    }
}

/*
 * Fills a person row of the people pickers from an FNameNode value. It declares no toggle or check
 * view, so MTreeViewAdapter wires only llParent for taps.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.update.AppUtils;

/**
 * A person in the people pickers: name, online state and the pick mark. People already picked
 * elsewhere (other, common user) show as picked.
 */
public class FNameViewBinder extends XTreeViewBinder<FNameViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        // The node's value must be an FNameNode, or this cast throws ClassCastException.
        FNameNode value = (FNameNode) node.getValue();
        holder.textView.setText(value.getName());
        holder.ischeck.setText(value.isOnline() ? "[在线]" : "[离线]");
        holder.ischeck.setTextColor(AppUtils.getColor(value.isOnline() ? R.color.detail_bule : R.color.contact_offlin_corlor));
        holder.iconUser.setImageResource(value.isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
        // A person shows as picked when selected here. Otherwise an other person shows as picked
        // when a common user, and everyone else when isOtherHaveselect is true. So an unselected
        // other person who is not a common user shows unpicked even if isOtherHaveselect is true.
        boolean picked = value.isSelected() || (value.isOther() ? value.isCommonUser() : value.isOtherHaveselect());
        holder.isSelected.setImageResource(picked ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
    }

    @Override
    public int getToggleId() {
        // 0 tells MTreeViewAdapter there is no toggle or check view in this row.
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
        ImageView isSelected;

        public ViewHolder(View rootView) {
            super(rootView);
            textView = rootView.findViewById(R.id.tvName);
            ischeck = rootView.findViewById(R.id.ivCheck);
            iconUser = rootView.findViewById(R.id.icon_user);
            isSelected = rootView.findViewById(R.id.iv_contacts_isSelected);
        }
    }
}

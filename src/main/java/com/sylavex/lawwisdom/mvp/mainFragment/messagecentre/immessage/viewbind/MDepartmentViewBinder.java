/*
 * Draws a department row with its name, an arrow for open or closed, and an online count. It also
 * names the views MTreeViewAdapter wires: ivNode toggles the node, ivCheck reports check taps and
 * llParent takes row taps.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

/**
 * Binds department nodes; each node value must be an MDepartmentNode, or the casts throw
 * ClassCastException.
 */
public class MDepartmentViewBinder extends XTreeViewBinder<MDepartmentViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, XTreeNode mTreeNode) {
        // A holder marked not recyclable is not put back in the RecyclerView's pool, so department
        // rows do not reuse each other's views.
        viewHolder.setIsRecyclable(false);
        String corp = ((MDepartmentNode) mTreeNode.getValue()).getName();

        viewHolder.textView.setText(corp);

        // The arrow points straight when the node is open and is turned 270 degrees when it is
        // closed.
        viewHolder.imageView.setRotation(mTreeNode.isExpanded() ? 0f : 270f);
        String username = ((MDepartmentNode) mTreeNode.getValue()).getAbbreviate();
        // userType 0 sees online/total, others only the online count
        if(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0){
            // With 3 of 10 online, userType 0 sees 在线3/10 and other users see 在线3.
            viewHolder.ischeck.setText("在线"+((MDepartmentNode) mTreeNode.getValue()).getOnlineCount()+"/"+((MDepartmentNode) mTreeNode.getValue()).getCount());//这是查看在线成员的组织机构
        }else{
            viewHolder.ischeck.setText("在线"+((MDepartmentNode) mTreeNode.getValue()).getOnlineCount());//这是查看在线成员的组织机构
        }
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView ischeck;

        /**
         * m_item_department must hold ivNode as an ImageView and tvName and ivCheck as
         * TextViews; ivCheck is also the id returned by getCheckedId.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = (ImageView) rootView.findViewById(R.id.ivNode);
            this.textView = (TextView) rootView.findViewById(R.id.tvName);
            this.ischeck = (TextView) rootView.findViewById(R.id.ivCheck);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_department;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        // As the check view, ivCheck makes MTreeViewAdapter call checked on each tap with the
        // opposite of that view's selected flag.
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

}

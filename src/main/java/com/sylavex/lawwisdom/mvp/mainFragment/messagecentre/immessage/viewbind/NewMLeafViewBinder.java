/*
 * Renders a leaf row of the organisation tree from an MLeafNode value, using R.layout.m_item_leaf
 * with the same arrow, name and online-count views as the other binders. bindViewHolder fills the
 * name, the arrow rotation and a label whose form depends on the signed-in user's type. Unlike the
 * branch and organisation binders it leaves the holder recyclable, and it reports 0 as its toggle
 * id.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

public class NewMLeafViewBinder extends XTreeViewBinder<NewMLeafViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, XTreeNode mTreeNode) {
        // A value that is not an MLeafNode makes this cast throw ClassCastException.
        String corp = ((MLeafNode) mTreeNode.getValue()).getName();

        viewHolder.textView.setText(corp);

        // Rotation still follows isExpanded, giving 0 degrees when expanded and 270 when
        // collapsed.
        viewHolder.imageView.setRotation(mTreeNode.isExpanded() ? 0f : 270f);
        String username = ((MLeafNode) mTreeNode.getValue()).getAbbreviate();

        // userType 0 sees online/total, others only the online count
        if(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0){
            // Example: 5 online out of 12 gives 在线5/12 here and 在线5 in the else branch.
            viewHolder.ischeck.setText("在线"+((MLeafNode) mTreeNode.getValue()).getOnlineCount()+"/"+((MLeafNode) mTreeNode.getValue()).getCount());//这是查看在线成员的组织机构
        }else{
            viewHolder.ischeck.setText("在线"+((MLeafNode) mTreeNode.getValue()).getOnlineCount());//这是查看在线成员的组织机构
        }
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView ischeck;

        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = (ImageView) rootView.findViewById(R.id.ivNode);
            this.textView = (TextView) rootView.findViewById(R.id.tvName);
            this.ischeck = (TextView) rootView.findViewById(R.id.ivCheck);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_leaf;
    }

    @Override
    public int getToggleId() {
        // 0 is never a valid Android resource id, so this row names no toggle view, while the
        // other binders return R.id.ivNode.
        return 0;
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

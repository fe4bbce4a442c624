/*
 * Renders the root row of the organisation tree from an MRootNode value. getLayoutId names
 * R.layout.m_item_root, creatViewHolder finds its arrow, name and online-count views, and
 * bindViewHolder fills them. On each bind the label format is chosen from the signed-in user's
 * type. Like the leaf binder, it leaves the holder recyclable.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

public class NewMRootViewBinder extends XTreeViewBinder<NewMRootViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, XTreeNode mTreeNode) {
        // The value must be an MRootNode; any other type throws ClassCastException at this cast.
        viewHolder.textView.setText(((MRootNode) mTreeNode.getValue()).getName());
        // 0 degrees while expanded, 270 while collapsed, so the arrow shows the current state
        // after every re-bind.
        viewHolder.imageView.setRotation(mTreeNode.isExpanded() ? 0f : 270f);

        // userType 0 sees online/total, others only the online count
        if(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0){
            // Example: 2 online of 8 gives 在线2/8 for userType 0 and 在线2 otherwise.
            viewHolder.ischeck.setText("在线"+((MRootNode) mTreeNode.getValue()).getOnlineCount()+"/"+((MRootNode) mTreeNode.getValue()).getCount());//这是查看在线成员的组织机构
        }else{
            viewHolder.ischeck.setText("在线"+((MRootNode) mTreeNode.getValue()).getOnlineCount());//这是查看在线成员的组织机构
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
            // ischeck uses R.id.ivCheck, the id getCheckedId reports.
            this.ischeck = (TextView) rootView.findViewById(R.id.ivCheck);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_root;
    }

    @Override
    public int getToggleId() {
        // The toggle is the arrow view that bindViewHolder rotates.
        return R.id.ivNode;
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

/*
 * Renders a branch row of the organisation tree from an MBranchNode value. getLayoutId names
 * R.layout.m_item_branch, creatViewHolder looks up its arrow, name and online-count views, and
 * bindViewHolder fills them for each position. On every bind the online-count label reads the
 * signed-in user's type from ContextApplicationLike. The id getters give the base class the
 * toggle, checked and click views of that layout.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

public class NewMBranchViewBinder extends XTreeViewBinder<NewMBranchViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, XTreeNode mTreeNode) {
        // Marks this holder as not recyclable, so while the flag stands its view is not reused for
        // other rows; the leaf and root binders do not set it.
        viewHolder.setIsRecyclable(false);
        // The node value must be an MBranchNode; any other value type makes this cast throw
        // ClassCastException.
        String corp = ((MBranchNode) mTreeNode.getValue()).getName();
        viewHolder.textView.setText(corp);
        // The arrow stays unrotated while the node is expanded and turns 270 degrees when
        // collapsed, so a re-bind after toggling shows the new state.
        viewHolder.imageView.setRotation(mTreeNode.isExpanded() ? 0f : 270f);
        String username = ((MBranchNode) mTreeNode.getValue()).getAbbreviate();
        // userType 0 sees online/total, others only the online count
        if(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0){
            // Example: with 3 of 10 members online the label reads 在线3/10 for userType 0 and 在线3
            // for any other type.
            viewHolder.ischeck.setText("在线"+((MBranchNode) mTreeNode.getValue()).getOnlineCount()+"/"+((MBranchNode) mTreeNode.getValue()).getCount());//这是查看在线成员的组织机构
        }else{
            viewHolder.ischeck.setText("在线"+((MBranchNode) mTreeNode.getValue()).getOnlineCount());//这是查看在线成员的组织机构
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
            // ischeck uses R.id.ivCheck, the same id getCheckedId reports, so the online label is
            // the view named as the checked view.
            this.ischeck = (TextView) rootView.findViewById(R.id.ivCheck);
        }
    }

    /**
     * Scans the fixed code list in order and returns false on the first exact match, true
     * otherwise; a null code throws NullPointerException at code.equals.
     */
    private boolean isHaveLeaf(String code) {
        String[] strArray = new String[]{"1006", "1125", "1127", "1128", "1130", "1402", "1693", "1737", "2010",
                "230000", "2367", "24", "260000", "2697", "2698", "2699", "270000", "2701",
                "280000", "2878", "2925", "2998", "3625", "3861", "3862", "72", "732", "829", "975"};
        for (int i = 0; i < strArray.length; i++) {
            if (code.equals(strArray[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_branch;
    }

    @Override
    public int getToggleId() {
        // The toggle id is the same arrow view that bindViewHolder rotates to show expansion.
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

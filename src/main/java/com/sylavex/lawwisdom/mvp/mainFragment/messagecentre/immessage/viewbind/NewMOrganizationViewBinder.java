/*
 * Renders an organisation row of the tree from an MOrganizationNode value. getLayoutId names
 * R.layout.m_item_organization, creatViewHolder finds its arrow, name and online-count views, and
 * bindViewHolder fills them for each position. Each bind reads the signed-in user's type to choose
 * between an online/total label and an online-only label. The id getters point the base class at
 * the arrow as toggle, the count label as checked view and llParent as click target.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;

public class NewMOrganizationViewBinder extends XTreeViewBinder<NewMOrganizationViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, XTreeNode mTreeNode) {
        // Turns off recycling for this holder, so while the flag stands its view is not reused for
        // another row; the root and leaf binders skip this step.
        viewHolder.setIsRecyclable(false);
        // The node value must be an MOrganizationNode, or this cast throws ClassCastException.
        String corp = ((MOrganizationNode) mTreeNode.getValue()).getName();

        viewHolder.textView.setText(corp);

        // Collapsed nodes show the arrow turned 270 degrees and expanded ones show it at 0, so a
        // re-bind after a toggle shows the new state.
        viewHolder.imageView.setRotation(mTreeNode.isExpanded() ? 0f : 270f);
        String username = ((MOrganizationNode) mTreeNode.getValue()).getAbbreviate();
        // userType 0 sees online/total, others only the online count
        if(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0){
            // Example: 7 online of 20 members gives 在线7/20 for userType 0; any other type sees
            // 在线7.
            viewHolder.ischeck.setText("在线"+((MOrganizationNode) mTreeNode.getValue()).getOnlineCount()+"/"+((MOrganizationNode) mTreeNode.getValue()).getCount());//这是查看在线成员的组织机构
        }else{
            viewHolder.ischeck.setText("在线"+((MOrganizationNode) mTreeNode.getValue()).getOnlineCount());//这是查看在线成员的组织机构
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
            // ischeck is found by R.id.ivCheck, which is also the id getCheckedId returns.
            this.ischeck = (TextView) rootView.findViewById(R.id.ivCheck);
        }
    }

    /**
     * Walks the fixed code list and returns false as soon as one entry equals code, true when none
     * does; a null code throws NullPointerException at code.equals.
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
        return R.layout.m_item_organization;
    }

    @Override
    public int getToggleId() {
        // The toggle id is the arrow view whose rotation bindViewHolder sets from isExpanded.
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

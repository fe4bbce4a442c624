/*
 * Binds tree nodes whose values are SBranchNode into rows of the s_item_branch layout for
 * STreeViewBinder. The base class gets the row's view ids from the getters: the arrow as the
 * toggle, the parent layout as the click target and the check icon. For each node, bindViewHolder
 * shows the name, sets the arrow from the abbreviate flag and the expanded state, and chooses the
 * check icon from the enabled and checked state.
 */
package com.sylavex.lawwisdom.mvp.news.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

public class SBranchViewBinderNews extends STreeViewBinder<SBranchViewBinderNews.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode node) {
        String content1 = ((SBranchNode) (node.getValue())).getName();
        holder.textView.setText(content1);
        // When abbreviate is "1" the arrow is hidden; otherwise it is shown pointing down (0°)
        // when expanded and rotated 270° when collapsed.
        if ("1".equals(((SBranchNode) (node.getValue())).getAbbreviate())){
            holder.imageView.setVisibility(View.GONE);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);
            if (node.isExpanded()) {
                holder.imageView.setRotation(0);
            } else {
                holder.imageView.setRotation(270);
            }
        }
        // A disabled node always gets the grey icon, whatever its checked state.
        final boolean enable = node.isEnabled();
        if (enable) {
            if (node.isChecked()) {
                holder.ischeck.setImageResource(R.drawable.news_selected);
            } else {
                holder.ischeck.setImageResource(R.drawable.contacts_no_selected);
            }
        } else {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        }
    }

    /**
     * Returns false only when name exactly equals one of the listed codes, for example "24" gives
     * false and "25" gives true; a null name throws on the equals call.
     */
    private boolean isHaveLeaf(String name) {
        String[] zhixia = new String[]{"1006", "1125", "1127", "1128", "1130", "1402",
                "1693", "1737", "2010", "230000", "2367", "24", "260000", "2697", "2698", "2699",
                "270000", "2701", "280000", "2878", "2925", "3625", "3861", "3862", "72", "732",
                "829", "975"};
        for (int i = 0; i < zhixia.length; i++) {
            if (name.equals(zhixia[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
    }

    @Override
    public int getToggleId() {
        // The toggle id is the same view that bindViewHolder rotates as the arrow.
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    /**
     * Looks up the three views once per inflated row, so binding only sets their content.
     */
    class ViewHolder extends STreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView ischeck;

        public ViewHolder(View rootView) {
            super(rootView);
            imageView = (ImageView) rootView.findViewById(R.id.ivNode);
            textView = (TextView) rootView.findViewById(R.id.tvName);
            ischeck = (ImageView) rootView.findViewById(R.id.ivCheck);
        }
    }
}

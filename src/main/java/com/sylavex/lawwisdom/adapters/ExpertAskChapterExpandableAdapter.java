/*
 * Feeds an ExpandableListView with a two-level chapter list, where groupList holds the chapter
 * rows and childList holds, at the same index, the rows under each chapter. Group rows are
 * inflated from a layout and recycled through GroupViewHolder, and their arrow image follows the
 * expanded state. Child rows are built in code as plain TextViews on every call. Both levels show
 * the bean's getDirName(). The constructor keeps the caller's lists as given rather than copying
 * them.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.QuestionBean;
import com.sylavex.lawwisdom.update.AppUtils;

import java.util.List;

/**
 * 专家库总则分章adapter
 */
public class ExpertAskChapterExpandableAdapter extends BaseExpandableListAdapter {

    private List<QuestionBean.DataBean> groupList;
    /**
     * Must hold one inner list for every index of groupList; getChildrenCount and getChildView
     * index it by group position, so a shorter list throws IndexOutOfBoundsException.
     */
    private List<List<QuestionBean.DataBean>> childList;
    /**
     * Used both to inflate group rows and to read the screen density in dip2px.
     */
    private Context mContext;

    public ExpertAskChapterExpandableAdapter(List<QuestionBean.DataBean> groupList, List<List<QuestionBean.DataBean>> childList, Context mContext) {
        this.groupList = groupList;
        this.childList = childList;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so group 2 has id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the index inside its group, so child 0 of group 0 and child 0 of
        // group 3 both return 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_expert_ask_chapter_group_item, null);
            holder = new GroupViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.iv_expert_ask_chapter_group_item);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_expert_ask_chapter_group_item);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Both branches set the image because a recycled view may still show the arrow from
        // another group's state: down when expanded, right when collapsed.
        if (isExpanded) {
            holder.img.setImageResource(R.drawable.icon_down_arrow);
        } else {
            holder.img.setImageResource(R.drawable.icon_right_arrow);
        }

        holder.tv_name.setText(groupList.get(groupPosition).getDirName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new TextView is created on every call and convertView is never reused, so child rows
        // are not recycled.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Left padding is 15dp and the other sides are 6dp, each turned into pixels by dip2px.
        textView.setPadding(dip2px(15), dip2px(6), dip2px(6), dip2px(6));
        // The single-argument setTextSize is in scaled pixels, so this is 14sp.
        textView.setTextSize(14);
        textView.setTextColor(AppUtils.getColor(R.color.text_grey));
        textView.setText(childList.get(groupPosition).get(childPosition).getDirName());
        textView.setBackgroundResource(R.color.white);
        return textView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }


    /**
     * Holds the two views found once per inflated group row; it is stored in the row's tag so
     * later binds skip findViewById.
     */
    class GroupViewHolder {
        ImageView img;
        TextView tv_name;
    }

    /**
     * Multiplies by density and adds 0.5 before truncating, which rounds to the nearest pixel. For
     * example, 15dp at density 1.5 gives 22.5 + 0.5 = 23, and at density 2.75 gives 41.25 + 0.5 =
     * 41.75, which truncates to 41.
     */
    public int dip2px(float dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty();
    }
}

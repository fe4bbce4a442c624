/*
 * Lists Team objects by name in a ListView, one item_group_list row per team. The list is held by
 * reference, so the caller's changes appear after notifyDataSetChanged. getItem returns the Team
 * and getItemId returns the position.
 */
package com.netease.nim.uikit.forward.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class ForwardGroupListAdapter extends BaseAdapter{
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<Team> mGroupInfo;

    public ForwardGroupListAdapter(Activity context, List<Team> groupInfo) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mGroupInfo = groupInfo;
    }

    @Override
    public int getCount() {
        return mGroupInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroupInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag, skipping the inflate and the lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing parent with attachToRoot false keeps the row root's layout params without
            // adding the row to the parent.
            view = mInflater.inflate(R.layout.item_group_list, parent, false);
            viewHolder.groupName = (TextView) view.findViewById(R.id.group_name);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        Team groupinfo = mGroupInfo.get(position);
        viewHolder.groupName.setText(groupinfo.getName());
        return view;
    }

    private static class ViewHolder {
        public TextView groupName;
    }
}

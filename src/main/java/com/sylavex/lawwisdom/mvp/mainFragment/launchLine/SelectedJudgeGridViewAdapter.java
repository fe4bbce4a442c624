/*
 * Grid adapter over picked persons (Node) that draws each name and marks at most one cell.
 * selectJudge stores a position and redraws. getView compares each position with it and sets the
 * TextView's selected state for the layout to style.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.launchLine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;

import java.util.List;

/**
 * Cells of the persons picked for a command line; selectJudge marks the one whose cases are shown.
 */
public class SelectedJudgeGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Node> mList;
    /**
     * -1 marks no cell, since no position equals it; the mark follows the index, not the Node.
     */
    private int selected = -1;

    public SelectedJudgeGridViewAdapter(Context context, List<Node> list) {
        mContext = context;
        mList = list;
    }

    public void selectJudge(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Node getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selected_judge, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(mList.get(position).getName());
        // Set on every bind, true or false, so a recycled view never keeps a stale mark.
        name.setSelected(position == selected);
        return convertView;
    }
}

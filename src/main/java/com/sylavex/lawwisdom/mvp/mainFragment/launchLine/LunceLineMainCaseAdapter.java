/*
 * Draws each CaseBean as one row with its case number (ah), on the item_line_case layout also used
 * by LunchCommandCaseAdapter. The list is held by reference; the owner edits it and calls
 * notifyDataSetChanged.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.launchLine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;

import java.util.List;

/**
 * Rows of the cases a command line or an upload belongs to: their case numbers.
 */
public class LunceLineMainCaseAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CaseBean> mList;

    public LunceLineMainCaseAdapter(Context context, List<CaseBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CaseBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; only tv_ah is reset, the one field the row shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_line_case, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText(mList.get(position).ah);
        return convertView;
    }
}

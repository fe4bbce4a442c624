/*
 * Binds a list of grid workers to recycled rows, one row per entry. The list is held by reference,
 * so the owner changes it and calls notifyDataSetChanged to refresh.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of grid workers: name, phone, community and grid.
 */
public class GriderListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GriderInfoBean> mList;

    public GriderListAdapter(Context context, List<GriderInfoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GriderInfoBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; every field is set below each time, so old
        // text never lingers.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grider, parent, false);
        }
        // Name, phone, and community plus grid joined by a space; nulls become "", so a worker
        // with only a grid shows a leading space before the grid name.
        GriderInfoBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(nn(bean.getName()));
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(nn(bean.getMobile()));
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(nn(bean.getCommunity()) + " " + nn(bean.getGridName()));
        return convertView;
    }

    /**
     * Needed most for the joined address, where concatenating null would print the word null.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}

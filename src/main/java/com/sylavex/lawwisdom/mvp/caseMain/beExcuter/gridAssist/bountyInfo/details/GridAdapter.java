/*
 * getCount follows the names array alone, so names sets the row count and must be non-null. ids
 * and addresses are read through at, which gives empty text for a null or shorter array. Each row
 * reuses item_be_excuter with its phone, police, grid, grid_sc and reward views hidden. Name, ID
 * number and address are set on every call because rows are recycled.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

/**
 * Rows of the persons subject to enforcement of a bounty's case, from three parallel arrays:
 * names, ID numbers and addresses (shorter arrays leave the field empty).
 */
public class GridAdapter extends BaseAdapter {
    private final Context mContext;
    private final String[] names;
    private final String[] ids;
    private final String[] addresses;

    public GridAdapter(Context context, String[] names, String[] ids, String[] addresses) {
        mContext = context;
        this.names = names;
        this.ids = ids;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public String getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_be_excuter, parent, false);
            // Hiding is done only when inflating, since a recycled row comes back with these views
            // already gone.
            convertView.findViewById(R.id.tv_phone).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_police).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_grid).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_grid_sc).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_reward).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(at(names, position));
        ((TextView) convertView.findViewById(R.id.tv_id_number)).setText("证件号码：" + at(ids, position));
        ((TextView) convertView.findViewById(R.id.tv_address)).setText("地址：" + at(addresses, position));
        return convertView;
    }

    private static String at(String[] values, int position) {
        // For example, names of length 3 and ids of length 2 give row 2 its ID label with nothing
        // after it.
        return values != null && position < values.length ? values[position] : "";
    }
}

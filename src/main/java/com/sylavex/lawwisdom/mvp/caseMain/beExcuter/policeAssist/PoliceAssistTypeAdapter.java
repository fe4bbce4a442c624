/*
 * Lists the kinds of police assistance from two parallel lists, names and icon resource ids, where
 * position i of one belongs with position i of the other. Rows are inflated once and recycled.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the kinds of police assistance: an icon and a name, from two parallel lists.
 */
public class PoliceAssistTypeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> items;
    private final List<Integer> icons;

    public PoliceAssistTypeAdapter(Context context, List<String> items, List<Integer> icons) {
        mContext = context;
        this.items = items;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count comes from items alone, so icons must be at least as long, or getView throws
        // IndexOutOfBoundsException.
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_police_assist_type, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(icons.get(position));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(items.get(position));
        return convertView;
    }
}

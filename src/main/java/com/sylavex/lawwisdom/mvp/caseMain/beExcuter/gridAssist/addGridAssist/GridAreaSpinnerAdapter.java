package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.GridAreaBean;

import java.util.List;

/**
 * Areas of one level (province, city, county, town) in a spinner, shown by name. A row without an
 * area shows the hint it was made with ("请选择", or the province's name).
 */
public class GridAreaSpinnerAdapter extends ArrayAdapter<GridAreaBean> {
    private final int mTextViewId;
    private final String mHint;

    public GridAreaSpinnerAdapter(Context context, int resource, int textViewResourceId, List<GridAreaBean> objects, String hint) {
        super(context, resource, textViewResourceId, objects);
        mTextViewId = textViewResourceId;
        mHint = hint;
    }

    /** Areas only: the screens' selection listeners read the area at the chosen position, so a hint row is never a choice. */
    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public GridAreaBean getItem(int position) {
        return super.getCount() == 0 ? null : super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(super.getCount() == 0 ? null : super.getView(position, convertView, parent), position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(super.getCount() == 0 ? null : super.getDropDownView(position, convertView, parent), position, convertView, parent, true);
    }

    private View bind(View view, int position, View convertView, ViewGroup parent, boolean dropDown) {
        if (view == null) {
            // empty list: one row with the hint
            view = android.view.LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_item, parent, false);
            ((TextView) view).setText(mHint);
            return view;
        }
        TextView tv = mTextViewId == 0 ? (TextView) view : view.findViewById(mTextViewId);
        GridAreaBean bean = getItem(position);
        if (tv != null && bean != null) {
            tv.setText(bean.getName());
        }
        return view;
    }
}

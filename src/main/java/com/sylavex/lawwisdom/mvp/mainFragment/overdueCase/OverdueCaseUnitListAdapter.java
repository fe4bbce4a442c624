/*
 * Shows each unit's name, its total and the two overdue counts in one row. Views are looked up on
 * every bind, without a holder.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.overdueCase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the units: name, all overdue cases, whole-case (全案超期) and stage (节点超期) overdue.
 */
public class OverdueCaseUnitListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OverdueCaseUnitListBean> mList;

    public OverdueCaseUnitListAdapter(Context context, List<OverdueCaseUnitListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The size of the list, counted as given.
        return mList.size();
    }

    @Override
    public OverdueCaseUnitListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is none to recycle. All four texts are set below
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_overdue_case_unit, parent, false);
        }
        OverdueCaseUnitListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_unit_name)).setText(bean.getCompanyName());
        ((TextView) convertView.findViewById(R.id.tv_total)).setText(String.valueOf(bean.getTotal()));
        ((TextView) convertView.findViewById(R.id.tv_qacq)).setText("全案超期：" + bean.getQacq());
        ((TextView) convertView.findViewById(R.id.tv_jdcq)).setText("节点超期：" + bean.getJdcq());
        return convertView;
    }
}

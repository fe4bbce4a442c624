/*
 * Shows executive log entries in item_excute_log rows: time, operator, operation type and content,
 * taken from the entry's czsj, czr, czlx and cznr. The adapter keeps its own list, which only
 * grows through addHolder, and reuses rows through a view holder kept in the tag.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.TheGetExecutiveLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行日志列表：时间、操作人、操作类型、内容
 */
public class ExcuteLogAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<TheGetExecutiveLogBean.ExecutiveLogBean> mData = new ArrayList<>();

    public ExcuteLogAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** 追加一页日志 */
    public void addHolder(List<TheGetExecutiveLogBean.ExecutiveLogBean> data) {
        // Does not call notifyDataSetChanged, so the caller must do it after adding; a null list
        // makes addAll throw NullPointerException.
        mData.addAll(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TheGetExecutiveLogBean.ExecutiveLogBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the row's layout params from
            // XML.
            convertView = mInflater.inflate(R.layout.item_excute_log, parent, false);
            holder = new ViewHolder();
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.type = convertView.findViewById(R.id.tv_type);
            holder.content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TheGetExecutiveLogBean.ExecutiveLogBean log = getItem(position);
        holder.time.setText(log.czsj);
        holder.name.setText(log.czr);
        holder.type.setText(log.czlx);
        holder.content.setText(log.cznr);
        return convertView;
    }

    static class ViewHolder {
        TextView time;
        TextView name;
        TextView type;
        TextView content;
    }
}

/*
 * Shows expert appointments as rows of expert name, appointment time and reason, inflated from
 * expert_appointment_item_layout and reused through a view holder kept in the row's tag. open is
 * empty, so a tap on a row does nothing.
 */
package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExpertAppointmentItemBean;

/**
 * 专家约见列表：专家、约见时间、事由
 */
public class ExpertAppointmentAdapter extends AbsBaseAdapter<ExpertAppointmentItemBean> {

    public ExpertAppointmentAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);
    }

    static class ViewHolder {
        TextView name;
        TextView time;
        TextView content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's XML layout params do not apply.
            convertView = mInflater.inflate(R.layout.expert_appointment_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExpertAppointmentItemBean item = getItem(position);
        viewHolder.name.setText(item.expertName);
        viewHolder.time.setText(item.time);
        viewHolder.content.setText(item.content);
        return convertView;
    }

    @Override
    public void open(int position) {
    }
}

/*
 * Shows the rows of a specification item's detail, a title and content each, in
 * executive_specification_detail_item_layout rows reused through a view holder in the tag. open is
 * empty, so tapping a row has no effect.
 */
package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.beans.TheExecutiveSpecificationDetailBean;

/**
 * 规范项详情的内容列表：每行标题与正文，点击不再进入下一级
 */
public class ExecutiveSpecificationDetailAdapter extends AbsBaseAdapter<TheExecutiveSpecificationDetailBean.Row> {

    public ExecutiveSpecificationDetailAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);
    }

    static class ViewHolder {
        TextView title;
        TextView content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // A null parent means the layout params of the row's XML root are dropped.
            convertView = mInflater.inflate(R.layout.executive_specification_detail_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TheExecutiveSpecificationDetailBean.Row row = getItem(position);
        viewHolder.title.setText(row.title);
        viewHolder.content.setText(row.content);
        return convertView;
    }

    @Override
    public void open(int position) {
    }
}

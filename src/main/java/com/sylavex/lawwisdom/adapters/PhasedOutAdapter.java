/*
 * Fills the rows of an overdue-case list from PhasedOutCase items and opens the case screen when a
 * row is chosen. getView reuses recycled rows through a tag holder, and open starts CaseActivity
 * with the item's ajbs under the "ajbs" extra. The item list, inflater and activity come from
 * AbsBaseAdapter.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.beans.TheGetPhasedOutCase;

/**
 * 超期案件列表：案号、承办人、立案日期、阶段与超期天数；点击进入案件
 */
public class PhasedOutAdapter extends AbsBaseAdapter<TheGetPhasedOutCase.PhasedOutCase> {

    public PhasedOutAdapter(FragmentActivity activity, int itemLayout) {
        super(activity, itemLayout);
    }

    /**
     * Cached lookups for one row, stored as the row's tag so findViewById runs only when a row is
     * first inflated.
     */
    static class ViewHolder {
        TextView ah;
        TextView cbr;
        TextView larq;
        TextView overdue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_phased_out, null);
            holder = new ViewHolder();
            holder.ah = (TextView) convertView.findViewById(R.id.tv_ah);
            holder.cbr = (TextView) convertView.findViewById(R.id.tv_cbr);
            holder.larq = (TextView) convertView.findViewById(R.id.tv_larq);
            holder.overdue = (TextView) convertView.findViewById(R.id.tv_overdue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TheGetPhasedOutCase.PhasedOutCase item = getItem(position);
        holder.ah.setText(item.ah);
        // A null field becomes an empty string, so the labels never show the text "null".
        holder.cbr.setText("承办人：" + (item.cbr == null ? "" : item.cbr));
        holder.larq.setText("立案日期：" + (item.larq == null ? "" : item.larq));
        // The stage name gets a trailing space only when present: jdmc "A" with cqts 15 gives "A
        // 超期15天", and a null jdmc gives "超期15天".
        holder.overdue.setText((item.jdmc == null ? "" : item.jdmc + " ") + "超期" + (item.cqts == null ? "" : item.cqts) + "天");
        return convertView;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, CaseActivity.class);
        intent.putExtra("ajbs", getItem(position).ajbs);
        mActivity.startActivity(intent);
    }
}

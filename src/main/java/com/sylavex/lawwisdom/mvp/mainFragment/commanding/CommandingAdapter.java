/*
 * Binds ongoing command lines to command_item_layout rows. getCount, getItem and getView all read
 * the list given to the constructor, so a caller that changes that list and calls
 * notifyDataSetChanged sees the rows follow. open is empty, because the screen handles taps
 * itself.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;

import java.util.List;

/**
 * Rows of the command lines going on: case, person subject to enforcement, what happened, the
 * judge, place and start time. The screen handles the taps (joining the line).
 */
public class CommandingAdapter extends AbsBaseAdapter<CommandItemBean> {
    /**
     * This is the caller's list object, not a copy, and it must be non-null because getCount reads
     * its size.
     */
    private final List<CommandItemBean> mList;

    public CommandingAdapter(FragmentActivity activity, List<CommandItemBean> list) {
        super(activity, R.layout.command_item_layout);
        mList = list;
    }

    /**
     * This is left empty, so the base adapter's open path does nothing for these rows.
     */
    @Override
    public void open(int position) {
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommandItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.command_item_layout, parent, false);
        }
        // The state text is fixed to "连线中" for every row, because nstate is not read here.
        CommandItemBean bean = mList.get(position);
        TextView tvCase = convertView.findViewById(R.id.tv_case_serveral);
        TextView tvExcuted = convertView.findViewById(R.id.tv_be_excuted);
        // Both null and empty case numbers show "案号：无".
        tvCase.setText(TextUtils.isEmpty(bean.getVcaseno()) ? "案号：无" : "案号：" + bean.getVcaseno());
        // The executed-person line is removed when empty. VISIBLE is set explicitly in the other
        // branch because a recycled view may still be GONE.
        if (TextUtils.isEmpty(bean.getVexecutepsn())) {
            tvExcuted.setVisibility(View.GONE);
        } else {
            tvExcuted.setVisibility(View.VISIBLE);
            tvExcuted.setText("被执行人：" + bean.getVexecutepsn());
        }
        ((TextView) convertView.findViewById(R.id.tv_event)).setText(bean.getVeventdesc());
        ((TextView) convertView.findViewById(R.id.tv_reporter)).setText("连线法官：" + bean.getVjudgename());
        ((TextView) convertView.findViewById(R.id.tv_location)).setText(bean.getVposition());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText("连线时间：" + bean.getTcreatetime());
        ((TextView) convertView.findViewById(R.id.tv_state)).setText("连线中");
        return convertView;
    }
}

/*
 * Binds joinable command lines to item_calling rows and reports taps on each row's join button.
 * getView stores the row position in the button's tag, so the listener set through
 * setOnClickItemClickListener can find the CallingBean with getItem.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the command lines the user may join. The join button carries the row position as its
 * tag and reports taps to the listener.
 */
public class CallingListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CallingBean> mList;
    /**
     * This stays null until a listener is set, and until then taps on the join button do nothing.
     */
    private onClickItemOnClickListener listener;

    public interface onClickItemOnClickListener {
        void itemClick(View v);
    }

    public CallingListAdapter(Context context, List<CallingBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnClickItemClickListener(onClickItemOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CallingBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_calling, parent, false);
        }
        CallingBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_case_serveral))
                .setText(TextUtils.isEmpty(bean.getVcaseno()) ? "案号：无" : "案号：" + bean.getVcaseno());
        ((TextView) convertView.findViewById(R.id.tv_reporter)).setText("连线法官：" + (bean.getVjudgename() == null ? "" : bean.getVjudgename()));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText("连线时间：" + bean.getTcreatetime());
        TextView tvLocation = convertView.findViewById(R.id.tv_location);
        // The location line is hidden when the place is null or empty. Its text is still set, but
        // a hidden line does not show.
        tvLocation.setVisibility(TextUtils.isEmpty(bean.getVposition()) ? View.GONE : View.VISIBLE);
        tvLocation.setText("连线地点：" + bean.getVposition());
        View btnAddIn = convertView.findViewById(R.id.btn_add_in);
        // The tag is rewritten on every bind because a recycled view may now stand for another
        // position. A receiver reads it as an Integer.
        btnAddIn.setTag(position);
        // The lambda reads the listener field at click time, so a listener set after binding still
        // receives taps.
        btnAddIn.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(v);
            }
        });
        return convertView;
    }
}

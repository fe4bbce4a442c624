/*
 * Shows each picked FNameNode as a chip with its name and a delete cross; tapping the cross
 * removes that person from the list and redraws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;

import java.util.List;

/**
 * The people picked as receivers of a notice, one chip each; the cross removes a person.
 */
public class SelectedNoticeAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The caller's list itself is kept, not a copy, so removals here change the caller's list too.
     */
    private final List<FNameNode> mList;

    public SelectedNoticeAdapter(Context context, List<FNameNode> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no chips.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selected_notice, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position).getName());
        // The listener is set again on every bind, so a reused chip removes the person now at its
        // position, not one it showed before.
        convertView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            mList.remove(position);
            notifyDataSetChanged();
        });
        return convertView;
    }
}

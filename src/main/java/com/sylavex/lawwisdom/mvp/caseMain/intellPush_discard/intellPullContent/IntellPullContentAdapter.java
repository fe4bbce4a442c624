/*
 * A plain ListView adapter: it inflates one layout for each new row, reuses recycled rows, and
 * sets the row text from the bean's content.
 */
package com.sylavex.lawwisdom.mvp.caseMain.intellPush_discard.intellPullContent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * The content items of a step, one text row each.
 */
public class IntellPullContentAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Kept by reference as passed in, so changes to the caller's list show once the view redraws.
     */
    private final List<IntellPullContentBean> mList;

    public IntellPullContentAdapter(Context context, List<IntellPullContentBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids aren't stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intell_pull_content, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(mList.get(position).content);
        return convertView;
    }
}

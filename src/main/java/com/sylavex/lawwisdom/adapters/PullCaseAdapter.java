/*
 * Shows the case number for each CaseBean in a to-do list and marks rows with a dot. The list is
 * held by reference, not copied, so changes the page makes show once the adapter is notified.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;

import java.util.List;

/**
 * 待办案件列表：案号，有未读的当事人留言或线索时显示红点。列表由页面持有。
 */
public class PullCaseAdapter extends BaseAdapter {

    private Context mContext;
    private List<CaseBean> mList;

    public PullCaseAdapter(Context context, List<CaseBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The count follows the shared list's current size.
        return mList.size();
    }

    @Override
    public CaseBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The four detail fields are hidden only when a row is inflated; recycled rows keep them
        // hidden, so bind needs no reset for them.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.case_item_new_layout, parent, false);
            // 待办列表只有案号
            convertView.findViewById(R.id.tv_sqr).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_bzxr).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_larq).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_cbr).setVisibility(View.GONE);
        }
        CaseBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText(bean.ah);
        // The dot shows when either isMessage or isClue equals 1. It is set to GONE in every other
        // case, because a recycled row may still show the dot from an earlier item.
        convertView.findViewById(R.id.iv_read).setVisibility(bean.isMessage == 1 || bean.isClue == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

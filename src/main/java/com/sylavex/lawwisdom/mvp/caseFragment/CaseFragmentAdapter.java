/*
 * Adapts a caller-owned list of cases to rows for a ListView. The list is kept by reference, so
 * changes the caller makes appear after it notifies the adapter. Each bind reuses the recycled row
 * and resets every text and the dot, so no values are left over from an earlier case. Null text
 * fields are shown as empty strings after their labels.
 */
package com.sylavex.lawwisdom.mvp.caseFragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the user's cases: number, parties, filing date and handler, with a dot when the case has
 * unread party messages or clues.
 */
public class CaseFragmentAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<CaseMainBean> mList;

    public CaseFragmentAdapter(Activity activity, List<CaseMainBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CaseMainBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, which is why every field below is set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.case_item_new_layout, parent, false);
        }
        CaseMainBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText(nn(bean.ah));
        ((TextView) convertView.findViewById(R.id.tv_sqr)).setText("申请人：" + nn(bean.sqr));
        ((TextView) convertView.findViewById(R.id.tv_bzxr)).setText("被执行人：" + nn(bean.bzxr));
        ((TextView) convertView.findViewById(R.id.tv_larq)).setText("立案日期：" + nn(bean.larq));
        ((TextView) convertView.findViewById(R.id.tv_cbr)).setText("承办人：" + nn(bean.cbr));
        // The dot shows only when a flag equals exactly 1; it is hidden otherwise, so a recycled
        // row never keeps an old dot.
        convertView.findViewById(R.id.iv_read).setVisibility(bean.isMessage == 1 || bean.isClue == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Null is turned into "", so a label such as "承办人：" still shows with an empty value instead of
     * "null".
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}

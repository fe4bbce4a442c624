/*
 * Shows one line per mailbox case, its case number, from a list that the caller owns and may
 * refill before calling notifyDataSetChanged.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the mailbox cases: the case number.
 */
public class LeaderMailBoxAdapter extends BaseAdapter {
    private final FragmentActivity mActivity;
    /**
     * Held by reference and never changed here.
     */
    private final List<LeaderMailBoxCaseItemBean> mList;

    public LeaderMailBoxAdapter(FragmentActivity activity, List<LeaderMailBoxCaseItemBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LeaderMailBoxCaseItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row when one is given, so each bind only sets the text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_leader_mail_box, parent, false);
        }
        TextView tvAnhao = convertView.findViewById(R.id.tv_anhao);
        tvAnhao.setText(getItem(position).getVcaseno());
        return convertView;
    }
}

/*
 * Lists the picker rows and keeps their ticks in step with a selection held outside the adapter,
 * in the static ContextApplicationLike.selecedJudgeList. getView reads that list to draw each
 * tick, and toggle edits it and then refreshes both this list and the grid of the hosting
 * activity. The row list and the grid therefore work from one shared selection.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;

import java.util.List;

/**
 * Rows of the person picker of a command line: departments (open on tap) and persons with their
 * online state and a tick. Ticking a person adds it to or removes it from ContextApplicationLike.selecedJudgeList,
 * which the picker shows in its grid (gv_lunch_command).
 */
public class OnlineUserAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to find the grid of picked persons when a tick changes.
     */
    private final Activity mActivity;
    /**
     * Kept as given, not copied, so changes the caller makes to it show after
     * notifyDataSetChanged.
     */
    private final List<LunchCommandJudgeBean> mList;

    public OnlineUserAdapter(Activity activity, List<LunchCommandJudgeBean> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LunchCommandJudgeBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_online_user, parent, false);
        }
        LunchCommandJudgeBean bean = mList.get(position);
        // Type "0" marks a department. Any other type, including null, is treated as a person, so
        // only persons get the state label and the tick.
        boolean person = !"0".equals(bean.getType());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        TextView state = convertView.findViewById(R.id.tv_state);
        state.setVisibility(person ? View.VISIBLE : View.GONE);
        state.setText(bean.isOnline() ? "在线" : "离线");
        ImageView check = convertView.findViewById(R.id.iv_check);
        check.setVisibility(person ? View.VISIBLE : View.GONE);
        // The tick is looked up by id in the shared selection on every bind, so a recycled row
        // does not keep the tick of the row it showed before.
        check.setImageResource(indexOf(bean.getId()) >= 0 ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        // The listener is set on every bind, so a recycled view acts on the bean it now shows.
        check.setOnClickListener(v -> toggle(bean));
        return convertView;
    }

    /**
     * Linear search by id that returns the position in the shared selection, or -1. Because it
     * matches by id, a bean loaded again by a new request still counts as picked.
     */
    private int indexOf(String id) {
        for (int i = 0; i < ContextApplicationLike.selecedJudgeList.size(); i++) {
            if (ContextApplicationLike.selecedJudgeList.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(LunchCommandJudgeBean bean) {
        int index = indexOf(bean.getId());
        if (index >= 0) {
            ContextApplicationLike.selecedJudgeList.remove(index);
        } else {
            ContextApplicationLike.selecedJudgeList.add(bean);
        }
        // Redraws this list so the tick flips. It then redraws the grid of picked persons if the
        // activity's layout has one and its adapter is a BaseAdapter; otherwise only this list
        // updates.
        notifyDataSetChanged();
        GridView grid = mActivity.findViewById(R.id.gv_lunch_command);
        ListAdapter gridAdapter = grid == null ? null : grid.getAdapter();
        if (gridAdapter instanceof BaseAdapter) {
            ((BaseAdapter) gridAdapter).notifyDataSetChanged();
        }
    }
}

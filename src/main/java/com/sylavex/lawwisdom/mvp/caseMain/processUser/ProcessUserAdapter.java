/*
 * Selection state lives in each ProcessUserBean's isSelected flag, not in the adapter. A tap on a
 * row flips that flag and redraws the list, and getSelectList reads the flags back. The mark after
 * a name checks isInvite first, then whether caseAssist contains the bean. contains compares with
 * equals, which ProcessUserBean does not override, so a user is marked only when the same object
 * is in both lists.
 */
package com.sylavex.lawwisdom.mvp.caseMain.processUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Users who can assist in a case, each with a tick; a tap on a row ticks or unticks it. Users
 * already assisting (the second list) and invited ones are marked.
 */
public class ProcessUserAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ProcessUserBean> mList;
    private final List<ProcessUserBean> caseAssist;

    /**
     * Both lists are kept by reference, so changes the caller makes show on the next redraw.
     */
    public ProcessUserAdapter(Context context, List<ProcessUserBean> list, ArrayList<ProcessUserBean> caseAssist) {
        mContext = context;
        mList = list;
        this.caseAssist = caseAssist;
    }

    /** The ticked users, in list order. */
    public List<ProcessUserBean> getSelectList() {
        // A new list on each call, empty when nothing is ticked.
        List<ProcessUserBean> selected = new ArrayList<>();
        for (ProcessUserBean bean : mList) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_process_user, parent, false);
        }
        ProcessUserBean bean = mList.get(position);
        TextView name = convertView.findViewById(R.id.tv_name);
        // Invited wins: a user who is both invited and in caseAssist shows "（协助）".
        String mark = bean.isInvite() ? "（协助）" : caseAssist.contains(bean) ? "（本案）" : "";
        name.setText(bean.getName() + mark);
        ImageView check = convertView.findViewById(R.id.iv_check);
        check.setImageResource(bean.isSelected() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        // Set on every bind, replacing the recycled view's old listener so it flips the bean now
        // at this position.
        convertView.setOnClickListener(v -> {
            bean.setIsSelected(!bean.isSelected());
            // Redraws all rows so the tick icon follows the flag.
            notifyDataSetChanged();
        });
        return convertView;
    }
}

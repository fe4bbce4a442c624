/*
 * Builds each expert row in code: the name, a check box and a "›" arrow, read back by child index.
 * A row whose type is "0" is a group, which shows the arrow and never the check box; other rows
 * show the check box only when isMeeting. A row is checked by the user's toggle stored for its
 * position or, without one, by its id being among experts, and getSelectExperts gathers the
 * checked non-group rows.
 */
package com.sylavex.lawwisdom.adapters;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.beans.ExpertBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家列表的一级：分组（type "0"）显示 "›" 进入下一级；选参会专家时（isMeeting）人员行带勾选框，
 * 已在 experts 中的人员初始为选中。勾选状态按行位置保存，换一级列表前用 clearStatue 清掉。
 */
public class ExpertListItemAdapter extends AbsBaseAdapter<ExpertBean> {

    private final boolean isMeeting;
    private final List<ExpertBean> experts;
    /**
     * Toggles keyed by row position, so they describe only the rows loaded now; a stored false
     * overrides a match in experts.
     */
    private final HashMap<Integer, Boolean> mItemStatus = new HashMap<>();

    public ExpertListItemAdapter(FragmentActivity activity, int itemRes, boolean isMeeting, ArrayList<ExpertBean> experts) {
        super(activity, itemRes);
        this.isMeeting = isMeeting;
        // A null list becomes empty, so without toggles every row starts unchecked.
        this.experts = experts == null ? new ArrayList<ExpertBean>() : experts;
    }

    private boolean isChecked(int position) {
        Boolean status = mItemStatus.get(position);
        if (status != null) {
            return status;
        }
        for (ExpertBean expert : experts) {
            // E.g. experts holding an entry with id "12" checks the row whose id is "12"; an entry
            // with a null id matches no row.
            if (expert.id != null && expert.id.equals(getItem(position).id)) {
                return true;
            }
        }
        return false;
    }

    /** 本级中选中的人员 */
    public ArrayList<ExpertBean> getSelectExperts() {
        ArrayList<ExpertBean> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            // Group rows are never returned, even when their id matches an entry in experts.
            if (!"0".equals(getItem(i).type) && isChecked(i)) {
                list.add(getItem(i));
            }
        }
        return list;
    }

    public void clearStatue() {
        // Called before another level loads, or the new rows at the same positions would take over
        // the old toggles.
        mItemStatus.clear();
    }

    @Override
    public void open(int position) {
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mActivity.getResources().getDisplayMetrics());
            row = new LinearLayout(mActivity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(mActivity);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#333333"));
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            CheckBox checkBox = new CheckBox(mActivity);
            // Not focusable, so the ListView still receives clicks on the row itself.
            checkBox.setFocusable(false);
            row.addView(checkBox);
            TextView enter = new TextView(mActivity);
            enter.setText("›");
            enter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            row.addView(enter);
        }
        ExpertBean item = getItem(position);
        boolean group = "0".equals(item.type);
        ((TextView) row.getChildAt(0)).setText(item.name);
        CheckBox checkBox = (CheckBox) row.getChildAt(1);
        // The old listener is removed before setChecked, or restoring a reused box would write its
        // state into mItemStatus under the wrong position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setVisibility(isMeeting && !group ? View.VISIBLE : View.GONE);
        checkBox.setChecked(isChecked(position));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records every toggle, including unchecking a preselected expert, which then
                // stays unchecked at this position.
                mItemStatus.put(position, isChecked);
            }
        });
        row.getChildAt(2).setVisibility(group ? View.VISIBLE : View.GONE);
        return row;
    }
}

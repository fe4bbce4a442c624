/*
 * Backs an expandable list of courts, each of which expands to its judges with department and
 * phone. The two lists are parallel by index: courts.get(i) is a group and judges.get(i) holds its
 * children. Either list may be null, and judges may be shorter than courts; a missing entry counts
 * as no children, so the courts can show before their judges arrive. Rows are recycled through
 * convertView and refilled on every bind.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Courts as groups (name and open arrow) and their judges as children (name, department or post,
 * phone). judges.get(i) are the judges of courts.get(i).
 */
public class TeleDicItemAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<CourtTeleBean> courts;
    private final List<List<TeleDicBean>> judges;

    public TeleDicItemAdapter(Context context, List<CourtTeleBean> courts, List<List<TeleDicBean>> judges) {
        mContext = context;
        this.courts = courts;
        this.judges = judges;
    }

    @Override
    public int getGroupCount() {
        // A null court list yields an empty list instead of failing.
        return courts == null ? 0 : courts.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose judges are not yet filled counts 0 children, so getChild is never asked
        // for it. For example, with judges holding 2 entries, the group at position 3 shows no
        // children.
        if (judges == null || groupPosition >= judges.size() || judges.get(groupPosition) == null) {
            return 0;
        }
        return judges.get(groupPosition).size();
    }

    @Override
    public CourtTeleBean getGroup(int groupPosition) {
        return courts.get(groupPosition);
    }

    @Override
    public TeleDicBean getChild(int groupPosition, int childPosition) {
        // No guard here; it is reached only for positions that getChildrenCount counted.
        return judges.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within one group, since every group numbers its children from 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tele_court, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_court_name);
        ImageView arrow = convertView.findViewById(R.id.iv_arrow);
        name.setText(getGroup(groupPosition).getUnitname());
        // The arrow turns 90 degrees when the group is open and back to 0 when it is closed. It is
        // set on every bind because the view may be reused from a group in the other state.
        arrow.setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tele_judge, parent, false);
        }
        TeleDicBean judge = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(judge.getUser_name());
        // The department wins; the post shows only when the department is null or empty, and a
        // null result becomes empty text.
        String dept = !TextUtils.isEmpty(judge.getDeptname()) ? judge.getDeptname() : judge.getPost();
        ((TextView) convertView.findViewById(R.id.tv_dept)).setText(dept == null ? "" : dept);
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(judge.getVphone() == null ? "" : judge.getVphone());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

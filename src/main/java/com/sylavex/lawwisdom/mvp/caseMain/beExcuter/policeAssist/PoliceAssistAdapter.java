/*
 * Shows a caller-owned list of PolicAssistBean, each row inflated from item_police_assist once and
 * then recycled. Type and state arrive as numeric strings and are turned into labels through the
 * two tables. The other fields get a fixed prefix and show as the prefix alone when null.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of police-assistance requests: kind, state, case, person and time.
 */
public class PoliceAssistAdapter extends BaseAdapter {
    /**
     * Both tables are indexed by the code parsed as an int; for example, type "2" picks the third
     * entry and state "3" the fourth.
     */
    private static final String[] TYPES = {"被执行人信息查询", "协助限制出境", "协助车辆查询", "协助司法拘留"};
    private static final String[] STATES = {"待审批", "已审批", "已反馈", "已驳回"};
    private final Context mContext;
    private final List<PolicAssistBean> mList;

    public PoliceAssistAdapter(Context context, List<PolicAssistBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PolicAssistBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_police_assist, parent, false);
        }
        PolicAssistBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(label(TYPES, bean.type));
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(label(STATES, bean.state));
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText("案号：" + (bean.anhao == null ? "" : bean.anhao));
        ((TextView) convertView.findViewById(R.id.tv_be_excuter)).setText("被执行人：" + (bean.beizhixingren == null ? "" : bean.beizhixingren));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText("申请时间：" + (bean.requesttime == null ? "" : bean.requesttime));
        return convertView;
    }

    /** The label of a code "0".."n", or "" for anything else. */
    private static String label(String[] labels, String code) {
        try {
            // A null or non-numeric code throws NumberFormatException, and a code such as "4" or
            // "-1" throws ArrayIndexOutOfBoundsException; catching RuntimeException turns all of
            // these into an empty label.
            return labels[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "";
        }
    }
}

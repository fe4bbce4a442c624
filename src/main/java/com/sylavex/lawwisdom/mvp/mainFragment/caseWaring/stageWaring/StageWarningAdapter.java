/*
 * Lists overdue-stage warnings in a ListView built on AbsBaseAdapter. getView fills the shared
 * item_case_warning row from a StageWarnigItem, and open(position) starts CaseActivity for that
 * row's case and stage.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.stageWaring;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;

/**
 * Rows of the stage-overdue warnings: case, stage, deadline and days over. Opening a row shows the
 * case at that stage.
 */
public class StageWarningAdapter extends AbsBaseAdapter<TheGetStageWarnigItemBean.StageWarnigItem> {

    public StageWarningAdapter(FragmentActivity activity, int itemRes) {
        super(activity, itemRes);
    }

    /**
     * Passes the case id ajbs, stage name jdmc and stage id jdbs under keys of the same names, so
     * CaseActivity can open the case at that stage.
     */
    @Override
    public void open(int position) {
        TheGetStageWarnigItemBean.StageWarnigItem item = getItem(position);
        Intent intent = new Intent(mActivity, CaseActivity.class);
        intent.putExtra("ajbs", item.ajbs);
        intent.putExtra("jdmc", item.jdmc);
        intent.putExtra("jdbs", item.jdbs);
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is inflated only when the ListView has no view to recycle. Passing false
        // leaves attaching to the ListView.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_case_warning, parent, false);
        }
        // All four texts are set on every bind, so recycled rows never keep another case's values.
        // If yqts is null, the days text reads "逾期：天".
        TheGetStageWarnigItemBean.StageWarnigItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText(nn(item.ah));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("执行阶段：" + nn(item.jdmc));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText("截止日期：" + nn(item.jzrq));
        ((TextView) convertView.findViewById(R.id.tv_days)).setText("逾期：" + nn(item.yqts) + "天");
        return convertView;
    }

    /**
     * Maps null to "" so a missing field never prints as "null" after the labels.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}

/*
 * Lists control measures near expiry, reusing the item_case_warning row of the stage warnings.
 * getView puts the measure in tv_name, the expiry date in tv_date and the days left in tv_days,
 * and open(position) starts CaseActivity with only the case id.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.takeMeasure;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;

/**
 * Rows of the measure-expiry warnings: case, measure, expiry date and days left. Opening a row
 * shows the case.
 */
public class TakeMeasureWarningAdapter extends AbsBaseAdapter<TheGetTakeMeasureWarnigItemBean.TakeMeasureWarnigItem> {

    public TakeMeasureWarningAdapter(FragmentActivity activity, int itemRes) {
        super(activity, itemRes);
    }

    @Override
    public void open(int position) {
        // Unlike the stage warnings, only ajbs is sent, so CaseActivity opens the case without a
        // stage.
        Intent intent = new Intent(mActivity, CaseActivity.class);
        intent.putExtra("ajbs", getItem(position).ajbs);
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view. Every text is then overwritten
        // below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_case_warning, parent, false);
        }
        // Each field goes through nn, so a null syts shows "剩余：天" rather than "剩余：null天".
        TheGetTakeMeasureWarnigItemBean.TakeMeasureWarnigItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_ah)).setText(nn(item.ah));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText("执行措施：" + nn(item.csmc));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText("到期日期：" + nn(item.dqrq));
        ((TextView) convertView.findViewById(R.id.tv_days)).setText("剩余：" + nn(item.syts) + "天");
        return convertView;
    }

    /**
     * Null becomes "", and any other value is returned unchanged.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}

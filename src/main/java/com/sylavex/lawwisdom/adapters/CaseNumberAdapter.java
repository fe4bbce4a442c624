package com.sylavex.lawwisdom.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;

/**
 * Case numbers found by the case number search. Picking one either goes on to the measure screen
 * (request 1010, whose result the search screen hands back) or returns the case at once as
 * "caseBean".
 */
public class CaseNumberAdapter extends AbsBaseAdapter<CaseBean> {

    private final boolean isToMeasure;
    /** the search screen's select type (one or multi select) */
    private String selectType;

    public CaseNumberAdapter(FragmentActivity activity, int itemRes, boolean isToMeasure) {
        super(activity, itemRes);
        this.isToMeasure = isToMeasure;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    @Override
    public void open(int position) {
        CaseBean caseBean = getItem(position);
        if (isToMeasure) {
            // The same split as the search screen makes for a newly added case.
            Class<?> target = caseBean.ah.contains("执异") || caseBean.ah.contains("执复") || caseBean.ah.contains("执监")
                    || caseBean.ah.contains("执他") || caseBean.ah.contains("执协")
                    ? NewExecutiveMeasureActivity.class : ExecutiveMeasureActivity.class;
            Intent intent = new Intent(mActivity, target);
            intent.putExtra("caseBean", caseBean);
            mActivity.startActivityForResult(intent, 1010);
        } else {
            Intent data = new Intent();
            data.putExtra("caseBean", caseBean);
            mActivity.setResult(Activity.RESULT_OK, data);
            mActivity.finish();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(mActivity);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mActivity.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.parseColor("#333333"));
        }
        row.setText(getItem(position).ah);
        return row;
    }
}

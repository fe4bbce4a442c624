/*
 * Builds each invited person's row in code as a horizontal LinearLayout: the name, then a red 删除
 * text. Rows are reused through convertView and their children are read back by index 0 and 1, so
 * the build order must match those reads. Opening a row does nothing.
 */
package com.sylavex.lawwisdom.adapters;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.beans.ExpertBean;

/**
 * The people invited to a meeting; each row has a 删除 button whose tag is the row position and
 * whose tap goes to the listener given in setOnDelItem.
 */
public class ConsultationApointmentExpertAdapter extends AbsBaseAdapter<ExpertBean> {

    private View.OnClickListener onDelItem;

    public ConsultationApointmentExpertAdapter(FragmentActivity activity, int itemRes) {
        super(activity, itemRes);
    }

    public void setOnDelItem(View.OnClickListener onDelItem) {
        this.onDelItem = onDelItem;
    }

    @Override
    public void open(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mActivity.getResources().getDisplayMetrics());
            row = new LinearLayout(mActivity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(mActivity);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 lets the name take whatever width the delete text leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(mActivity);
            delete.setText("删除");
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            delete.setTextColor(Color.parseColor("#E53935"));
            row.addView(delete);
        }
        ((TextView) row.getChildAt(0)).setText(getItem(position).name);
        View delete = row.getChildAt(1);
        // The tag is set again on every bind, so a reused row gives the listener the position it
        // shows now, not the one it was built for.
        delete.setTag(position);
        // Until setOnDelItem is called this sets a null listener, and the delete text then does
        // nothing.
        delete.setOnClickListener(onDelItem);
        return row;
    }
}

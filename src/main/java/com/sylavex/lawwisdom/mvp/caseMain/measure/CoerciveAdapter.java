/*
 * Maps each CoerciveMeasureBean's type string through kind() to an index from 1 to 4. The same
 * index picks both the label shown in the row and the form activity started when the row is
 * opened. Index 0 stands for any type that cannot be used: it shows a blank label and opens
 * nothing. The case values given to the constructor go to that activity along with the measure id,
 * and the result comes back to the host activity under request code 1.
 */
package com.sylavex.lawwisdom.mvp.caseMain.measure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;

/**
 * Rows of the coercive measures of a case: kind, person, dates and reason. Opening a row shows the
 * measure in its own form.
 */
public class CoerciveAdapter extends AbsBaseAdapter<CoerciveMeasureBean> {
    /**
     * Index 0 is blank so that an unusable type shows an empty kind; indexes 1 to 4 follow the
     * type codes.
     */
    private static final String[] KINDS = {"", "拘传", "罚款", "拘留", "移送追究刑事责任"};
    /**
     * Parallel to KINDS, so one index picks both label and screen; slot 0 is null but is never
     * used because open returns first.
     */
    private static final Class<?>[] SCREENS = {null, SummonWarrantActivity.class, FineActivity.class,
            DetentionActivity.class, CriminalDeportationActivity.class};
    /**
     * ah, ajbs and bzxr are only forwarded as extras; bzxr may be null and is then left out.
     */
    private final String ah;
    private final String ajbs;
    private final String bzxr;

    public CoerciveAdapter(Activity activity, int itemRes, String ah, String ajbs, String bzxr) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        super((FragmentActivity) activity, itemRes);
        this.ah = ah;
        this.ajbs = ajbs;
        this.bzxr = bzxr;
    }

    @Override
    public void open(int position) {
        CoerciveMeasureBean bean = getItem(position);
        int kind = kind(bean.type);
        // For example, type "7" or "abc" gives 0, so tapping that row does nothing.
        if (kind == 0) {
            return;
        }
        Intent intent = new Intent(mActivity, SCREENS[kind]);
        intent.putExtra("id", bean.id);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        if (bzxr != null) {
            intent.putExtra("bzxr", bzxr);
        }
        // The reply arrives in mActivity's onActivityResult with request code 1.
        mActivity.startActivityForResult(intent, 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coercive_measure, parent, false);
        }
        CoerciveMeasureBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(KINDS[kind(bean.type)]);
        ((TextView) convertView.findViewById(R.id.tv_person)).setText("相关人：" + nn(bean.xgr));
        // A start A and end B give "A 至 B"; a null or empty end shows the start alone, and a null
        // start becomes empty.
        String dates = nn(bean.ksrq) + (bean.jsrq == null || bean.jsrq.isEmpty() ? "" : " 至 " + bean.jsrq);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText("日期：" + dates);
        ((TextView) convertView.findViewById(R.id.tv_reason)).setText("原因：" + nn(bean.yuanyin));
        return convertView;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, and the catch
     * turns it into 0; "3" gives 3, while " 3" and "5" give 0.
     */
    private static int kind(String type) {
        try {
            int kind = Integer.parseInt(type);
            return kind >= 1 && kind <= 4 ? kind : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Keeps the text concatenations from printing "null".
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}

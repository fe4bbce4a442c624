/*
 * Shows one event's details as label-and-value text rows in a vertical list inside a scroll view.
 * newInstance packs the CommandItemBean into the arguments under the key "cib", and onCreateView
 * reads it back under the same key, so the two must stay in step. With no bean the page is an
 * empty scroll view.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;

/**
 * 现场指挥的“事件描述”页签：案号、上报法官、执行人员、发生地点、上报时间与事件描述
 */
public class EventDescriptionFragment extends BaseFragment {

    public static EventDescriptionFragment newInstance(CommandItemBean cib) {
        EventDescriptionFragment fragment = new EventDescriptionFragment();
        Bundle args = new Bundle();
        args.putParcelable("cib", cib);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommandItemBean cib = getArguments() == null ? null : getArguments().getParcelable("cib");
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px of padding on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        rows.setPadding(pad, pad, pad, pad);
        if (cib != null) {
            row(rows, "案号", cib.vcaseno);
            row(rows, "上报法官", cib.vjudgename);
            row(rows, "执行人员", cib.vexecutepsn);
            row(rows, "发生地点", cib.vposition);
            row(rows, "上报时间", cib.sendTime);
            row(rows, "事件描述", cib.veventdesc);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(rows);
        return scrollView;
    }

    private void row(LinearLayout rows, String label, String value) {
        TextView tv = new TextView(getContext());
        // Null or empty values show the placeholder "无", so a row is never left blank after the
        // colon.
        tv.setText(label + "：" + (TextUtils.isEmpty(value) ? "无" : value));
        // This vertical padding is in raw pixels, not dp.
        tv.setPadding(0, 8, 0, 8);
        rows.addView(tv);
    }
}

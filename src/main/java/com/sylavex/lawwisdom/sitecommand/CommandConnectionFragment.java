/*
 * Shows a single centred status text on the command-connection tab; the fragment takes no
 * arguments and builds its view in code rather than inflating a layout.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavex.lawwisdom.fragments.BaseFragment;

/**
 * 现场指挥的“指挥连线”页签：连线由页面进入，这里只提示状态
 */
public class CommandConnectionFragment extends BaseFragment {

    public static CommandConnectionFragment newInstance() {
        return new CommandConnectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The TextView is the whole fragment view, so the inflater and container go unused.
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText("正在进入指挥连线…");
        return tv;
    }
}

/*
 * Shows forensic records in two tabs, all records and records grouped by case, each a fragment in
 * a ViewPager under a tab strip. onCreate binds the views, styles the top bar and tab colors, then
 * wires the fragments and titles into a FragmentAdapter and attaches the strip to the pager. No
 * intent extras are read and neither fragment gets arguments.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.execute.workbench.fragment.ForensicCaseNewFragment;
import com.sylavex.lawwisdom.execute.workbench.fragment.ForensicRecordNewFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 取证记录：两个页签，全部取证记录与按案件分的取证记录
 */
public class ForensicRecordActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        topview.setTitle("取证记录");
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(ForensicRecordNewFragment.newInstance());
        fragments.add(ForensicCaseNewFragment.newInstance());
        // Titles match fragments by index, so the first title labels ForensicRecordNewFragment and
        // the second ForensicCaseNewFragment.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"取证记录", "按案件"}));
        // Attached only after setAdapter, so the pager already has its adapter when the strip is
        // given it.
        tab.setViewPager(viewpager);
    }
}

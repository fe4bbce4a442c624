/*
 * Shows a tab strip over a ViewPager whose page list holds one LeaveTraceingFragment, built for
 * the unit_code from the launching intent. onCreate binds the views, sets the tab colours, reads
 * the extra, fills the adapter, and then links the strip to the pager.
 */
package com.sylavex.lawwisdom.mvp.command.leaveTrace;

import android.content.Intent;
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
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.LeaveTraceingFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class LeaveTraceListActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    String unit_code;
    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentAdapter mAdapter;
    Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        // Binding must come before every use of topview, tab and viewpager below, since those
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        intent=getIntent();
        // If the intent has no unit_code extra, this is null and is passed to the fragment as
        // null.
        unit_code=intent.getStringExtra("unit_code");
        topview.setTitle("正在留痕");
        fragments.add(LeaveTraceingFragment.newInstance(unit_code));
        String[] mString = new String[]{"正在取证","取证记录"};
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, mString);
        viewpager.setAdapter(mAdapter);
        // The strip is linked only after the pager has its adapter, so the pages already exist
        // when it attaches.
        tab.setViewPager(viewpager);
    }
}

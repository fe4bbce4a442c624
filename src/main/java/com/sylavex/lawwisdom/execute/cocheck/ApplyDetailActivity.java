/*
 * Shows one assist-check application as two swipeable tabs, application info and attachments,
 * under a title bar with a back button. onCreate binds the views and colours the tab strip. It
 * then copies the two intent extras into one argument bundle that both fragments receive. Finally
 * it gives the fragments and their titles to a FragmentAdapter on the ViewPager and links the tab
 * strip to that pager.
 */
package com.sylavex.lawwisdom.execute.cocheck;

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
import com.sylavex.lawwisdom.execute.cocheck.fragment.AppendixFragment;
import com.sylavex.lawwisdom.execute.cocheck.fragment.ApplyCaseInfoFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 协查申请详情（extras "ajbs"、"bh"）：申请信息与附件两个页签
 */
public class ApplyDetailActivity extends BaseActivity {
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
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the inflated layout; before this call topview and tab are null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        topview.setTitle("申请详情");
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        Bundle args = new Bundle();
        // A missing extra is stored as null, so each fragment must cope with null ajbs or bh.
        args.putString("ajbs", getIntent().getStringExtra("ajbs"));
        args.putString("bh", getIntent().getStringExtra("bh"));
        Fragment info = new ApplyCaseInfoFragment();
        info.setArguments(args);
        Fragment appendix = new AppendixFragment();
        // The attachment fragment gets its own copy of the bundle, so the two fragments never
        // share one arguments object.
        appendix.setArguments(new Bundle(args));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(info);
        fragments.add(appendix);
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"申请信息", "附件"}));
        tab.setViewPager(viewpager);
    }
}

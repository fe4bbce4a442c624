/*
 * Shows two tabs over a ViewPager: UploadRecordFragment and ExcuteLogFragment, both for the item
 * id in the specitemid extra. The tab strip colours and the back button are set up first. Then the
 * fragments are built in tab order, and titlesName must follow that same order because the two
 * lists are paired by index.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.fragments.UploadRecordFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class OnSiteForensicsRecordActivity extends BaseActivity {

    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentAdapter mAdapter;
    private String sfjaStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        String specitemid = getIntent().getStringExtra("specitemid");
        // sfja is optional; without it UploadRecordFragment receives an empty string.
        if (getIntent().hasExtra("sfja")) {
            sfjaStr = getIntent().getStringExtra("sfja");
        }
        topview.setTitle("取证记录");
        fragments.add(UploadRecordFragment.newInstance(specitemid, sfjaStr));//取证记录
        fragments.add(ExcuteLogFragment.newInstance(specitemid));//办理日志
        String[] titlesName = new String[]{"取证记录", "办理日志"};
        // The adapter is set on the pager before setViewPager so the tab strip can build its tabs
        // from it.
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titlesName);
        viewpager.setAdapter(mAdapter);
        tab.setViewPager(viewpager);
    }

}

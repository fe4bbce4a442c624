/*
 * Shows overdue-case lists as two swipeable tabs, each a PhasedOutFragment, under a header whose
 * two count text views other code can fill through the public setters. onCreate reads the
 * launching intent first, then builds both fragments with the same unit settings and hands them,
 * with their tab titles, to a FragmentAdapter that drives the ViewPager and tab strip. The
 * intent's optional "companyId" extra is the only input. Its presence picks between the
 * unit-scoped and the default view.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.fragments.PhasedOutFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class OverdueCaseCaseActivity extends BaseActivity {
    FragmentAdapter mFragmentAdapter;
    Resources mRes;
    PagerSlidingTabStrip2 mTab;
    ArrayList<Fragment> mLists;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Stays null when the intent has no "companyId" extra, because initData assigns it only in the
     * branch where the extra exists.
     */
    private String companyId;
    /**
     * True exactly when the intent carried a "companyId" extra; passed unchanged to both
     * fragments.
     */
    private boolean isSelectedUnit;
    @BindView(R.id.tv_qa_case_number)
    TextView qacqTV;   //全案超期案件数量tv
    @BindView(R.id.tv_jd_case_number)
    TextView jdcqTV;//阶段性超期案件数量tv
    private int qacq;//全案超期案件数量
    private int jdcq;//阶段性超期案件数量
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overduce_case_activity_layout);
        // Must follow setContentView so the @BindView ids resolve in the inflated layout; topview
        // is used a few lines below and would be null otherwise.
        ButterKnife.bind(this);
        // Has to run before the fragments are created, since newInstance receives companyId and
        // isSelectedUnit by value at that moment.
        initData();
        mTab = findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        topview.setFinishActivity(this);
        topview.setTitle("超期案件");
        mLists = new ArrayList<Fragment>();
        //设置fragment
        String[] tabTitle = new String[]{"阶段性超期", "全案超期"};
        mLists.add(PhasedOutFragment.newInstance(false, companyId, isSelectedUnit));
        mLists.add(PhasedOutFragment.newInstance(true, companyId, isSelectedUnit));


        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, tabTitle);
        mViewpager.setAdapter(mFragmentAdapter);
        // The tab strip is attached last, once the pager already holds its adapter with both
        // fragments.
        mTab.setViewPager(mViewpager);
    }

    private void initData() {
        Intent intent = getIntent();
        // hasExtra tests for the key, not the value, so an extra mapped to a null string still
        // sets isSelectedUnit to true while companyId stays null.
        if (intent.hasExtra("companyId")) {
            isSelectedUnit = true;
            companyId = intent.getStringExtra("companyId");
        } else {
            isSelectedUnit = false;
        }
    }

    /**
     * 设置全案超期案件数量
     *
     * @param nub
     */
    public void setQacqNub(int nub) {
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id.
        qacqTV.setText(String.valueOf(nub));
    }

    /**
     * 设置阶段性超期案件数量
     *
     * @param nub
     */
    public void setJdcqNub(int nub) {
        // Converted to a string for the same reason as in setQacqNub.
        jdcqTV.setText(String.valueOf(nub));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

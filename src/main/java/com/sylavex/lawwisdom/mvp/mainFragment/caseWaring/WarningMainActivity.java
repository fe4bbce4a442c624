/*
 * Screen showing two warning lists as swipeable tabs, stage-overdue warnings and measure-expiry
 * warnings, plus two count labels. onCreate binds views, styles the tab strip, builds both
 * fragments and their titles into a FragmentAdapter on the ViewPager, then links the strip to the
 * pager. initData reads the two counts from the launching Intent and shows them in the labels.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring;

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
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.stageWaring.StageWaringFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.takeMeasure.TakeMeasureWaringFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class WarningMainActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_jdyj)
    TextView jdyjTV;

    @BindView(R.id.tv_qayj)
    TextView qayjTV;


    private int jdyj;
    private int qayj;

    Resources mRes;
    ArrayList<Fragment> mLists;
    PagerSlidingTabStrip2 mTab;
    FragmentAdapter mFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_main_layout);
        ButterKnife.bind(this);
        // Looks up the same R.id.tab view already bound to mTabs; the styling and pager linking
        // below go through this field.
        mTab = (PagerSlidingTabStrip2) findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        topview.setFinishActivity(this);
        mLists = new ArrayList<>();
        // Titles are matched to fragments by index, so this order must match the order of the adds
        // below: index 0 is the stage warning list, index 1 the measure warning list.
        String titles[] = new String[]{"阶段超期预警", "执行措施届满预警"};
        mLists.add(StageWaringFragment.newInstance());
        mLists.add(TakeMeasureWaringFragment.newInstance());

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, titles);
        mViewpager.setAdapter(mFragmentAdapter);
        // Called after setAdapter so the strip is linked to a pager that already has its pages and
        // titles.
        mTab.setViewPager(mViewpager);
        // Runs after ButterKnife.bind, so the count TextViews are already bound.
        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, so a caller that omits "qayj" shows "0" in that label.
        jdyj = intent.getIntExtra("jdyj", 0);
        qayj = intent.getIntExtra("qayj", 0);
        qayjTV.setText(String.valueOf(qayj));
        jdyjTV.setText(String.valueOf(jdyj));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

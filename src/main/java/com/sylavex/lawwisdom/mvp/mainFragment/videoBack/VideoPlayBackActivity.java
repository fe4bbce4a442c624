/*
 * Hosts three video list fragments in a ViewPager with a tab strip whose titles come from a fixed
 * array. The tab titles and the fragment list are built in the same order, and the FragmentAdapter
 * pairs them by index. The adapter is attached to the pager before the strip is bound to it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.videoBack;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class VideoPlayBackActivity extends AppCompatActivity {


    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Looked up by hand in initView with the same id as the bound field tab, so both refer to the
     * same strip.
     */
    PagerSlidingTabStrip2 mTab;
    @BindView(R.id.topview)
    TopViewLayout topViewLayout;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;

    Resources mRes;
    ArrayList<Fragment> mLists;
    FragmentAdapter mFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_back);
        ButterKnife.bind(this);
        // Lets the top bar close this activity.
        topViewLayout.setFinishActivity(this);
        initView();
    }

    private void initView(){
        mTab=(PagerSlidingTabStrip2) findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(mRes.getColor(R.color.content_color));
        mTab.setSelectColor(mRes.getColor(R.color.dark_red));
        mTab.setDividerColor(mRes.getColor(R.color.divide_color));
        mLists = new ArrayList<>();
        // Titles pair by index with the fragments added below: LigatureFragment,
        // ConferenceFragment, then LeaveFragment.
        String[] tabs={"连线视频","会议视频","直播回看"};
        mLists.add(LigatureFragment.newInstance());
        mLists.add(ConferenceFragment.newInstance());
        mLists.add(LeaveFragment.newInstance());
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists,tabs);
        mViewpager.setAdapter(mFragmentAdapter);
        // Binds the strip to the pager after the adapter is set, so the strip is built from the
        // adapter's pages and titles.
        mTab.setViewPager(mViewpager);
    }
}

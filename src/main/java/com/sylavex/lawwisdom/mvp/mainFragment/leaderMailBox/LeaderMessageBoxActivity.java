/*
 * Hosts the leader mailbox screen: a top bar titled 领导信箱 and a tab strip over a ViewPager with two
 * LeaderMailBoxFragment pages. The first tab, 待处理, gets a fragment built with READED, and the
 * second, 已处理, gets one built with UNREAD. Each fragment then loads its own list using that value
 * as its type.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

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
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class LeaderMessageBoxActivity extends BaseActivity {

    /**
     * Passed as the type of the first page's fragment and from there on to LeaderMessageActivity.
     */
    public  static  int    READED = 0X01;//1
    public  static  int    UNREAD = 0X02;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.topview)
    TopViewLayout topview;
    FragmentAdapter mAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_message_box_layout1);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        String specItemId = getIntent().getStringExtra("specitemid");
        topview.setTitle("领导信箱");
             String[]    tabNames = new String[]{"待处理","已处理"};
            fragments.add(LeaderMailBoxFragment.newInstance(READED));
            fragments.add(LeaderMailBoxFragment.newInstance(UNREAD));
        // tabNames and fragments are paired by index, so their order must stay aligned.
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments,tabNames);
        viewpager.setAdapter(mAdapter);
        tab.setViewPager(viewpager);

    }
}

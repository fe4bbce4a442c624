/*
 * Hosts the leader mailbox as two swipeable tabs, each a NewLeaderMailBoxFragment that differs
 * only in type. onCreate styles the top bar and tab strip, builds the fragments, and links a
 * ViewPager and tab strip through FragmentAdapter.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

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

public class NewLeaderMessageBoxActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Type values passed to the fragments: 0 for the first tab and 1 for the second.
     */
    public static int READED = 0;
    public static int UNREAD = 1;
    FragmentAdapter mAdapter;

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

        getIntent().getStringExtra("specitemid");
        topview.setTitle("领导信箱");

        fragments.add(NewLeaderMailBoxFragment.newInstance(READED));
        fragments.add(NewLeaderMailBoxFragment.newInstance(UNREAD));

        // Titles are matched to fragments by position, so this order must follow the fragments
        // list: position 0 is 待处理 and position 1 is 已处理.
        String[] cat = new String[]{"待处理", "已处理"};
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, cat);
        viewpager.setAdapter(mAdapter);

        // Called after the pager has its adapter, because the strip builds its tabs from that
        // adapter.
        tab.setViewPager(viewpager);

    }
}

/*
 * Builds two tabs on one ViewPager. Both are MyRewardFragment instances that differ only in the
 * isunit flag: true for "本院悬赏", false for "我的悬赏". Both receive the user's iszhzxapp level. The
 * fragment list is kept as a field so onActivityResult can forward each result to both tabs.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.reward;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounties (悬赏) hub, started from the home page: the court's bounties and the user's own, each a
 * MyRewardFragment. Results of the detail screen go back to the fragments.
 */
public class MyRewardListActivity extends BaseActivity {
    /**
     * Same order as the tab titles, and the targets that onActivityResult forwards to.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_message_box_layout1);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("悬赏");
        PagerSlidingTabStrip2 tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);

        // A null level is passed as "", so both fragments always get a string under "userlevel".
        String userlevel = ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp();
        fragments.add(reward(userlevel == null ? "" : userlevel, true));
        fragments.add(reward(userlevel == null ? "" : userlevel, false));
        // Titles pair with fragments by index: entry 0 is the court tab (isunit true), entry 1 is
        // the user's own tab.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"本院悬赏", "我的悬赏"}));
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        tab.setViewPager(viewpager);
    }

    /**
     * Builds each tab's fragment; its arguments go under the keys "userlevel" and "isunit".
     */
    private static MyRewardFragment reward(String userlevel, boolean isunit) {
        MyRewardFragment fragment = MyRewardFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("userlevel", userlevel);
        args.putBoolean("isunit", isunit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result, so a tab also sees results of requests the other tab
        // started.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows a party's messages in two tabs, waiting for a reply and already replied, each a fragment
 * in a ViewPager under a tab strip. onCreate builds one argument Bundle from the intent extras,
 * gives it to both fragments and registers with EventBus. onNumber rewrites a tab title with a
 * count whenever a NewMessageNumEvent arrives. The titles array is shared by the adapter and
 * onNumber, and its index order matches the fragment order.
 */
package com.sylavex.lawwisdom.execute.judgemessage;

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
import com.sylavex.lawwisdom.execute.clue.bean.NewMessageNumEvent;
import com.sylavex.lawwisdom.execute.judgemessage.fragment.MessageReplyAlreadyFragment;
import com.sylavex.lawwisdom.execute.judgemessage.fragment.MessageReplyWaitFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 当事人留言：待回复与已回复两个页签，标题带各自的数量。
 * extras："ah"、"ajbs" 只看一个案件的留言；"userid" 为承办人，"isLeader" 为 true 时看全院的留言
 */
public class LeaveMessageActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index 0 labels the waiting fragment and index 1 the replied one; onNumber overwrites these
     * entries in place.
     */
    private final String[] titles = {"待回复", "已回复"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so count events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        topview.setTitle("当事人留言");
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        Bundle args = new Bundle();
        args.putString("ah", getIntent().getStringExtra("ah"));
        args.putString("ajbs", getIntent().getStringExtra("ajbs"));
        boolean isLeader = getIntent().getBooleanExtra("isLeader", false);
        // cbrId is empty when isLeader is true or no userid extra was given, otherwise it is that
        // userid; e.g. isLeader false with userid "u7" gives "u7".
        args.putString("cbrId", isLeader || getIntent().getStringExtra("userid") == null ? "" : getIntent().getStringExtra("userid"));
        Fragment wait = MessageReplyWaitFragment.newInstance();
        wait.setArguments(args);
        Fragment already = MessageReplyAlreadyFragment.newInstance();
        // The second fragment gets its own copy of the same arguments instead of sharing one
        // Bundle object.
        already.setArguments(new Bundle(args));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(wait);
        fragments.add(already);
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab.setViewPager(viewpager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumber(NewMessageNumEvent event) {
        // Type "1" targets the replied tab; any other type, null included, targets the waiting
        // tab. Example: type "1" with number 5 makes titles[1] read 已回复(5).
        int index = "1".equals(event.getType()) ? 1 : 0;
        titles[index] = (index == 0 ? "待回复" : "已回复") + "(" + event.getNumber() + ")";
        // The adapter and the tab strip are both notified after the array changes, so the strip
        // redraws its titles.
        viewpager.getAdapter().notifyDataSetChanged();
        tab.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

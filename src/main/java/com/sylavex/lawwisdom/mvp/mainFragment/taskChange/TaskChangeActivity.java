/*
 * Builds the tabs from the user's iszhzxapp value. "3" gets four lists and TaskCompletedFragment
 * with true. Other users get three lists, with that flag true only for "1". LaunchedOfUserFragment
 * always comes last. names, titles and counts share one index; setCount finds a list by name, so
 * events for a list the user has no tab for change nothing. EventBus registration starts at the
 * end of onCreate and ends in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.EventTaskUnRead;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadCourtTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadTaskDBL;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadTaskDFP;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.event.EventUbReadTaskWFQ;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LaunchedOfUserFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.TaskCompletedFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.WaitAssignFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.WaitTransactFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.WaitTransactOfCourtFragment;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Task flow (任务流转) hub, started by the home page and the workbench. The command centre
 * (iszhzxapp "3") sees the court's lists: to assign, to handle, done and launched; other users see
 * their own: to handle, done and launched. The unread counts the lists fetch (EventTaskUnRead) and
 * lower when a task is opened (EventUbRead*) show in the tab titles. The add button creates a task
 * (NewBuilderActivity).
 */
public class TaskChangeActivity extends BaseActivity {
    /**
     * Bare tab names; setCount matches these exact strings, so the events and the tab arrays must
     * use the same constants.
     */
    private static final String DFP = "待分配";
    private static final String DBL = "待办理";
    private static final String YWC = "已完成";
    private static final String WFQ = "我发起";

    private PagerSlidingTabStrip2 tab;
    /**
     * Tab names in page order, fixed in onCreate and searched by setCount.
     */
    private String[] names;
    /**
     * The shown titles, which is the array passed to the FragmentAdapter; setCount rewrites its
     * entries in place and then calls tab.notifyDataSetChanged.
     */
    private String[] titles;
    /**
     * Four slots cover the centre's four tabs; other users use only the first three.
     */
    private final int[] counts = new int[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assist);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("任务流转");
        ImageView ivAdd = findViewById(R.id.iv_add_assist);
        ivAdd.setOnClickListener(v -> {
            startActivity(new Intent(this, NewBuilderActivity.class));
            Utils.um(this, "任务流转新建");
        });
        tab = findViewById(R.id.tab);
        ViewPager viewpager = findViewById(R.id.viewpager);

        // Only the exact string "3" selects the centre tabs; null or any other value gives the
        // user tabs.
        boolean centre = "3".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp());
        List<Fragment> fragments = new ArrayList<>();
        if (centre) {
            names = new String[]{DFP, DBL, YWC, WFQ};
            fragments.add(new WaitAssignFragment());
            fragments.add(new WaitTransactOfCourtFragment());
            fragments.add(TaskCompletedFragment.newInstance(true));
        } else {
            names = new String[]{DBL, YWC, WFQ};
            fragments.add(new WaitTransactFragment());
            // true only when iszhzxapp is "1".
            fragments.add(TaskCompletedFragment.newInstance(
                    "1".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp())));
        }
        fragments.add(new LaunchedOfUserFragment());
        // A clone, so names keeps the bare names while titles gains the counts.
        titles = names.clone();

        // The limit equals the page count, so no list is destroyed when the user swipes away from
        // it.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        tab.setViewPager(viewpager);
        // Registered last, after tab, names and titles are set, because every handler calls
        // setCount, which uses all three.
        EventBus.getDefault().register(this);
    }

    /** Sets the unread count of a list and redraws the tab titles, e.g. "待办理(3)". */
    private void setCount(String name, int count) {
        // A name with no tab matches nothing, but the strip is still redrawn below.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                // Negative counts are clamped to 0, which shows the bare name: for 待办理, -1 stores
                // 0 and the title reads "待办理".
                counts[i] = Math.max(count, 0);
                titles[i] = counts[i] > 0 ? name + "(" + counts[i] + ")" : name;
            }
        }
        tab.notifyDataSetChanged();
    }

    /**
     * Sets all four counts at once; for non-centre users the 待分配 value finds no tab and is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnRead(EventTaskUnRead event) {
        setCount(DFP, event.getDfpCount());
        setCount(DBL, event.getDblCount());
        setCount(YWC, event.getYwcCount());
        setCount(WFQ, event.getWfqCount());
    }

    /**
     * The event carries the list's new total, which replaces the stored count rather than being
     * subtracted from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadDBL(EventUbReadTaskDBL event) {
        setCount(DBL, event.getUnRead());
    }

    /**
     * Court and own 待办理 events both map to the same tab, since each user has only one of those two
     * lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadCourtDBL(EventUbReadCourtTaskDBL event) {
        setCount(DBL, event.getUnRead());
    }

    /**
     * Only centre users have a 待分配 tab to update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadDFP(EventUbReadTaskDFP event) {
        setCount(DFP, event.getUnRead());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadWFQ(EventUbReadTaskWFQ event) {
        setCount(WFQ, event.getUnRead());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so the destroyed activity receives no more events and is not held by
        // EventBus.
        EventBus.getDefault().unregister(this);
    }
}

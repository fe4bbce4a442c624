/*
 * Hosts the commission lists in two pager-and-tab pairs, one for commissions sent and one for
 * commissions received, and shows one pair at a time. onCreate builds the CommissonFragment pages
 * for each side in the order of the title arrays. The fragments later call setUnRead, which writes
 * counts into the shown titles and refreshes that side's tab strip.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.fragment.CommissonFragment;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Commissions (委托事项) hub, started by the home page and the workbench. Two sides, switched by the
 * two headers: the commissions the user's court sent to other courts (我委托的: being handled,
 * done) and those it received (委托我的: to assign, being handled, done). Each list is a
 * CommissonFragment; the unread counts they fetch show in the tab titles. The add button creates
 * a commission (AddTrusteeActivity).
 */
public class CommissNewActivity extends BaseActivity {
    /**
     * These base titles are never changed, so each count is appended to the plain name rather than
     * to an earlier title.
     */
    private static final String[] WT_TITLES = {"待办理", "已完成"};
    private static final String[] ST_TITLES = {"待分派", "待办理", "已完成"};

    private TextView tvSideLeft;
    private TextView tvSideRight;
    private PagerSlidingTabStrip2 tabLeft;
    private PagerSlidingTabStrip2 tabRight;
    private ViewPager viewpagerLeft;
    private ViewPager viewpagerRight;
    /** Titles shown, with the unread counts appended. */
    private final String[] wtTitles = WT_TITLES.clone();
    /**
     * The clones are what the FragmentAdapters receive. setUnRead writes into these same arrays in
     * place rather than replacing them.
     */
    private final String[] stTitles = ST_TITLES.clone();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commiss_new);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("委托事项");
        ImageView ivAdd = findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(v -> {
            startActivity(new Intent(this, AddTrusteeActivity.class));
            Utils.um(this, "新建委托");
        });
        tvSideLeft = findViewById(R.id.tv_side_left);
        tvSideRight = findViewById(R.id.tv_side_right);
        tabLeft = findViewById(R.id.tab_left);
        tabRight = findViewById(R.id.tab_right);
        viewpagerLeft = findViewById(R.id.viewpager_left);
        viewpagerRight = findViewById(R.id.viewpager_right);

        // The page order must match the titles and the indices used in setUnRead: sent is DBL then
        // YWC, and received is DPF, DBL then YWC.
        List<Fragment> wtFragments = new ArrayList<>();
        wtFragments.add(CommissonFragment.newInstance(CommissonFragment.SIDE_WT, CommissonFragment.LIST_DBL));
        wtFragments.add(CommissonFragment.newInstance(CommissonFragment.SIDE_WT, CommissonFragment.LIST_YWC));
        List<Fragment> stFragments = new ArrayList<>();
        stFragments.add(CommissonFragment.newInstance(CommissonFragment.SIDE_ST, CommissonFragment.LIST_DPF));
        stFragments.add(CommissonFragment.newInstance(CommissonFragment.SIDE_ST, CommissonFragment.LIST_DBL));
        stFragments.add(CommissonFragment.newInstance(CommissonFragment.SIDE_ST, CommissonFragment.LIST_YWC));

        // A limit equal to the page count keeps every page of a side alive once created: from page
        // 0, pages 1 and 2 are within a limit of 3.
        viewpagerLeft.setOffscreenPageLimit(WT_TITLES.length);
        viewpagerLeft.setAdapter(new FragmentAdapter(getSupportFragmentManager(), wtFragments, wtTitles));
        viewpagerRight.setOffscreenPageLimit(ST_TITLES.length);
        viewpagerRight.setAdapter(new FragmentAdapter(getSupportFragmentManager(), stFragments, stTitles));
        initTab(tabLeft, viewpagerLeft);
        // Both strips get the same colours, and each is tied to its own pager.
        initTab(tabRight, viewpagerRight);

        tvSideLeft.setOnClickListener(v -> showSide(true));
        tvSideRight.setOnClickListener(v -> showSide(false));
        // The sent side is shown first when the screen opens.
        showSide(true);
    }

    private void initTab(PagerSlidingTabStrip2 tab, ViewPager pager) {
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        tab.setViewPager(pager);
    }

    /** Shows the sent (left) or received (right) commissions. */
    private void showSide(boolean left) {
        // The selected header marks which side is showing, and the other side's tab and pager are
        // GONE.
        tvSideLeft.setSelected(left);
        tvSideRight.setSelected(!left);
        tabLeft.setVisibility(left ? View.VISIBLE : View.GONE);
        viewpagerLeft.setVisibility(left ? View.VISIBLE : View.GONE);
        tabRight.setVisibility(left ? View.GONE : View.VISIBLE);
        viewpagerRight.setVisibility(left ? View.GONE : View.VISIBLE);
    }

    /**
     * Unread counts of one side, from its lists: appended to the tab titles as "待办理(3)".
     */
    public void setUnRead(String side, UnReadBean.DataBean data) {
        // Any side other than SIDE_WT updates the received side, and data must be non-null. For
        // example, dfp 2, dbl 0 and ywc 5 give "待分派(2)", "待办理" and "已完成(5)".
        if (CommissonFragment.SIDE_WT.equals(side)) {
            wtTitles[0] = title(WT_TITLES[0], data.getDbl());
            wtTitles[1] = title(WT_TITLES[1], data.getYwc());
            tabLeft.notifyDataSetChanged();
        } else {
            stTitles[0] = title(ST_TITLES[0], data.getDfp());
            stTitles[1] = title(ST_TITLES[1], data.getDbl());
            stTitles[2] = title(ST_TITLES[2], data.getYwc());
            tabRight.notifyDataSetChanged();
        }
    }

    /**
     * A count of 0 or less leaves the plain name, so a tab loses its number when its unread count
     * drops to 0.
     */
    private static String title(String name, int count) {
        return count > 0 ? name + "(" + count + ")" : name;
    }
}

/*
 * Hosts the four-tab main screen: home, statistics, opinion search and supervision. Each tab is a
 * fragment created on first visit, added once to R.id.container under a fixed tag, and after that
 * only hidden or shown. setFragment is the single switch point: it hides and greys every existing
 * tab, then highlights the chosen one, sets the title, records mFragmentId, and adds or refreshes
 * its fragment. The recorded id is saved with the instance state; after recreation the fragments
 * are found again by tag and the same tab is selected. onNewIntent lets other screens open the
 * search tab with a grade and court-release filter.
 */
package net.melvono.yq.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.ui.fragment.DubanFragment;
import net.melvono.yq.ui.fragment.HomeFragment;
import net.melvono.yq.ui.fragment.YuQSearchFragment;
import net.melvono.yq.ui.mine.MineAct;
import net.melvono.yq.ui.tongji.TongjiFragment;
import net.melvono.yq.utils.ToastUtil;

/**
 * 首页
 */
public class MainAc extends BaseActivity implements View.OnClickListener {

    /**
     * Tab ids shared by setFragment, mFragmentId and the saved "fragment_id" value; m is also
     * compared with the "which" extra in onNewIntent.
     */
    public static final int h = 0;
    public static final int t = 1;
    public static final int m = 2;
    public static final int d = 3;
    private TextView tvOne, tvTwo, tvThree, tvDuban;

    private TextView tvTitle;

    private HomeFragment hFment;//首页
    private TongjiFragment tongjiFragment;//统计分析
    private DubanFragment dFment;//督办
    private YuQSearchFragment mFment;//舆情查询
    private ImageView ivBack;
    /**
     * Starts at h, so before any tab switch onResume treats the home tab as current.
     */
    private int mFragmentId = h;

    private ImageView msgCount;

    /**
     * Filters passed to the search fragment. Tapping the search tab clears grade, while
     * onNewIntent sets both from its extras.
     */
    private String grade = "";
    private String thisCourtRelease = "";
    /**
     * Set by toTongji and not reset anywhere here, so once it is true every later setFragment
     * call, for any tab, also calls tongjiFragment.setPage.
     */
    private boolean is2Page;

    private void personalCenter() {
        startActivity(new Intent(this,MineAct.class));
    }

    /**
     * Hiding comes first so that only the chosen fragment is visible and every other tab is greyed
     * before the chosen one is recoloured.
     */
    private void setFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        hideFragments(tr);
        if (position == h) {
            //首页
            ivBack.setVisibility(View.VISIBLE);
            tvTitle.setText("首页");
            mFragmentId = h;
            tvOne.setTextColor(getResources().getColor(R.color.home_button_text_select_color));
            tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nav_icon_one, 0, 0);
            // The tag given on first add is what onRestoreInstanceState uses to find this fragment
            // again after recreation.
            if (hFment == null) {
                hFment = new HomeFragment();
                tr.add(R.id.container, hFment, "home");
            } else {
                // Returning to an existing home fragment refreshes it before it is shown again.
                hFment.refreshUI();
                tr.show(hFment);
            }
        } else if (position == t) {
            //统计
            tvTitle.setText("统计分析");
            ivBack.setVisibility(View.INVISIBLE);
            mFragmentId = t;
            tvTwo.setTextColor(getResources().getColor(R.color.home_button_text_select_color));
            tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tongji_select, 0, 0);
            if (null == tongjiFragment) {
                tongjiFragment = new TongjiFragment();
                tr.add(R.id.container, tongjiFragment, "tongji");
            } else {
                tr.show(tongjiFragment);
            }
        } else if (position == m) {
            //舆情
            ivBack.setVisibility(View.INVISIBLE);
            tvTitle.setText("舆情查询");
            mFragmentId = m;
            tvThree.setTextColor(getResources().getColor(R.color.home_button_text_select_color));
            tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nav_icon5, 0, 0);
            if (mFment == null) {
                mFment = new YuQSearchFragment();
                // The filters are pushed both when the fragment is created and on every revisit.
                // refreshUI receives true when grade is empty, which is the case after a direct
                // tap on the tab.
                mFment.setGrade(grade);
                mFment.setThisCourtRelease(thisCourtRelease);
                tr.add(R.id.container, mFment, "mine");
            } else {
                mFment.setGrade(grade);
                mFment.setThisCourtRelease(thisCourtRelease);
                mFment.refreshUI("".equals(grade));
                tr.show(mFment);
            }
        } else if (position == d) {
            //督办
            ivBack.setVisibility(View.INVISIBLE);
            tvTitle.setText("督办");
            mFragmentId = d;
            tvDuban.setTextColor(getResources().getColor(R.color.home_button_text_select_color));
            tvDuban.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nav_icon4, 0, 0);
            if (dFment == null) {
                dFment = new DubanFragment();
                tr.add(R.id.container, dFment, "dban");
            } else {
                dFment.refreshUI();
                tr.show(dFment);
            }
        }
        tr.commit();
        // toTongji sets the flag and then selects tab 1, so the statistics fragment has already
        // been created by the branch above when setPage is called.
        if (is2Page) {
            tongjiFragment.setPage();
        }
    }

    /**
     * 跳转到统计分析
     */
    public void toTongji() {
        is2Page = true;
        setFragment(1);
    }

    /**
     * Only fragments that exist are hidden and greyed; a tab whose fragment was never created
     * keeps the look it has in the layout.
     */
    private void hideFragments(FragmentTransaction tr) {
        if (hFment != null) {
            tr.hide(hFment);
            tvOne.setTextColor(getResources().getColor(R.color.home_button_textcolor));
            tvOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nav_icon_one_grey, 0, 0);
        }
        if (tongjiFragment != null) {
            tr.hide(tongjiFragment);
            tvTwo.setTextColor(getResources().getColor(R.color.home_button_textcolor));
            tvTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.tongji_normal, 0, 0);
        }
        if (mFment != null) {
            tr.hide(mFment);
            tvThree.setTextColor(getResources().getColor(R.color.home_button_textcolor));
            tvThree.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nav_icon5_grey, 0, 0);
        }

        if (dFment != null) {
            tr.hide(dFment);
            tvDuban.setTextColor(getResources().getColor(R.color.home_button_textcolor));
            tvDuban.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.nav_icon4_grey, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {

        // Besides the four tabs, ivBack is the only other view registered with this listener, so
        // the final else closes the activity when it is tapped.
        if (v.getId() == R.id.tv_one) {
            setFragment(h);
        } else if (v.getId() == R.id.tv_two) {
            setFragment(t);
        } else if (v.getId() == R.id.tv_three) {
            grade = "";
            setFragment(m);
        } else if (v.getId() == R.id.tv_db) {
            setFragment(d);
        } else {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_activity_main;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);

        // The FragmentManager restores the fragments itself; looking them up by tag points the
        // fields at those instances, so setFragment shows them instead of adding duplicates.
        FragmentManager fm = getSupportFragmentManager();
        hFment = (HomeFragment) fm.findFragmentByTag("home");

        tongjiFragment = (TongjiFragment) fm.findFragmentByTag("tongji");

        mFment = (YuQSearchFragment) fm.findFragmentByTag("mine");

        dFment = (DubanFragment) fm.findFragmentByTag("dban");

        // getInt returns 0, which is h, if the key is missing.
        setFragment(savedInstanceState.getInt("fragment_id"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvThree = findViewById(R.id.tv_three);
        tvTwo = findViewById(R.id.tv_two);
        tvOne = findViewById(R.id.tv_one);

        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvOne.setOnClickListener(this);

        tvDuban = findViewById(R.id.tv_db);
        tvDuban.setOnClickListener(this);

        ivBack = findViewById(R.id.a_back);
        ivBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.a_title);

        msgCount = findViewById(R.id.msg_cc);

        // After recreation the tab is selected in onRestoreInstanceState instead, which keeps a
        // second home fragment from being added here.
        if (savedInstanceState == null) {
            setFragment(h);
        }
        findViewById(R.id.personalCenter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalCenter();
            }
        });
        requestPermission();
    }

    @SuppressLint("CheckResult")
    private void requestPermission() {
        // Requests four permissions at once; the toast appears when the combined result is false,
        // which RxPermissions reports if any one of them is denied.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtil.showLong(getApplicationContext(), R.string.apply_sd_permission);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The -1 default matches no tab id, so an intent without "which", or with any value
            // other than m, changes nothing.
            int which = intent.getIntExtra("which", -1);
            String grade = intent.getStringExtra("grade");
            String thisCourtRelease = intent.getStringExtra("thisCourtRelease");
            if (which == m) {
                // The extras may be null; whatever they hold replaces the stored filters before
                // the search tab is shown.
                this.grade = grade;
                this.thisCourtRelease = thisCourtRelease;
                setFragment(m);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the home and supervision tabs are refreshed on resume; the statistics and search
        // tabs keep their state.
        if (mFragmentId == h && hFment != null) {
            hFment.refreshUI();
            return;
        }

        if (mFragmentId == d && dFment != null) {
            dFment.refreshUI();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current tab is written before super saves the rest, so onRestoreInstanceState can
        // select it again.
        outState.putInt("fragment_id", mFragmentId);
        super.onSaveInstanceState(outState);
    }
}

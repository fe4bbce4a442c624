/*
 * Shows four statistics fragments behind four tabs, the current tab marked by blue text and a
 * visible underline. setFragment hides every fragment created so far, greys its text and hides its
 * underline, then highlights the chosen tab and adds its fragment with a fixed tag on first visit
 * or shows the existing one. The chosen tab's id is saved with the instance state; after
 * recreation the fragments are found again by tag and that tab is selected. onClick maps the four
 * tab views to ids 0 to 3, and a_tj_back closes the screen.
 */
package net.melvono.yq.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.ui.fragment.TjFragmentFour;
import net.melvono.yq.ui.fragment.TjFragmentOne;
import net.melvono.yq.ui.fragment.TjFragmentThree;
import net.melvono.yq.ui.fragment.TjFragmentTwo;

/**
 * 统计页面
 */
public class MoreTongjiAct extends BaseActivity implements View.OnClickListener {
    /**
     * Tab ids used by setFragment, mFragmentId and the saved "fragment_id"; onClick passes the
     * same values 0 to 3 as literals.
     */
    public static final int h = 0;
    public static final int y = 1;
    public static final int m = 2;
    public static final int d = 3;

    private TextView tvOne, tvTwo, tvThree, tvDuban;

    /**
     * Underlines below the four tabs; setFragment makes the chosen tab's line visible and
     * hideFragments hides the lines of tabs whose fragment exists.
     */
    private View lineOne,lineTwo,lineThree,lineFour;
    private TjFragmentOne hFment;
    private TjFragmentTwo yqFment;
    private TjFragmentFour dFment;
    private TjFragmentThree mFment;

    /**
     * Starts at h, so the first tab is current until another is chosen.
     */
    private int mFragmentId = h;

    private void setFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // Everything is reset before the chosen tab is highlighted, so at most one fragment is
        // shown after the commit.
        hideFragments(tr);
        if (position == h) {
            lineOne.setVisibility(View.VISIBLE);
            mFragmentId = h;
            tvOne.setTextColor(getResources().getColor(R.color.tv_blue));
            // The tag given on first add lets onRestoreInstanceState recover this fragment instead
            // of adding a duplicate.
            if (hFment == null) {
                hFment = new TjFragmentOne();
                tr.add(R.id.container, hFment, "one");
            } else {
                tr.show(hFment);
            }
        } else if (position == y) {
            lineTwo.setVisibility(View.VISIBLE);
            mFragmentId = y;
            tvTwo.setTextColor(getResources().getColor(R.color.tv_blue));
            if (yqFment == null) {
                yqFment = new TjFragmentTwo();
                tr.add(R.id.container, yqFment, "two");
            } else {
                tr.show(yqFment);
            }
        } else if (position == m) {
            lineThree.setVisibility(View.VISIBLE);
            mFragmentId = m;
            tvThree.setTextColor(getResources().getColor(R.color.tv_blue));
            if (mFment == null) {
                mFment = new TjFragmentThree();
                tr.add(R.id.container, mFment, "three");
            } else {
                tr.show(mFment);
            }
        } else if (position == d) {
            lineFour.setVisibility(View.VISIBLE);
            mFragmentId = d;
            tvDuban.setTextColor(getResources().getColor(R.color.tv_blue));
            if (dFment == null) {
                dFment = new TjFragmentFour();
                tr.add(R.id.container, dFment, "four");
            } else {
                tr.show(dFment);
            }
        }
        tr.commit();
    }

    /**
     * Tabs whose fragment was never created are skipped, so their text colour and underline stay
     * as the layout set them.
     */
    private void hideFragments(FragmentTransaction tr) {
        if (hFment != null) {
            tr.hide(hFment);
            tvOne.setTextColor(getResources().getColor(R.color.text_black));
            lineOne.setVisibility(View.INVISIBLE);
        }
        if (yqFment != null) {
            tr.hide(yqFment);
            tvTwo.setTextColor(getResources().getColor(R.color.text_black));
            lineTwo.setVisibility(View.INVISIBLE);
        }
        if (mFment != null) {
            tr.hide(mFment);
            tvThree.setTextColor(getResources().getColor(R.color.text_black));
            lineThree.setVisibility(View.INVISIBLE);
        }

        if (dFment != null) {
            tr.hide(dFment);
            tvDuban.setTextColor(getResources().getColor(R.color.text_black));
            lineFour.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the four tabs fall through and do nothing.
        if (v.getId() == R.id.tv_one) {
            setFragment(0);
        } else if (v.getId() == R.id.tv_two) {
            setFragment(1);
        } else if (v.getId() == R.id.tv_three) {
            setFragment(2);
        } else if (v.getId() == R.id.tv_four) {
            setFragment(3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_activity_tj;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // The FragmentManager restores the fragments itself; the tag lookups reconnect the fields
        // to those instances so setFragment shows them rather than adding new ones.
        hFment = (TjFragmentOne) fm.findFragmentByTag("one");

        yqFment = (TjFragmentTwo) fm.findFragmentByTag("two");

        mFment = (TjFragmentThree) fm.findFragmentByTag("three");

        dFment = (TjFragmentFour) fm.findFragmentByTag("four");

        // getInt returns 0, the first tab, if the key is missing.
        setFragment(savedInstanceState.getInt("fragment_id"));
    }

    public void a_tj_back(View view) {
        this.finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvThree = findViewById(R.id.tv_three);
        tvTwo = findViewById(R.id.tv_two);
        tvOne = findViewById(R.id.tv_one);

        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvOne.setOnClickListener(this);

        tvDuban = findViewById(R.id.tv_four);
        tvDuban.setOnClickListener(this);

        lineThree = findViewById(R.id.line_three);
        lineFour = findViewById(R.id.line_four);
        lineTwo = findViewById(R.id.line_two);
        lineOne = findViewById(R.id.line_one);

        // After recreation onRestoreInstanceState selects the tab instead, which keeps a second
        // first-tab fragment from being added.
        if (savedInstanceState == null) {
            setFragment(h);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current tab is stored before super saves the rest of the state.
        outState.putInt("fragment_id", mFragmentId);
        super.onSaveInstanceState(outState);
    }
}

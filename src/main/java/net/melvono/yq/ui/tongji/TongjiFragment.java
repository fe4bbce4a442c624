/*
 * Shows one of five child fragments in a container, chosen by a row of five tab labels, each with
 * an underline view. A click on a label goes through onClick to setFragment, which hides every
 * child fragment it holds and resets their tabs, then highlights the chosen tab and shows its
 * fragment, adding it on first use. Child fragments are hidden rather than removed, so each keeps
 * its state between switches. setPage has to be called before initViews runs if the screen should
 * open on the second tab.
 */
package net.melvono.yq.ui.tongji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.ui.fragment.TjFragmentFive;
import net.melvono.yq.ui.fragment.TjFragmentFour;
import net.melvono.yq.ui.fragment.TjFragmentOne;
import net.melvono.yq.ui.fragment.TjFragmentThree;
import net.melvono.yq.ui.fragment.TjFragmentTwo;

public class TongjiFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tab labels; tvDuban is the one with id tv_four and goes with position d.
     */
    private TextView tvDuban, tvThree, tvTwo, tvOne, tv5;
    private View lineTwo, lineThree, lineFour, lineOne, lineFive;
    /**
     * Positions 0 to 4 that onClick passes to setFragment, one for each label id.
     */
    public static final int h = 0;
    public static final int y = 1;
    public static final int m = 2;
    public static final int d = 3;
    public static final int f = 4;
    /**
     * Written by setFragment with the position last selected.
     */
    private int mFragmentId = 0;
    /**
     * One cached child fragment per tab, null until that tab is first shown or its tagged fragment
     * is found in the manager.
     */
    private TjFragmentOne hFment;
    private TjFragmentTwo yqFment;
    private TjFragmentThree mFment;
    private TjFragmentFour dFment;
    private TjFragmentFive fFment;
    /**
     * Read only in initViews; when true the screen opens on position y instead of h.
     */
    boolean isShow2;
    /**
     * 根据位置切换fragment
     */
    private void setFragment(int position) {
        // The child manager ties these fragments to this fragment rather than to the host
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Looking each fragment up by its tag picks up fragments the manager already holds, for
        // example after recreation, so a later add does not put a second copy into the container.
        if (hFment == null) hFment = (TjFragmentOne) fragmentManager.findFragmentByTag("one");
        if (yqFment == null) yqFment = (TjFragmentTwo) fragmentManager.findFragmentByTag("two");
        if (mFment == null) mFment = (TjFragmentThree) fragmentManager.findFragmentByTag("three");
        if (dFment == null) dFment = (TjFragmentFour) fragmentManager.findFragmentByTag("four");
        if (fFment == null) fFment = (TjFragmentFive) fragmentManager.findFragmentByTag("five");
        // Hiding everything first and then showing the chosen one works because the operations
        // apply in order within the transaction. Switching from position 0 to 2 when both exist
        // gives hide(one), hide(three), show(three), so only three ends up visible, with its label
        // blue and its underline shown.
        hideFragments(fragmentTransaction);

        if (position == h) {
            lineOne.setVisibility(View.VISIBLE);
            mFragmentId = h;
            tvOne.setTextColor(getResources().getColor(R.color.tv_blue));
            if (hFment == null) {
                hFment = new TjFragmentOne();
                // The tag must match the one used in the lookup above so this instance can be
                // found again.
                fragmentTransaction.add(R.id.container, hFment, "one");
            } else {
                fragmentTransaction.show(hFment);
            }
        } else if (position == y) {
            lineTwo.setVisibility(View.VISIBLE);
            mFragmentId = y;
            tvTwo.setTextColor(getResources().getColor(R.color.tv_blue));
            if (yqFment == null) {
                yqFment = new TjFragmentTwo();
                fragmentTransaction.add(R.id.container, yqFment, "two");
            } else {
                fragmentTransaction.show(yqFment);
            }

        } else if (position == m) {
            lineThree.setVisibility(View.VISIBLE);
            mFragmentId = m;
            tvThree.setTextColor(getResources().getColor(R.color.tv_blue));
            if (mFment == null) {
                mFment = new TjFragmentThree();
                fragmentTransaction.add(R.id.container, mFment, "three");
            } else {
                fragmentTransaction.show(mFment);
            }
        } else if (position == d) {
            lineFour.setVisibility(View.VISIBLE);
            mFragmentId = d;
            tvDuban.setTextColor(getResources().getColor(R.color.tv_blue));
            if (dFment == null) {
                dFment = new TjFragmentFour();
                fragmentTransaction.add(R.id.container, dFment, "four");
            } else {
                fragmentTransaction.show(dFment);
            }
        }else if (position == f) {
            lineFive.setVisibility(View.VISIBLE);
            mFragmentId = f;
            tv5.setTextColor(getResources().getColor(R.color.tv_blue));
            if (fFment == null) {
                fFment = new TjFragmentFive();
                fragmentTransaction.add(R.id.container, fFment, "five");
            } else {
                fragmentTransaction.show(fFment);
            }
        }
        // commit schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }


    /**
     * Resets only the tabs whose fragment exists; a tab never opened keeps the color and underline
     * visibility from the layout.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (hFment != null) {
            fragmentTransaction.hide(hFment);
            tvOne.setTextColor(getResources().getColor(R.color.text_black));
            lineOne.setVisibility(View.INVISIBLE);
        }
        if (yqFment != null) {
            fragmentTransaction.hide(yqFment);
            tvTwo.setTextColor(getResources().getColor(R.color.text_black));
            lineTwo.setVisibility(View.INVISIBLE);
        }


        if (mFment != null) {
            fragmentTransaction.hide(mFment);
            tvThree.setTextColor(getResources().getColor(R.color.text_black));
            lineThree.setVisibility(View.INVISIBLE);
        }
        if (dFment != null) {
            fragmentTransaction.hide(dFment);
            tvDuban.setTextColor(getResources().getColor(R.color.text_black));
            lineFour.setVisibility(View.INVISIBLE);
        }
        if (fFment != null) {
            fragmentTransaction.hide(fFment);
            tv5.setTextColor(getResources().getColor(R.color.text_black));
            lineFive.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks from any other view id do nothing.
        if (v.getId() == R.id.tv_one) {
            setFragment(h);
        } else if (v.getId() == R.id.tv_two) {
            setFragment(y);
        } else if (v.getId() == R.id.tv_three) {
            setFragment(m);
        } else if (v.getId() == R.id.tv_four) {
            setFragment(d);
        } else if (v.getId() == R.id.tv_five) {
            setFragment(f);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned without being added to container.
        View view = inflater.inflate(R.layout.a_activity_tj, container, false);
        return view;
    }

    @Override
    protected void initViews(View view) {
        // Every label and line must be looked up before setFragment runs, since setFragment and
        // hideFragments touch all of them.
        tvThree = view.findViewById(R.id.tv_three);
        tvTwo = view.findViewById(R.id.tv_two);
        tvOne = view.findViewById(R.id.tv_one);
        tvDuban = view.findViewById(R.id.tv_four);
        tv5 = view.findViewById(R.id.tv_five);


        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvDuban.setOnClickListener(this);
        tv5.setOnClickListener(this);

        lineThree = view.findViewById(R.id.line_three);
        lineFour = view.findViewById(R.id.line_four);
        lineTwo = view.findViewById(R.id.line_two);
        lineOne = view.findViewById(R.id.line_one);
        lineFive = view.findViewById(R.id.line_five);
        // The first underline is set GONE before switching; hideFragments changes it to INVISIBLE
        // only if the first fragment already exists.
        if (isShow2){
            lineOne.setVisibility(View.GONE);
            setFragment(y);
        }else
            setFragment(h);

    }

    /**
     * Has an effect only if called before initViews, the one place that reads the flag.
     */
    public void setPage(){
        isShow2=true;
    }


}

/*
 * Feeds a ViewPager one fragment per position from the list and the tab title at the same index of
 * the array; the list sets the count, so titles needs at least as many entries.
 */
package com.sylavex.lawwisdom.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter of the tabbed screens: one fragment per tab, titled for the tab strip.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // FragmentPagerAdapter keeps created fragments in the manager, so getItem is asked for a
        // page only the first time it is shown.
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

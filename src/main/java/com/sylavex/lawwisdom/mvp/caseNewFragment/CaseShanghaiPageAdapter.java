package com.sylavex.lawwisdom.mvp.caseNewFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles (the titles may be null when no tab strip shows them).
 * setPageTitle replaces the titles, for example when counts arrive.
 */
public class CaseShanghaiPageAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private final List<Fragment> fragments;

    public CaseShanghaiPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    public void setPageTitle(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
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
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
